/*
 * Turns one scorecard section, batting or bowling, into a list whose first item is a column header
 * and whose other items are player rows. Position p above zero maps to row p - 1, so the item
 * count is one more than the number of rows, and a section with no rows still shows its header.
 * Row binding fills the name, an optional subtitle, the live not-out marker, the favourite icon
 * and one cell per value, treating the first value as a possible duck icon. Header cells come from
 * the section's columns and are drawn only when the section's team is known.
 */
package cricket.live.ui.match;

import android.content.Context;
import android.graphics.Typeface;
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
import com.telrozo.core.data.Team;
import com.telrozo.core.util.SettingsManager;

import cricket.live.data.MatchDetails;
import cricket.live.util.CricketUtils;

import java.util.Set;

import telrozo.cricket.live.R;

public class MatchScorecardRecyclerAdapter extends RecyclerView.Adapter {

    private MatchDetails.Inning.Scorecard.DataItem dataItem;
    private Context context;

    /**
     * Whether the match is live; it only decides whether the not-out marker can appear.
     */
    private final boolean isLive;

    public MatchScorecardRecyclerAdapter(MatchDetails.Inning.Scorecard.DataItem dataItem, boolean isLive) {
        this.dataItem = dataItem;
        this.isLive = isLive;
    }

    @Override
    public int getItemCount() {
        // Example: eleven rows give 12 items, and null data or null rows give the header alone.
        return dataItem != null && dataItem.getRows() != null
                ? 1 + dataItem.getRows().size()
                : 1;
    }

    public MatchDetails.Inning.Scorecard.DataItem.Row getItem(int position) {
        // Position 0 is the header and has no row, so callers get null for it.
        if (position == 0) return null;
        return (MatchDetails.Inning.Scorecard.DataItem.Row) dataItem.getRows().get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the header and type 1 a player row, as returned by getItemViewType.
        return viewType == 0 ? createHeaderViewHeader(parent) : createItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            bindHeaderViewHolder((HeaderViewHolder) holder, position);
        } else {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }
    }

    /**
     * context is set here and when a row holder is created, and row binding reads it. Each row
     * holder is created before it is bound, so rows do not rely on the header holder.
     */
    private RecyclerView.ViewHolder createHeaderViewHeader(ViewGroup parent){
        context=parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.match_scorecard_header, parent, false);
        return new HeaderViewHolder(view);
    }

    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.match_scorecard_row, parent, false);
        return new ItemViewHolder(view);
    }

    private void bindItemViewHolder(ItemViewHolder itemViewHolder, int position) {
        final MatchDetails.Inning.Scorecard.DataItem.Row row = (MatchDetails.Inning.Scorecard.DataItem.Row) dataItem.getRows().get(position - 1);
        itemViewHolder.txtTitle.setText(row.getText());

        // Rows with a subtext show the subtitle, the not-out marker and the highlight; other rows
        // clear them. The marker shows only for batting players in a live match, and INVISIBLE
        // keeps its space.
        if(!TextUtils.isEmpty(row.getSubtext())) {
            itemViewHolder.txtSubtitle.setVisibility(View.VISIBLE);
            itemViewHolder.txtSubtitle.setText(row.getSubtext());

            itemViewHolder.notoutIndicator.setVisibility(isLive && row.isBatting() ? View.VISIBLE : View.INVISIBLE);
            itemViewHolder.rowView.setBackgroundColor(ContextCompat.getColor(context, row.isBatting() ? R.color.player_highlighted_column : R.color.transparent));
        } else {
            itemViewHolder.txtSubtitle.setVisibility(View.GONE);
            itemViewHolder.notoutIndicator.setVisibility(View.INVISIBLE);
            itemViewHolder.rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }

        // Favourite ids match case-insensitively. The icon is hidden first and switched on for a match.
        Set<String> setOfFavorites = SettingsManager.getFavoritePlayers(context);
        itemViewHolder.favPlayerImage.setVisibility(View.GONE);

        for (String favPlayerid : setOfFavorites) {
            if (favPlayerid.equalsIgnoreCase(row.getPlayerId())) {
                itemViewHolder.favPlayerImage.setVisibility(View.VISIBLE);
            }
        }

        // Holders are recycled, so the cells from a previously bound row are removed before this
        // row's values are added.
        itemViewHolder.containerRows.removeAllViews();

        for (int i = 0; i < row.getValues().size(); i++) {

            View rowView = LayoutInflater.from(itemViewHolder.containerRows.getContext()).inflate(R.layout.match_scorecard_value, itemViewHolder.containerRows, false);
            TextView textView = rowView.findViewById(R.id.text);
            ImageView imageView = rowView.findViewById(R.id.duck_image);

            final String value = (String) row.getValues().get(i);
            // Only the first value is checked for a duck: a non-zero color from CricketUtils shows
            // the tinted duck icon in place of text. Otherwise a value ending in '*' is drawn
            // bold, so "45*" is bold and "45" is normal.
            if (i == 0 && !TextUtils.isEmpty((CharSequence) row.getValues().get(0))) {
                int iconValue = CricketUtils.getDuckIconColor(context, (String) row.getValues().get(0));
                if (iconValue != 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    imageView.setColorFilter(iconValue);
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.cricket_duck_icon));
                } else {
                    textView.setText(value);

                    int style = "*".equalsIgnoreCase(value.substring(value.length() - 1)) ? Typeface.BOLD : Typeface.NORMAL;
                    textView.setTypeface(null, style);
                }
            } else {
                // Values after the first, and an empty first value, are shown as plain text.
                textView.setText(value);
            }

            itemViewHolder.containerRows.addView(rowView);
        }
    }

    private void bindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position){

        Team team = SMApplicationCore.getInstance().getTeamById(dataItem.getTeamId());
        // Without a known team the header is not rebound, so any cells from an earlier bind
        // remain.
        if(team==null) return;

        headerViewHolder.containerColumns.removeAllViews();

        for (final MatchDetails.Inning.Scorecard.DataItem.Column columnValue : dataItem.getColumns()) {
            // One cell is inflated per column, in the section's column order, which is also the
            // order in which row values are laid out.
            TextView columnView = (TextView) LayoutInflater.from(headerViewHolder.containerColumns.getContext()).inflate(R.layout.match_scorecard_column, headerViewHolder.containerColumns, false);
            columnView.setText(columnValue.getTitle());

            columnView.setTypeface(null, columnValue.getIsBold() ? Typeface.BOLD : Typeface.NORMAL);

            headerViewHolder.containerColumns.addView(columnView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_columns) ViewGroup containerColumns;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_view) View rowView;
        @BindView(R.id.not_out_indicator_view) View notoutIndicator;
        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.txt_subtitle) TextView txtSubtitle;
        @BindView(R.id.player_favorite_image) ImageView favPlayerImage;
        @BindView(R.id.container_rows) ViewGroup containerRows;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
