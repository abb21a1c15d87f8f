/*
 * Supplies the team pager's tabs, where team info, articles and tweets are each optional and
 * fixtures and players are always shown. getItem maps a position to a tab by counting the optional
 * tabs that come before it, and getCount is built from the same flags, so the two must change
 * together. Each page takes 45% of the pager's width.
 */
package com.telrozo.core.ui.team;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telrozo.core.data.Team;

public class TeamPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These flags are fixed by the constructor; the defaults of true are always replaced.
     */
    private boolean hasArticles = true;
    private boolean hasTweets = true;
    private boolean hasTeamInfo = true;
    private Team team;

    public TeamPagerAdapter(FragmentManager fm, Team team, boolean hasTeamInfo, boolean hasArticles, boolean hasTweets) {
        super(fm);

        this.team = team;
        this.hasArticles = hasArticles;
        this.hasTweets = hasTweets;
        this.hasTeamInfo = hasTeamInfo;
    }

    @Override
    public Fragment getItem(int position) {

       // Example with no team info, articles present and no tweets: the count is 3, position 0 is
       // news, position 1 is fixtures (0+1+0) and position 2 is players (0+1+0+1).
       if (position == 0 && hasTeamInfo) {
            return new TeamInfoTabFragment();
        } else if (position == (hasTeamInfo ? 1 : 0) && hasArticles) {
            return new TeamNewsTabFragment();
        } else if (position == (hasTeamInfo ? 1 : 0) + (hasArticles ? 1 : 0) && hasTweets) {
           return new TeamTwitterTabFragment();
       } else if (position == (hasTeamInfo ? 1 : 0) + (hasArticles ? 1 : 0) + (hasTweets ? 1 : 0)) {
            return new TeamFixtureTabFragment();
        } else if (position == (hasTeamInfo ? 1 : 0) + (hasArticles ? 1 : 0) + (hasTweets ? 1 : 0) + 1) {
           return TeamPlayersListTabFragment.newInstance(team);
        }

        // Returned only for positions outside 0 to getCount()-1.
        return null;
    }

    @Override
    public int getCount() {
        // optional tabs plus the fixture and players tabs
        return (hasTeamInfo ? 1 : 0) + (hasArticles ? 1 : 0) + (hasTweets ? 1 : 0) + 2;
    }

    @Override
    public float getPageWidth(int position) {
        // At 45% width each, two pages fit side by side with a part of a third showing.
        return 0.45f;
    }
}
