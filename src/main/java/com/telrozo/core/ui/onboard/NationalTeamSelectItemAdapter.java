package com.telrozo.core.ui.onboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * National teams of the onboarding team picker, as grid cells or list rows. Each item view's tag
 * is the team id. A team reported by isSelected shows the check mark of the grid cell.
 */
public class NationalTeamSelectItemAdapter extends RecyclerView.Adapter implements BaseRecyclerAdapter {

    private List<Team> items;
    private final boolean isGrid;

    public NationalTeamSelectItemAdapter(List<Team> items, boolean isGrid) {
        this.items = items;
        this.isGrid = isGrid;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list when the picker moves on to its next page. The caller's list is kept as it
     * was.
     */
    public void clearData() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    protected boolean isSelected(Team team) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(isGrid ? R.layout.team_select_grid_item : R.layout.sm_settings_menu_teams_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Team team = items.get(position);

        // Team ids must be numeric strings, or parseInt throws NumberFormatException.
        if (isGrid) {
            TeamImageManager2.getInstance().loadLarge(holder.imgFlag, Integer.parseInt(team.getId()));
        } else {
            TeamImageManager2.getInstance().loadMedium(holder.imgFlag, Integer.parseInt(team.getId()));
        }
        holder.txtTeamName.setText(team.getName());
        // Set both ways because recycled holders keep their previous state.
        if (holder.selectCheck != null) {
            holder.selectCheck.setVisibility(isSelected(team) ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setTag(team.getId());
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgFlag;
        final TextView txtTeamName;
        /** Only the grid cell has it. */
        final View selectCheck;

        ItemViewHolder(View itemView) {
            super(itemView);
            imgFlag = itemView.findViewById(R.id.team_flag);
            txtTeamName = itemView.findViewById(R.id.team_name);
            selectCheck = itemView.findViewById(R.id.team_select_check_box);
        }
    }
}
