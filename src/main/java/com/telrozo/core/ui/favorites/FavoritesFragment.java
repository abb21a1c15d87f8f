/*
 * Runs the favorites screen as a fragment inside HomeActivity. A loader fetches the fixtures of
 * the user's own team and favorite teams, one nearest match per team is picked, and these go to
 * the favorites adapter beside a browse list of teams. onActivityCreated sets up the lists, the
 * optional banner ad and the action bar, and each onResume reruns the match query and reattaches
 * adapters. Results flow from MatchesCursorLoaderCallback through setupFavouriteMatchView into
 * loadFavorites, sharing favTeamIdAndMatch. EventBus updates, received only between onResume and
 * onPause, rerun the query or reload the browse list and rebuild the options menu.
 */
package com.telrozo.core.ui.favorites;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.FavoritesUpdatedEvent;
import com.telrozo.core.event.SelectedTeamsUpdatedEvent;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * The Favorites screen
 */
public class FavoritesFragment extends BaseLifecycleFragment implements SideMenuFragment {

    @BindView(R.id.text_title)
    TextView txtPrimaryTitle;
    @BindView(R.id.recycler_view_favorites)
    RecyclerView rvFavorites;
    @BindView(R.id.recycler_view_primary_teams)
    RecyclerView rvPrimary;
    @BindView(R.id.empty_footer)
    TextView emptyFooter;
    /**
     * Created once in onActivityCreated and kept across resumes, so loadFavorites reattaches the
     * same adapter each time.
     */
    private FavoritesRecyclerAdapter favouritesAdapter;
    /**
     * Holds the nearest match per team from the last non-empty query result; an empty result
     * leaves the previous value in place.
     */
    private List<FavouriteTeamsData> favTeamIdAndMatch;
    private BaseBannerView adView;
    /**
     * Non-null after the first query, and its presence decides between starting and restarting
     * loader 0.
     */
    private Loader loaderMatch;
    private boolean playerSearch;

    @BindView(R.id.banner)
    ViewGroup bannerPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favorites, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SMApplicationCore.getInstance().trackScreen("Favorites");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Favorites");
        setHasOptionsMenu(true);
        setupActionBarMode();
        // Ads and player search are switched on per build through boolean resources, which are
        // read once here.
        if (getActivity().getResources().getBoolean(R.bool.favourites_ads_view_enable)) {
            setupAdView();
        }
        playerSearch = getActivity().getResources().getBoolean(R.bool.player_search_enabled);
        setupRecyclerView(rvFavorites);
        if (favouritesAdapter == null) {
            favouritesAdapter = new FavoritesRecyclerAdapter(getActivity(), false);
        }
        // In the college variant with no teams to favorite, the browse list is hidden and the
        // empty footer is shown instead, so rvPrimary gets no layout manager in that case.
        if (SMApplicationCore.getInstance().getAppModule().isCollege() && Utils.isEmpty(SMApplicationCore.getInstance().getFavouritingTeams())) {
            txtPrimaryTitle.setVisibility(View.GONE);
            rvPrimary.setVisibility(View.GONE);
            emptyFooter.setVisibility(View.VISIBLE);
        } else {
            setupViews();
            setupRecyclerView(rvPrimary);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Rebuilding the menu makes onPrepareOptionsMenu decide the edit item again against the
        // current adapter data.
        invalidateMenu();
        // The favorites list itself is filled later, when this query finishes and calls
        // loadFavorites.
        loadFavouritesTeamMatches();
        loadPrimary();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        stopEditMode();
    }

    private void setupAdView() {
        adView = BannerViewFactory.create(getActivity(), getString(R.string.ads_favourites));
        // The factory can return null; then the banner panel is left as it is and no ad is
        // requested.
        if (adView == null) {
            return;
        }
        ViewGroup bannerParent = bannerPanel.findViewById(R.id.banner_parent);
        if (bannerParent == null)
            return;
        // Clearing the parent first keeps it to a single ad view if this setup runs again.
        bannerParent.removeAllViews();
        bannerParent.addView(adView.getView());
        bannerPanel.setVisibility(View.VISIBLE);
        adView.loadAd();
    }

