/*
 * Shows one top-level section at a time in the content frame and switches sections from the
 * drawer's list of local options and its grid of remote options. setupDrawer builds both from
 * SideNavigationConfig, and every tap goes through onOptionClicked. Unless that returns early, it
 * records the selected index and calls showFragment, which resets the backdrop, tab strip and
 * action bar before swapping fragments, so each section starts from that plain state. The hosted
 * screens call back in to link the tab strip to their pager, fill and toggle the competition
 * backdrop and set the fixture and ladder flags. The selected indexes and those flags survive
 * recreation; the backdrop state does not.
 */
package com.telrozo.core.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.fixture.CompetitionRecyclerViewAdapter;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * The home screen: a side drawer of sections (SideNavigationConfig) whose fragments are shown in
 * the content frame, the shared tab strip under the toolbar, and the competition backdrop that the
 * fixture and ladder screens slide open from their filter menu item.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Both fragment managers use this tag for the content frame, so showFragment can find
     * whichever one currently shows there.
     */
    private static final String CONTENT_TAG = "content_fragment";
    private static final int REMOTE_GRID_SPAN_COUNT = 3;
    private static final long BACKDROP_ANIMATION_DURATION = 300;

    private DrawerLayout drawerLayout;
    private View drawerPanel;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerListAdapter drawerListAdapter;
    private TabLayout tabLayout;
    private View contentFrame;
    private RecyclerView competitionRecyclerView;
    private RecyclerItemClickListener competitionClickListener;

    private SideNavigationConfig.Option[] options;
    private SideNavigationConfig.Option[] remoteOptions;
    /**
     * -1 means nothing is selected. The list and the grid are indexed separately, so only one of
     * the two positions is set at a time.
     */
    private int selectedPosition = -1;
    private int selectedRemotePosition = -1;

    /**
     * Flipped by playBackdropAnimation and cleared by resetBackdrop. It is not saved, so after
     * recreation the backdrop starts closed.
     */
    private boolean backdropShown = false;
    /**
     * Set by the hosted screens and read back through isClickedFromFixture and
     * isClickedFromLadder. This flag and fromLadder are kept across recreation by
     * onSaveInstanceState.
     */
    private boolean fromFixture = false;
    private boolean fromLadder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setupActionBarToolbar();

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerPanel = findViewById(R.id.left_drawer);
        tabLayout = findViewById(R.id.tabs);
        contentFrame = findViewById(R.id.content_frame);
        competitionRecyclerView = findViewById(R.id.competition_list);
        // The competition list stays empty until a screen calls setupCompetitionRecyclerView.
        competitionRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // setupDrawer has to run before the restore branch below, which reads remoteOptions and
        // the drawer adapter.
        setupDrawer();

        if (savedInstanceState == null) {
            showHomeScreen();
            // The review prompt is checked only on a fresh start, so recreating the activity does
            // not count as another run.
            showReviewPromptIfDue();
        } else {
            selectedPosition = savedInstanceState.getInt("selectedPosition", -1);
            selectedRemotePosition = savedInstanceState.getInt("selectedRemotePosition", -1);
            fromFixture = savedInstanceState.getBoolean("fromFixture");
            fromLadder = savedInstanceState.getBoolean("fromLadder");
            // The restored fragment is brought back by the fragment manager itself; only the
            // drawer highlight and a remote section's title are restored here.
            updateDrawerSelection();
            if (selectedRemotePosition != -1 && selectedRemotePosition < remoteOptions.length) {
                setTitle(remoteOptions[selectedRemotePosition].getTitleString());
            }
        }
    }

    private void setupDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        // Nulls are dropped so that adapter positions index straight into options.
        options = withoutNulls(SideNavigationConfig.getOptions(this));
        drawerListAdapter = new DrawerListAdapter(this, options);
        ListView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(drawerListAdapter);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onOptionClicked(options[position], position, false);
            }
        });

        remoteOptions = withoutNulls(SideNavigationConfig.getRemoteOptions(this));
        RecyclerView drawerGrid = findViewById(R.id.drawer_grid);
        // With no remote options, the grid is hidden and gets no adapter or click listener.
        if (remoteOptions.length == 0) {
            drawerGrid.setVisibility(View.GONE);
            return;
        }
        drawerGrid.setLayoutManager(new GridLayoutManager(this, REMOTE_GRID_SPAN_COUNT));
        drawerGrid.setAdapter(new DrawerGridAdapter(remoteOptions));
        drawerGrid.addOnItemTouchListener(new RecyclerItemClickListener(drawerGrid, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // NO_POSITION guards taps that land while the grid is changing, which would
                // otherwise index the array with -1.
                if (position != RecyclerView.NO_POSITION) {
                    onOptionClicked(remoteOptions[position], position, true);
                }
            }
        }));
    }

    private static SideNavigationConfig.Option[] withoutNulls(SideNavigationConfig.Option[] items) {
        List<SideNavigationConfig.Option> result = new ArrayList<>();
        if (items != null) {
            for (SideNavigationConfig.Option item : items) {
                if (item != null) {
                    result.add(item);
                }
            }
        }
        // Returns an empty array, never null, when items is null or holds only nulls.
        return result.toArray(new SideNavigationConfig.Option[result.size()]);
    }

    /**
     * Home screen id "news" opens the app's hub (the module's dashboard entry, else the news
     * pager); any other id opens the fixture entry.
     */
    private void showHomeScreen() {
        SideNavigationConfig.Option homeOption;
        // Comparing from the constant side means a null home id falls through to the fixture
        // branch.
        if ("news".equalsIgnoreCase(SMApplicationCore.getHomeActivityId())) {
            homeOption = SMApplicationCore.getInstance().getAppModule().createSideNavigationOption(R.string.drawer_dashboard);
            if (homeOption == null) {
                homeOption = SideNavigationConfig.createOption(this, R.string.drawer_news);
            }
        } else {
            homeOption = SideNavigationConfig.createOption(this, R.string.drawer_fixture);
        }

        // Swaps in the drawer's own instance when one has the same fragment class, so that entry
        // is highlighted. With no match, selectedPosition stays -1 and the created option is shown
        // anyway.
        for (int i = 0; i < options.length; i++) {
            if (homeOption.getFragmentName().equals(options[i].getFragmentName())) {
                homeOption = options[i];
                selectedPosition = i;
                break;
            }
        }
        updateDrawerSelection();

        // Extras such as "from_on_boarding" and "start_post_hub_service" reach the first screen as
        // its arguments.
        Bundle args = createArguments(homeOption);
        if (getIntent().getExtras() != null) {
            // The extras are added after createArguments, so an extra with the same key as the url
            // or "MyTeam" argument replaces it.
            args.putAll(getIntent().getExtras());
        }
        showFragment(homeOption.getFragmentName(), args);
    }

    /**
     * Counts this start in SettingsManager's review run count and shows the store-review sheet
     * for the first prompt of the settings feed that covers this version code: a forced prompt at
     * every start, any other once the run count reaches the next review threshold, which each
     * showing moves the prompt's maybeLaterThreshold starts on.
     */
    private void showReviewPromptIfDue() {
        // The count goes up before the prompt feed is looked at, so starts with no prompts still
        // count.
        int runCount = SettingsManager.getReviewRunCount(this) + 1;
        SettingsManager.incrementReviewRunCount(this, runCount);
        List<SettingsResponse.Prompt> prompts = SMApplicationCore.getInstance().getPrompts();
        if (prompts == null) {
            return;
        }
        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // Without the app's own package info, no version can be matched and no prompt is
            // shown.
            return;
        }
        for (SettingsResponse.Prompt prompt : prompts) {
            // Both ends of the version range are inclusive.
            if (versionCode < prompt.getMinimumVersionCode() || versionCode > prompt.getMaximumVersionCode()) {
                continue;
            }
            // For example, with a next threshold of 5 and a maybeLaterThreshold of 10, the sheet
            // shows on run 5 and moves the threshold to 15, so runs 6 to 14 show nothing.
            if (prompt.isForcedType() || runCount >= SettingsManager.getNextReviewThreshold(this)) {
                SettingsManager.setNextReviewThreshold(this, runCount + prompt.getMaybeLaterThreshold());
                new ReviewBottomSheet().show(getSupportFragmentManager(), "review");
            }
            // Only the first prompt whose range covers this version is considered, whether or not
            // it was shown.
            return;
        }
    }

    private void onOptionClicked(SideNavigationConfig.Option option, int position, boolean isRemote) {
        // The drawer closes even when the tap leads nowhere.
        drawerLayout.closeDrawer(drawerPanel);

        // Options without a fragment (bets, competition) have nothing to show.
        if (option.getFragmentName() == null) {
            return;
        }
        // A remote option that is not meant for the in-app browser opens as an external view
        // intent. The current selection and screen are left as they were.
        if (option.isRemote() && !option.isInsideWebView()) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(option.getUrl())));
            return;
        }
        // A tap on the section already shown does nothing, so that section is not rebuilt and
        // keeps its state.
        if (isRemote ? position == selectedRemotePosition : position == selectedPosition) {
            return;
        }

        // Picking from one collection clears the other's selection, so at most one item is marked.
        selectedPosition = isRemote ? -1 : position;
        selectedRemotePosition = isRemote ? position : -1;
        updateDrawerSelection();

        // The section's name, until its screen sets its own title.
        setTitle(option.isRemote() ? option.getTitleString() : getString(option.getTitle()));
        showFragment(option.getFragmentName(), createArguments(option));
    }

    private Bundle createArguments(SideNavigationConfig.Option option) {
        Bundle args = new Bundle();
        if (option.isRemote()) {
            // The browser screen reads its page from this argument.
            args.putString(BrowserFragment.ARG_URL, option.getUrl());
        } else {
            // The my-team screen reads its team from this argument.
            args.putString("MyTeam", SMApplicationCore.getMyTeamId());
        }
        return args;
    }

    private void updateDrawerSelection() {
        drawerListAdapter.setSelectedPosition(selectedPosition);
    }

    /**
     * Instantiates the named class, which may be an androidx or a framework fragment, and puts it
     * in the content frame in place of whatever either fragment manager showed there.
     */
    private void showFragment(String fragmentName, Bundle args) {
        Object fragment;
        try {
            // The class must have an accessible no-argument constructor. Any reflection failure
            // becomes an IllegalStateException, thrown before the screen's state is touched.
            fragment = Class.forName(fragmentName).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create side menu fragment " + fragmentName, e);
        }

        // Whatever the previous screen left open (backdrop, tabs, custom title) is cleared before
        // the new screen takes the frame.
        resetBackdrop();
        hideTabLayout();
        resetActionBar();

        Fragment currentSupport = getSupportFragmentManager().findFragmentByTag(CONTENT_TAG);
        android.app.Fragment currentFramework = getFragmentManager().findFragmentByTag(CONTENT_TAG);

        if (fragment instanceof Fragment) {
            // Both managers share content_frame and the tag. When the fragment type changes, the
            // other manager's fragment has to be removed, or its view would stay in the frame with
            // the new one.
            if (currentFramework != null) {
                getFragmentManager().beginTransaction().remove(currentFramework).commit();
            }
            ((Fragment) fragment).setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, (Fragment) fragment, CONTENT_TAG)
                    .commit();
        } else if (fragment instanceof android.app.Fragment) {
            if (currentSupport != null) {
                getSupportFragmentManager().beginTransaction().remove(currentSupport).commit();
            }
            ((android.app.Fragment) fragment).setArguments(args);
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, (android.app.Fragment) fragment, CONTENT_TAG)
                    .commit();
        } else {
            throw new IllegalStateException(fragmentName + " is not a fragment");
        }
    }

    /**
     * A screen may have put a custom title view in the action bar (the hub does); the next screen
     * starts from the plain title, the activity's.
     */
    private void resetActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The mask covers both flags, so the custom view flag is cleared and the title flag is
        // set.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE, ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setTitle(getTitle());
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Links the tab strip to pager, or hides it when pager is null. autoRefresh rebuilds the tabs
     * when the pager's adapter changes; fixedMode lays the tabs out evenly instead of scrolling.
     */
    public void setupTabLayout(ViewPager pager, boolean autoRefresh, boolean fixedMode) {
        if (pager == null) {
            hideTabLayout();
            return;
        }
        // Fixed mode pairs with fill gravity to spread tabs evenly; scrollable mode centres them.
        tabLayout.setTabMode(fixedMode ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(fixedMode ? TabLayout.GRAVITY_FILL : TabLayout.GRAVITY_CENTER);
        tabLayout.setupWithViewPager(pager, autoRefresh);
        tabLayout.setVisibility(View.VISIBLE);
    }

    public void hideTabLayout() {
        // Unlinks the previous pager first, so its page and adapter changes stop rebuilding the
        // tabs that are removed next.
        tabLayout.setupWithViewPager(null);
        tabLayout.removeAllTabs();
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Called by the news pager as it comes and goes; the toolbar menu is rebuilt either way.
     */
    public void enableNewsListMenu() {
        invalidateOptionsMenu();
    }

    public void disableNewsListMenu() {
        invalidateOptionsMenu();
    }

    public void setFromFixture(boolean fromFixture) {
        this.fromFixture = fromFixture;
    }

    public boolean isClickedFromFixture() {
        return fromFixture;
    }

    public void setFromLadder(boolean fromLadder) {
        this.fromLadder = fromLadder;
    }

    public boolean isClickedFromLadder() {
        return fromLadder;
    }

    /**
     * Fills the backdrop behind the content with competitions; a tap on one goes to listener.
     */
    public void setupCompetitionRecyclerView(List<Competition> competitions, RecyclerItemClickListener.OnItemClickListener listener) {
        // The old touch listener is removed first; otherwise each earlier listener would also
        // report the tap.
        if (competitionClickListener != null) {
            competitionRecyclerView.removeOnItemTouchListener(competitionClickListener);
        }
        // A null list is shown as an empty one.
        competitionRecyclerView.setAdapter(new CompetitionRecyclerViewAdapter(competitions != null ? competitions : new ArrayList<Competition>()));
        competitionClickListener = new RecyclerItemClickListener(competitionRecyclerView, listener);
        competitionRecyclerView.addOnItemTouchListener(competitionClickListener);
    }

    /**
     * Slides the content down to uncover the competition list, or back up to cover it.
     */
    public void playBackdropAnimation() {
        backdropShown = !backdropShown;
        float translation = 0;
        if (backdropShown) {
            competitionRecyclerView.setVisibility(View.VISIBLE);
            View parent = (View) contentFrame.getParent();
            // The content slides down by the list's height, capped at three quarters of the
            // parent's height. For example, a parent of 1600 px and a list of 1400 px give
            // min(1400, 1200) = 1200 px.
            translation = Math.min(competitionRecyclerView.getHeight(), parent.getHeight() * 3 / 4);
        }
        // On closing, translation is 0 and the list stays visible but covered by the content.
        contentFrame.animate()
                .translationY(translation)
                .setDuration(BACKDROP_ANIMATION_DURATION)
                .start();
    }

    /**
     * Shows the close icon on the filter item while the backdrop is open, the filter icon
     * otherwise. A null item is ignored.
     */
    public void updateFilterMenuIcon(MenuItem item) {
        if (item == null) {
            return;
        }
        item.setIcon(backdropShown ? R.drawable.ic_close_white_24dp : R.drawable.filter_menu);
    }

    private void resetBackdrop() {
        backdropShown = false;
        // Any running slide is cancelled first, so it cannot go on moving the frame after the
        // translation is reset.
        contentFrame.animate().cancel();
        contentFrame.setTranslationY(0);
        if (competitionClickListener != null) {
            competitionRecyclerView.removeOnItemTouchListener(competitionClickListener);
            competitionClickListener = null;
        }
        // Dropping the adapter empties the backdrop until the next screen fills it again.
        competitionRecyclerView.setAdapter(null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the drawer's restored open or closed state is known, so the toolbar icon
        // matches it.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap, opening or closing the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the backdrop, and only then leaves the screen.
        if (drawerLayout.isDrawerOpen(drawerPanel)) {
            drawerLayout.closeDrawer(drawerPanel);
            return;
        }
        if (backdropShown) {
            playBackdropAnimation();
            // Rebuilds the menu so the filter item can take its icon again from
            // updateFilterMenuIcon, now that the backdrop is closed.
            invalidateOptionsMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate when savedInstanceState is not null.
        outState.putInt("selectedPosition", selectedPosition);
        outState.putInt("selectedRemotePosition", selectedRemotePosition);
        outState.putBoolean("fromFixture", fromFixture);
        outState.putBoolean("fromLadder", fromLadder);
    }
}
