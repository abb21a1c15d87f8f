/*
 * Builds the hub screen out of a chain of loaders and view-model observers. In onActivityCreated,
 * loader 0 starts: it loads "Latest" matches, fills the featured-match pager and stores their ids,
 * then calls loadData. loadData observes the view model for the featured series and the hub table
 * rows. A featured series item starts loader 21 and fills the series grid; a null item falls back
 * to the promoted-series strip. Hub table rows go through loader 5 when stored featured ids exist,
 * then fill the news/video pager. The order matters because the hub table path reads the ids that
 * the fixture step has just saved.
 */
package cricket.live.ui.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.HubFeaturedMatches;
import com.telrozo.core.data.HubTableRow;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.LockableViewPager;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.HeightWrappingViewPager;
import com.telrozo.core.util.HubTableComparator;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.event.MatchClickEvent;
import cricket.live.onboard.OnBoardingBottomSheetV;
import cricket.live.service.HubPostSyncService;
import cricket.live.service.HubSyncService;
import cricket.live.ui.favourites.FavoritesActivityV;
import cricket.live.ui.favourites.FavoritesHubSeriesAdapterV;
import cricket.live.ui.favourites.FavoritesHubTeamAdapterV;
import cricket.live.ui.fixture.FixtureListFragmentV;
import cricket.live.ui.newsvideo.NewsVideoFragmentAdapter;
import cricket.live.ui.series.HubFeaturedSeriesRecyclerViewAdapter;
import cricket.live.ui.series.SeriesActivity;
import cricket.live.util.MatchesSegmentComparator;
import cricket.live.util.NavigationUtilV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Serves as the hub page of the side menu and as the single item-click listener for every recycler
 * view wired through setupRecyclerViewLayout or setupSeriesView; onItemClick tells them apart by
 * view id.
 */
public class HubFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener, SideMenuFragment {

