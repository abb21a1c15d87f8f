package cricket.live.ui.series;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.Series;
import cricket.live.util.SeriesUtils;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Featured series cards: a header in the series colour with a tilted grid of the participating
 * teams' icons, then the name, dates, type icon and format chevrons. Cards take the width of the
 * list; subclasses may narrow them.
 */
public class FeaturedSeriesRecyclerViewAdapter extends RecyclerView.Adapter<FeaturedSeriesRecyclerViewAdapter.ViewHolder>
        implements BaseRecyclerAdapter<Series> {

    private final List<Series> series = new ArrayList<>();
    private int cardWidth;

    /**
     * Null entries (ids the series cache does not know) are left out.
     */
    public FeaturedSeriesRecyclerViewAdapter(List<Series> series) {
        for (Series item : series) {
            if (item != null) this.series.add(item);
        }
    }

    /**
     * Columns of the team icon grid for a number of teams; at most 8 icons are shown, in up to two
     * rows. For example 2 teams give 2 columns, 4 give 2, 6 give 3 and 8 or more give 4.
     */
    public static int getSpanCount(int teamCount) {
        int count = Math.min(teamCount, 8);
        if (count <= 3) {
            return Math.max(count, 1);
        }
        return (count + 1) / 2;
    }

    protected int getCardWidth(ViewGroup parent) {
        return parent.getWidth() > 0 ? parent.getWidth() : SMApplicationCore.getScreenWidth();
    }

    @Override
    public Series getItem(int position) {
        return series.get(position);
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_series_item, parent, false);
        cardWidth = getCardWidth(parent);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = cardWidth;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Series item = series.get(position);
        Context context = holder.itemView.getContext();

        holder.txtName.setText(item.getName());
        holder.txtDates.setText(item.getDates());

        holder.header.setBackgroundColor(Color.parseColor(UIUtils.isNightModeOn(context) ? "#232425" : item.getColor()));

        holder.imgSeriesType.setImageResource(SeriesUtils.getSeriesTypeResource(item.getType()));
        holder.imgSeriesType.setColorFilter(Color.WHITE);
        holder.imgSeries.setColorFilter(Color.parseColor(item.getColor()));

        // "#RRGGBB" becomes "#10RRGGBB": the series colour at a low alpha for the chevrons.
        int chevronColor = Color.parseColor(item.getColor().replace("#", "#10"));
        SeriesUtils.setChevronImageColorFilter(holder.imgChevronOdi, holder.imgChevronTest, holder.imgChevronT20, chevronColor);
        if (item.getMatchFormat() != null) {
            SeriesUtils.setChevronImageVisibility(holder.imgChevronOdi, item.getMatchFormat().getOdi());
            SeriesUtils.setChevronImageVisibility(holder.imgChevronTest, item.getMatchFormat().getTest());
            SeriesUtils.setChevronImageVisibility(holder.imgChevronT20, item.getMatchFormat().getTwenty());
        } else {
            holder.imgChevronOdi.setVisibility(View.GONE);
            holder.imgChevronTest.setVisibility(View.GONE);
            holder.imgChevronT20.setVisibility(View.GONE);
        }

        setupTeams(holder, item, context);
    }

    private void setupTeams(ViewHolder holder, Series item, Context context) {
        List<String> teams = item.getParticipatingTeams();
        if (teams == null || teams.isEmpty()) {
            holder.rvTeams.setVisibility(View.GONE);
            return;
        }
        holder.rvTeams.setVisibility(View.VISIBLE);
        int span = getSpanCount(teams.size());
        holder.rvTeams.setLayoutManager(new GridLayoutManager(context, span));
        holder.rvTeams.setAdapter(new TeamIconGridAdapter(context, teams, cardWidth, span, 2));
        // Same look as the series profile header: tilted, faded, and shrunk for one or two columns.
        holder.rvTeams.setRotation(-9);
        holder.rvTeams.setAlpha(0.7f);
        holder.rvTeams.setScaleX(span > 2 ? 1 : 0.75f);
        holder.rvTeams.setScaleY(span > 2 ? 1 : 0.75f);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View header;
        final RecyclerView rvTeams;
        final TextView txtName;
        final TextView txtDates;
        final ImageView imgSeries;
        final ImageView imgSeriesType;
        final ImageView imgChevronOdi;
        final ImageView imgChevronTest;
        final ImageView imgChevronT20;

        ViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.featured_series_header);
            rvTeams = itemView.findViewById(R.id.header_teams_rv);
            txtName = itemView.findViewById(R.id.txt_series_name);
            txtDates = itemView.findViewById(R.id.txt_series_date);
            imgSeries = itemView.findViewById(R.id.img_series);
            imgSeriesType = itemView.findViewById(R.id.img_series_type);
            imgChevronOdi = itemView.findViewById(R.id.img_chevron_odi);
            imgChevronTest = itemView.findViewById(R.id.img_chevron_test);
            imgChevronT20 = itemView.findViewById(R.id.img_chevron_t20);
            rvTeams.setNestedScrollingEnabled(false);
        }
    }
}
