/*
 * Builds the live-match screen's pages from two string-array resources. A position indexes both
 * the tab-type array and the title array. Each type string maps through a static table to an
 * integer id, and that id picks the fragment getItem creates and, on tablets, the share of pager
 * width getPageWidth gives it. Every created fragment gets its own position and a first, last or
 * inner marker in its arguments. The tablet flag and the line-up layout flag are read once, in the
 * constructor.
 */
package com.telrozo.core.ui.match;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telrozo.core.SMApplicationCore;

import java.util.HashMap;
import java.util.Map;

import telrozo.cricket.live.R;

public class MatchLivePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both arrays load once, when the class is first initialised, from the application singleton,
     * so that instance must already exist. The arrays are read at the same positions, and getCount
     * uses the type array's length.
     */
    private static final String[] TAB_TITLES = SMApplicationCore.getInstance().getResources().getStringArray(R.array.core_live_match_titles);
    private static final String[] TAB_TYPES = SMApplicationCore.getInstance().getResources().getStringArray(R.array.core_live_match_types);
    /**
     * Every entry of the type array needs a key here: a missing key makes get return null, and
     * unboxing that into an int throws NullPointerException.
     */
    private static final Map<String, Integer> fragmentTypesMap = new HashMap<>();
    private boolean isTablet = false;
    private boolean isNewLineUps = false;

    // maps the tab type names to the fragment type ids
    static {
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
    }

    public MatchLivePagerAdapter(FragmentManager fm, Resources res) {
        super(fm);
        isTablet = res.getBoolean(R.bool.tablet);
        isNewLineUps = res.getBoolean(R.bool.match_lineups_new);
    }

    /**
     * Phones show one full page at a time. On tablets each page takes a fraction of the pager
     * width, so neighbours show beside it: a 0.55 worm or player-stats page next to a default 0.45
     * page fills exactly 1.0.
     */
    @Override
    public float getPageWidth(int position) {
        if (!isTablet) {
            return 1;
        }
        String tab = TAB_TYPES[position];
        int typeId = fragmentTypesMap.get(tab);
        switch (typeId) {
            case 7:
            case 8:
                return getWormWidthRatio();
            case 10:
                return 0.5f;
            default:
                return 0.45f;
        }
    }

    public int getTabTypeId(int position) {
        String tab = TAB_TYPES[position];
        return fragmentTypesMap.get(tab);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment result = null;
        int typeId = getTabTypeId(position);

        switch (typeId) {
            case 0:
                result = new MatchLiveOverviewFragment();
                break;
            case 3:
                result = createLineUpsFieldFragment();
                break;
            case 5:
                result = new MatchStatsFragment();
                break;
            case 6:
                result = new MatchTrendFragment();
                break;
            case 7:
                result = new MatchActionWormFragment();
                break;
            case 8:
                result = new MatchPlayerStatsFragment();
                break;
            case 9:
                result = new MatchActionFieldFragment2();
                break;
            case 10:
                result = new MatchLineUpsPlayersListFragment();
                break;
            case 11:
                result = new MatchLineUpsStatsListFragment();
                break;
            case 12:
                result = new MatchActionDrivesFragment();
                break;

        }

        // Any arguments the new fragment already carries, such as those set by a newInstance
        // factory, are kept and extended rather than replaced.
        Bundle fragmentArgs = result.getArguments() != null
                ? result.getArguments()
                : new Bundle();

        fragmentArgs.putInt("pager_position", position);
        fragmentArgs.putInt("pager_position_type", getPositionType(position, getCount()));
        result.setArguments(fragmentArgs);

        return result;
    }

    private Fragment createLineUpsFieldFragment() {
        // The flag read in the constructor picks between the two field layouts, and both get the
        // same (1, 1) arguments.
        if (isNewLineUps) {
            return MatchLineUpsFieldFragment2.newInstance(1, 1);
        } else {
            return MatchLineUpsFieldFragment.newInstance(1, 1);
        }
    }

    @Override
    public int getCount() {
        return TAB_TYPES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TAB_TITLES[position];
    }

    // 0 = first tab, 1 = last tab, 2 = inner tab
    public static int getPositionType(int position, int tabsCount) {
        // With tabsCount 5, position 0 gives 0, position 4 gives 1 and positions 1 to 3 give 2.
        // With a single tab, position 0 gives 0 because the first test wins.
        return position == 0 ? 0 : position == tabsCount - 1 ? 1 : 2;
    }

    /**
     * Also used by getPageWidth for the worm and player-stats pages. Being static, it is readable
     * without an adapter instance.
     */
    public static float getWormWidthRatio() {
        return 0.55f;
    }
}
