/*
 * Turns a list of series into a flat list of rows that mixes Series and Header objects. The rows
 * are built once in the constructor and drawn with two view types. getItemViewType and
 * onBindViewHolder both decide by checking whether a row is a Header, so the row list alone drives
 * the count, the view types and the binding. Because the rows never change after construction, new
 * data needs a new adapter.
 */
package cricket.live.ui.series;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.BaseRecyclerAdapter;

import cricket.live.data.Series;
import cricket.live.util.SeriesUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import telrozo.cricket.live.R;

/**
 * Series rows (name, dates, type icon and format chevrons). With featuredFirst the featured series
 * come first; with showSegmentHeaders the rows are grouped under a header per series segment (and
 * one for the featured group), segments in the order they first appear. getItem returns the
 * Series for a series row and a Header for a header row.
 */
public class SeriesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BaseRecyclerAdapter<Object> {

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder to pick the layout.
     */
    private static final int VIEW_TYPE_SERIES = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    /**
     * Series and Header objects in display order; fixed once the constructor returns.
     */
    private final List<Object> rows = new ArrayList<>();

    /**
     * Null entries are skipped. When featuredFirst is off, nothing counts as featured, so the
     * featured block stays empty.
     */
    public SeriesRecyclerViewAdapter(List<Series> series, boolean showSegmentHeaders, boolean featuredFirst) {
        List<Series> featured = new ArrayList<>();
        List<Series> others = new ArrayList<>();
        for (Series item : series) {
            if (item == null) continue;
            // With featuredFirst off, featured series go into others and are grouped by segment
            // like the rest.
            if (featuredFirst && item.getIsFeatured()) {
                featured.add(item);
            } else {
                others.add(item);
            }
        }

        if (!featured.isEmpty()) {
            // Header(null) heads the featured block; onBindViewHolder gives it the featured title.
            if (showSegmentHeaders) rows.add(new Header(null));
            rows.addAll(featured);
        }

        // Without headers the rows are the featured series first, then the rest in input order,
        // with no segment grouping.
        if (!showSegmentHeaders) {
            rows.addAll(others);
            return;
        }

        // The LinkedHashMap keeps segments in first-appearance order, and series inside a segment
        // keep input order. For example, A (featured, segment X), B (X), C (no segment) and D (Y)
        // with both flags give Header(null), A, Header(X), B, C, Header(Y), D.
        Map<String, List<Series>> segments = new LinkedHashMap<>();
        for (Series item : others) {
            // A null segment is keyed as an empty string, so it groups with series whose segment
            // is empty.
            String segment = item.getSeriesSegment() == null ? "" : item.getSeriesSegment();
            List<Series> group = segments.get(segment);
            if (group == null) {
                group = new ArrayList<>();
                segments.put(segment, group);
            }
            group.add(item);
        }
        for (Map.Entry<String, List<Series>> entry : segments.entrySet()) {
            // The empty-key group gets no header, so its series follow directly after the previous
            // group's rows, as C does in the example above.
            if (!TextUtils.isEmpty(entry.getKey())) rows.add(new Header(entry.getKey()));
            rows.addAll(entry.getValue());
        }
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This same Header check decides the casts in onBindViewHolder, which keeps the view type
        // and the holder class in step.
        return rows.get(position) instanceof Header ? VIEW_TYPE_HEADER : VIEW_TYPE_SERIES;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.section_header_xlarge, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.favorites_search_series_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Header) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            String title = ((Header) row).title;
            if (title == null) {
                headerHolder.txtTitle.setText(R.string.featured_series);
            } else {
                headerHolder.txtTitle.setText(title);
            }
            headerHolder.txtTitle.setVisibility(View.VISIBLE);
            // The divider is hidden only when a header is the very first row.
            headerHolder.dividerTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            bindSeriesView((ItemViewHolder) holder, (Series) row);
        }
    }

    private void bindSeriesView(ItemViewHolder holder, Series series) {
        // Rows are recycled, so every bind sets each property and visibility afresh instead of
        // keeping values from a previous series.
        holder.title.setMaxLines(1);
        holder.title.setEllipsize(TextUtils.TruncateAt.END);
        holder.title.setText(series.getName());
        holder.btnAdd.setVisibility(View.GONE);
        holder.rightArrow.setVisibility(View.VISIBLE);
        holder.seriesImageItem.setVisibility(View.VISIBLE);
        // A null or empty dates string hides the subtitle.
        if (TextUtils.isEmpty(series.getDates())) {
            holder.subTitle.setVisibility(View.GONE);
        } else {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(series.getDates());
        }

        holder.imgSeriesType.setImageResource(SeriesUtils.getSeriesTypeResource(series.getType()));
        holder.imgSeriesType.setColorFilter(Color.WHITE);
        // Color.parseColor throws on a string it cannot parse, so every series needs a valid
        // colour string here and in the chevron tint below.
        holder.imgSeries.setColorFilter(Color.parseColor(series.getColor()));

        // "#RRGGBB" becomes "#10RRGGBB": the series colour at a low alpha for the chevrons.
        int chevronColor = Color.parseColor(series.getColor().replace("#", "#10"));
        // All three chevrons are tinted first, and the format flags then decide which ones show.
        SeriesUtils.setChevronImageColorFilter(holder.imgChevronOdi, holder.imgChevronTest, holder.imgChevronT20, chevronColor);
        if (series.getMatchFormat() != null) {
            SeriesUtils.setChevronImageVisibility(holder.imgChevronOdi, series.getMatchFormat().getOdi());
            SeriesUtils.setChevronImageVisibility(holder.imgChevronTest, series.getMatchFormat().getTest());
            SeriesUtils.setChevronImageVisibility(holder.imgChevronT20, series.getMatchFormat().getTwenty());
        } else {
            holder.imgChevronOdi.setVisibility(View.GONE);
            holder.imgChevronTest.setVisibility(View.GONE);
            holder.imgChevronT20.setVisibility(View.GONE);
        }
    }

    /**
     * A section header row; a null title stands for the featured group.
     */
    public static class Header {
        /**
         * Read directly by onBindViewHolder, which shows the featured string resource when the
         * title is null.
         */
        private final String title;

        Header(String title) {
            this.title = title;
        }

        /**
         * Returns null for the featured header, so callers going through getItem must handle that
         * case.
         */
        public String getTitle() {
            return title;
        }
    }

    /**
     * Views of the series item layout. The add button is always hidden and the arrow always shown
     * on each bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;
        final View btnAdd;
        final View rightArrow;
        final View seriesImageItem;
        final ImageView imgSeries;
        final ImageView imgSeriesType;
        final ImageView imgChevronOdi;
        final ImageView imgChevronTest;
        final ImageView imgChevronT20;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            subTitle = itemView.findViewById(R.id.txt_sub_title);
            btnAdd = itemView.findViewById(R.id.img_add);
            rightArrow = itemView.findViewById(R.id.right_arrow);
            seriesImageItem = itemView.findViewById(R.id.favourite_series_image);
            imgSeries = itemView.findViewById(R.id.img_series);
            imgSeriesType = itemView.findViewById(R.id.img_series_type);
            imgChevronOdi = itemView.findViewById(R.id.img_chevron_odi);
            imgChevronTest = itemView.findViewById(R.id.img_chevron_test);
            imgChevronT20 = itemView.findViewById(R.id.img_chevron_t20);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView txtTitle;
        final View dividerTop;

        HeaderViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.text_title);
            dividerTop = itemView.findViewById(R.id.divider_top);
        }
    }
}