    private void loadFavorites() {
        // Match data reaches the adapter only when there is at least one favorite team, or a
        // my-team id together with a non-empty match list; otherwise the adapter keeps what it had
        // and the footer is left untouched.
        if ((SettingsManager.getFavoriteTeams(getActivity()).size() > 0 || (!TextUtils.isEmpty(SettingsManager.getMyTeamId(getActivity())) && !Utils.isEmpty(favTeamIdAndMatch))) ) {
            //收藏页的赛程界面设置
            favouritesAdapter.setIdAndMatch(favTeamIdAndMatch);
            emptyFooter.setVisibility(View.GONE);
        }
        // Setting the adapter again on every load makes the RecyclerView rebind all rows from the
        // adapter's data.
        rvFavorites.setAdapter(favouritesAdapter);
        if (rvFavorites.getAdapter() != null) {
            //收藏
            ((FavoritesRecyclerAdapter) rvFavorites.getAdapter()).loadData(getActivity());
        }
    }

    //设置队伍赛程
    private void setupFavouriteMatchView(List<String> teamsList, List<Match> matchList) {
        // An empty result skips the grouping and keeps the old favTeamIdAndMatch, but the list is
        // still reloaded below.
        if (matchList.size() > 0) {
            List<FavouriteTeamsData> teamsDataList = new ArrayList<>();
            //对赛程进行分组，同一队的赛程分为一组
            for (int i = 0; i < teamsList.size(); i++) {
                List<Match> favouriteMatch = new ArrayList<>();
                FavouriteTeamsData teamsData = new FavouriteTeamsData();
                teamsData.setId(teamsList.get(i));
                //当前队有无赛程，然后将赛程设置给列表
                for (int j = 0; j < matchList.size(); j++) {
                    // Team ids are compared case-insensitively with the text of getA() and getH(),
                    // so one match can join two groups: with teams 12 and 40, a match with a=40
                    // and h=12 is added to both.
                    if (teamsList.get(i).equalsIgnoreCase(String.valueOf(matchList.get(j).getA())) || teamsList.get(i).equalsIgnoreCase(String.valueOf(matchList.get(j).getH()))) {
                        favouriteMatch.add(matchList.get(j));
                    }
                }
                //对同一队赛程按时间由小到大排序
                Collections.sort(favouriteMatch, (matchX, matchY) -> {
                    // If comparing two date-times throws, the pair counts as equal, and the stable
                    // sort keeps such matches in their existing order.
                    try {
                        return matchX.getDateTime().compareTo(matchY.getDateTime());
                    } catch (Exception e) {
                        return 0;
                    }
                });
                teamsData.setMatches(favouriteMatch);
                teamsDataList.add(teamsData);
            }

            List<FavouriteTeamsData> favouriteTeamsData = new ArrayList<>();
            //取每个队日期最近的赛程
            for (int j = 0; j < teamsList.size(); j++) {
                // Teams without any match are left out, so the result can be shorter than
                // teamsList, while keeping its order.
                if (!Utils.isEmpty(teamsDataList.get(j).getMatches())) {
                    //这里一个球队有可能在该队列中没有赛程，所以需要进行null检查，否则会报错
                    Match nearestDateMatch = DateUtils.getNearestDateMatch(teamsDataList.get(j).getMatches());
                    // A null nearest match drops the team as well.
                    if (nearestDateMatch != null) {
                        favouriteTeamsData.add(new FavouriteTeamsData(teamsList.get(j), nearestDateMatch));
                    }
                }
            }
            favTeamIdAndMatch = favouriteTeamsData;
        }
        loadFavorites();
    }

    private void loadFavouritesTeamMatches() {
        // initLoader would return an existing loader's cached result, so later calls use
        // restartLoader to query again with a callback that reads the current settings.
        if (loaderMatch == null) {
            loaderMatch = getLoaderManager().initLoader(0, null, new MatchesCursorLoaderCallback());
        } else {
            getLoaderManager().restartLoader(0, null, new MatchesCursorLoaderCallback());
        }
    }

    private void loadPrimary() {
        if (rvPrimary.getAdapter() == null) {
            rvPrimary.setAdapter(new PrimaryRecyclerAdapter(getActivity()));
        }
    }

