/*
 * Adapts a list of Team objects to RecyclerView rows, using a grid item layout with large flags or
 * a list row with medium flags depending on isGrid. Each bound row shows the team name and carries
 * the team id as its view tag, which click handlers read back to identify the team.
 */
package com.telrozo.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;

import java.util.List;

import telrozo.cricket.live.R;

public class TeamSelectItemAdapter extends RecyclerView.Adapter implements BaseRecyclerAdapter {


    /**
     * ButterKnife.bind in the constructor fills the annotated fields, which is why they are not
     * private.
     */
    static public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.team_flag)
        ImageView imgFlag;
        @BindView(R.id.team_name)
        TextView txtTeamName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private List<Team> items;
    boolean isGrid = false;

    public TeamSelectItemAdapter(List<Team> items)
    {
        // Defaults to the list row layout.
        this(items, false);
    }

    public TeamSelectItemAdapter(List<Team> items, boolean isGrid)
    {
        this.items = items;
        this.isGrid = isGrid;
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new TeamSelectItemAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(isGrid ? R.layout.team_select_grid_item : R.layout.sm_settings_menu_teams_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Team item = items.get(i);

        if (isGrid) {
            // Team ids are parsed as integers for the image manager, so every id in the list must
            // be a numeric string.
            TeamImageManager2.getInstance().loadLarge(((ItemViewHolder) viewHolder).imgFlag, Integer.parseInt(item.getId()));
        } else {
            TeamImageManager2.getInstance().loadMedium(((ItemViewHolder) viewHolder).imgFlag, Integer.parseInt(item.getId()));
        }
        ((ItemViewHolder) viewHolder).txtTeamName.setText(item.getName());
        // TeamSelectBottomSheetDialog.onItemClick casts this tag back to a String team id.
        viewHolder.itemView.setTag(item.getId());
    }

}
