/*
 * Shows one full stats table, chosen by a TopBrowse passed in the arguments. It starts
 * StatsFullSyncService for that stats id and loads the matching StatsFull row through a cursor
 * loader. Once the row has non-empty JSON and the requested team or player keys resolve, it builds
 * a ViewPager of stat pages tied to the activity's tab bar. For player stats, when a resource flag
 * enables it, a search box posts PlayerStatsFilterEvent on the EventBus on each text change and on
 * close. The current query is posted again on each page switch so the newly shown page applies it.
 */
package com.telrozo.core.ui.stats;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.data.StatsFull;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.PlayerStatsFilterEvent;
import com.telrozo.core.service.StatsFullSyncService;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.team.PlayerStatsPagerAdapter;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

/**
 * statsBrowseData is read in onActivityCreated, and the menu, sync and loader code all read it.
 * query keeps the last typed text so it can be re-posted and restored into the search box.
 */
public class StatsFullPagerFragment extends BaseFragmentV4 implements SideMenuFragment {
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.loading) LinearLayout loading;

    private PlayerStatsPagerAdapter adapter;
    private VisualStatStyles.TopBrowse statsBrowseData;
    private StatsFull statsFull;
    private SearchView searchView;
    private String query;
    private boolean isTablet = false;
    private boolean enableSearch;

    /**
     * Stores the TopBrowse as a Serializable under "stats_data". onActivityCreated reads it back
     * and casts it, so the fragment must be created through this method.
     */
    public static StatsFullPagerFragment newInstance(VisualStatStyles.TopBrowse statsBrowseData) {
        StatsFullPagerFragment fragment = new StatsFullPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("stats_data", statsBrowseData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager_with_loading, container, false);
        ButterKnife.bind(this, view);
        // setHasOptionsMenu makes onCreateOptionsMenu run. The loading view stays visible until
        // setupViewPager hides it.
        setHasOptionsMenu(true);
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both flags are resource booleans, so they follow the device's configuration qualifiers.
        isTablet = getActivity().getResources().getBoolean(R.bool.tablet);
        enableSearch = getActivity().getResources().getBoolean(R.bool.enable_search);
        statsBrowseData = (VisualStatStyles.TopBrowse) getArguments().getSerializable("stats_data");
        // The sync must follow the argument read because the service is given statsBrowseData's
        // full stats id.
        startSyncService();
        setupActionBarMode();
        // This loader belongs to the host activity's manager, not the fragment's. If the activity
        // already holds a loader with id 9, it is reused and only these callbacks are attached.
        getActivity().getSupportLoaderManager().initLoader(9, null, new StatsCursorLoaderCallback());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search is offered only for player stats with enable_search set; otherwise searchView
        // stays null.
        if (!statsBrowseData.isTeam() && enableSearch) {
            inflater.inflate(R.menu.fragment_favorites_search, menu);
            MenuItem searchitem = menu.findItem(R.id.action_search);
            searchView = (SearchView) searchitem.getActionView();
            searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            searchView.setOnQueryTextListener(new TextChangeListener());
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search box posts an empty filter, which clears filtering on the
                    // pages. query itself is kept, so reopening restores it.
                    EventBus.getDefault().post(new PlayerStatsFilterEvent(""));
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (R.id.action_search == item.getItemId()) {
            startSearchProcess();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void startSearchProcess() {
        // Expands the box and puts the previous query back without submitting it.
        searchView.requestFocus();
        searchView.setIconified(false);
        if (!TextUtils.isEmpty(query)) {
            searchView.setQuery(query, false);
        }
    }

    @Override
    public void setupActionBarMode() {
    }

    protected void startSyncService() {
        // loading is shown again here, and only setupViewPager hides it.
        loading.setVisibility(View.VISIBLE);
        Intent intent = new Intent(getActivity(), StatsFullSyncService.class);
        intent.putExtra("stats_full_id", statsBrowseData.getFullStatsId());
        getActivity().startService(intent);
    }

    class StatsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<StatsFull> {

        @Override
        public Loader<StatsFull> onCreateLoader(int i, Bundle bundle) {
            // The where clause limits the cursor to the row whose id equals the browse data's full
            // stats id.
            return CursorLoaderBuilder
                    .forUri(StatsFull.Db.CONTENT_URI)
                    .where("id=?", new String[]{statsBrowseData.getFullStatsId()})
                    .transform(StatsFull.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<StatsFull> loader, StatsFull statsFullNew) {
            // Deliveries with empty JSON are ignored, leaving the loading view up until a later
            // delivery carries data.
            if (!TextUtils.isEmpty(statsFullNew.getStatsJson())) {
                statsFull = statsFullNew;
                setupViewPager(statsFull);
            }
        }

        @Override
        public void onLoaderReset(Loader<StatsFull> loader) {
        }
    }

    private class TextChangeListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            // The raw text is kept for restoring the box, while listeners receive the
            // ASCII-flattened form.
            query = s;
            EventBus.getDefault().post(new PlayerStatsFilterEvent(Utils.flattenToASCII(s)));
            return false;
        }
    }

    private void setupViewPager(StatsFull full) {
        if (getActivity() == null || getActivity().isFinishing() || getView() == null || full == null) {
            return;
        }

        // The requested section must resolve: team stats by team keys or player stats by keys. A
        // null result returns with the loading view still shown.
        if ((statsBrowseData.isTeam() && full.getTeamsStats(statsBrowseData.getTeamKeys()) == null) ||
                (!statsBrowseData.isTeam() && full.getTeamPlayersStats(statsBrowseData.getKeys()) == null)) {
            return;
        }

        // Pages are built only on the first successful delivery; later deliveries rerun only the
        // steps below.
        if (pager.getAdapter() == null) {
            adapter = new PlayerStatsPagerAdapter(getChildFragmentManager(),
                    statsBrowseData.isTeam() ? statsBrowseData.getTeamsStatData() : statsBrowseData.getPlayerStatData(),
                    statsBrowseData.isTeam() ? full.getTeamsStats(statsBrowseData.getTeamKeys()) : full.getTeamPlayersStats(statsBrowseData.getKeys()),
                    isTablet);
            // Keeps up to four pages on each side of the current one alive.
            pager.setOffscreenPageLimit(4);
            pager.setAdapter(adapter);
        }
        loading.setVisibility(View.GONE);
        // The TabLayout is looked up in the activity, so the host layout must contain a view with
        // id tabs.
        TabLayout tabLayout = getActivity().findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(pager);

        // On tablets the tabs are hidden, and the pager gets 8 dp of vertical padding and the
        // tablet background.
        if (isTablet) {
            tabLayout.setVisibility(View.GONE);
            int marginPadding = UIUtils.getPixelsForDip(getActivity(), 8);
            pager.setPadding(0, marginPadding, 0, marginPadding);
            pager.setBackgroundColor(getResources().getColor(R.color.main_tablet_background));
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {}

            @Override
            public void onPageSelected(int i) {
                // Pages swiped into view receive the current filter; nothing is posted when no
                // query is set.
                if (!TextUtils.isEmpty(query)) {
                    EventBus.getDefault().post(new PlayerStatsFilterEvent(Utils.flattenToASCII(query)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }
}
