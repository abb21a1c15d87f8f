/*
 * Supplies one PlayerStatsFragment page per StatData entry. Each page gets the team stat items
 * when its StatData reports isTeams, and the player stat items otherwise. Titles come from each
 * StatData, and on tablets pages are narrower so several show at once.
 */
package com.telrozo.core.ui.team;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrozo.core.data.StatData;
import com.telrozo.core.data.StatItem;

import java.util.List;

/**
 * PlayerStats Pager Adapter
 */
public class PlayerStatsPagerAdapter extends FragmentPagerAdapter {
    private List<StatData> statData;
    private List<StatItem> playerStats;
    private List<StatItem> teamStats;
    private boolean isTablet = false;

    public PlayerStatsPagerAdapter(FragmentManager fm, List<StatData> statData,
                                   List<StatItem> playerStats, boolean isTablet) {
        // Leaves team stats null, so any page whose StatData is of team type gets a null item
        // list.
        this(fm, statData, playerStats, null, isTablet);

    }

    @Override
    public float getPageWidth(int position) {
        // At 0.45 of the pager width, two tablet pages fit side by side.
        return isTablet ? 0.45f : 1f;
    }

    public PlayerStatsPagerAdapter(FragmentManager fm, List<StatData> statData,
                                   List<StatItem> playerStats, List<StatItem> teamStats, boolean isTablet) {
        super(fm);
        this.statData = statData;
        this.playerStats = playerStats;
        this.teamStats = teamStats;
        this.isTablet = isTablet;
    }

    @Override
    public Fragment getItem(int position) {
        StatData data = statData.get(position);
        // A new fragment is built per position, holding that page's StatData and the item list
        // matching its type.
        return PlayerStatsFragment.newInstance(data, data.isTeams() ? teamStats : playerStats);
    }

    @Override
    public int getCount() {
        // One page per StatData; the list must not be null.
        return statData.size();
    }

    public CharSequence getPageTitle(int position) {
        return statData.get(position).getTitle();
    }
}
