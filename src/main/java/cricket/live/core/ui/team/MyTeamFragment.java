/*
 * Shows one cricket team's page: a collapsing header with the team's image, name and colour, a
 * favourite toggle, a banner ad, one chosen fixture, the series the team plays in, and strips of
 * articles and tweets. onActivityCreated resolves the team from the "MyTeam" argument and, only
 * when it is found, starts a sync service and calls loadData. loadData observes the stored team
 * JSON and starts three loaders for series, settings and matches, and each result feeds a setup
 * method that shows or hides its section. When the sync finishes, an EventBus event re-runs
 * loadData, but only while the fragment is between onResume and onPause. The toolbar title and the
 * header fade against each other as the app bar scrolls, scaled by headerTranslationY.
 */
package cricket.live.core.ui.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.TeamJson;
import com.telrozo.core.event.MyTeamSyncFinishedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.service.TeamJsonSyncService;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.ui.team.TeamArticlesRecyclerViewAdapter;
import com.telrozo.core.ui.team.TeamNewsActivity;
import com.telrozo.core.ui.team.TeamTwitterRecyclerViewAdapter;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.ui.fixture.FixtureListAdapterV;
import cricket.live.ui.fixture.FixtureListFragmentV;
import cricket.live.ui.series.SeriesActivity;
import cricket.live.ui.series.SeriesRecyclerViewAdapter;
import cricket.live.util.MatchesSegmentComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import telrozo.cricket.live.R;

public class MyTeamFragment extends BaseLifecycleFragment implements AdapterView.OnItemClickListener, RecyclerItemClickListener.OnItemClickListener, SideMenuFragment {

	/**
	 * Set by initTeam in onActivityCreated. It stays null when the id is unknown, in which case
	 * the host activity is already finishing and all team-dependent setup is skipped.
	 */
	private Team team;
	/**
	 * Scroll distance in pixels at which the header counts as fully collapsed: the scrollable
	 * header height minus the action bar and status bar heights. setupTitleAlpha divides by it.
	 */
	private float headerTranslationY;