    @Override
    public void setupActionBarMode() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // Standard mode removes any list or tab navigation mode from the shared action bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.favorites);
        ((HomeActivity) getActivity()).setupTabLayout(null, false, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_favorites, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (R.id.action_search == item.getItemId()) {
            startSearchActivity();
        }
        if (R.id.action_edit == item.getItemId()) {
            startEditMode();
        }
        // Returns true for every item, so unmatched items are consumed here too.
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only show edit functionality if there is content
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.action_edit) {
                // The edit item shows when there are favorite teams, or, with player search on,
                // when there are favorite players; otherwise it is hidden, and in the college
                // variant with no teams to favorite the empty footer is shown too.
                if (Utils.isEmpty(favouritesAdapter.getTeams())) {
                    if (playerSearch && !Utils.isEmpty(favouritesAdapter.getPlayers())) {
                        item.setVisible(true);
                    } else {
                        item.setVisible(false);
                    }
                    if (SMApplicationCore.getInstance().getAppModule().isCollege() && Utils.isEmpty(SMApplicationCore.getInstance().getFavouritingTeams())) {
                        emptyFooter.setVisibility(View.VISIBLE);
                    }
                } else {
                    item.setVisible(true);
                }
            }
        }
    }

    private void setupViews() {
        txtPrimaryTitle.setText(R.string.browse_teams);
    }

    private void setupRecyclerView(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    private void startSearchActivity() {
        Intent intent = new Intent(getActivity(), FavoritesSearchActivity.class);
        // Request code 201 ties this launch to the reload in onActivityResult.
        startActivityForResult(intent, 201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from the search screen by any route reloads
        // the browse list.
        if (requestCode == 201) {
            if (rvPrimary.getAdapter() != null) {
                PrimaryRecyclerAdapter mAdapter = (PrimaryRecyclerAdapter) rvPrimary.getAdapter();
                mAdapter.loadData(getActivity());
            }
        }
    }


    private void startEditMode() {
        ((FavoritesRecyclerAdapter) rvFavorites.getAdapter()).startActionMode(getActivity());
    }

    private void stopEditMode() {
        // Unlike startEditMode, this allows for a missing adapter, since onPause can come before
        // the first query finishes and loadFavorites attaches one.
        FavoritesRecyclerAdapter adapter = (FavoritesRecyclerAdapter) rvFavorites.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.stopActionMode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedTeamsUpdatedEvent(SelectedTeamsUpdatedEvent event) {
        ((FavoritesRecyclerAdapter) rvFavorites.getAdapter()).updateTeams(getActivity());
        // A change in selected teams changes the query's team list, so the matches are fetched
        // again and the menu is rechecked.
        loadFavouritesTeamMatches();
        invalidateMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesUpdatedEvent(FavoritesUpdatedEvent event) {
        invalidateMenu();
        ((PrimaryRecyclerAdapter) rvPrimary.getAdapter()).loadData(getActivity());
    }

    private void invalidateMenu() {
        getActivity().invalidateOptionsMenu();
    }

    class MatchesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Match>> {

        /**
         * Filled once in the constructor, with the my-team id first if set, then the favorite
         * teams in the set's order; each restart builds a new callback and so a fresh list.
         */
        List<String> mainList = new ArrayList<>();

        public MatchesCursorLoaderCallback() {
            Set<String> favTeams = SettingsManager.getFavoriteTeams(getActivity());
            String myTeam = SettingsManager.getMyTeamId(getActivity());
            //将“我的球队”和收藏的列表放入同一个列表进行数据库查询
            if (!TextUtils.isEmpty(myTeam)) {
                mainList.add(myTeam);
            }
            mainList.addAll(favTeams);
        }

        @Override
        public Loader<List<Match>> onCreateLoader(int id, Bundle args) {
            // The list's toString has its brackets stripped to form the IN list: ids 12 and 40
            // give "[12, 40]", then "12, 40", so the filter becomes a IN (12, 40) OR h IN (12,
            // 40).
            return CursorLoaderBuilder.forUri(Match.Db.CONTENT_URI)
                    .projection(Match.PROJECTION_FIXTURE)
                    .where("a IN (" + mainList.toString().replaceAll("\\[|\\]", "") + ") " +
                            "OR h IN (" + mainList.toString().replaceAll("\\[|\\]", "") + ")")
                    .transformRow(Match.TRANSFORM_CURSOR)
                    .build(getContext());
        }

        @Override
        public void onLoadFinished(Loader<List<Match>> loader, List<Match> data) {
            // Passes the same list used in the query, so the groups follow its my-team-first
            // order.
            setupFavouriteMatchView(mainList, data);
        }

        @Override
        public void onLoaderReset(Loader<List<Match>> loader) {
        }
    }
}
