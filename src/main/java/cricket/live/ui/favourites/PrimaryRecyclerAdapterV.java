/*
 * Adapter that lists the primary teams from SMApplicationCore, reusing FavoritesRecyclerAdapterV's
 * ItemViewHolder with the subtitle hidden. loadData reads the favourite team ids from
 * SettingsManager. Tapping a row's add button plays the check animation, adds the team's id, saves
 * the whole set and posts SelectedTeamsUpdatedEvent. Tapping the row itself opens that team's
 * screen. The add icon is hidden for teams already in the set.
 */
package cricket.live.ui.favourites;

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

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class PrimaryRecyclerAdapterV extends RecyclerView.Adapter<FavoritesRecyclerAdapterV.ItemViewHolder> {

    private List<Team> teams;
    /**
     * This set holds team ids as strings, matched against team.getId(), not Team objects.
     */
    private Set<String> selectedTeams;

    public PrimaryRecyclerAdapterV(Context c) {
        loadData(c);
    }

    public void loadData(Context c) {
        selectedTeams = SettingsManager.getFavoriteTeams(c);

        teams = SMApplicationCore.getInstance().getPrimaryTeams();

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null team list shows as an empty list rather than failing.
        return teams != null ? teams.size() : 0;
    }

    @Override
    public FavoritesRecyclerAdapterV.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FavoritesRecyclerAdapterV.ItemViewHolder result = new FavoritesRecyclerAdapterV.ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_search_team_item, parent, false));
        // Hidden once at creation, because these rows show only the team name.
        result.subTitle.setVisibility(View.GONE);
        return result;
    }

    @Override
    public void onBindViewHolder(FavoritesRecyclerAdapterV.ItemViewHolder holder, int position) {
        Team team = teams.get(position);

        holder.title.setText(team.getName());
        // Listeners are reassigned on every bind so that a recycled holder acts on its current
        // team, not the one it showed before.
        holder.btnAdd.setOnClickListener(view -> addSelectedItem(holder, team));
        holder.itemView.setOnClickListener(view -> onClickItem(holder, team));

        setupAddButtonState(holder, team.getId());

        // The team id must be numeric; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        TeamImageManager2.getInstance().loadMedium(holder.image, Integer.parseInt(team.getId()));
    }

    private void setupAddButtonState(FavoritesRecyclerAdapterV.ItemViewHolder holder, String teamId) {
        boolean checked = selectedTeams.contains(teamId);
        // The plus image is reset only for unselected rows, since a selected row hides the icon
        // entirely.
        if(!checked) {
            holder.imgAdd.setImageResource(R.drawable.plus_animation);
        }

        holder.imgAdd.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    private void addSelectedItem(FavoritesRecyclerAdapterV.ItemViewHolder holder, Team team) {
        FavoritesRecyclerAdapterV.playCheckedAnimation(holder);

        // Adding an id that is already present leaves the set unchanged, but it is still saved and
        // the event is still posted.
        selectedTeams.add(team.getId());
        SettingsManager.setFavoriteTeams(holder.itemView.getContext(), selectedTeams);

        EventBus.getDefault().post(new SelectedTeamsUpdatedEvent());
    }

    private void onClickItem(FavoritesRecyclerAdapterV.ItemViewHolder holder, Team team) {
        NavigationUtil.startTeamActivity(holder.itemView.getContext(), team.getId());
    }
}
