/*
 * Lists either the primary teams or the configured favouriting teams sorted by name, using
 * FavoritesRecyclerAdapter's item holder for each row. loadData reads the saved favourite team ids
 * from SettingsManager and picks the team list. Binding hides the add icon for teams already
 * chosen or set as my team. Tapping add stores the id, saves the whole set and posts
 * SelectedTeamsUpdatedEvent on the default EventBus, while tapping the row opens the team screen.
 */
package com.telrozo.core.ui.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.SelectedTeamsUpdatedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

/**
 * Adapter of Primary teams
 */
public class PrimaryRecyclerAdapter extends RecyclerView.Adapter<FavoritesRecyclerAdapter.ItemViewHolder> {

    /**
     * Holds either the application's primary teams or the teams looked up from prefTeams; while
     * null, getItemCount reports zero rows.
     */
    private List<Team> teams;
    /**
     * Saved team ids; the set is changed in place and written back whole on each add.
     */
    private Set<String> selectedTeams;
    private List<Integer> prefTeams;

    public PrimaryRecyclerAdapter(Context context) {
        loadData(context);
    }

    /**
     * Load the selected teams and the list of teams to show
     */
    public void loadData(Context context) {
        selectedTeams = SettingsManager.getFavoriteTeams(context);
        // With no favouriting ids, the primary teams are used as given and unsorted; otherwise
        // each id is resolved to a Team and the list is sorted.
        if (Utils.isEmpty(SMApplicationCore.getInstance().getFavouritingTeams())) {
            teams = SMApplicationCore.getInstance().getPrimaryTeams();
        } else {
            prefTeams = SMApplicationCore.getInstance().getFavouritingTeams();
            teams = new ArrayList<Team>();
            for (Integer teamId : prefTeams) {
                Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(teamId));
                teams.add(team);
            }
            // String compareTo is case-sensitive, so "india" sorts after "Zimbabwe" because 'i'
            // (105) is greater than 'Z' (90).
            Collections.sort(teams, (t1, t2) -> t1.getName().compareTo(t2.getName()));
        }
        // Notifying lets a later reload redraw an attached list; inside the constructor there are
        // no observers yet.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (teams != null)
            return teams.size();

        return 0;
    }

    @Override
    public FavoritesRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FavoritesRecyclerAdapter.ItemViewHolder holder = new FavoritesRecyclerAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorites_search_team_item, parent, false));
        // Team rows have no subtitle, so it is hidden once for each created holder.
        holder.subTitle.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FavoritesRecyclerAdapter.ItemViewHolder holder, int position) {
        final Team team = teams.get(position);
        holder.title.setText(team.getName());
        // Listeners are set again on every bind, because a recycled holder still carries the ones
        // for its previous team.
        holder.btnAdd.setOnClickListener((v) -> addSelectedItem(holder, team));
        holder.itemView.setOnClickListener((v) -> onClickItem(holder, team));
        setupAddButtonState(holder, team.getId());
        // The image loader takes an int, so team ids must be numeric strings for this parse.
        TeamImageManager2.getInstance().loadMedium(holder.image, Integer.parseInt(team.getId()));
    }

    /**
     * Set up add button state depends on preference state
     */
    private void setupAddButtonState(FavoritesRecyclerAdapter.ItemViewHolder holder, String teamId) {
        // A team counts as chosen if it is in selectedTeams or matches the saved my-team id. For
        // example, with my team "5" and selected {"7"}, rows 5 and 7 both hide the add icon.
        boolean myTeamMode = teamId.equals(SettingsManager.getMyTeamId(holder.itemView.getContext()));
        boolean isExists = selectedTeams.contains(teamId);
        boolean isChecked = isExists || myTeamMode;
        if (!isChecked) {
            // Unchosen rows get the plus drawable back, since a recycled holder may last have
            // shown another team.
            holder.imgAdd.setImageResource(R.drawable.plus_animation);
        }
        holder.imgAdd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * The method of adding selected team to list
     */
    private void addSelectedItem(FavoritesRecyclerAdapter.ItemViewHolder holder, Team team) {
        // Plays the animation, then adds the id; the Set ignores a repeated id, but the save and
        // the event still happen.
        FavoritesRecyclerAdapter.playCheckedAnimation(holder);
        selectedTeams.add(team.getId());
        SettingsManager.setFavoriteTeams(holder.itemView.getContext(), selectedTeams);
        EventBus.getDefault().post(new SelectedTeamsUpdatedEvent());
    }

    /**
     * Handler when user tap on item
     */
    private void onClickItem(FavoritesRecyclerAdapter.ItemViewHolder holder, Team team) {
        NavigationUtil.startTeamActivity(holder.itemView.getContext(), team.getId());
    }
}