    @BindView(R.id.tab_fixture)
    TabLayout tabFixture;
    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.txt_series_title)
    TextView txtSeriesTitle;
    @BindView(R.id.txt_series_date)
    TextView txtSeriesDate;

    @BindView(R.id.header_series)
    TextView headerSeries;

    @BindView(R.id.header_series_space)
    View headerSeriesSpace;

    @BindView(R.id.header_fixture)
    View headerFixture;

    @BindView(R.id.header_news_team_players)
    View headerNewsPlayers;

    @BindView(R.id.view_pager_fixture)
    LockableViewPager pagerFixture;

    @BindView(R.id.recycler_view_series)
    RecyclerView rvSeries;

    @BindView(R.id.recycler_view_news_team_players)
    RecyclerView rvNewsPlayers;

    @BindView(R.id.recycler_view_active_series)
    RecyclerView rvActiveSeries;

    @BindView(R.id.more_series)
    View moreSeries;

    @BindView(R.id.more_news_players)
    View moreNewsPLayers;

    @BindView(R.id.scroll_view)
    View scrollView;
    /**
     * Replaced with a new adapter each time loadData runs, through setupFavouriteSeriesView.
     */
    private FavoritesHubSeriesAdapterV favSeriesAdapter;

    @BindView(R.id.news_video_tabs)
    TabLayout newsVideoTab;

    @BindView(R.id.news_video_pager)
    HeightWrappingViewPager newsVideoPager;

    @BindView(R.id.hub_fragment_fav_teams)
    RecyclerView favTeamsView;
    @BindView(R.id.hub_fragment_fav_series)
    RecyclerView favSeriesView;

    @BindView(R.id.news_video_pager_container)
    LinearLayout pagerContainer;

    @BindView(R.id.banner)
    ViewGroup bannerPanelTop;
    @BindView(R.id.ads_top_container)
    ViewGroup adsTop;

    /**
     * Read from the "from_on_boarding" fragment argument in onActivityCreated.
     */
    private boolean fromOnBoarding = false;
    /**
     * Set to true only on a fresh creation (no saved state) when the favourite-team set is
     * non-empty after seeding from "my team".
     */
    private boolean isMyTeamIdAvailable =  false;

    private FavoritesHubTeamAdapterV favTeamsAdapter;

    /**
     * The latest matches reordered so matches of favourite teams come first; this is what the
     * fixture pager shows.
     */
    private List<MatchV> favTeamFeaturedMatchData;
    /**
     * Ids of the latest matches. setupFixtureView saves them to settings, and setupHubTableViews
     * reads them back to build loader 5's IN clause.
     */
    private List<String> featuredMatchIds = new ArrayList<>();
    /**
     * Promoted series ids read from settings; they are used only when the view model reports no
     * featured series.
     */
    private List<Long> activeSeriesList = new ArrayList<>();

    /**
     * Comes from the "start_post_hub_service" argument; startHubSyncService clears it after one
     * use, so later resumes run the normal sync.
     */
    private boolean forceReload;
    /**
     * Stays null until loader 21 is first created; after that, setupSeriesMatchLoader restarts the
     * loader instead of initialising it again.
     */
    private Loader seriesLoader;


    private OnBoardingBottomSheetV onBoardingSheet;

    @BindDimen(R.dimen.side_padding) int padding;

    /**
     * The banner view created by BannerViewFactory for the "hub" placement, if any.
     */
    private BaseBannerView adView;
    private SettingsResponse.Banner banner;
    /**
     * Kept so that new fixture data can be handed to the existing adapter instead of rebuilding
     * the pager.
     */
    private HubFixtureAdapter hubFixtureAdapter;

    /**
     * Rebuilt from the "highlights" hub rows on each initHubHighlights call.
     */
    private List<NewsItem> newsItems = new ArrayList<>();
    /**
     * Rebuilt from the "video" hub rows on each initHubHighlights call.
     */
    private List<NewsItem> videoItems = new ArrayList<>();
    private NewsVideoFragmentAdapter newsVideoAdapter;
    /**
     * Obtained with the activity as owner, so the same HubViewModel instance outlives this
     * fragment's view.
     */
    private HubViewModel vModel;

    public HubFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the root to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);

        ButterKnife.bind(this, root);
        // The spinner stays up until setupFixtureView has data and hides it.
        progressView.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reports the screen to both analytics trackers under the name "Hub".
        SMApplicationCore.getInstance().trackScreen("Hub");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Hub");
        setHasOptionsMenu(true);

        // Seeding favourites and showing onboarding happen only on a fresh creation, not when the
        // fragment is restored from saved state.
        if (savedInstanceState == null) {
            // An empty set here means there was no stored favourite and no "my team" id to seed
            // from.
            if (initFavouriteTeamFromMyteam().size() <= 0) {
                showOnBoardingIfFirstRun();
            } else {
                isMyTeamIdAvailable = true;
            }
        }

        // Both flags keep their false defaults when the fragment was created without arguments.
        if (getArguments() != null) {
            forceReload = getArguments().getBoolean("start_post_hub_service", false);
            fromOnBoarding = getArguments().getBoolean("from_on_boarding", false);
        }

        // Every recycler view needs its layout manager before the loaders deliver data, so the
        // setup calls below run before setupLoaders starts the chain.
        vModel = ViewModelProviders.of(getActivity()).get(HubViewModel.class);

        setupActionBarMode();
        setupRecyclerViewLayout(rvNewsPlayers);
        setupRecyclerViewLayout(favTeamsView);
        setupRecyclerViewLayout(favSeriesView);
        setupRecyclerViewLayout(rvActiveSeries);
        setupSeriesView();
        setupLoaders();
        setupMixedAdView();
    }

    /**
     * seeds the favourite teams with "my team" when no favourites are stored yet
     */
    private Set<String> initFavouriteTeamFromMyteam() {
        Set<String> favoriteTeams = SettingsManager.getFavoriteTeams(getActivity());
        String myTeamId = SettingsManager.getMyTeamId(getActivity());
        // The seed applies only to an empty set. For example, with favourites {} and my team "12",
        // the set becomes {"12"} and is saved; with favourites {"5"}, "12" is not added.
        if (!TextUtils.isEmpty(myTeamId) && favoriteTeams.size() <= 0) {
            favoriteTeams.add(myTeamId);
            // Persisted so that later reads, such as getFavouriteTeamFeaturedMatches via
            // setupFixtureView, see the seeded team.
            SettingsManager.setFavoriteTeams(getActivity(), favoriteTeams);
        }
        return favoriteTeams;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits MatchClickEvent delivery to the
        // time the fragment is resumed.
        EventBus.getDefault().register(this);
        // A sync service is started on every resume, not only the first.
        startHubSyncService();

        // Makes the fixture pages rebind, so match pages redraw their notification state after
        // returning to the hub.
        updateNotificationState();

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void updateNotificationState() {
        // The adapter is null until loader 0 has delivered data at least once, so there is nothing
        // to refresh before then.
        PagerAdapter adapter = pagerFixture.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupLoaders() {
        final MatchCursorLoaderCallback callback = new MatchCursorLoaderCallback();
        // Loader id 0; initLoader reuses an existing loader with this id instead of running a new
        // query.
        getLoaderManager().initLoader(0, null, callback);
    }

    /**
     * Loads matches whose match_segment is "Latest", turned into MatchV rows.
     */
    class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<MatchV>> {
        @Override
        public Loader<List<MatchV>> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder.forUri(MatchV.Db.CONTENT_URI)
                    .projection(MatchV.PROJECTION_FIXTURE)
                    .where("match_segment=?", new String[]{"Latest"})
                    .transformRow(MatchV.TRANSFORM_CURSOR).build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<List<MatchV>> loader, final List<MatchV> data) {
            // First sorts newest-first by UTC start; Collections.sort is stable, so the segment
            // sort below keeps that order among matches it ranks equal.
            Collections.sort(data,  (o1, o2) -> {
                return o2.getUtcStartTime().compareTo(o1.getUtcStartTime());
            });
            Collections.sort(data, new MatchesSegmentComparator());
            // The fixture view must run first because it saves the featured match ids that the hub
            // table path later reads.
            setupFixtureView(data);
            // Runs on every delivery of loader 0, which is why loadData removes its old observers
            // first.
            loadData();
        }

        @Override
        public void onLoaderReset(Loader<List<MatchV>> loader) {
        }
    }

    private void loadData() {

        // Clears this fragment's earlier observers so that repeated loadData calls do not stack
        // callbacks.
        vModel.loadHubFeaturedMatches().removeObservers(this);
        vModel.loadHubFeaturedMatches().observe(this, festureMatch -> {
            // A non-null item starts loader 21 for the series grid; null switches to the
            // promoted-series strip.
            if(festureMatch != null) {
                setupSeriesMatchLoader(festureMatch);
            } else {
                setupActiveSeries();
            }
        });

        vModel.loadHubTableData().removeObservers(this);
        vModel.loadHubTableData().observe(this, data -> setupHubTableViews(data));

        // Both favourite lists get fresh adapters on each call.
        setupFavouriteTeamsView();
        setupFavouriteSeriesView();
    }

    /**
     * Switches the series area from the grid to a horizontal strip of Series objects under the
     * fixed title "Featured Series".
     */
    private void setupActiveSeriesAdapter(List<Long> seriesIds) {

        if(Utils.isEmpty(seriesIds)) return;

        rvSeries.setVisibility(View.GONE);
        moreSeries.setVisibility(View.GONE);
        headerSeriesSpace.setVisibility(View.GONE);

        headerSeries.setVisibility(View.VISIBLE);
        headerSeries.setText("Featured Series");

        rvActiveSeries.setVisibility(View.VISIBLE);
        rvActiveSeries.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvActiveSeries.setAdapter(new HubFeaturedSeriesRecyclerViewAdapter(getSeriesListById(seriesIds)));

        rvActiveSeries.setNestedScrollingEnabled(false);
    }

    /**
     * Looks up each id through the application core; the result keeps the order of seriesIds, with
     * one entry per id.
     */
    private List<Series> getSeriesListById(List<Long> seriesIds) {
        List<Series> promotedSeries = new ArrayList<>(seriesIds.size());

        for(Long id : seriesIds) {
            promotedSeries.add(((SMApplicationCoreImpl)SMApplicationCore.getInstance()).getSeriesById(id));
        }

        return promotedSeries;
    }

    private void setupActiveSeries() {

        // Also stored in activeSeriesList, overwriting whatever it held before.
        activeSeriesList = SettingsManager.getPromotedSeries(getActivity());

        if (Utils.isEmpty(activeSeriesList)) return;

        setupActiveSeriesAdapter(activeSeriesList);
    }

    private void setupHubTableViews(List<HubTableRow> hubTableRows) {

        if (Utils.isEmpty(hubTableRows)) {
            return;
        }

        /**
         * not all rows will be unique, so consecutive rows with the same identifier are skipped
         */

        final List<HubTableRow> hubTableItems = new ArrayList<>();
        // Only consecutive repeats are dropped, ignoring case. For example, ids
        // ["video","VIDEO","highlights","video"] keep rows 1, 3 and 4. A null id fails the
        // comparison, is skipped and leaves previous unchanged.
        String previous = "";
        for (HubTableRow h : hubTableRows) {
            if (!previous.equalsIgnoreCase(h.getFeedIdentifier())) {
                if(h.getFeedIdentifier() == null ) continue;
                previous = h.getFeedIdentifier();
                hubTableItems.add(h);
            }
        }

        /**
         * this is to check featured matchs available or not
         */
        featuredMatchIds = SettingsManager.getFeaturedMatchIdsList(getActivity());

        // With stored ids, initHubHighlights waits for loader 5 to deliver those matches;
        // otherwise it runs at once with null.
        if (!Utils.isEmpty(featuredMatchIds)){
            final MatchesCursorLoaderCallback callback = new MatchesCursorLoaderCallback(hubTableItems);
            getLoaderManager().initLoader(5, null, callback);
        } else {
            initHubHighlights(null, hubTableItems);
        }
    }

    /**
     * Sorts the deduplicated rows with HubTableComparator, then flattens the articles of
     * "highlights" rows into the news list and "video" rows into the video list. These matches are
     * case-sensitive, unlike the case-insensitive dedupe before it.
     */
    private void initHubHighlights(List<MatchV> featuredMatches, List<HubTableRow> hubTableItems) {

        if(Utils.isEmpty(hubTableItems)) {
            return;
        }

        Collections.sort(hubTableItems, new HubTableComparator());

        // New lists on every call, so repeated loads replace the articles instead of appending to
        // them.
        newsItems = new ArrayList<>();
        videoItems = new ArrayList<>();
        for (HubTableRow item : hubTableItems) {
            if(item.getFeedIdentifier() == null) continue;
            if (item.getFeedIdentifier().equals("highlights")) {
                for (NewsItem article : item.getArticles()) {
                    newsItems.add(article);
                }
            }
            if (item.getFeedIdentifier().equals("video")) {
                for (NewsItem article : item.getArticles()) {
                    videoItems.add(article);
                }
            }
        }

        setupNewsVideoTabView(newsItems, videoItems);

    }


    /**
     * Carries the deduplicated hub rows from setupHubTableViews to initHubHighlights once the
     * featured matches have loaded.
     */
    class MatchesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<MatchV>> {
        private final List<HubTableRow> hubTableItems;

        public MatchesCursorLoaderCallback(List<HubTableRow> hubTableRows) {
            this.hubTableItems = hubTableRows;
        }

        @Override
        public Loader<List<MatchV>> onCreateLoader(int id, Bundle args) {
            // The list's string form has its brackets stripped. For example, ["101","102"] prints
            // as "[101, 102]" and becomes "id IN (101, 102)".
            return CursorLoaderBuilder.forUri(MatchV.Db.CONTENT_URI)
                    .projection(MatchV.PROJECTION_FIXTURE)
                    .where("id IN (" + featuredMatchIds.toString().replaceAll("\\[|\\]", "") + ")")
                    .transformRow(MatchV.TRANSFORM_CURSOR).build(getContext());
        }

        @Override
        public void onLoadFinished(Loader<List<MatchV>> loader, List<MatchV> data) {
            initHubHighlights(data, hubTableItems);
        }

        @Override
        public void onLoaderReset(Loader<List<MatchV>> loader) {

        }
    }

    /**
     * The first call creates loader 21. Later calls restart it, because initLoader would keep the
     * existing loader and its query for the old item.
     */
    private void setupSeriesMatchLoader(HubFeaturedMatches item) {
        if(item == null) {
            return;
        }
        final FeaturedSeriesCursorLoaderCallback callback = new FeaturedSeriesCursorLoaderCallback(item);
        if(seriesLoader == null) {
            seriesLoader = getLoaderManager().initLoader(21, null, callback);
        } else {
            getLoaderManager().restartLoader(21, null, callback);
        }
    }

    /**
     * Loads the matches listed by one featured series item; the item also supplies the titles
     * shown when loading finishes.
     */
    class FeaturedSeriesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<MatchV>> {
        HubFeaturedMatches item;

        public FeaturedSeriesCursorLoaderCallback(HubFeaturedMatches item) {
            this.item = item;
        }

        @Override
        public Loader<List<MatchV>> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder.forUri(MatchV.Db.CONTENT_URI)
                    .projection(MatchV.PROJECTION_FIXTURE)
                    .where("id IN (" + Utils.toDelimString(item.getMatches()) + ")")
                    .transformRow(MatchV.TRANSFORM_CURSOR).build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<List<MatchV>> loader, List<MatchV> data) {
            // The titles are set before the grid is filled; when the match list is empty, only the
            // titles change.
            setupFeaturedSeriesTitle(item);
            setupSeriesAdapter(item, data);
        }

        @Override
        public void onLoaderReset(Loader<List<MatchV>> loader) {
        }
    }

    @Override
    public void setupActionBarMode() {
        ((HomeActivity) getActivity()).setupTabLayout(null, false, false);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        UIUtils.centerToolbarTitle(getActivity(), actionBar, R.string.hub_page_title, true);
    }

    private void setupSectionHeaders() {
        UIUtils.setupSectionHeader(headerFixture, R.string.featured_matches);
    }

    /**
     * Vertical list with dividers, whose taps go to onItemClick. Nested scrolling is off so the
     * enclosing scroll view does the scrolling; fixed size is off because the content changes the
     * list height.
     */
    public void setupRecyclerViewLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
    }

    /**
     * news and video view assigned from this method
     */

    private void setupNewsVideoTabView(List<NewsItem> newsItems, List<NewsItem> videoItems) {
        pagerContainer.setVisibility(View.VISIBLE);
        // The first call for a pager creates the adapter. Later calls hand the new lists to the
        // same adapter so the pager keeps its state.
        if (newsVideoAdapter == null || newsVideoPager.getAdapter() == null) {
            newsVideoAdapter = new NewsVideoFragmentAdapter(getActivity(), getChildFragmentManager(), newsItems, videoItems);
            newsVideoPager.setAdapter(newsVideoAdapter);
        } else {
            newsVideoAdapter.setNewsVideoItems(newsItems, videoItems);
        }

        // Keeps up to two pages on each side alive, so switching between the news and video tabs
        // does not rebuild them.
        newsVideoPager.setOffscreenPageLimit(2);
        // Links the tabs to the pager so tab titles follow the adapter.
        newsVideoTab.setupWithViewPager(newsVideoPager);
    }

    private void setupFavouriteTeamsView() {
        favTeamsView.setVisibility(View.VISIBLE);
        favTeamsAdapter = new FavoritesHubTeamAdapterV(getActivity());
        favTeamsView.setAdapter(favTeamsAdapter);
    }

    private void setupFavouriteSeriesView() {
        favSeriesView.setVisibility(View.VISIBLE);
        favSeriesAdapter = new FavoritesHubSeriesAdapterV(getActivity());
        favSeriesView.setAdapter(favSeriesAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.hub_fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, so even unrecognised menu items count as handled here.
        int id = item.getItemId();
        if (id == R.id.action_add_team) {
            startFavoritesActivity();
        }
        return true;
    }

    private void startFavoritesActivity() {
        Intent intent = new Intent(getActivity(), FavoritesActivityV.class);
        // Request code 400; onActivityResult only passes results on to the superclass.
        startActivityForResult(intent, 400);
    }

    public void setupSeriesView() {
        // A two-column grid. It is not set up through setupRecyclerViewLayout, so it has no
        // divider, but taps still reach onItemClick.
        rvSeries.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSeries.setNestedScrollingEnabled(false);

        // Register the click listener
        rvSeries.addOnItemTouchListener(new RecyclerItemClickListener(rvSeries, this));
    }

    private void setupMixedAdView() {

        // Banner configuration for the "hub" placement; with none, the ad container keeps its
        // layout visibility.
        banner = SMApplicationCore.getInstance().getMixedBanners("hub");

        if (banner == null) return;
        // The container becomes visible as soon as a banner config exists, even when the factory
        // then returns no view.
        adsTop.setVisibility(View.VISIBLE);
        adView = BannerViewFactory.create(getActivity(), Arrays.asList(banner));

        if (adView == null) return;

        ViewGroup parent = bannerPanelTop.findViewById(R.id.banner_parent);
        // Clears the slot first so that a repeated setup does not stack banners.
        parent.removeAllViews();
        parent.addView(adView.getView());
        adView.loadAd();
    }

    /**
     * Empty data returns at once, leaving the previous state, such as the promoted strip, in
     * place.
     */
    public void setupSeriesAdapter(HubFeaturedMatches itemFeaturedSeries, List<MatchV> data) {

        if(Utils.isEmpty(data)) return;

        rvActiveSeries.setVisibility(View.GONE);

        headerSeries.setVisibility(View.VISIBLE);
        headerSeriesSpace.setVisibility(View.VISIBLE);
        rvSeries.setVisibility(View.VISIBLE);

        // Ascending by local start time, the opposite of the newest-first order used for the
        // fixture pager.
        Collections.sort(data,  (o1, o2) -> o1.getLocalStartTime().compareTo(o2.getLocalStartTime()));

        rvSeries.setAdapter(new SeriesMatchRecyclerViewAdapter(data));

        // Always VISIBLE at this point, since empty data already returned above.
        moreSeries.setVisibility((!Utils.isEmpty(data)) ? View.VISIBLE : View.GONE);

        ((TextView) moreSeries.findViewById(R.id.txt_series_name)).setText(itemFeaturedSeries.getTitle());

        // When the series cannot be found, the chevrons are left unstyled and tapping the row does
        // nothing.
        final Series series = ((SMApplicationCoreImpl)SMApplicationCore.getInstance()).getSeriesById(itemFeaturedSeries.getSeriesId());

        if (series != null) {
            setupMoreSeriesChevron(series);
        }

        moreSeries.setOnClickListener(v -> {
            if (series != null) {
                launchSeries(series);
            }
        });
    }

    /**
     * Types other than "season", "tour" and "tournament" get the tour icon. The type must not be
     * null, because a switch on a null String throws NullPointerException.
     */
    private int getSeriesTypeResource(String type) {
        switch(type) {
            case "season": return R.drawable.series_season_small;
            case "tour": return R.drawable.series_tour_small;
            case "tournament": return R.drawable.series_tournament_small;
            default: return R.drawable.series_tour_small;
        }
    }

    private void setupMoreSeriesChevron(Series series) {
        ((ImageView) moreSeries.findViewById(R.id.img_series_type)).setImageResource(getSeriesTypeResource(series.getType()));
        ((ImageView) moreSeries.findViewById(R.id.img_series_type)).setColorFilter(Color.WHITE);

        ((ImageView) moreSeries.findViewById(R.id.img_series)).setColorFilter(Color.parseColor(series.getColor()));

        // Inserts an alpha byte: "#3366CC" becomes "#103366CC", the same colour at alpha 0x10
        // (about 6%). This expects a #RRGGBB value; longer forms would not parse.
        int chevronColor = Color.parseColor(series.getColor().replace("#", "#10"));
        ((ImageView) moreSeries.findViewById(R.id.img_chevron_odi)).setColorFilter(chevronColor);
        ((ImageView) moreSeries.findViewById(R.id.img_chevron_test)).setColorFilter(chevronColor);
        ((ImageView) moreSeries.findViewById(R.id.img_chevron_t20)).setColorFilter(chevronColor);

        // Each format chevron shows only when the series has at least one match in that format.
        moreSeries.findViewById(R.id.img_chevron_odi).setVisibility(series.getMatchFormat().getOdi() > 0 ? View.VISIBLE : View.GONE);
        moreSeries.findViewById(R.id.img_chevron_test).setVisibility(series.getMatchFormat().getTest() > 0 ? View.VISIBLE : View.GONE);
        moreSeries.findViewById(R.id.img_chevron_t20).setVisibility(series.getMatchFormat().getTwenty() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing the fixture area also shows the spinner, so setupFixtureView hides the spinner again
     * at its end.
     */
    private void hideFixtureView(boolean hide) {
        headerFixture.setVisibility(hide ? View.GONE : View.VISIBLE);
        progressView.setVisibility(hide ? View.GONE : View.VISIBLE);
        pagerFixture.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setupFixtureView(List<MatchV> data) {
        // With no latest matches the fixture section and spinner are hidden, and no ids are saved.
        hideFixtureView(Utils.isEmpty(data));

        if (Utils.isEmpty(data)) return;

        setupSectionHeaders();

        /*
        * store the ids of the loaded featured matches in the settings manager
        */

        List<String> featuredIdList = new ArrayList<>();

        // The ids follow the sorted order of data.
        for (MatchV m: data) {
            featuredIdList.add(m.getId());
        }

        SettingsManager.setFeaturedMatchIdsList(getActivity(), featuredIdList);

        // Favourite teams are read again here, after any seeding in onActivityCreated.
        favTeamFeaturedMatchData = getFavouriteTeamFeaturedMatches(SettingsManager.getFavoriteTeams(getActivity()), data);

        for (MatchV matchV: favTeamFeaturedMatchData){
            SettingsManager.setFeatureMatchHomeTeamId(getActivity(),matchV.getHomeTeamId());
            SettingsManager.setFeatureMatchAwayTeamId(getActivity(),matchV.getAwayTeamId());
        }

        // The first fill, or a fill after the view was recreated with no pager adapter, sets up
        // margins, padding and the tab dots; later fills only swap the match list.
        if(hubFixtureAdapter == null || pagerFixture.getAdapter() == null) {
            hubFixtureAdapter = new HubFixtureAdapter(favTeamFeaturedMatchData);
            pagerFixture.setPageMargin(Utils.dpToPx(getActivity(), 6));
            pagerFixture.setPadding(Utils.dpToPx(getActivity(), 12), Utils.dpToPx(getActivity(), 4),0, Utils.dpToPx(getActivity(), 4));
            // Uses auto-refresh, so the tab layout picks up the adapter set on the next line and
            // any later changes to it.
            tabFixture.setupWithViewPager(pagerFixture, true);
            pagerFixture.setAdapter(hubFixtureAdapter);
        } else {
            hubFixtureAdapter.setMatches(favTeamFeaturedMatchData);
        }
        progressView.setVisibility(View.GONE);
    }

    public void launchSeries(Series item) {
        Intent intent = new Intent(getActivity(), SeriesActivity.class);
        // The Series object travels as an intent extra that SeriesActivity reads under the key
        // "series".
        intent.putExtra("series", item);
        startActivity(intent);
    }

    /**
     * Moves matches involving a favourite team to the front, sorted by segment, followed by the
     * rest in their input order. For example, favourites {"7"} with matches A(7 v 3), B(4 v 5) and
     * C(9 v 7) give [A, C, B].
     */
    private List<MatchV> getFavouriteTeamFeaturedMatches(Set<String> favTeamIds, List<MatchV> matchVList) {

        List<MatchV> finalFeaturedMatches = new ArrayList<>();
        List<MatchV> favTeams = new ArrayList<>();
        List<MatchV> remainingTeams = new ArrayList<>();


        // With no favourites or no matches, the input list itself is returned unchanged.
        if (favTeamIds.size() <= 0 || Utils.isEmpty(matchVList)) {
            return matchVList;
        }

        remainingTeams.clear();
        remainingTeams.addAll(matchVList);

        Iterator itr = favTeamIds.iterator();
        while (itr.hasNext()) {
            // Team ids are compared as strings, ignoring case, against both the home and the away
            // team.
            String strArray = String.valueOf(itr.next());

            for (int i = 0; i < matchVList.size(); i++) {
                if (strArray.equalsIgnoreCase(String.valueOf(matchVList.get(i).getHomeTeamId())) ||
                        strArray.equalsIgnoreCase(String.valueOf(matchVList.get(i).getAwayTeamId())))
                {
                    // The contains check adds a match to favTeams only once, even when both of its
                    // teams are favourites.
                    remainingTeams.remove(matchVList.get(i));
                    if(!favTeams.contains(matchVList.get(i)))
                        favTeams.add(matchVList.get(i));
                }
            }
        }

        /**
         * displayed the favourite team on top
         */

        if (!Utils.isEmpty(favTeams)) {
            Collections.sort(favTeams, new MatchesSegmentComparator());
            finalFeaturedMatches.addAll(favTeams);
        }

        if (!Utils.isEmpty(remainingTeams)) {
            finalFeaturedMatches.addAll(remainingTeams);
        }

        // Falls back to the input list when nothing was collected.
        return finalFeaturedMatches.size() > 0 ? finalFeaturedMatches : matchVList;

    }

    /**
     * Fills the section header, the series title and the subtitle row from the featured item; a
     * null item changes nothing.
     */
    private void setupFeaturedSeriesTitle(HubFeaturedMatches itemFeaturedSeries) {

        if(itemFeaturedSeries == null) {
            return;
        }

        headerSeries.setText(itemFeaturedSeries.getSectionTitle());
        txtSeriesTitle.setText(itemFeaturedSeries.getTitle());
        txtSeriesDate.setText(itemFeaturedSeries.getSubtitle());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Every routed recycler view must use a BaseRecyclerAdapter, because the item is fetched
        // by position through it.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        Object item = adapter.getItem(position);
        // The series grid can hold either Series or MatchV items; the featured series strip holds Series.
        if (recyclerView.getId() == R.id.recycler_view_series || recyclerView.getId() == R.id.recycler_view_active_series) {
            if (item instanceof Series) {
                launchSeries((Series) item);
            } else {
                FixtureListFragmentV.startMatchActivity(getActivity(), (MatchV) item);
            }
        } else if (recyclerView.getId() == R.id.hub_fragment_fav_teams){
            NavigationUtil.startTeamActivity(getActivity(),((Team) item).getId());
        }
        else if (recyclerView.getId() == R.id.hub_fragment_fav_series){
            NavigationUtilV.startSeriesActivity(getActivity(),(Series)item);
        }
        else {
            NewsFragment.startNewsActivity(getActivity(), ((NewsDisplayItem) item).getNewsItem(), view);
        }
    }

    private void showOnBoardingIfFirstRun() {
        // Once the first run is marked done in settings, the sheet is never shown again.
        if(SettingsManager.isFirstRunDone(getActivity())) return;

        onBoardingSheet = new OnBoardingBottomSheetV();
        // Shown through the activity's fragment manager rather than this fragment's child manager.
        onBoardingSheet.show(getActivity().getSupportFragmentManager(), null);
    }

    private void startHubSyncService() {
        Intent intent = new Intent(getActivity(), HubSyncService.class);
        // Back from onboarding ("start_post_hub_service"), the hub posts the picked teams once.
        if (forceReload) {
            intent = new Intent(getActivity(), HubPostSyncService.class).putExtra("force_reload", true);
            // Cleared so that only the first resume after onboarding uses the post service.
            forceReload = false;
        }
        // From API 26 the platform requires startForegroundService here, and the started service
        // must then call startForeground.
        if (Build.VERSION.SDK_INT >= 26) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    /**
     * Delivered on the main thread, and only while the fragment is resumed, because of the
     * register/unregister pair in onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchClickEvent(MatchClickEvent event) {
        // Logs the tap as "Home/Featured Matches" before opening the match screen.
        SMApplicationCore.getInstance().trackFBEvent("Home/Featured Matches");
        FixtureListFragmentV.startMatchActivity(getActivity(), event.getMatch());
    }

}
