package cricket.live.onboard.team;

import com.telrozo.core.data.Team;
import com.telrozo.core.ui.onboard.NationalTeamSelectItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The cricket onboarding's national team grid, where several teams can be picked: a check mark
 * shows on each team whose int id is in the selected list.
 */
public class NationalTeamSelectItemAdapterV extends NationalTeamSelectItemAdapter {

    private List<Integer> selectedIds = new ArrayList<>();

    public NationalTeamSelectItemAdapterV(List<Team> items, boolean isGrid) {
        super(items, isGrid);
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show on the next bind.
     * Every row is redrawn.
     */
    public void setSelectedIds(List<Integer> idsList) {
        this.selectedIds = idsList;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isSelected(Team team) {
        return selectedIds.contains(team.getIntId());
    }
}
