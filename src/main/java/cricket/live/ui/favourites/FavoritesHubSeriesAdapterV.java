/*
 * Lists the user's favourite series under a single header row. On construction and on each
 * loadData call it reads the saved series ids from SettingsManager, looks each one up in the
 * application core's series map, drops ids with no match and sorts the rest with SeriesComparator.
 * Position 0 is always the header, view type 1, and positions 1 to n map to series index position
 * minus one, so the item count is one more than the list size. Rows show the name, optional dates,
 * a white series-type icon and format chevrons in a faded series colour.
 */
package cricket.live.ui.favourites;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.SettingsManager;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.Series;
import cricket.live.util.SeriesComparator;
import cricket.live.util.SeriesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import telrozo.cricket.live.R;

public class FavoritesHubSeriesAdapterV extends RecyclerView.Adapter implements BaseRecyclerAdapter {
    private List<Series> series = new ArrayList<>();
    private Context context;
    /**
     * Kept from the last updateTeams; ids are stored as strings and parsed to long for the lookup.
     */
    private Set<String> selectedSeries;

    public FavoritesHubSeriesAdapterV(Context context) {
        this.context = context;
        loadData(context);
    }

    /**
     * Rebuilds the list, then redraws every row, header included.
     */
    public void loadData(Context context) {
        updateTeams(context);
        notifyDataSetChanged();
    }

    public void updateTeams(Context context) {
        series.clear();
        selectedSeries = SettingsManager.getFavoriteSeries(context);

        for (String id : selectedSeries) {
            // Long.parseLong throws NumberFormatException for a non-numeric id; ids missing from
            // the core's map are skipped without notice.
            Series s = ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeriesById(Long.parseLong(id));
            if (s != null)
                this.series.add(s);
        }
        // Sorting runs after filtering, so row order follows SeriesComparator, not the order of
        // the saved set.
        Collections.sort(series, new SeriesComparator());
    }

    @Override
    public Object getItem(int position) {
        // The header has no backing item, so it returns null; example: with three series, position
        // 3 returns series.get(2).
        if (getItemViewType(position) == 1)
            return null;
        return series.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty favourites list still yields one row.
        return series.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? createHeaderViewHolder(parent) : createItemViewHolder(parent);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        HeaderViewHolder holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.section_header_xlarge, parent, false));
        // The header title text is set once when the holder is created, not on each bind.
        holder.txtTitle.setText(context.getResources().getString(R.string.saved_series));

        holder.dividerTop.setVisibility(View.GONE);
        return holder;
    }

    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_search_series_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header only sets its title visibility, from the list size. Item rows are filled in.
        if (getItemViewType(position) == 0) {
            bindItemViewHolder(holder, position);
        } else {
            ((HeaderViewHolder) holder).txtTitle.setVisibility(series.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // Null only for the header, which the caller already routes elsewhere by view type.
        if (item == null) return;

        if (item instanceof Series) {
            bindSeriesView((Series) item, (ItemViewHolder) holder);
        }
    }

    private void bindSeriesView(Series item, ItemViewHolder holder) {
        // Long series names are cut to one line ending in an ellipsis.
        holder.title.setMaxLines(1);
        holder.title.setEllipsize(TextUtils.TruncateAt.END);
        holder.title.setText(item.getName());
        holder.btnAdd.setVisibility(View.GONE);
        holder.rightArrow.setVisibility(View.VISIBLE);
        holder.seriesImageItem.setVisibility(View.VISIBLE);
        // A null or empty dates string hides the subtitle, so the row shows only the name.
        if (TextUtils.isEmpty(item.getDates()))
            holder.subTitle.setVisibility(View.GONE);
        else {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(item.getDates());
        }
        setupSeriesChevronImageView(holder, item);
    }
    private void setupSeriesChevronImageView(ItemViewHolder holder, Series series) {

        holder.imgSeriesType.setImageDrawable(ContextCompat.getDrawable(context, SeriesUtils.getSeriesTypeResource(series.getType())));
        holder.imgSeriesType.setColorFilter(Color.WHITE);

        // Color.parseColor throws IllegalArgumentException if the series colour is not a valid
        // #RRGGBB or #AARRGGBB string.
        holder.imgSeries.setColorFilter(Color.parseColor(series.getColor()));

        String color = series.getColor();
        // Prefix a low alpha channel to fade the chevron color
        color = color.replace("#", "#10");
        int pastColor = Color.parseColor(color);

        // All three chevrons share the faded colour; each is then shown or hidden by whether the
        // series includes that format.
        SeriesUtils.setChevronImageColorFilter(holder.imgChevronOdi, holder.imgChevronTest, holder.imgChevronT20, pastColor);
        SeriesUtils.setChevronImageVisibility(holder.imgChevronOdi, series.getMatchFormat().getOdi());
        SeriesUtils.setChevronImageVisibility(holder.imgChevronTest, series.getMatchFormat().getTest());
        SeriesUtils.setChevronImageVisibility(holder.imgChevronT20, series.getMatchFormat().getTwenty());
    }
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView title;
        @BindView(R.id.txt_sub_title)
        TextView subTitle;
        @BindView(com.smaato.soma.R.id.image)
        ImageView image;
        @BindView(R.id.img_add)
        ImageView btnAdd;
        @BindView(R.id.right_arrow)
        ImageView rightArrow;
       @BindView(R.id.favourite_series_image)
        View seriesImageItem;
       @BindView(R.id.img_series)
        ImageView imgSeries;
       @BindView(R.id.img_series_type)
        ImageView imgSeriesType;
       @BindView(R.id.img_chevron_odi)
        ImageView imgChevronOdi;
       @BindView(R.id.img_chevron_test)
        ImageView imgChevronTest;
       @BindView(R.id.img_chevron_t20)
        ImageView imgChevronT20;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView txtTitle;
        @BindView(R.id.divider_top)
        View dividerTop;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, type 1; every other position is a series row, type 0.
        return position == 0 ? 1 : 0;
    }
}
