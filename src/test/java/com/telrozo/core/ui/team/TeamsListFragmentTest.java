/*
 * Walks the teams section from the drawer: the grid of teams, then the team page with its articles
 * and tweets, then the players, stats, player stats and almanac screens opened from it. The tablet
 * test runs with the sw600dp qualifier. There the team page holds a five-tab pager instead, and
 * the test reads the list count on each tab.
 */
package com.telrozo.core.ui.team;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.ui.DrawerSection;
import com.telrozo.core.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import telrozo.cricket.live.AppRunner;
import telrozo.cricket.live.R;

@RunWith(RobolectricTestRunner.class)
public class TeamsListFragmentTest {

    @Test
    public void drawerTeamsOpensATeamWithItsNewsPlayersStatsAndAlmanac() throws Exception {
        try (AppRunner app = new AppRunner("teams")) {
            HomeActivity home = DrawerSection.home(app);
            Fragment teams = DrawerSection.open(app, home, "Teams");
            RecyclerView grid = teams.getView().findViewById(R.id.teams_recycler_view);
            assertEquals(2, grid.getAdapter().getItemCount());

            // Tapping child 0 opens the first team, which is Australia in this run.
            AppRunner.tap(grid, grid.getChildAt(0));
            TeamActivity team = app.next(home, TeamActivity.class);
            app.settle();
            // The page is looked up through the framework fragment manager, not the support one,
            // under the "content_fragment" tag.
            android.view.View page = team.getFragmentManager().findFragmentByTag("content_fragment").getView();
            assertEquals("Australia", ((TextView) page.findViewById(R.id.txt_header_team)).getText().toString());
            assertEquals(2, ((RecyclerView) page.findViewById(R.id.articles_recycler_view)).getAdapter().getItemCount());
            assertEquals(2, ((RecyclerView) page.findViewById(R.id.twitter_recycler_view)).getAdapter().getItemCount());

            // Each navigation click is made on the same page view, and app.next on team returns
            // the activity started from it, so the players, stats and almanac branches are checked
            // one after another from one page.
            page.findViewById(R.id.team_navigation_players).performClick();
            TeamPlayersListActivity players = app.next(team, TeamPlayersListActivity.class);
            assertEquals(2, ((RecyclerView) players.findViewById(R.id.players_recycler_view)).getAdapter().getItemCount());

            page.findViewById(R.id.team_navigation_stats).performClick();
            TeamStatsActivity stats = app.next(team, TeamStatsActivity.class);
            // The player stats screen is reached from the team stats screen, not from the team
            // page.
            stats.findViewById(R.id.players_stats_link).performClick();
            TeamPlayerStatsActivity playerStats = app.next(stats, TeamPlayerStatsActivity.class);
            app.settle();
            androidx.viewpager.widget.ViewPager pager = playerStats.findViewById(R.id.pager);
            assertEquals(2, pager.getAdapter().getCount());

            page.findViewById(R.id.team_navigation_almanac).performClick();
            TeamAlmanacActivity almanac = app.next(team, TeamAlmanacActivity.class);
            app.settle();
            androidx.viewpager.widget.ViewPager years = almanac.findViewById(R.id.pager);
            // Page 1 of the almanac pager is expected to be titled "2026".
            assertEquals("2026", years.getAdapter().getPageTitle(1));
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletTheTeamPageShowsItsTabs() throws Exception {
        try (AppRunner app = new AppRunner("teams")) {
            HomeActivity home = DrawerSection.home(app);
            RecyclerView grid = DrawerSection.open(app, home, "Teams").getView().findViewById(R.id.teams_recycler_view);
            AppRunner.tap(grid, grid.getChildAt(0));
            TeamActivity team = app.next(home, TeamActivity.class);
            app.settle();
            android.view.View page = team.getFragmentManager().findFragmentByTag("content_fragment").getView();
            androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.pager);
            // info, news, tweets, fixture (the core match table, empty in this app), players
            assertEquals(5, pager.getAdapter().getCount());
            // Holds one entry per tab in pager order: the id of the view that holds that tab's
            // list, or 0 for the fixture tab, which is selected but not counted.
            int[] lists = {R.id.list_view, R.id.recycler_view, R.id.recycler_view, 0, R.id.recycler_view};
            for (int i = 0; i < lists.length; i++) {
                // Each tab is selected and settled before instantiateItem is called on it, and
                // only then is its fragment's view read.
                pager.setCurrentItem(i);
                app.settle();
                if (lists[i] == 0) continue;
                // The tab fragments are framework fragments, so the cast is to
                // android.app.Fragment.
                android.view.View tab = ((android.app.Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(lists[i]);
                // The info tab uses a ListView and the others use RecyclerViews, so the count is
                // read the way each type provides it.
                int count = tab instanceof RecyclerView ? ((RecyclerView) tab).getAdapter().getItemCount() : ((android.widget.ListView) tab).getCount();
                assertEquals("tab " + i, 2, count);
            }
        }
    }
}
