/*
 * Adapts a list of teams to grid cells, each showing a flag, a name and a check mark that is
 * visible only when the team's integer id is in the selected list. The selection is pushed in
 * through setSelectedIds, which rebinds the whole grid. getItem lets the click listener map a
 * tapped position back to its Team.
 */
package cricket.live.onboard.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class TeamSelectItemAdapterV extends RecyclerView.Adapter implements BaseRecyclerAdapter
{
    boolean isGrid = false;
    private Context context;
    private List<Team> items;
    /**
     * Starts empty, so no check marks show before the first setSelectedIds call; after that it is
     * the caller's list itself.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    public TeamSelectItemAdapterV(List<Team> items, boolean isGrid)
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
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_select_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final Team team = items.get(position);
        int teamId = team.getIntId();

        if (selectedIds.contains(teamId))
        {
            ((ItemViewHolder) holder).teamSelectCheck.setVisibility(View.VISIBLE);
        }
        else
        {
            ((ItemViewHolder) holder).teamSelectCheck.setVisibility(View.GONE);
        }

        // The flag is loaded by parsing the string id as an int, so getId() must hold a decimal
        // integer or Integer.parseInt throws NumberFormatException.
        TeamImageManager2.getInstance().loadLarge(((ItemViewHolder) holder).imgFlag, Integer.parseInt(team.getId()));
        ((ItemViewHolder) holder).txtTeamName.setText(team.getName());

        // The row's tag carries the team's string id.
        holder.itemView.setTag(team.getId());
    }

    /**
     * Stores the list reference, not a copy, so later changes by the caller show up on the next
     * bind; notifyDataSetChanged rebinds every row.
     */
    public void setSelectedIds(List<Integer> idsList)
    {
        this.selectedIds = idsList;
        notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.rootView)
        LinearLayout rootView;
        @BindView(R.id.team_flag)
        ImageView imgFlag;
        @BindView(R.id.team_name)
        TextView txtTeamName;
        @BindView(R.id.team_select_check_box)
        AppCompatCheckBox teamSelectCheck;

        public ItemViewHolder(View view)
        {
            super(view);
            // ButterKnife.bind fills the four annotated fields from the row view through the
            // matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
