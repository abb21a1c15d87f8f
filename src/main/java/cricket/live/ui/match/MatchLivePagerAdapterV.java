/*
 * Builds the pages of a live-match pager from two string arrays loaded from resources. One array
 * holds titles and the other holds type names, and both are read by the same position. Each type
 * name is looked up in a static map to get a number. That number picks the page width on tablets
 * and the fragment that getItem creates. getItem also tags every fragment with the match type, its
 * position and whether it is the first, last or a middle page. Types without a dedicated fragment
 * get a blank placeholder.
 */
package cricket.live.ui.match;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telrozo.core.SMApplicationCore;

import java.util.HashMap;
import java.util.Map;

import telrozo.cricket.live.R;

/**
 * Pager adapter to hold match live fragments, used for both phones and tablets.
 */
public class MatchLivePagerAdapterV extends FragmentStatePagerAdapter {


    /**
     * Both arrays are read once, when the class loads, from the application singleton's resources,
     * so that singleton must exist before this class is first touched.
     */
    private static final String TAB_TITLES[] = SMApplicationCore.getInstance().getResources().getStringArray(R.array.live_match_titles);
    /**
     * getCount counts this array, and getPageTitle indexes TAB_TITLES with the same positions, so
     * TAB_TITLES needs at least as many entries as this one.
     */
    private static final String TAB_TYPES[] = SMApplicationCore.getInstance().getResources().getStringArray(R.array.live_match_types);

    /** Map of fragment names to types */
    private static final Map<String, Integer> fragmentTypesMap = new HashMap<>();
    static {
        // The numbers are the switch keys used in getPageWidth and getItem. A type name missing
        // from this map makes get return null, and unboxing that into an int throws
        // NullPointerException.
        fragmentTypesMap.put("scores_fragment", 0);
        fragmentTypesMap.put("scrubber_fragment", 1);
        fragmentTypesMap.put("line_ups_field_fragment", 3);
        fragmentTypesMap.put("team_stats_fragment", 5);
        fragmentTypesMap.put("trend_fragment", 6);
        fragmentTypesMap.put("worm_fragment_new", 7);
        fragmentTypesMap.put("player_stats_table_fragment", 8);
        fragmentTypesMap.put("shots_fragment", 9);
        fragmentTypesMap.put("lineups_players_list_fragment", 10);
        fragmentTypesMap.put("line_ups_stats_multi_fragment", 11);
        fragmentTypesMap.put("worm_drives_fragment", 12);

        // Of all the numbers here, only 13, 14, 15 and 0 have their own fragment in getItem; every
        // other type gets EmptyFragment.
        fragmentTypesMap.put("score_card", 13);
        fragmentTypesMap.put("charts", 14);
        fragmentTypesMap.put("action_timeline", 15);
    }


    /** Width of fragment pages as a decimal proportion of the available screen width */
    private static float LINEUP_MULTI_TABLE_PAGE_WIDTH = 0.5f;

    /** Whether pages are laid out for a tablet */
    private boolean isTablet = false;

    /**
     * isTablet is fixed when the adapter is built, and only getPageWidth reads it.
     */
    public MatchLivePagerAdapterV(FragmentManager fm, boolean isTablet) {
        super(fm);
        this.isTablet = isTablet;
    }

    /**
     * On phones every page is full width. On tablets, "worm_fragment_new" maps to 7 and gives
     * 0.55, "lineups_players_list_fragment" maps to 10 and gives 0.5, and "scores_fragment" maps
     * to 0 and falls to 0.45, so two such pages take 0.9 of the screen.
     */
    @Override
    public float getPageWidth(int position) {

        if (!isTablet) {
            return 1f;
        }

        String fragName = TAB_TYPES[position];
        int fragType = fragmentTypesMap.get(fragName);

        switch (fragType) {
            case 7:
            case 8:
                return getWormWidthRatio();
            case 10:
                return LINEUP_MULTI_TABLE_PAGE_WIDTH;
            default:
                return 0.45f;
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        Bundle args = null;
        // Cricket Fragments should go here
        String fragName = TAB_TYPES[position];
        int fragType = fragmentTypesMap.get(fragName);

        switch (fragType) {
            case 13:
                MatchScorecardFragment scorecardFragment = new MatchScorecardFragment();
                f = scorecardFragment;
                break;
            case 14:
                f = new MatchChartFragment();
                break;
            case 15:
                MatchActionTimelineFragment actionTimelineFragment = new MatchActionTimelineFragment();
                f = actionTimelineFragment;
                break;

            case 0:
                MatchLiveOverviewFragmentV matchLiveOverviewFragmentV = new MatchLiveOverviewFragmentV();
                f = matchLiveOverviewFragmentV;
                break;

            default:
                f = new EmptyFragment();
        }

        // Keeps any arguments the new fragment already carries, so the keys below are added to
        // them rather than replacing them.
        if (f.getArguments() != null) {
            args = f.getArguments();
        } else {
            args = new Bundle();
        }

        args.putString("match_type", "LIVE");
        args.putInt("pager_position", position);
        // With five tabs, position 0 gives 0, position 4 gives 1, and positions 1 to 3 give 2.
        args.putInt("pager_position_type", getPositionType(position, getCount()));

        f.setArguments(args);

        return f;
    }

    @Override
    public int getCount() {
        return TAB_TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    /**
     * Get the width ratio of the worm fragment pages.
     */
    public static float getWormWidthRatio() {
        // For now make the views wider always
        return 0.55f;
    }

    /**
     * Position type of a page: 0 for the first, 1 for the last, 2 for any other.
     */
    public static int getPositionType(int position, int count) {
        int positionType;
        // Position 0 is tested first, so when count is 1 the single page is type 0, not 1.
        if (position == 0) positionType = 0;
        else if (position == count - 1) positionType = 1;
        else positionType = 2;
        return positionType;
    }

    /**
     * Placeholder fragment
     */
    public static class EmptyFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returns an empty View with no content, so unsupported types still fill their pager
            // slot.
            return new View(inflater.getContext());
        }
    }
}
