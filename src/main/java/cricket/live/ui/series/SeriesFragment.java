/*
 * Shows one cricket series: a coloured header with the series name, dates, type icon, format
 * chevrons and a tilted grid of team icons; a collapsing toolbar whose title fades in as the app
 * bar collapses; date-grouped fixture tabs; a ladder; a player-of-the-series card; and links to
 * stats and players. On first creation it starts SeriesProfileSyncService for the series id.
 * Loader 0 meanwhile reads the series' matches and builds at most five date tabs. The service
 * answers over EventBus: a finished event starts or restarts loader 21, which parses the stored
 * profile JSON into seriesData and rebuilds the links, ladder and player card. seriesData and the
 * selected tab index go into the saved state, so a restored fragment rebuilds those views without
 * a new sync. Bus registration is tracked in busRegistered across onActivityCreated, onPause and
 * onResume.
 */
package cricket.live.ui.series;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.util.HeightWrappingViewPager;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import cricket.live.data.BestPlayerList;
import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.data.SeriesProfileJson;
import cricket.live.data.response.SeriesProfileResponse;
import cricket.live.event.SeriesProfileSyncEmptyDataEvent;
import cricket.live.event.SeriesProfileSyncFinishedEvent;
import cricket.live.service.SeriesProfileSyncService;
import cricket.live.ui.fixture.FixtureListFragmentV;
import cricket.live.util.CricketUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Handles clicks on the "more matches" row through View.OnClickListener and taps on ladder rows
 * through RecyclerItemClickListener; both depend on the series argument passed to newInstance.
 */
