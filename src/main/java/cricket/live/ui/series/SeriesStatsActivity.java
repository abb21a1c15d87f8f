/*
 * Shows a series' stat tables as scrollable tabs. onCreate first indexes the squads from the
 * "teams" extra by player id, then builds the pages from the "stats" extra. Each page pairs one
 * stat table with the player stats of the group it came from. getPlayerBytId serves
 * PlayerContainer lookups from that index and falls back to the app-wide lookup.
 */
package cricket.live.ui.series;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.StatData;
import com.telrozo.core.data.StatItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.player.PlayerContainer;
import com.telrozo.core.ui.team.PlayerStatsFragment;

import cricket.live.data.response.SeriesProfileResponse;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Series stat tables from the series profile: one tab per stat table ("full" data) of every stat
 * group in the "stats" extra, each ranked against that group's player stats. Players are looked
 * up first among the series teams' squads from the "teams" extra.
 */
public class SeriesStatsActivity extends BaseActivity implements PlayerContainer {

    /**
     * Keyed by player id and filled once in onCreate. A player listed in two squads keeps the
     * entry from the later team, because put replaces the value.
     */
    private final ArrayMap<String, Player> players = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_stats);

        // A saved state is present only when the activity is recreated, for example after
        // rotation, so the screen is tracked once per real visit.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Series Profile/Stats");
        }

        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.stats);

        // If this extra is absent, the map stays empty and every lookup goes to the app-wide
        // source. Teams without a squad are skipped below.
        List<Team> teams = getIntent().getParcelableArrayListExtra("teams");
        if (teams != null) {
            for (Team team : teams) {
                if (team.getPlayers() == null) continue;
                for (Player player : team.getPlayers()) {
                    players.put(player.getId(), player);
                }
            }
        }

        // A missing "stats" extra gives a null list, which setupViewPager turns into a pager with
        // no tabs.
        setupViewPager((List<SeriesProfileResponse.SeriesProfileFeedContent.Stat>) getIntent().getSerializableExtra("stats"));
    }

    private void setupViewPager(List<SeriesProfileResponse.SeriesProfileFeedContent.Stat> stats) {
        // These are parallel lists: index i of both describes tab i, and the adapter reads them by
        // the same position.
        List<StatData> pages = new ArrayList<>();
        List<ArrayList<StatItem>> pageItems = new ArrayList<>();
        if (stats != null) {
            for (SeriesProfileResponse.SeriesProfileFeedContent.Stat stat : stats) {
                // A group without full table data adds no tab.
                if (stat.getFull() == null || stat.getFull().getData() == null) continue;
                // One list per group is shared by all of that group's tables. A group with 3
                // tables and 10 player stats adds 3 pages that all point to the same 10-item list.
                // A group with no player stats gets an empty list.
                ArrayList<StatItem> items = stat.getPlayerStats() != null
                        ? new ArrayList<>(stat.getPlayerStats()) : new ArrayList<StatItem>();
                for (StatData data : stat.getFull().getData()) {
                    pages.add(data);
                    pageItems.add(items);
                }
            }
        }

        ViewPager pager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
        // Keeps up to three fragments on each side of the current tab alive, so swiping between
        // nearby tables does not rebuild them.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new StatsPagerAdapter(getSupportFragmentManager(), pages, pageItems));
        tabs.setVisibility(View.VISIBLE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab labels come from the adapter's getPageTitle, which is the title of each table.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public Player getPlayerBytId(String playerId) {
        // The series squads are checked first, so a series player is found even when the app-wide
        // source has no entry for them.
        Player player = players.get(playerId);
        return player != null ? player : SMApplicationCore.getInstance().getPlayerById(playerId);
    }

    /**
     * One PlayerStatsFragment per stat table.
     */
    static class StatsPagerAdapter extends FragmentPagerAdapter {
        private final List<StatData> pages;
        private final List<ArrayList<StatItem>> pageItems;

        StatsPagerAdapter(FragmentManager fm, List<StatData> pages, List<ArrayList<StatItem>> pageItems) {
            super(fm);
            this.pages = pages;
            this.pageItems = pageItems;
        }

        @Override
        public Fragment getItem(int position) {
            // Pairs the table at this position with the player stats of its own group, relying on
            // both lists being filled in step.
            return PlayerStatsFragment.newInstance(pages.get(position), pageItems.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).getTitle();
        }
    }
}