	@BindView(R.id.ad_container)
	View adContainer;
	@BindView(R.id.banner)
	ViewGroup bannerPanel;
	@BindView(R.id.header_team)
	RelativeLayout headerView;
	@BindView(R.id.myteam_more_fixture)
	View moreFixtures;
	@BindView(R.id.myteam_divider_fixture)
	View fixtureDivider;
	@BindView(R.id.myteam_fixture_view)
	StickyListHeadersListView rvFixtures;
	@BindView(R.id.txt_header_team)
	TextView txtHeaderTeam;
	@BindView(R.id.img_header_team)
	ImageView imgHeaderTeam;
	@BindView(R.id.favourite_button)
	Button favouriteButton;
	@BindView(R.id.series_header)
	View headerSeries;
	@BindView(R.id.series_recycler_view)
	RecyclerView rvSeries;
	@BindView(R.id.articles_header)
	View headerNews;
	@BindView(R.id.articles_recycler_view)
	RecyclerView rvArticles;
	@BindView(R.id.divider_articles)
	View articlesDivider;
	@BindView(R.id.tweets_header)
	View headerTweets;
	@BindView(R.id.tweets_recycler_view)
	RecyclerView rvTweets;
	@BindView(R.id.loading)
	View progressView;
	@BindView(R.id.team_more_articles)
	View moreArticles;
	@BindView(R.id.divider_tweets)
	View tweetsDivider;
	@BindView(R.id.team_more_tweets)
	View moreTweets;
	@BindView(R.id.myteam_fixture_header)
	View headerFixture;
	@BindView(R.id.banner_divider)
	View hrDivider;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.appbar)
	AppBarLayout appBarLayout;
	@BindView(R.id.img_title)
	ImageView imgTitle;
	@BindView(R.id.txt_title_team_name)
	TextView txtTitle;
	@BindView(R.id.header_gradient)
	ImageView headerGradient;
	@BindView(R.id.collapsing_toolbar)
	CollapsingToolbarLayout collapsingToolbar;

	/**
	 * Built on each match load and read again by the AdapterView onItemClick to find the tapped
	 * match. It is null until the first match result arrives.
	 */
	private FixtureListAdapterV adapter;
	private BaseBannerView adView;
	/**
	 * Context of the parent container, kept for the night-mode checks in setupHeader.
	 */
	private Context context;

	/**
	 * The id is stored under "MyTeam", the same key that initTeam and SeriesCursorLoaderCallback
	 * read back.
	 */
	public static MyTeamFragment newInstance(String teamId) {
		MyTeamFragment fragment = new MyTeamFragment();
		Bundle args = new Bundle();
		args.putString("MyTeam", teamId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Requires a non-null container, because the context is taken from it.
		context = container.getContext();
		View view = inflater.inflate(R.layout.fragment_my_team, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		SMApplicationCore.getInstance().trackScreen("Team");
		// Must be computed before setupActionBarToolbar, which calls setupTitleAlpha and divides
		// by this value.
		headerTranslationY = getResources().getDimensionPixelSize(R.dimen.header_team_scrollable_height2) - UIUtils.getActionBarHeight(getActivity()) - UIUtils.getStatusBarHeight(getActivity().getResources());
		team = initTeam();
		setupActionBarToolbar();
		setupAdView();
		// The section headers and the horizontal recycler views below are still set up when the
		// team is missing; only the team-bound parts are skipped.
		if (team != null) {
			initFavourite(team);
			setupHeader();
			setupTitle(team);
			startSyncSerice();
			loadData();
		}
		setupSectionHeaders();
		setupRecyclerViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration is paired with the unregister in onPause, so sync-finished events posted
		// while paused do not reach this fragment.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Favourite team ids read from SettingsManager. clickFavourite changes this set in place and
	 * writes it back. It is only assigned when a team was found.
	 */
	private Set<String> favouriteTeams;

	/**
	 * A case-insensitive id match switches the button to the filled "UnFavourite" state. Otherwise
	 * the button keeps its layout text, which clickFavourite expects to be exactly "Favourite".
	 */
	private void initFavourite(Team team) {
		favouriteTeams = SettingsManager.getFavoriteTeams(getActivity());
		for (String ft : favouriteTeams) {
			if (team.getId().equalsIgnoreCase(ft)) {
				favouriteButton.setText("UnFavourite");
				favouriteButton.setBackgroundResource(R.drawable.button_capsule_shape_filled);
			}
		}
	}

	@OnClick(R.id.favourite_button)
	public void clickFavourite() {
		// The favourite state lives in the button text. Any text other than "Favourite" takes the
		// removal branch.
		if (favouriteButton.getText().equals("Favourite")) {
			favouriteTeams.add(team.getId());
			favouriteButton.setText("UnFavourite");
			favouriteButton.setBackgroundResource(R.drawable.button_capsule_shape_filled);
		} else {
			favouriteTeams.remove(team.getId());
			favouriteButton.setText("Favourite");
			favouriteButton.setBackgroundResource(R.drawable.button_capsule_shape_hollow);
		}
		// The whole set is written back after every toggle, not just the changed id.
		SettingsManager.setFavoriteTeams(getActivity(), favouriteTeams);
	}

	/**
	 * Looks the id up in the application core. When the team is not found it finishes the host
	 * activity but still returns null, so the caller must check the result.
	 */
	private Team initTeam() {
		String teamId = getArguments().getString("MyTeam");
		Team team = SMApplicationCore.getInstance().getTeamById(teamId);
		if (team == null) {
			getActivity().finish();
		}
		return team;
	}

	protected void setupActionBarToolbar() {
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The offset is 0 when the app bar is fully expanded and grows negative as it collapses,
		// so it is negated to get pixels scrolled.
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				setupTitleAlpha(-i);
			}
		});
		// The collapsing layout gets a blank title; the team name is shown through txtTitle and
		// imgTitle instead.
		collapsingToolbar.setTitle(" ");
		// Starts in the expanded state: offset 0 gives the title alpha 0 and the header alpha 1.
		setupTitleAlpha(0f);
	}

	public void setupTitle(Team team) {
		// The team id is parsed as an int for the image lookup, so a non-numeric id throws
		// NumberFormatException.
		TeamImageManager2.getInstance().loadSmall(imgTitle, Integer.parseInt(team.getId()));
		txtTitle.setText(team.getName());
	}

	/**
	 * Returns early, without touching visibility, when the factory yields no banner or the panel
	 * has no banner_parent. Only a fully attached banner makes both containers visible and starts
	 * loading. The local adContainer shadows the field, which is why the field is reached through
	 * this.
	 */
	private void setupAdView() {
		adView = BannerViewFactory.create(getActivity(), getString(R.string.ads_team));
		if (adView == null) return;
		ViewGroup adContainer = bannerPanel.findViewById(R.id.banner_parent);
		if (adContainer == null) return;
		adContainer.removeAllViews();
		adContainer.addView(adView.getView());
		this.adContainer.setVisibility(View.VISIBLE);
		bannerPanel.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	private void setupHeader() {
		TeamImageManager2.getInstance().loadLarge(imgHeaderTeam, Integer.parseInt(team.getId()));
		txtHeaderTeam.setText(team.getName());

		// The pattern bitmap's size comes from the header_team_height2 dimension.
		int screenWidth = getResources().getDimensionPixelSize(R.dimen.header_team_height2);
		if (UIUtils.isNewDevice(getActivity())) {
			int teamColor;
			// In night mode a fixed colour is used. Otherwise the team's base colour is parsed,
			// and any exception from parsing falls back to a fixed colour.
			try {
				teamColor = Color.parseColor(UIUtils.isNightModeOn(context) ? "#232425" : team.getTeamBaseColor());
			} catch (Exception e) {
				teamColor = Color.parseColor(UIUtils.isNightModeOn(context) ? "#232425" : "#000000");
			}
			Bitmap bm = UIUtils.createHeaderPatternBitmap(getResources(), new ColorDrawable(teamColor), screenWidth);
			headerGradient.setImageBitmap(bm);
			ViewTreeObserver vto = headerGradient.getViewTreeObserver();
			// The listener removes itself on the first global layout pass and does nothing else.
			vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Below API 16 only the older removeGlobalOnLayoutListener name exists.
					if (Build.VERSION.SDK_INT < 16) {
						headerGradient.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					} else {
						headerGradient.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});
		} else {
			// Devices that do not count as new get a flat background colour instead of the pattern
			// bitmap.
			headerView.setBackgroundColor(Color.parseColor(UIUtils.isNightModeOn(context) ? "#232425" : team.getTeamBaseColor()));
		}
	}

	/**
	 * The spinner stays visible until setupViews receives the team JSON. The service is given the
	 * team id, and its completion comes back as MyTeamSyncFinishedEvent.
	 */
	private void startSyncSerice() {
		progressView.setVisibility(View.VISIBLE);

		Intent intentService = new Intent(getActivity(), TeamJsonSyncService.class);
		intentService.putExtra("team_id", team.getId());
		getActivity().startService(intentService);
	}

	private void loadData() {
		// The LiveData observer is bound to this fragment's lifecycle and calls setupViews with
		// each stored value for the team.
		SMApplicationCore.getInstance().getDatabase().getTeamJsonDao().load(team.getId()).observe(this, this::setupViews);

		// The three loader ids are distinct. initLoader reuses an existing loader with the same
		// id, so a second loadData after a sync re-delivers the loaders' data instead of creating
		// new loaders.
		getLoaderManager().initLoader(21, null, new SeriesCursorLoaderCallback());
		getLoaderManager().initLoader(15, null, new SettingsCursorLoaderCallback());
		getLoaderManager().initLoader(0, null, new MyTeamMatchesCursorLoaderCallback());
	}

	/**
	 * Requires the host to be a HomeActivity, because of the cast.
	 */
	@Override
	public void setupActionBarMode() {
		((HomeActivity) getActivity()).setupTabLayout(null, false, false);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.team);

	}

	private void setupSectionHeaders() {
		UIUtils.setupSectionHeader(headerSeries, R.string.series);
		UIUtils.setupSectionHeader(headerNews, R.string.latest_news);
	}

	/**
	 * Lays out the articles and tweets strips horizontally. Nested scrolling is turned off so the
	 * strip does not join the app bar's nested scroll.
	 */
	public void setupRecyclerViewLayout(RecyclerView rv) {
		rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		rv.setItemAnimator(new DefaultItemAnimator());
		rv.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
		rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
		rv.setNestedScrollingEnabled(false);
		rv.setHasFixedSize(false);
	}

	/**
	 * A null or empty list returns with the section left as the layout set it. The layout manager
	 * check means repeated loads do not stack extra decorations and touch listeners on the
	 * vertical series list.
	 */
	public void setupSeriesView(List<Series> seriesList) {
		if (Utils.isEmpty(seriesList)) {
			return;
		}

		headerSeries.setVisibility(View.VISIBLE);
		rvSeries.setVisibility(View.VISIBLE);

		if (rvSeries.getLayoutManager() == null) {
			rvSeries.setLayoutManager(new LinearLayoutManager(getActivity()));
			rvSeries.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
			rvSeries.addOnItemTouchListener(new RecyclerItemClickListener(rvSeries, this));
		}
		rvSeries.setNestedScrollingEnabled(false);
		rvSeries.setAdapter(new SeriesRecyclerViewAdapter(seriesList, false, false));
	}

	public void setupSettingsView(SettingsJson settings) {
		if (settings != null && !settings.hasPushSettings()) {
		}
	}

	private void setupRecyclerViews() {
		setupRecyclerViewLayout(rvArticles);
		setupRecyclerViewLayout(rvTweets);
	}

	/**
	 * A null value means nothing is stored for the team yet, so the spinner and both the articles
	 * and tweets sections are hidden.
	 */
	private void setupViews(TeamJson teamJson) {
		if (teamJson == null) {
			progressView.setVisibility(View.GONE);
			rvArticles.setVisibility(View.GONE);
			headerNews.setVisibility(View.GONE);
			moreArticles.setVisibility(View.GONE);
			rvTweets.setVisibility(View.GONE);
			headerTweets.setVisibility(View.GONE);
			moreTweets.setVisibility(View.GONE);
		} else {
			progressView.setVisibility(View.GONE);

			// The "more" buttons go through onClick, which chooses an action by view id.
			moreArticles.setOnClickListener(view -> MyTeamFragment.this.onClick(view));
			moreTweets.setOnClickListener(view -> MyTeamFragment.this.onClick(view));

			if (!Utils.isEmpty(teamJson.getArticles())) {
				headerNews.setVisibility(View.VISIBLE);
				rvArticles.setVisibility(View.VISIBLE);
				moreArticles.setVisibility(View.VISIBLE);
				rvArticles.setAdapter(new TeamArticlesRecyclerViewAdapter(teamJson.getArticles()));
			} else {
				hideArticles();
			}

			if (!Utils.isEmpty(teamJson.getTweets())) {
				headerTweets.setVisibility(View.VISIBLE);
				rvTweets.setVisibility(View.VISIBLE);
				moreTweets.setVisibility(View.VISIBLE);
				rvTweets.setAdapter(new TeamTwitterRecyclerViewAdapter(teamJson.getTweets()));
			} else {
				hideTweets();
			}
		}
	}

	private void hideArticles() {
		headerNews.setVisibility(View.GONE);
		moreArticles.setVisibility(View.GONE);
		rvArticles.setVisibility(View.GONE);
		articlesDivider.setVisibility(View.GONE);
	}

	private void hideTweets() {
		headerTweets.setVisibility(View.GONE);
		moreTweets.setVisibility(View.GONE);
		rvTweets.setVisibility(View.GONE);
		tweetsDivider.setVisibility(View.GONE);
	}

	private void hideFixtures() {
		headerFixture.setVisibility(View.GONE);
		rvFixtures.setVisibility(View.GONE);
		moreFixtures.setVisibility(View.GONE);
		fixtureDivider.setVisibility(View.GONE);
	}

	/**
	 * Sorts the team's matches by segment, then collects them up to and including the first
	 * "Latest" or "Upcoming" one, and shows only the last match collected. For example, sorted
	 * segments Result, Result, Upcoming, Upcoming collect three matches and show the first
	 * Upcoming. With no Latest or Upcoming match, the last match in sorted order is shown.
	 */
	private void setupMyTeamFixtureView(List<MatchV> list) {
		if (Utils.isEmpty(list)) {
			hideFixtures();
			return;
		}
		headerFixture.setVisibility(View.VISIBLE);
		rvFixtures.setVisibility(View.VISIBLE);
		moreFixtures.setVisibility(View.VISIBLE);
		UIUtils.setupSectionHeader(headerFixture, R.string.fixture);
		rvFixtures.setOnItemClickListener(this);
		moreFixtures.setOnClickListener(view -> MyTeamFragment.this.onClick(view));

		Collections.sort(list, new MatchesSegmentComparator());

		List<MatchV> newList = new ArrayList<>();
		for (MatchV match : list) {
			if (match.getMatchSegment().equalsIgnoreCase("Latest")
					|| match.getMatchSegment().equalsIgnoreCase("Upcoming")) {
				newList.add(match);
				break;
			}
			newList.add(match);
		}

		// newList cannot be empty here, because the input list is non-empty and every pass of the
		// loop adds an element. The adapter gets a one-element list.
		adapter = new FixtureListAdapterV(getContext(), Arrays.asList(newList.get(newList.size() - 1)));
		rvFixtures.setAdapter(adapter);
	}

	/**
	 * Dispatches by the id of the tapped RecyclerView: articles and tweets open the news item, and
	 * series items open SeriesActivity.
	 */
	@Override
	public void onItemClick(RecyclerView rv, View view, int position) {
		BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
		Object item = adapter.getItem(position);
		switch (rv.getId()) {
			case R.id.articles_recycler_view:
			case R.id.tweets_recycler_view:
				NewsFragment.startNewsActivity(getActivity(), (NewsItem) item, view);
				break;
			case R.id.series_recycler_view:
				startSeriesActivity(item);
				break;
		}
	}

	/**
	 * Wired by hand through the lambdas set in setupViews and setupMyTeamFixtureView. News type 1
	 * opens articles and 2 opens tweets.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.myteam_more_fixture:
				startFixtureActivity(getActivity(), team);
				break;
			case R.id.team_more_articles:
				startNewsActivity(getActivity(), 1, team);
				break;
			case R.id.team_more_tweets:
				startNewsActivity(getActivity(), 2, team);
				break;
		}
	}

	/**
	 * Handles taps on the fixture list, which holds the single match chosen in
	 * setupMyTeamFixtureView.
	 */
	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		MatchV match = (MatchV) adapter.getItem(position);
		FixtureListFragmentV.startMatchActivity(getActivity(), match);
	}

	/**
	 * The team is sent as a Parcelable extra under "team".
	 */
	public static void startFixtureActivity(Activity activity, Team team) {
		Intent intent = new Intent(activity, MyTeamFixtureActivity.class);
		intent.putExtra("team", (Parcelable) team);
		activity.startActivity(intent);
	}

	public static void startNewsActivity(Activity activity, int newsType, Team team) {
		Intent intent = new Intent(activity, TeamNewsActivity.class);
		intent.putExtra("team", (Parcelable) team);
		intent.putExtra("news_type", newsType);
		activity.startActivity(intent);
	}

	/**
	 * The tapped adapter item is sent as a Parcelable extra under "series".
	 */
	private void startSeriesActivity(Object item) {
		Intent intent = new Intent(getActivity(), SeriesActivity.class);
		intent.putExtra("series", (Parcelable) item);
		startActivity(intent);
	}

	/**
	 * Loads every series ordered by _id and keeps those where some participating team name, with
	 * spaces removed, equals the team id ignoring case. For example, "1 2" becomes "12" and
	 * matches id "12". teamId is read from the arguments when the callback is constructed.
	 */
	class SeriesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Series>> {
		String teamId = getArguments().getString("MyTeam");

		@Override
		public Loader<List<Series>> onCreateLoader(int id, Bundle args) {
			return CursorLoaderBuilder
					.forUri(Series.Db.CONTENT_URI)
					.orderBy("_id")
					.transformRow(Series.TRANSFORM_CURSOR)
					.build(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<List<Series>> loader, List<Series> allSeries) {
			// Skips results that arrive after the activity is finishing or the fragment's view is
			// gone.
			if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;

			List<Series> filterdSeriesList = new ArrayList<>();
			for (Series series : allSeries) {
				if (series.getParticipatingTeams().size() > 0) {
					List<String> teams = new ArrayList<>();
					for (String team : series.getParticipatingTeams()) {
						teams.add(team.replaceAll(" ", ""));
					}
					// A series that names the team more than once is added once for each match.
					for (String team : teams) {
						if (team.equalsIgnoreCase(teamId)) {
							filterdSeriesList.add(series);
						}
					}
				}
			}
			setupSeriesView(filterdSeriesList);
		}


		@Override
		public void onLoaderReset(Loader<List<Series>> loader) {

		}
	}

	/**
	 * Reads the id and json columns, wraps the cursor into one SettingsJson and passes it to
	 * setupSettingsView.
	 */
	class SettingsCursorLoaderCallback implements LoaderManager.LoaderCallbacks<SettingsJson> {
		@Override
		public Loader<SettingsJson> onCreateLoader(int id, Bundle args) {
			return CursorLoaderBuilder
					.forUri(SettingsJson.Db.CONTENT_URI)
					.projection("id", "json")
					.transform(SettingsJson.WRAP_CURSOR)
					.build(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<SettingsJson> loader, SettingsJson newsFeed) {
			setupSettingsView(newsFeed);
		}

		@Override
		public void onLoaderReset(Loader<SettingsJson> loader) {

		}
	}

	/**
	 * My team fixture.
	 */
	class MyTeamMatchesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<MatchV>> {
		/**
		 * Selects matches where the team plays home or away, oldest start time first.
		 * setupMyTeamFixtureView then re-sorts them by segment.
		 */
		@Override
		public Loader<List<MatchV>> onCreateLoader(int id, Bundle args) {

			return CursorLoaderBuilder
					.forUri(MatchV.Db.CONTENT_URI)
					.projection(MatchV.PROJECTION_FIXTURE)
					.where("away_team_id=? OR home_team_id=?",
							new String[]{team.getId(), team.getId()})
					.orderBy("start_time_utc ASC")
					.transformRow(MatchV.TRANSFORM_CURSOR)
					.build(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<List<MatchV>> loader, List<MatchV> matchList) {
			setupMyTeamFixtureView(matchList);
		}

		@Override
		public void onLoaderReset(Loader<List<MatchV>> loader) {

		}
	}

	/**
	 * offset is the scrolled fraction, clamped to 0..1. The title's alpha is clamp(5·offset−4), so
	 * it stays hidden until 0.8 and is fully shown at 1. The header's alpha is
	 * 1−clamp(2·offset−0.8), so it is fully shown until 0.4 and gone by 0.9. For example, offset
	 * 0.85 gives the title 0.25 and the header 0.1.
	 */
	private void setupTitleAlpha(float realoffset) {
		float offset = UIUtils.clamp(realoffset / headerTranslationY, 0, 1);

        /* For out animation */
		float visible0c = 5 * offset - 1 * 4;
		float alpha = UIUtils.clamp(visible0c, 0, 1);
		txtTitle.setAlpha(alpha);
		imgTitle.setAlpha(alpha);
        // Hide headerview here
		float visible0b = 2 * offset - 0.8f;
		alpha = 1 - UIUtils.clamp(visible0b, 0, 1);
		headerView.setAlpha(alpha);
	}

	/**
	 * Delivered on the main thread because loadData calls LiveData.observe and starts loaders, and
	 * LiveData.observe must be called there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMyTeamSyncFinishedEvent(MyTeamSyncFinishedEvent event) {
		loadData();
	}
}
