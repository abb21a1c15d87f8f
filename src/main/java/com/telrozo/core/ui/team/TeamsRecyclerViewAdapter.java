/*
 * Supplies grid cells for a fixed list of teams; each cell shows the team's two-line name and a
 * team image sized for the device class. The adapter is declared over the raw ViewHolder type.
 * onCreateViewHolder is the only place that creates holders, and it makes TeamsViewHolder, so
 * onBindViewHolder can cast back to that type.
 */
package com.telrozo.core.ui.team;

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
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

public class TeamsRecyclerViewAdapter extends RecyclerView.Adapter
{
    /**
     * Holds the list passed in, not a copy; the constructor rejects null, so getItemCount cannot
     * hit a null list.
     */
    private List<Team> teams;

    public TeamsRecyclerViewAdapter(List<Team> teams)
    {
        if ( teams == null )
        {
            throw new RuntimeException("Teams list can't be null");
        }
        this.teams = teams;
    }

    @Override
    public int getItemCount()
    {
        return teams.size();
    }

    public Team getItem(int index)
    {
        // With 5 teams, index 5 or higher throws here with a plain message.
        if ( index >= teams.size() )
        {
            throw new RuntimeException("Index out of range");
        }
        return teams.get(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself.
        View view = layoutInflater.inflate(R.layout.teams_grid_item, parent, false);
        TeamsViewHolder rvh = new TeamsViewHolder(view);

        return rvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, final int position)
    {
        final Team team = teams.get(position);

        TeamsViewHolder holder = (TeamsViewHolder)holderBase;
        UIUtils.setupTwoLineTeamName(team, holder.txtName, holder.txtNickname);

        if ( holderBase.itemView.getContext().getResources().getBoolean(R.bool.tablet) )
        {
            // Team ids are strings parsed to ints for the image manager, and a non-numeric id
            // throws NumberFormatException. Tablets load the extra-large image and other devices
            // the large one.
            TeamImageManager2.getInstance().loadXLarge(holder.imageView, Integer.parseInt(team.getId()));
        }
        else
        {
            TeamImageManager2.getInstance().loadLarge(holder.imageView, Integer.parseInt(team.getId()));
        }
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class TeamsViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_team)
        ImageView imageView;
        @BindView(R.id.team_name)
        TextView txtName;
        @BindView(R.id.team_nickname)
        TextView txtNickname;

        public TeamsViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
