package com.telrozo.core.ui.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchStatsEditEvent;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

/**
 * Class is responsible to handle and represent structure "added" or "removed" columns
 * on the player stats activity
 */
class MatchPlayerStatsSettingsRecyclerAdapter extends RecyclerView.Adapter<MatchPlayerStatsSettingsRecyclerAdapter.ItemViewHolder>
        implements BaseRecyclerAdapter<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> {

    /**
     * Stays null when the constructor gets a null or empty list; getItemCount and getItem treat
     * null as no rows.
     */
    private List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> columns;
    private boolean isMyColumns = true; // show if list contains "added" or "removable" columns

    /**
     * Creates instance of the adapter
     * @param columns columns to show
     * @param isMyColumns if true, actionIcon appears as - (remove), otherwise as + (add)
     */
    public MatchPlayerStatsSettingsRecyclerAdapter(List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> columns, boolean isMyColumns) {
        // On a null or empty list, columns keeps its default; the flag is still stored.
        this.isMyColumns = isMyColumns;
        if (Utils.isEmpty(columns)) {
            return;
        }

        this.columns = columns;
    }

    /**
     * Keeps the caller's list by reference, so later add and remove calls change that same list.
     */
    public void reload(List<LiveMatchOld.LiveMatchLineUpsStatsTableColumn> params) {
        columns = params;
        notifyDataSetChanged();
    }

    // returns list of columns that this instance represent (it can be list of added or list of removable columns)
    public List getColumns() {
        return columns;
    }

    @Override
    public int getItemCount() {
        if (Utils.isEmpty(columns)) {
            return 0;
        }

        return columns.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_player_stats_settings_item, parent, false);

        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        // Only the "added" list allows reordering; rows in the other list cannot be dragged.
        if (!isMyColumns) {
            itemViewHolder.panelReorder.setClickable(false); // prohibit dragging of items
        }

        // obtain and fire an event by clicking on the action icon
        itemViewHolder.panelAction.setOnClickListener((v -> {
            fireActionEvent(v);
        }));

        return itemViewHolder;
    }

    /**
     * Method fires a corresponding event depending on type of action: add or remove
     */
    private void fireActionEvent(View v)  {
        // this tag represented an index of the corresponding colum
        int index = Integer.parseInt((String) v.getTag());
        // 402 - column removed, 401 - column added
        int action = isMyColumns ?
                402 : 401;
        // The index comes from the tag set in onBindViewHolder, so it is the row position at the
        // last bind.
        EventBus.getDefault()
                .post(new MatchStatsEditEvent(index, action));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        LiveMatchOld.LiveMatchLineUpsStatsTableColumn col = getItem(position);

        holder.txtTitle.setText(col.getDescription()); // add title of the column
        // Positions shift after any remove or add, so this tag is correct only because every
        // change calls notifyDataSetChanged and rebinds all rows.
        holder.panelAction.setTag(String.valueOf(position)); // add tag to action panel to identify removed item
        // In the chosen list, with two or fewer rows the icon is hidden, so that list can never
        // be reduced below two; this matches the limit in removeItem.
        holder.imgActionIcon.setVisibility(!isMyColumns || getItemCount() > 2 ? View.VISIBLE : View.GONE); // remove icon if menu is limited

        // group of columns may define whether to hide or show dragger of the item
        holder.imgReorder.setVisibility(isMyColumns ? View.VISIBLE : View.GONE);

        // present proper icons
        holder.imgActionIcon.setImageResource(isMyColumns ? R.drawable.ic_remove_circle_24px :
                R.drawable.ic_add_circle_24px);
    }

    /**
     * Returns null when columns is null or position is past the end.
     */
    @Override
    public LiveMatchOld.LiveMatchLineUpsStatsTableColumn getItem(int position) {
        // if position is out of range return null
        if (columns != null && columns.size() > position) {
            return columns.get(position);
        }
        return null;
    }

    // remove item from the container and from the holder recycler adapter
    public void removeItem(Context ctx, int position)  {
        // Exactly two rows is the minimum; the remove is refused and a toast is shown instead.
        if (getItemCount() == 2) {
            Toast.makeText(ctx, R.string.limit_2, Toast.LENGTH_SHORT).show();
            return;
        }
        columns.remove(position);
        // A full rebind refreshes every position tag after the indices have shifted.
        notifyDataSetChanged();
    }

    public void addItem(Context ctx, LiveMatchOld.LiveMatchLineUpsStatsTableColumn column)  {
        // Only at exactly eight rows, the last one (index 7) is dropped first, so the size stays
        // eight. For example, 8 rows become 7 and then 8 again, with the new column at index 7.
        if (getItemCount() == 8) {
            columns.remove(7); // remove last item
        }
        columns.add(column); // append new columns to the member array
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title) TextView txtTitle;
        @BindView(R.id.panel_action) LinearLayout panelAction;
        @BindView(R.id.panel_reorder) LinearLayout panelReorder;
        @BindView(R.id.img_action_icon) ImageView imgActionIcon;
        @BindView(R.id.img_reorder) ImageView imgReorder;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