public class SeriesFragment extends BaseFragmentV4 implements View.OnClickListener,
        RecyclerItemClickListener.OnItemClickListener {

    /**
     * Bound by ButterKnife.bind in onCreateView, so these views are only usable from
     * onActivityCreated onward, which is where all setup starts.
     */
    @BindView(R.id.img_series) ImageView imgSeries;
    @BindView(R.id.txt_more_matches) TextView txtMoreMatches;
    @BindView(R.id.more_matches) View moreMatches;
    @BindView(R.id.tabs_fixture) TabLayout fixtureTabs;
    @BindView(R.id.fixture_view_pager)HeightWrappingViewPager fixtureViewPager;
    @BindView(R.id.ladder_recycler_view) RecyclerView recyclerLadder;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.txt_title_team_name) TextView txtTitle;
    /**
     * These three views and the ladder list are always shown or hidden together by
     * hideLadderHeader.
     */
    @BindView(R.id.space_ladder) View ladderHeader1;
    @BindView(R.id.title_ladder) View ladderHeader2;
    @BindView(R.id.divider_ladder) View ladderHeader3;
    @BindView(R.id.loading) View progressView;
    @BindView(R.id.header_team) LinearLayout headerView;
    @BindView(R.id.txt_header_series) TextView txtHeaderSeries;
    @BindView(R.id.txt_header_dates) TextView txtHeaderDates;
    @BindView(R.id.img_series_type) ImageView imgSeriesType;
    @BindView(R.id.img_chevron_odi) ImageView imgChevronOdi;
    @BindView(R.id.img_chevron_test) ImageView imgChevronTest;
    @BindView(R.id.img_chevron_t20) ImageView imgChevronT20;
    @BindView(R.id.navigation_stats) View linkStats;
    @BindView(R.id.navigation_players) View linkPlayers;
    @BindView(R.id.scroll_view) View scrollView;
    @BindView(R.id.banner) ViewGroup bannerPanel;
    @BindView(R.id.best_series_player_layout) LinearLayout bestPlayerLayout;
    @BindView(R.id.header_teams_rv) RecyclerView rvHeaderTeams;
    /**
     * Subtracted from the screen width to get the width given to the header team grid.
     */
    @BindDimen(R.dimen.dp4) int dp4;
    /**
     * Stays null when BannerViewFactory returns no banner.
     */
    private BaseBannerView adView;

    /**
     * While true, a match reload still rebuilds the tabs but does not overwrite fixtureIndex, so
     * the tab the user picked survives.
     */
    private boolean isPaused;
    private Series series;
    private Context context;
    /**
     * Pixel distance the app bar scrolls before the header is fully collapsed; setupTitleAlpha
     * divides the offset by it. For example, a 200 px scrollable header, a 56 px action bar and a
     * 24 px status bar give 120 px.
     */
    private float headerTranslationY;
    /**
     * Null until the first sync-finished event; afterwards it tells that handler to restart loader
     * 21 instead of initialising it.
     */
    private Loader loaderSeries;
    private MatchV match;
    /**
     * Parsed series profile, null until the profile loader delivers non-empty JSON or a saved
     * state supplies it; every reader checks for null.
     */
    private SeriesProfileResponse.SeriesProfileFeedContent seriesData;
    /**
     * Selected fixture tab position. It is set by the match loader, by the page listener and from
     * saved state, and it is passed to the pager adapter and setCurrentItem.
     */
    private int fixtureIndex = 0;
    /**
     * greenrobot EventBus throws when a subscriber registers twice, so onResume registers only
     * when onActivityCreated or an earlier onResume has not already done so.
     */
    private boolean busRegistered = false;
    /**
     * Kept so setupFixturePagerListener can remove the old listener before adding one for a new
     * adapter.
     */
    private ViewPager.OnPageChangeListener fixturePageListener;

    /**
     * Only entry point that stores the series; onActivityCreated reads it back under the same
     * "series" key, and most setup code dereferences it.
     */
    public static SeriesFragment newInstance(final Series series) {
        SeriesFragment fragment = new SeriesFragment();
        Bundle args = new Bundle();
        args.putParcelable("series", series);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_series2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here, before the sync service can post anything, so early events are not
        // missed; the flag stops onResume from registering again.
        EventBus.getDefault().register(this);
        busRegistered = true;

        series = getArguments().getParcelable("series");
        headerTranslationY = getResources().getDimensionPixelSize(R.dimen.header_team_scrollable_height2)
                - UIUtils.getActionBarHeight(getActivity()) - UIUtils.getStatusBarHeight(getActivity().getResources());

        // A fresh start asks the service for new data, while a restore rebuilds the profile views
        // straight from the saved seriesData. A null saved profile makes the ladder hide and
        // leaves the links and player card hidden.
        if (savedInstanceState == null) {
            startSeriesSyncService();
        } else {
            fixtureIndex = savedInstanceState.getInt("fixture_index");
            seriesData = (SeriesProfileResponse.SeriesProfileFeedContent) savedInstanceState.getSerializable("series_data");
            setupLinkViews();
            setupLadderViews();
            setupBestSeriesPlayer(seriesData);
        }

        // Runs in both cases: match groups are not saved, so they are always rebuilt from the
        // content provider.
        loadData();
        setupActionBarToolbar();
        setupAdView();
        setupHeader();
        setupViews();

        // Needs getView() to be non-null, which holds once onCreateView has returned.
        onBackPressedFragment();
    }

    private void setupAdView() {
        // With no banner returned, nothing is added to the panel and no ad loads.
        adView = BannerViewFactory.create(getActivity(), getString(R.string.ads_series_profile));
        if (adView == null) {
            return;
        }
        bannerPanel.setVisibility(View.VISIBLE);
        bannerPanel.addView(adView.getView());
        adView.loadAd();
    }

    private void setupBestSeriesPlayer(SeriesProfileResponse.SeriesProfileFeedContent seriesProfile) {
        // The card only appears when the profile has a player of the series.
        if (seriesProfile != null && seriesProfile.getPlayerOfSeries() != null) {
            SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries seriesPlayer = seriesProfile.getPlayerOfSeries();
            if (seriesPlayer == null) return;

            bestPlayerLayout.setVisibility(View.VISIBLE);

            TextView textHeader = bestPlayerLayout.findViewById(R.id.best_player_header);
            textHeader.setText(getActivity().getResources().getString(R.string.series_best_player));

            setupSeriesPlayerView(seriesPlayer);
            setupSeriesPlayerDetails(seriesPlayer);
        }
    }

    /**
     * Clears both rows first so a profile reload does not duplicate cells. Then it adds one label
     * cell and one value cell per detail, with a divider before every cell but the first, so
     * labels and values stay aligned; three details give label, divider, label, divider, label in
     * each row.
     */
    private void setupSeriesPlayerDetails(SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries seriesPlayer) {

        ViewGroup valuesContainer = bestPlayerLayout.findViewById(R.id.values_container);
        ViewGroup labelsContainer = bestPlayerLayout.findViewById(R.id.labels_container);
        valuesContainer.removeAllViews();
        labelsContainer.removeAllViews();

        int index = 0;
        for (BestPlayerList.Details details : seriesPlayer.getDetails()) {
            if (index++ > 0) {
                labelsContainer.addView(LayoutInflater.from(getActivity()).inflate(R.layout.divider_vetical, labelsContainer, false));
                valuesContainer.addView(LayoutInflater.from(getActivity()).inflate(R.layout.divider_vetical, valuesContainer, false));
            }

            labelsContainer.addView(createTextView(labelsContainer,R.layout.match_best_player_label, details.getLabel()));
            valuesContainer.addView(createTextView(valuesContainer,R.layout.match_best_player_value, details.getValue()));
        }
    }

    /**
     * The player and team looked up in the application core for these ids must exist, because
     * their names are read without a check. Tapping the photo opens the app module's player
     * profile activity with the Player under "player".
     */
    private void setupSeriesPlayerView(SeriesProfileResponse.SeriesProfileFeedContent.PlayerOfSeries seriesPlayer) {
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(seriesPlayer.getPlayerId()));
        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(seriesPlayer.getTeamId()));

        TextView textPlayerName = bestPlayerLayout.findViewById(R.id.txt_player_name);
        textPlayerName.setText(player.getLongName());

        TextView textTeamName = bestPlayerLayout.findViewById(R.id.txt_team_name);
        textTeamName.setText(team.getName());

        ImageView imgPlayer = bestPlayerLayout.findViewById(R.id.img_player);
        ImageView imgTeam = bestPlayerLayout.findViewById(R.id.img_team);

        PlayerImageManager.getInstance().loadThumbnailLarge(imgPlayer, player);

        imgPlayer.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity().getApplicationContext(), SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
            intent.putExtra("player", player);
            getActivity().startActivity(intent);
        });

        // The team id is turned into an int through its string form to pick the small team logo.
        TeamImageManager2.getInstance().loadSmall(imgTeam, Integer.parseInt(String.valueOf(seriesPlayer.getTeamId())));
    }

    /**
     * The layout must have a TextView as its root, because the view is cast. It is inflated
     * unattached so the caller decides where to add it.
     */
    private TextView createTextView(ViewGroup container, int style, String text) {
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(style, container, false);
        textView.setText(text);
        return textView;
    }

    /**
     * Makes the root view focusable and focused so it receives key events. Only the BACK release
     * calls the activity's onBackPressed and is consumed, so one press triggers it once; all other
     * keys return false.
     */
    private void onBackPressedFragment() {
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            getActivity().onBackPressed();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * initLoader with id 0 reuses an existing loader across configuration changes; results arrive
     * in MatchCursorLoaderCallback.onLoadFinished, which hides the spinner.
     */
    private void loadData() {
        progressView.setVisibility(View.VISIBLE);
        getLoaderManager().initLoader(0, null, new MatchCursorLoaderCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
        isPaused = false;
    }

    /**
     * From here until onResume, sync events are no longer delivered to this fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        busRegistered = false;
        isPaused = true;
    }

    /**
     * Prefers the adapter's selected tab and falls back to fixtureIndex when the match loader has
     * not set an adapter yet; seriesData may be null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        SeriesFixturePagerAdapter fixtureAdapter = (SeriesFixturePagerAdapter) fixtureViewPager.getAdapter();
        outState.putInt("fixture_index", fixtureAdapter != null ? fixtureAdapter.getSelectedIndex() : fixtureIndex);
        outState.putSerializable("series_data", this.seriesData);
        super.onSaveInstanceState(outState);
    }

    private void startSeriesSyncService() {
        Intent intent = new Intent(getActivity(), SeriesProfileSyncService.class);
        intent.putExtra("series_id", series.getId());
        getActivity().startService(intent);
    }

    private void setupViews() {
        txtMoreMatches.setText(R.string.more_matches);
        moreMatches.setOnClickListener(this);
    }

    /**
     * Null-safe accessor: returns null when either the profile or its ladder is missing.
     */
    private SeriesProfileResponse.SeriesProfileFeedContent.Ladder getLadder() {
        if (seriesData != null && seriesData.getLadder() != null)
            return seriesData.getLadder();
        return null;
    }

    /**
     * Hides the whole ladder section when the ladder, its groups, or the first group's rows are
     * missing; a non-null groups list is assumed to have at least one entry. It can run twice
     * (restore, then loader), so the divider and touch listener are added only when the list has
     * no decoration yet, while the layout manager and adapter are replaced each time.
     */
    private void setupLadderViews() {
        if (getLadder() == null || getLadder().getGroups() == null || getLadder().getGroups().get(0).getRows() == null) {
            hideLadderHeader(true);
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLadder.setLayoutManager(new LinearLayoutManager(getActivity()));
        boolean firstSetup = recyclerLadder.getItemDecorationCount() == 0;
        if (firstSetup) recyclerLadder.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        // Nested scrolling is off so the list scrolls with the enclosing scroll view instead of on
        // its own.
        recyclerLadder.setNestedScrollingEnabled(false);
        if (firstSetup) recyclerLadder.addOnItemTouchListener(new RecyclerItemClickListener(recyclerLadder, this));
        if (getLadder() != null) recyclerLadder.setAdapter(new SeriesLadderRecyclerViewAdapter(context, getLadder()));

        fixScrollingIssue();
    }

    /**
     * Posts to a Handler on the calling (main) thread's looper and scrolls the outer scroll view
     * back to the top 200 ms later, once the newly set ladder adapter has had time to lay out.
     */
    private void fixScrollingIssue() {
        Handler handler = new Handler();
        handler.postDelayed((Runnable) () -> scrollView.scrollTo(0, 0), 200);
    }

    /**
     * Each link becomes visible only when its list is non-empty, and otherwise keeps the
     * visibility the layout gives it; icon colours are applied either way.
     */
    private void setupLinkViews() {
        if (this.seriesData != null && !Utils.isEmpty(this.seriesData.getSquads())) {
            linkPlayers.setVisibility(View.VISIBLE);
            ((TextView) linkPlayers.findViewById(R.id.text)).setText(R.string.players);
            ((ImageView) linkPlayers.findViewById(R.id.icon)).setImageResource(R.drawable.uiicon_players);
            linkPlayers.setOnClickListener(view -> startPlayersActivity());
        }

        if (this.seriesData != null && !Utils.isEmpty(this.seriesData.getStats())) {
            linkStats.setVisibility(View.VISIBLE);
            ((TextView) linkStats.findViewById(R.id.text)).setText(R.string.stats);
            ((ImageView) linkStats.findViewById(R.id.icon)).setImageResource(R.drawable.uiicon_stats);
            linkStats.setOnClickListener(view -> startStatsActivity());
        }

        setupLinkViewColors();
    }

    /**
     * Night mode uses a fixed blue; otherwise the series colour string is parsed, and
     * Color.parseColor throws IllegalArgumentException for a malformed value.
     */
    private void setupLinkViewColors() {
        if (series == null) {
            return;
        }
        ((ImageView) linkStats.findViewById(R.id.icon)).setColorFilter(Color.parseColor(UIUtils.isNightModeOn(context) ? "#5E97FF" : series.getColor()));
        ((ImageView) linkPlayers.findViewById(R.id.icon)).setColorFilter(Color.parseColor(UIUtils.isNightModeOn(context) ? "#5E97FF" : series.getColor()));
    }

    /**
     * The fragment's toolbar becomes the activity's support action bar with an up arrow. The
     * collapsing toolbar's own title is set to a blank space, and txtTitle carries the name
     * instead, faded by setupTitleAlpha. The offset listener negates verticalOffset, which is zero
     * or negative while collapsing, into a positive scroll distance.
     */
    protected void setupActionBarToolbar() {

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                SeriesFragment.this.setupTitleAlpha(-verticalOffset);
            }
        });
        collapsingToolbar.setTitle(" ");

        txtTitle.setText(series.getName());
        // Names under 30 characters use 17 sp and longer ones 16 sp; a 35-character name gets 16.
        int textSize = series.getName().length() < 30 ? 17 : 16;
        txtTitle.setTextSize(textSize);
        // Offset 0 puts the title at alpha 0 and the header at full opacity before any scroll.
        setupTitleAlpha(0);
    }

    private void setupHeader() {
        txtHeaderSeries.setText(series.getName());        
        txtHeaderDates.setText(series.getDates());
        imgSeriesType.setImageResource(getSeriesTypeResource(series.getType()));
        imgSeriesType.setColorFilter(Color.WHITE);
        imgSeries.setColorFilter(Color.parseColor(series.getColor()));
        // Inserting "10" after the hash turns a six-digit #RRGGBB colour into #10RRGGBB, an alpha
        // of 16/255 (about 6 %); "#FF0000" becomes "#10FF0000". The series colour must be in
        // six-digit form for this to parse.
        int chevronColour = Color.parseColor(series.getColor().replace("#", "#10"));
        imgChevronOdi.setColorFilter(chevronColour);
        imgChevronTest.setColorFilter(chevronColour);
        imgChevronT20.setColorFilter(chevronColour);
        // Each chevron shows only when the series has at least one match of that format.
        imgChevronOdi.setVisibility(series.getMatchFormat().getOdi() > 0 ? View.VISIBLE : View.GONE);
        imgChevronTest.setVisibility(series.getMatchFormat().getTest() > 0 ? View.VISIBLE : View.GONE);
        imgChevronT20.setVisibility(series.getMatchFormat().getTwenty() > 0 ? View.VISIBLE : View.GONE);

        int headerViewHeight = getResources().getDimensionPixelSize(R.dimen.header_series_height);
        appBarLayout.setBackgroundColor(Color.parseColor(UIUtils.isNightModeOn(context) ? "#232425" : series.getColor()));
        toolbar.setBackgroundColor(Color.parseColor(UIUtils.isNightModeOn(context) ? "#232425" : series.getColor()));

        setupHeaderBackground();
        setupHeaderTeams();
    }

    /**
     * The header gradient runs between the base colours of the first two participating teams, so
     * the list needs at least two entries; night mode uses the same dark colour at both ends.
     */
    private void setupHeaderBackground() {
        GradientDrawable headerGradientDrawable = UIUtils.createHeaderGradientDrawable(
                UIUtils.isNightModeOn(context) ? "#232425" : getTeamColor(series.getParticipatingTeams().get(0)),
                UIUtils.isNightModeOn(context) ? "#232425" : getTeamColor(series.getParticipatingTeams().get(1)));

        this.headerView.setBackground(headerGradientDrawable);
    }

    /**
     * Any exception during the lookup, such as a null team for an unknown id, falls back to white.
     */
    private String getTeamColor(final String id) {
        try {
            return SMApplicationCore.getInstance().getTeamById(id).getTeamBaseColor();
        } catch (Exception e) {
            return "#FFFFFF";
        }
    }

    /**
     * The grid span comes from the team count, and the grid gets the screen width minus dp4.
     * Rotation is applied relative to the current value, so each call tilts the grid a further 9
     * degrees counterclockwise. Grids of two or fewer columns are scaled to 75 %.
     */
    private void setupHeaderTeams() {
        int avWidth = SMApplicationCore.getScreenWidth() - dp4;
        Timber.d("@99@ width = " + avWidth);
        int span = FeaturedSeriesRecyclerViewAdapter.getSpanCount(series.getParticipatingTeams().size());
        rvHeaderTeams.setLayoutManager(new GridLayoutManager(getActivity(), span));
        rvHeaderTeams.setAdapter(new TeamIconGridAdapter(getActivity(), series.getParticipatingTeams(), avWidth, span, 2));
        rvHeaderTeams.setRotation(rvHeaderTeams.getRotation() - 9);
        rvHeaderTeams.setAlpha(0.7f);
        rvHeaderTeams.setScaleX(span > 2 ? 1 : 0.75f);
        rvHeaderTeams.setScaleY(span > 2 ? 1 : 0.75f);
    }

    /**
     * "tour" and any unrecognised type map to the tour icon; a null type throws
     * NullPointerException in the string switch.
     */
    private int getSeriesTypeResource(String type) {
        switch (type) {
            case "tournament":
                return R.drawable.series_tournament_large;
            case "season":
                return R.drawable.series_season_large;
            case "tour":
            default:
                return R.drawable.series_tour_large;
        }
    }

    /**
     * With a = offset / headerTranslationY clamped to 0..1, the header stays opaque until a = 0.4
     * and vanishes at 0.9, while the title and toolbar background appear only from 0.8 to 1. With
     * a 120 px range and a 108 px offset, a = 0.9 gives header alpha 0, title alpha 0.5 and a
     * background alpha of 127. mutate() keeps the alpha change off other users of the same
     * drawable.
     */
    private void setupTitleAlpha(float verticalOffset) {
        float alpha = UIUtils.clamp(verticalOffset / headerTranslationY, 0, 1);
        float iconAlpha = 1 - UIUtils.clamp(2 * alpha - 0.8f, 0, 1);
        float titleAlpha = UIUtils.clamp(alpha * 5 - 4, 0, 1);

        txtTitle.setAlpha(titleAlpha);
        toolbar.getBackground().mutate().setAlpha((int)(titleAlpha * 255));
        headerView.setAlpha(iconAlpha);
    }

    /**
     * In the shown code only the "more matches" row is given this listener; it opens
     * SeriesFixtureActivity with the series under "series".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_matches:
                Intent intent = new Intent(getActivity(), SeriesFixtureActivity.class);
                intent.putExtra("series", series);
                getActivity().startActivity(intent);
                break;
            default:
                FixtureListFragmentV.startMatchActivity(getActivity(), match);
        }
    }

    // Event bus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeriesProfileSyncEmptyDataEvent(SeriesProfileSyncEmptyDataEvent event) {
        // No profile is available, so the spinner and the ladder section are hidden.
        progressView.setVisibility(View.GONE);
        hideLadderHeader(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeriesProfileSyncFinishedEvent(SeriesProfileSyncFinishedEvent event) {
        // Loader id 21 stays separate from the match loader's id 0. The first event initialises
        // it; later ones restart it, because initLoader on an existing id would only redeliver the
        // old result instead of re-querying the newly synced row.
        progressView.setVisibility(View.GONE);
        SeriesCursorLoaderCallback callback = new SeriesCursorLoaderCallback();
        if (loaderSeries == null) {
            loaderSeries = (Loader<SeriesProfileJson>) getLoaderManager().initLoader(21, null, callback);
        } else {
            getLoaderManager().restartLoader(21, null, callback);
        }
    }

    private void hideLadderHeader(boolean hidden) {
        int visibility = hidden ? View.GONE : View.VISIBLE;
        recyclerLadder.setVisibility(visibility);
        ladderHeader1.setVisibility(visibility);
        ladderHeader2.setVisibility(visibility);
        ladderHeader3.setVisibility(visibility);
    }

    // Loader callbacks

    class SeriesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SeriesProfileJson> {
        public SeriesCursorLoaderCallback() {}

        /**
         * Queries the stored profile row whose id is the series id and wraps the cursor into a
         * single SeriesProfileJson.
         */
        public Loader<SeriesProfileJson> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder.forUri( SeriesProfileJson.Db.CONTENT_URI )
                    .where("id=?", new Long[]{series.getId()})
                    .transform(SeriesProfileJson.WRAP_CURSOR)
                    .build(getActivity());
        }

        /**
         * A non-null result is assumed. Empty JSON hides only the ladder section; non-empty JSON
         * is parsed into seriesData and every profile-driven view is rebuilt from it.
         */
        public void onLoadFinished(Loader<SeriesProfileJson> loader, SeriesProfileJson data) {
            if (!TextUtils.isEmpty(data.getJson())) {
                progressView.setVisibility(View.GONE);
                seriesData = data.getSeriesProfile();

                setupLinkViews();
                setupLadderViews();
                setupBestSeriesPlayer(seriesData);
            } else {
                hideLadderHeader(true);
            }
        }

        public void onLoaderReset(Loader<SeriesProfileJson> loader) {}
    }

    /**
     * Turns the series' chronologically sorted matches into date-keyed tab groups and picks the
     * tab to select, then hands both to setupFeaturedMatches.
     */
    public class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<MatchV>> {
        public MatchCursorLoaderCallback() {}

        /**
         * Rows are ordered by start_time_utc ascending, and the grouping below relies on that
         * chronological order.
         */
        public Loader<List<MatchV>> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder.forUri( MatchV.Db.CONTENT_URI )
                    .projection(MatchV.PROJECTION_FIXTURE)
                    .where("series_id=?", new String[]{String.valueOf(series.getId())})
                    .orderBy("start_time_utc ASC")
                    .transformRow(MatchV.TRANSFORM_CURSOR)
                    .build(getActivity());
        }

        public void onLoadFinished(Loader<List<MatchV>> loader, List<MatchV> data) {

            // With no matches nothing is built, and the spinner stays visible until a sync event
            // hides it.
            if (Utils.isEmpty(data)) {
                return;
            }

            List<String> headerDateStrings = new ArrayList<>();
            List<Date> headerDates = new ArrayList<>();
            List<List<MatchV>> eventList = new ArrayList<>();
            String head;
            // A negative index builds no groups; setupFeaturedMatches then hides the pager and
            // tabs.
            int indexFeatured = CricketUtils.getNearestDateMatchVIndex(data);
            if (indexFeatured < 0) {
                setupFeaturedMatches(headerDateStrings, eventList);
                return;
            }

            if (indexFeatured == data.size() - 1) {

                // Only past events

                LinkedHashMap<String, List<MatchV>> eventsMap = new LinkedHashMap<>();
                // Walks backward from the latest match and opens a new date group only while fewer
                // than five exist, so the five most recent dates are kept and older matches are
                // dropped; within a group, matches end up latest first. Dates D1 to D7 keep D3 to
                // D7.
                for (int i = data.size() - 1; i >= 0; i--) {
                    head = data.get(i).getDate();
                    if (!eventsMap.containsKey(head)) {
                        if (eventsMap.size() < 5) {
                            List<MatchV> group = new ArrayList<>();
                            group.add(data.get(i));
                            eventsMap.put(head, group);
                        }
                    } else {
                        eventsMap.get(head).add(data.get(i));
                    }
                }

                // Reversing the keys puts the tabs back in chronological order, so the latest date
                // becomes the last tab; 20 matches on five dates turn index 19 into min(19, 4) =
                // 4.
                List<String> keys = new ArrayList<>(eventsMap.keySet());
                Collections.reverse(keys);
                for (String k : keys) {
                    headerDateStrings.add(k);
                    eventList.add(eventsMap.get(k));
                }

                // Past-only case: caps the selection at the last tab of the window of at
                // most five dates. The raw value was the position in the match list, not in the
                // tab list.
                indexFeatured = Math.min(indexFeatured, keys.size() - 1);
            } else {

                LinkedHashMap<String, List<MatchV>> eventsMap = new LinkedHashMap<>();
                // Starts the window up to two matches before the featured one: 5 becomes 3, 1
                // becomes 0, and 0 stays 0.
                if (indexFeatured > 1) {
                    indexFeatured -= 2;
                } else if (indexFeatured > 0) {
                    indexFeatured -= 1;
                }

                // Previous date
                int j = 0;
                // Adds at most one earlier date. j counts new dates met while walking backward,
                // and the loop stops at the second. It only runs when the adjusted start is above
                // 1, so starts of 0 or 1 add no earlier date. Each new key also has its date
                // parsed as yyyy-MM-dd into headerDates.
                if (indexFeatured > 1) {
                    for (int i=indexFeatured-1; i>=0; i--) {
                        head = data.get(i).getDate();
                        if (!eventsMap.containsKey(head)) {
                            j++;
                            if (j > 1) {
                                break;
                            }
                            List<MatchV> group = new ArrayList<>();
                            group.add(data.get(i));
                            eventsMap.put(head, group);
                            try {
                                headerDates.add(new SimpleDateFormat("yyyy-MM-dd").parse(head));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            eventsMap.get(head).add(data.get(i));
                        }
                    }
                }

                // Today and future dates
                for (int i=indexFeatured; i<data.size(); i++) {
                    // From the adjusted start forward, matches open new date groups until five
                    // dates exist in total, counting any earlier date. Later matches on a date
                    // already present still join its group, and matches on further new dates are
                    // skipped.
                    head = data.get(i).getDate();
                    if (!eventsMap.containsKey(head)) {
                        if (eventsMap.size() < 5) {
                            List<MatchV> group = new ArrayList<>();
                            group.add(data.get(i));
                            eventsMap.put(head, group);
                            try {
                                headerDates.add(new SimpleDateFormat("yyyy-MM-dd").parse(head));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        eventsMap.get(head).add(data.get(i));
                    }
                }

                // LinkedHashMap iteration keeps insertion order: the earlier date first, then the
                // following dates in chronological order.
                for (Map.Entry<String, List<MatchV>> event : eventsMap.entrySet()) {
                    headerDateStrings.add(event.getKey());
                    eventList.add(event.getValue());
                }

                // The raw value was a position in the match list; here it is replaced by a tab
                // position chosen from the parsed header dates.
                indexFeatured = CricketUtils.getNearestHeaderDateIndex(headerDates);
            }
            if (!isPaused) {
                fixtureIndex = indexFeatured;
            }
            setupFeaturedMatches(headerDateStrings, eventList);
        }

        public void onLoaderReset(Loader<List<MatchV>> loader) {}
    }

    /**
     * Passes the profile's team list and stats as extras, or nulls when no profile is loaded; the
     * link that calls it only appears when stats are non-empty.
     */
    private void startStatsActivity() {
        Intent intent = new Intent(getActivity(), SeriesStatsActivity.class);
        intent.putParcelableArrayListExtra("teams", (ArrayList) (seriesData != null ? seriesData.getTeams() : null));
        intent.putExtra("stats", (Serializable) (seriesData != null ? seriesData.getStats() : null));
        startActivity(intent);
    }

    /**
     * Same pattern as the stats screen, but with the squads under "squad".
     */
    private void startPlayersActivity() {
        Intent intent = new Intent(getActivity(), SeriesPlayersActivity.class);
        intent.putParcelableArrayListExtra("teams", (ArrayList) (seriesData != null ? seriesData.getTeams() : null));
        intent.putExtra("squad", (Serializable) (seriesData != null ? seriesData.getSquads() : null));
        startActivity(intent);
    }

    /**
     * An empty group list hides the pager and tabs, but an adapter is still set. An offscreen
     * limit of 5 matches the most tabs built, so every date page stays created. The custom tab
     * views are set after setupWithViewPager has created the tabs, because that call builds the
     * tabs from the adapter.
     */
    private void setupFeaturedMatches(final List<String> headerDateStrings, final List<List<MatchV>> eventList) {

        if (Utils.isEmpty(eventList)) {
            fixtureViewPager.setVisibility(View.GONE);
            fixtureTabs.setVisibility(View.GONE);
        }

        progressView.setVisibility(View.GONE);
        SeriesFixturePagerAdapter adapter = new SeriesFixturePagerAdapter(context, getChildFragmentManager(),
                headerDateStrings, eventList, fixtureIndex);

        fixtureViewPager.setOffscreenPageLimit(5);
        fixtureViewPager.setAdapter(adapter);
        // Selecting the page before linking the tabs lets TabLayout start on the same position.
        fixtureViewPager.setCurrentItem(fixtureIndex);
        fixtureTabs.setupWithViewPager(fixtureViewPager);
        for (int i = 0; i < fixtureTabs.getTabCount(); i++) {
            fixtureTabs.getTabAt(i).setCustomView(adapter.getTabView(getActivity(), i));
        }

        setupFixturePagerListener(adapter);
    }

    /**
     * Removing the previous listener stops listeners from piling up across reloads, each holding
     * an old adapter; the new one records the position for saved state and restyles the tabs.
     */
    private void setupFixturePagerListener(SeriesFixturePagerAdapter adapter) {
        if (fixturePageListener != null) {
            fixtureViewPager.removeOnPageChangeListener(fixturePageListener);
        }
        fixturePageListener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            public void onPageSelected(int position) {
                fixtureIndex = position;
                adapter.setTabSelected(fixtureTabs, position);
            }

            public void onPageScrollStateChanged(int state) {}
        };
        fixtureViewPager.addOnPageChangeListener(fixturePageListener);
    }

    // RecyclerItemClickListener

    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only taps on the ladder list are handled. Items that are not ladder rows, and teams the
        // application core cannot find, are ignored; a found team opens its team screen.
        if (parent.getId() != R.id.ladder_recycler_view) {
            return;
        }
        Object item = ((SeriesLadderRecyclerViewAdapter)parent.getAdapter()).getItem(position);
        if (item instanceof SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row) {
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(((SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row) item).getTeamId()));
            if (team != null) {
                NavigationUtil.startTeamActivity(getActivity(), team.getId());
            }
        }
    }
}
