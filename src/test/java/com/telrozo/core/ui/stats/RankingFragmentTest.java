/*
 * Opens the rankings section from the drawer of a home screen built by Robolectric. It checks the
 * pager's two page titles, then reads the first child fragment's "stats" argument to check the
 * order of teams and the size of the list shown for them.
 */
package com.telrozo.core.ui.stats;

import static org.junit.Assert.assertEquals;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrozo.core.data.StatData;
import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    @Test
    public void drawerRankingsEntryShowsTeamAndPlayerRankings() throws Exception {
        try (AppRunner app = new AppRunner("rankings")) {
            // HomeActivity is built directly here rather than through DrawerSection.home, and
            // settle runs before the drawer is opened.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            app.settle();
            RankingFragment rankings = (RankingFragment) DrawerSection.open(app, home, RankingFragment.class);
            ViewPager pager = rankings.getView().findViewById(R.id.pager);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("ODI Teams", pager.getAdapter().getPageTitle(0));
            assertEquals("Batting Players", pager.getAdapter().getPageTitle(1));
            // Ranked highest value first.
            Fragment odi = rankings.getChildFragmentManager().getFragments().get(0);
            // Team ids 11 then 12 is the expected order; it is read from the serialized StatData
            // argument rather than from the views.
            assertEquals(Arrays.asList(11, 12), ((StatData) odi.getArguments().getSerializable("stats")).getTeams());
            RecyclerView teams = odi.getView().findViewById(R.id.recycler_view);
            assertEquals(2, teams.getAdapter().getItemCount());
        }
    }
}
