/*
 * Feeds a RecyclerView the user's favourite teams, with one header row before them. Team ids come
 * from SettingsManager, each one is resolved to a Team through SMApplicationCore, and the list is
 * sorted with TeamComparator. loadData rebuilds this list and then tells the view to redraw.
 * Adapter position 0 is the header, and position p maps to teams index p - 1, which getItem,
 * getItemCount and getItemViewType all rely on. The header's text and divider are set once when
 * its holder is created, while team rows are filled on every bind.
 */
package cricket.live.ui.favourites;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.TeamComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import telrozo.cricket.live.R;

public class FavoritesHubTeamAdapterV extends RecyclerView.Adapter implements BaseRecyclerAdapter {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    private Context context;
    private List<Team> teams = new ArrayList<>();
    /**
     * Holds the ids read from settings on the last refresh; teams is rebuilt from it.
     */
    private Set<String> selectedTeams;

    public FavoritesHubTeamAdapterV(Context context) {
        this.context = context;

        // The list is filled during construction, so the first layout pass already has the rows.
        loadData(context);
    }

    public void loadData(Context context) {
        // updateTeams only changes the list, so a caller that uses it directly must notify the
        // adapter itself.
        updateTeams(context);
        notifyDataSetChanged();
    }

    public void updateTeams(Context context) {
        teams.clear();
        selectedTeams = SettingsManager.getFavoriteTeams(context);

        for (String teamId : selectedTeams) {
            teams.add(SMApplicationCore.getInstance().getTeamById(teamId));
        }

        // Sorting after all teams are added makes the row order independent of the order of ids in
        // the settings set.
        Collections.sort(teams, new TeamComparator());
    }

    @Override
    public Object getItem(int position) {
        // Example: with three teams, position 0 returns null, and position 3 returns teams.get(2).
        if (getItemViewType(position) == VIEW_TYPE_HEADER) return null;
        return teams.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty favourites set still gives a count of 1.
        return teams.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_HEADER ? createHeaderViewHolder(parent) : createItemViewHolder(parent);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        HeaderViewHolder holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_xlarge, parent, false));
        // This is set once here, because a header holder only ever shows this title.
        holder.txtTitle.setText(context.getResources().getString(R.string.select_my_team));
        holder.dividerTop.setVisibility(View.GONE);

        return holder;
    }

    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_search_team_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows only get their title visibility here; the rest is set at creation.
        if (getItemViewType(position) == VIEW_TYPE_ITEM)
            bindItemViewHolder(holder, position);
        else
            ((HeaderViewHolder) holder).txtTitle.setVisibility(teams.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = getItem(position);

        // getItem returns null for position 0 and for any team entry that is null, and such a row
        // is left as it was.
        if (item == null) return;

        if (item instanceof Team) {
            bindTeamView((Team) item, (ItemViewHolder) holder);
        }
    }

    private void bindTeamView(final Team team, ItemViewHolder holder) {
        holder.title.setText(team.getName());
        holder.btnAdd.setVisibility(View.GONE);
        holder.rightArrow.setVisibility(View.VISIBLE);

        // Both branches set visibility, so a recycled row whose subtitle was hidden shows it again
        // for a team that has a competition name.
        if (TextUtils.isEmpty(team.getPrimaryCompetitionName())) {
            holder.subTitle.setVisibility(View.GONE);
        } else {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(team.getPrimaryCompetitionName());
        }

        // The image loader takes an int, so a team id that is not numeric makes parseInt throw
        // NumberFormatException.
        TeamImageManager2.getInstance().loadMedium(holder.image, Integer.parseInt(team.getId()));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    /**
     * The fields are package-private so the matching ViewBinding class can assign them.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView txtTitle;
        @BindView(R.id.divider_top)
        View dividerTop;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // bind fills the fields before the constructor returns, which createHeaderViewHolder
            // relies on when it sets txtTitle and dividerTop straight away.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView title;
        @BindView(R.id.txt_sub_title)
        TextView subTitle;
        @BindView(com.smaato.soma.R.id.image)
        ImageView image;
        @BindView(R.id.img_add)
        ImageView btnAdd;
        @BindView(R.id.right_arrow)
        ImageView rightArrow;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // After bind returns, all five views are set, and bindTeamView writes to each of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
