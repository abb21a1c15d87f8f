/*
 * Shows a team's or player's statistics in tabbed pages, with a search that filters player stats.
 * onCreate reads the colour and stats JSON from the intent, parses the JSON, colours the bars and
 * sets up the pager. The search menu appears only when the parsed stats are not for a team. Each
 * query change, each search close and each page change posts a PlayerStatsFilterEvent on the
 * default EventBus, so any subscribed pages can filter themselves. The latest raw query is kept in
 * a field so it can be posted again when the page changes and put back in the search box.
 */
package com.telrozo.core.ui.team;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.TeamStatsContainer;
import com.telrozo.core.event.PlayerStatsFilterEvent;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

/**
 * Needs the "team_color" and "my_team_json" intent extras; the colour is parsed with no null
 * check.
 */
public class TeamPlayerStatsActivity extends BaseActivity {

    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.tabs) TabLayout tabs;

    private SearchView searchView;
    /**
     * The latest search text as typed, before conversion to ASCII. It is posted again on each page
     * change and restored when the search reopens.
     */
    private String query;
    private TeamStatsContainer teamStatsContainer;
    private boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_stats);
        ButterKnife.bind(this);

        // Tracks the screen only on first creation, not after a recreation.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Team Profile/Stats/Stats Browser");
        }


        String color = getIntent().getStringExtra("team_color");
        String myTeamJson = getIntent().getStringExtra("my_team_json");

        isTablet = getResources().getBoolean(R.bool.tablet);

        // If parsing gives null, setupViewPager returns early and no search menu is added, leaving
        // the tabs empty.
        teamStatsContainer = Parser.parseMyTeamStats(myTeamJson);

        setupActionBar(color);
        setupViewPager();
    }

    private void setupActionBar(String colour) {

        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.player_stats);

        tabs.setVisibility(View.VISIBLE);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The colour must be a string Color.parseColor accepts, such as "#1E2A78"; otherwise it
        // throws and the activity fails to start.
        tabs.setBackgroundColor(Color.parseColor(colour));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colour)));
    }

    private void setupViewPager() {

        if (teamStatsContainer == null || pager == null || tabs == null)
            return;

        // The adapter is only created once, so a repeated setup call keeps the existing pages.
        if (pager.getAdapter() == null) {
            // Keeps up to three pages on each side of the current one alive instead of destroying
            // them.
            pager.setOffscreenPageLimit(3);
            pager.setAdapter(new PlayerStatsPagerAdapter(getSupportFragmentManager(), teamStatsContainer.getStatData(), teamStatsContainer.getPlayerStats(), isTablet));
        }

        tabs.setupWithViewPager(pager);

        // Each call adds another listener, so calling this method again would post each event more
        // than once.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (!TextUtils.isEmpty(query)) {
                    // A page that has just become visible gets the current filter, turned to ASCII
                    // as in onQueryTextChange. An empty query posts nothing.
                    EventBus.getDefault().post(new PlayerStatsFilterEvent(Utils.flattenToASCII(query))); // reapply the search
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search menu is only for player stats; for a team, or when parsing failed, no search
        // item exists.
        if (teamStatsContainer != null && !teamStatsContainer.isTeam()) {
            getMenuInflater().inflate(R.menu.fragment_favorites_search, menu);
            // Get the SearchView and set up its listeners
            final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
            searchView = (SearchView) myActionMenuItem.getActionView();
            // The keyboard's action is set to "done" rather than search, since filtering already
            // happens on every change.
            searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            searchView.setOnQueryTextListener(new TextChangeListener());
            searchView.setOnCloseListener(() -> {
                // Closing the search posts an empty filter to clear it. Returning false keeps
                // SearchView's own close behaviour.
                EventBus.getDefault().post(new PlayerStatsFilterEvent(""));
                return false;
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Event Handling for Individual menu item selected Identify single menu
     * item by it's id
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // searchView is set only when the search menu was inflated, which is also the only case
        // where this item exists.
        if (R.id.action_search == item.getItemId()) {
            startSearchProcess();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void startSearchProcess() {
        //Handle search action
        searchView.requestFocus();
        // Expands the search field, and refills it with the last query if there is one.
        searchView.setIconified(false);

        if (!TextUtils.isEmpty(query)) {
            searchView.setQuery(query, false);
        }
    }

    private class TextChangeListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            // Stores the raw text for later reuse, and posts the ASCII form so accented and plain
            // names match.
            TeamPlayerStatsActivity.this.query = query;
            EventBus.getDefault().post(new PlayerStatsFilterEvent(Utils.flattenToASCII(query)));
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit handling to SearchView; filtering has already been
            // done in onQueryTextChange.
            return false;
        }
    }

    @Override
    protected void setupStatusBarColor() {
        // Colours the status bar based on the supplied hex color ('#xxxxxx')
        UIUtils.setStatusBarColor(this, getIntent().getStringExtra("team_color"));
    }
}
