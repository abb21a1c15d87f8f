/*
 * Shows a list of stream sources as rows, each with a photo, title, description and team logo, in
 * one of two modes: a checkbox for picking sources, or an unfollow control. Picked ids are kept in
 * selectedList, which starts from the set saved in SettingsManager. Checkbox taps change only this
 * in-memory set, which callers read through getSelectedList. Unfollow removes an id, saves the
 * whole set and posts an event on the default EventBus. In checkbox mode a copy of the starting
 * list backs the title search in notifyDataSetChanged(String), which rewrites the shown list in
 * place.
 */
package com.telrozo.core.ui.onestream;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.OneStreamSource;
import com.telrozo.core.event.OneStreamPlayersSelectedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.SettingsManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

class PlayerListRecyclerAdapter extends RecyclerView.Adapter<PlayerListRecyclerAdapter.PlayerListViewHolder> {

    /**
     * Same list object the caller passed in, so clearing and refilling it during a search changes
     * the caller's list too.
     */
    private List<OneStreamSource> items;
    /**
     * Assigned only when hasCheckbox is true; notifyDataSetChanged(String) rebuilds items from it.
     */
    private List<OneStreamSource> itemsFull;
    /**
     * Holds ids as strings, built by String.valueOf on the source id.
     */
    private Set<String> selectedList;
    private boolean hasCheckbox;

    public PlayerListRecyclerAdapter(Context context, List<OneStreamSource> items) {
        this(context, items, true);
    }

    public PlayerListRecyclerAdapter(Context context, List<OneStreamSource> items, boolean hasCheckbox) {
        this.items = items;
        // Copied into a new ArraySet, so edits stay in memory until unFollow writes the set back.
        selectedList = new ArraySet<>(SettingsManager.getOneStreamSourceSet(context));
        this.hasCheckbox = hasCheckbox;
        if (hasCheckbox)
            this.itemsFull = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OneStreamSource getItem(int position) {
        // Returns null for any position at or past the end; a negative position still reaches get
        // and throws.
        if (items == null || items.size() <= position)
            return null;
        return items.get(position);
    }

    /**
     * Turns the item's id into the string form stored in selectedList, for example id 42 gives
     * "42"; returns null for a position with no item.
     */
    private String getPlayerId(int position) {
        OneStreamSource item = getItem(position);

        if (item == null)
            return null;

        return String.valueOf(item.getId());
    }

    @Override
    public PlayerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_stream_player_list_item,
                parent, false);
        PlayerListViewHolder playerListViewHolder = new PlayerListViewHolder(v);
        setupView(playerListViewHolder);
        return playerListViewHolder;
    }

    /**
     * Runs once for each new holder, so a holder shows the same control every time it is rebound.
     */
    private void setupView(PlayerListViewHolder playerListViewHolder) {
        if (hasCheckbox)
            playerListViewHolder.checkBox.setVisibility(View.VISIBLE);
        else
            playerListViewHolder.txtUnfollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(PlayerListViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        OneStreamSource item = getItem(position);

        holder.txtNameNumber.setText(item.getTitle());
        holder.txtTeam.setText(item.getDescription());

        Picasso.with(context).load(item.getImage())
                .transform(new CircleImageTransform(false))
                .placeholder(R.drawable.placeholder_player_head_to_head_100)
                .into(holder.imgItem);

        TeamImageManager2.getInstance().loadSmall(holder.imgTeam,
                item.getTeamId());

        // setChecked does not fire the click listener, so restoring the state on bind leaves
        // selectedList unchanged.
        holder.checkBox.setChecked(selectedList.contains(getPlayerId(position)));
        // The lambda keeps the position from this bind and uses it when the click arrives.
        holder.checkBox.setOnClickListener(v -> onPlayerSelected(v, position));
        // In checkbox mode a tap on the row toggles the checkbox, so its listener handles both kinds of tap.
        holder.itemView.setOnClickListener(v -> {
            if (hasCheckbox)
                holder.checkBox.performClick();
        });
        // Shown only when the adapter is not in checkbox mode, because setupView makes only this
        // control visible.
        holder.txtUnfollow.setOnClickListener((v) -> unFollow(context, position));
    }

    /**
     * Writes the whole set, so any checkbox changes made before this call are saved along with the
     * removal.
     */
    private void unFollow(Context context, int position) {
        selectedList.remove(getPlayerId(position));
        SettingsManager.setOneStreamSourceSet(context, selectedList);
        EventBus.getDefault().post(new OneStreamPlayersSelectedEvent());
    }

    /**
     * By the time the listener runs the click has already toggled the box, so the new state
     * decides the action: checked adds the id (adding one already present does nothing), unchecked
     * removes it.
     */
    public void onPlayerSelected(View view, int position) {

        boolean checked = ((CheckBox) view).isChecked();

        if (checked) {
            // Add
            selectedList.add(getPlayerId(position));
        } else {
            // Remove
            selectedList.remove(getPlayerId(position));
        }
    }

    /**
     * With a null or empty search every item from itemsFull is shown again. Otherwise only items
     * whose non-empty title contains the text are kept, ignoring case; for example, "AN" keeps a
     * row titled "Dan".
     */
    public void notifyDataSetChanged(String searchText) {
        items.clear();
        if (TextUtils.isEmpty(searchText)) {
            items.addAll(itemsFull);
            this.notifyDataSetChanged();
        } else {
            for (OneStreamSource oneStreamSource : itemsFull) {
                String title = oneStreamSource.getTitle();
                if (!TextUtils.isEmpty(title)
                        && title.toLowerCase().contains(searchText.toLowerCase())) {
                    items.add(oneStreamSource);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    public Set<String> getSelectedList() {
        return selectedList;
    }

    public static class PlayerListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_player)
        ImageView imgItem;
        @BindView(R.id.img_team)
        ImageView imgTeam;
        @BindView(R.id.player_name_number)
        TextView txtNameNumber;
        @BindView(R.id.txt_team)
        TextView txtTeam;
        @BindView(R.id.txt_unfollow)
        TextView txtUnfollow;
        @BindView(R.id.check_box)
        CheckBox checkBox;

        public PlayerListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
