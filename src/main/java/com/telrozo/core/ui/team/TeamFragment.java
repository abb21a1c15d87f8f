/*
 * Shows a team's profile screen: a collapsing header, quick links, fixtures, articles, tweets,
 * injuries, detail labels, odds and an optional banner. The team arrives as a parcelable argument.
 * onActivityCreated starts cursor loaders for competitions and fixtures and, on a fresh start, a
 * sync service; on recreation it redraws from the saved match list, team data and JSON instead.
 * When the sync service posts its finished event, another loader reads the stored team JSON,
 * parses it and fills the team-data sections through setupViewsMyTeam. Clicks on links, more views
 * and list rows go through onClick and onItemClick to other screens, which receive the loaded data
 * and competitions.
 */
package com.telrozo.core.ui.team;

import android.animation.Animator;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.MyTeamSyncFinishedEvent;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.service.MyTeamSyncService;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.ui.match.MatchLiveActivity;
import com.telrozo.core.ui.match.MatchPreviewActivity;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.telrozo.core.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Fragment that handles clicks on the link and more views, and item clicks on all three lists, so
 * both dispatch methods switch on view ids.
 */
public class TeamFragment extends BaseFragment implements View.OnClickListener,
		RecyclerItemClickListener.OnItemClickListener {
	@BindView(R.id.banner_divider)
	View hrDivider;
	@BindView(R.id.ad_container)
	View adContainer;
	private BaseBannerView adView;
	
	@BindView(R.id.txt_title_team_name)
	TextView txtTitle;
	@BindView(R.id.img_title)
	ImageView imgTitle;
	@BindView(R.id.header_gradient)
	ImageView headerGradient;
	@BindView(R.id.header_team)
	RelativeLayout headerView;
	@BindView(R.id.img_header_team)
	ImageView imgHeaderTeam;
	@BindView(R.id.txt_header_team)
	TextView txtHeaderTeam;
	@BindView(R.id.txt_header_competition)
	TextView txtHeaderCompetition;
	@BindViews({ R.id.team_header_details_item1, R.id.team_header_details_item2,
			R.id.team_header_details_item3 })
	List<LinearLayout> txtDetailsLabel;

	@BindView(R.id.twitter_header)
	View headerTwitter;
	@BindView(R.id.articles_header)
	View headerArticles;
	@BindView(R.id.fixture_header)
	View headerFixture;

	@BindView(R.id.team_navigation_players)
	View linkPlayers;
	@BindView(R.id.team_navigation_stats)
	View linkStats;
	@BindView(R.id.team_navigation_almanac)
	View linkAlmanac;
	@BindView(R.id.team_navigation_merchandise)
	View linkMerchandise;

	@BindView(R.id.team_more_articles)
	View moreArticles;
	@BindView(R.id.team_more_twitter)
	View moreTwitter;
	@BindView(R.id.team_more_fixture)
	View moreFixture;

	@BindView(R.id.articles_container)
	View articlesContainer;
	@BindView(R.id.twitter_container)
	View twitterContainer;

	@BindView(R.id.divider_articles)
	View articlesDivider;
	@BindView(R.id.divider_twitter)
	View twitterDivider;
	@BindView(R.id.divider_almanac)
	View dividerAlmanac;
	@BindView(R.id.divider_injury)
	View teamInjuryDivider;

	@BindView(R.id.team_injuries_header)
	View headerTeamInjury;
	@BindView(R.id.team_injuries_values)
	TextView teamInjuryValues;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.collapsing_toolbar)
	CollapsingToolbarLayout collapsingToolbar;

	@BindView(R.id.twitter_recycler_view)
	RecyclerView recyclerTwitter;
	@BindView(R.id.fixture_recycler_view)
	RecyclerView recyclerFixture;
	@BindView(R.id.articles_recycler_view)
	RecyclerView recyclerArticles;

	@BindView(R.id.loading)
	View progressView;
	@BindView(R.id.banner)
	ViewGroup bannerPanel;
	@BindView(R.id.appbar)
	AppBarLayout appBarLayout;
	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;

	@BindView(R.id.odds_container)
	ViewGroup oddsContainer;
	@BindView(R.id.odds_items)
	ViewGroup oddsItems;

	/**
	 * Scroll distance over which the header collapses: header height minus the action bar and
	 * status bar heights. setupTitleAlpha divides the app bar offset by it.
	 */
	private float headerTranslationY;
	private Context context;
	/**
	 * Parsed team data from the last sync. It stays null until the team loader or the restored
	 * state supplies a value, and the players link and onResume read it.
	 */
	private MyTeam data;
	private Team team;

	private String myTeamJson; // Passed on to the stats screen
	/**
	 * Taken from the team data. The merchandise link does nothing while this is null or empty.
	 */
	private String merchandiseUrl;
	/**
	 * Held so onSaveInstanceState can store it and a recreated fragment can redraw fixtures
	 * without reloading.
	 */
	private ArrayList<Match> matchList;
	/**
	 * Set by the competition loader only when it returns rows. It stays null otherwise and is then
	 * left out of the fixture screen intent.
	 */
	private List<Competition> competitions;

	/**
	 * True while the odds view is fully on screen after it was counted, so the scroll listener
	 * sends one event each time the view comes into full view.
	 */
	private boolean isNotSeenViewOnScreen = false;
	/**
	 * Lets the delayed first check track an odds impression only once. Both that check and the
	 * scroll listener clear it, and onResume sets it again.
	 */
	private boolean firstTimeVisible = true;
	/**
	 * Put before the odds tracking value to form the tracked event name.
	 */
	private String trackingDataPrefix = "Odds/";

	/**
	 * Stores the team under the "team" key, which onActivityCreated reads back, so the team
	 * survives fragment recreation.
	 */
	public static TeamFragment newInstance(Team team) {
		TeamFragment f = new TeamFragment();
		Bundle args = new Bundle();
		args.putParcelable("team", team);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The container's context is kept for the night mode checks in the later setup methods.
		this.context = container.getContext();
		View view = inflater.inflate(R.layout.fragment_team, container, false);

		// Binding has to happen here, before onActivityCreated, because every setup method there
		// uses the bound views.
		ButterKnife.bind(this, view);

		return view;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The team must be read before the loaders start, because the match loader's query uses
		// its id and initLoader can create the loader at once.
		team = (Team) getArguments().getParcelable("team");

		// Example: a 300 px header with a 56 px action bar and a 24 px status bar gives a collapse
		// distance of 220 px.
		headerTranslationY = (getResources()
				.getDimensionPixelSize(R.dimen.header_team_scrollable_height2)
				- UIUtils.getActionBarHeight(getActivity()) - UIUtils
				.getStatusBarHeight(getActivity().getResources()));

		// Each loader gets its own id so the LoaderManager keeps their results apart. Calling
		// initLoader again with the same id reuses the existing loader.
		getLoaderManager().initLoader(
				2,
				null, new CompetitionCursorLoaderCallback());
		getLoaderManager().initLoader(
				0,
				null, new MatchCursorLoaderCallback());

		// Only a fresh start runs the network sync and screen tracking. A restored fragment
		// redraws from the bundle instead.
		if (savedInstanceState == null) {
			startTeamSyncService(progressView, team.getId());

			SMApplicationCore.getInstance().trackScreen("Team Profile");
			SMApplicationCore.getInstance().trackFBScreen(getActivity(),"Team Profile");
		} else {
			// Fixtures are restored first and team data second. A null value for either one hides
			// that group of sections.
			setupViewsFixture((ArrayList<Match>) savedInstanceState
					.getSerializable("match_list"));

			setupViewsMyTeam((MyTeam) savedInstanceState
					.getSerializable("team_data"));
			myTeamJson = savedInstanceState.getString("team_json");
		}

		if(getActivity().getResources().getBoolean(R.bool.favourites_ads_view_enable)){
			setupAdView();
		}

		// These calls run on both paths, after the data setup above, and all of them depend on the
		// team and the bound views.
		setupActionBarToolbar();
		setupHeader();
		setupTitle(team);

		setuSectionHeaders();

		setupRecyclerViews();
		setupMoreViews();
		setupLinkViews();
	}

	@Override
	public void onResume() {
		// Rebuilding the odds view on resume also resets the first-visible flag, so coming back to
		// the screen can track the impression again.
		if (data != null && data.getOdds() != null) {
			setupOddsView(data.getOdds());
			firstTimeVisible = true;
		}

		super.onResume();
		// The fragment is registered only while resumed, so sync events posted while it is paused
		// are not received.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These are the same three keys that onActivityCreated reads back. Any of the values may
		// be null.
		outState.putSerializable("match_list", matchList);
		outState.putSerializable("team_data", data);
		outState.putSerializable("team_json", myTeamJson);
	}

	protected void setupActionBarToolbar() {
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);
		// The app bar reports a negative offset as it collapses, so the value is negated before
		// use.
		appBarLayout
				.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
					@Override
					public void onOffsetChanged(AppBarLayout appBarLayout,
												int verticalOffset) {
						setupTitleAlpha(-verticalOffset);

					}
				});

		// A single-space title stops the collapsing layout from showing title text of its own over
		// the custom title views.
		collapsingToolbar.setTitle(" ");
		// Starts with the title hidden and the header fully shown.
		setupTitleAlpha(0);
	}
	
	public void setupTitle(Team team){
		// The team id string is parsed to an int for the image lookup, so a non-numeric id throws
		// NumberFormatException.
		TeamImageManager2.getInstance()
		.loadSmall(imgTitle,
				Integer.parseInt(team.getId()));
		txtTitle.setText(team.getName());
	}

	private void setupAdView(){
		// Returns early, leaving the banner hidden, when the factory gives no view or the panel
		// has no banner_parent child.
		adView = BannerViewFactory.create(getActivity(), getString(R.string.ads_team));

		if(adView == null){
			return;
		}

		ViewGroup container = bannerPanel.findViewById(R.id.banner_parent);
		if(container == null){
			return;
		}

		// Any earlier child is cleared so that only one banner is attached.
		container.removeAllViews();
		container.addView(adView.getView());

		adContainer.setVisibility(View.VISIBLE);
		bannerPanel.setVisibility(View.VISIBLE);

		// The ad is requested only after its view is attached and shown.
		adView.loadAd();
	}

	private void setupRecyclerView(RecyclerView recyclerView, int orientation) {
		LinearLayoutManager llm = new LinearLayoutManager(getActivity());
		llm.setOrientation(orientation);
		recyclerView.setLayoutManager(llm);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// Item decoration
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
				orientation));

		// Setup item click listener
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
				recyclerView, this));

		// Nested scrolling is off so the lists move with the outer scroll view instead of
		// scrolling on their own. setHasFixedSize(false) lets their size follow their content.
		recyclerView
				.setNestedScrollingEnabled(false);
		recyclerView.setHasFixedSize(false);
	}

	private void setupRecyclerViews() {
		// Articles and tweets scroll sideways, while fixtures stack vertically.
		setupRecyclerView(recyclerArticles, LinearLayoutManager.HORIZONTAL);
		setupRecyclerView(recyclerTwitter, LinearLayoutManager.HORIZONTAL);
		setupRecyclerView(recyclerFixture, LinearLayoutManager.VERTICAL);

	}

	private void setupLinkViews() {
		// The team's secondary color tints each link icon. In night mode a fixed color is used
		// instead.
		int color = Color.parseColor(team.getTeamSecondaryColor());

		// Players link
		((TextView) linkPlayers.findViewById(R.id.text))
				.setText(R.string.players);
		ImageView linkPlayersImage = (ImageView) linkPlayers
				.findViewById(R.id.icon);
		linkPlayersImage.setImageResource(R.drawable.uiicon_players);
		linkPlayersImage
				.setColorFilter((UIUtils.isNightModeOn(context)) ? Color
								.parseColor("#5E97FF") : color);
		linkPlayers.setOnClickListener(this);

		// Stats link
		((TextView) linkStats.findViewById(R.id.text)).setText(R.string.stats);
		ImageView linkStatsImage = (ImageView) linkStats
				.findViewById(R.id.icon);
		linkStatsImage.setImageResource(R.drawable.uiicon_stats);
		linkStatsImage.setColorFilter((UIUtils.isNightModeOn(context)) ? Color
						.parseColor("#5E97FF") : color);
		linkStats.setOnClickListener(this);

		// Almanac link
		if (!getResources().getBoolean(R.bool.has_almanac)) {
			// With no almanac, both the link and its divider are hidden and no click listener is
			// set.
			linkAlmanac.setVisibility(View.GONE);
			dividerAlmanac.setVisibility(View.GONE);
		} else {
			((TextView) linkAlmanac.findViewById(R.id.text))
					.setText(R.string.almanac);
			ImageView linkAlmanacImage = (ImageView) linkAlmanac
					.findViewById(R.id.icon);
			linkAlmanacImage.setImageResource(R.drawable.uiicon_almanac);
			linkAlmanacImage.setColorFilter((UIUtils.isNightModeOn(context)) ? Color
							.parseColor("#5E97FF") : color);
			linkAlmanac.setOnClickListener(this);
		}

		// The merchandise link is shown only when this flag is on. A click still needs a URL from
		// the team data to do anything.
		if (!getResources().getBoolean(R.bool.team_merchandise_link)) {
			linkMerchandise.setVisibility(View.GONE);
		} else {
			((TextView) linkMerchandise.findViewById(R.id.text))
					.setText(R.string.merchandise);
			ImageView linkMerchandiseImage = (ImageView) linkMerchandise
					.findViewById(R.id.icon);
			linkMerchandiseImage.setImageResource(R.drawable.uiicon_merchandise);
			linkMerchandiseImage.setColorFilter((UIUtils.isNightModeOn(context)) ? Color
					.parseColor("#5E97FF") : color);
			linkMerchandise.setOnClickListener(this);
		}
	}

	/**
	 * The three more views share a layout with a text child, and all of them route to onClick.
	 */
	private void setupMoreViews() {
		((TextView) moreArticles.findViewById(R.id.text)).setText(R.string.more_articles);
		((TextView) moreFixture.findViewById(R.id.text)).setText(R.string.more_fixture);
		((TextView) moreTwitter.findViewById(R.id.text)).setText(R.string.more_twitter);

		moreArticles.setOnClickListener(this);
		moreFixture.setOnClickListener(this);
		moreTwitter.setOnClickListener(this);
	}

	private void setupHeader() {
		TeamImageManager2
				.getInstance()
				.loadLarge(imgHeaderTeam,
						Integer.parseInt(team.getId()));
		txtHeaderTeam.setText(team.getName());
		txtHeaderCompetition.setText(team.getPrimaryCompetitionName());

		// The header height sets the size of the pattern bitmap.
		int headerHeight = getResources().getDimensionPixelSize(
				R.dimen.header_team_height2);

		int headerColor;

		// Color.parseColor throws on a malformed team color string, so the catch falls back to a
		// fixed color.
		try {
			headerColor = Color.parseColor((UIUtils.isNightModeOn(context)) ? "#232425" : team.getTeamBaseColor());
		} catch (Exception e) {
			//Invalid Color
			headerColor = Color.parseColor((UIUtils.isNightModeOn(context)) ? "#232425" : "#000000");
		}

		// Newer devices get a patterned bitmap revealed by an animation. Other devices get a flat
		// background color.
		if (UIUtils.isNewDevice(getActivity())) {
			Bitmap bitmap = UIUtils.createHeaderPatternBitmap(getResources(),
					new ColorDrawable(headerColor), headerHeight);

			headerGradient.setImageBitmap(bitmap);

			headerGradient.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// The listener removes itself first so the reveal runs only once,
							// after the first layout has given the view its size. Below API 16 the
							// older removal method is used.
							if (Build.VERSION.SDK_INT < 16) {
								headerGradient.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
							} else {
								headerGradient.getViewTreeObserver()
										.removeOnGlobalLayoutListener(this);
							}

							// The circular reveal needs API 21, so earlier versions show the
							// bitmap without animation. The end radius is the full diagonal, for
							// example 500 px for a 400 by 300 px view, which covers every corner
							// from the center.
							if (Build.VERSION.SDK_INT >= 21) {
								int cx = headerGradient.getMeasuredWidth() / 2;
								int cy = headerGradient.getMeasuredHeight() / 2;

								Animator animator = ViewAnimationUtils
										.createCircularReveal(headerGradient,
												cx, cy, 0, (float) Math.hypot(
														headerGradient
																.getWidth(),
														headerGradient
																.getHeight()));
								animator.setInterpolator(new AccelerateInterpolator());
								animator.setDuration(500);
								animator.start();
							}
						}
					});
		} else {
			headerView
					.setBackgroundColor(headerColor);
		}
	}

	/**
	 * Sets the fixed titles of the articles, twitter and fixture section headers.
	 */
	private void setuSectionHeaders() {
		((TextView) headerArticles.findViewById(R.id.text))
				.setText(R.string.title_latest_news);
		((TextView) headerTwitter.findViewById(R.id.text))
				.setText(R.string.title_twitter);
		((TextView) headerFixture.findViewById(R.id.text))
				.setText(R.string.title_fixture);
	}

	private void setupViewsMyTeam(MyTeam data) {
		// Null data, from an empty query or from restored state, hides articles, tweets and
		// injuries. It returns before hiding the progress view or touching the odds.
		if (data == null) {
			hideArticles();
			hideTweets();
			hideTeamInjuries();
			return;
		}
		// Sort players depending on last name
		Collections.sort(data.getPlayers(), new Comparator<Player>() {
			// Sorts the player list in place by last name, ignoring case, so the players screen
			// later receives them in this order.
			@Override
			public int compare(Player p1, Player p2) {
				return p1.getLastName().compareToIgnoreCase(p2.getLastName());
			}
		});
		// The data is stored only after sorting, so later readers see the sorted list.
		this.data = data;

		progressView.setVisibility(View.GONE);

		merchandiseUrl = data.getMerchandiseURL();

		setupDetailsLabels(data.getDetailsLabels());
		setupTeamInjuries(data.getTeamInjuries());

		// Each list section gets a new adapter when it has items and is hidden otherwise.
		if (!Utils.isEmpty(data.getArticles())) {
			recyclerArticles
					.setAdapter(new TeamArticlesRecyclerViewAdapter(data
							.getArticles()));
		} else {
			hideArticles();
		}

		if (!Utils.isEmpty(data.getTweets())) {
			recyclerTwitter.setAdapter(new TeamTwitterRecyclerViewAdapter(data
					.getTweets()));
		} else {
			hideTweets();
		}

		if (data.getOdds() != null) {
			setupOddsView(data.getOdds());
		}
	}

	/**
	 * Hides the header, container, divider and more link together so no empty section frame is
	 * left on screen.
	 */
	private void hideArticles() {
		headerArticles.setVisibility(View.GONE);
		articlesContainer.setVisibility(View.GONE);
		articlesDivider.setVisibility(View.GONE);
		moreArticles.setVisibility(View.GONE);
	}

	private void hideTeamInjuries() {
		headerTeamInjury.setVisibility(View.GONE);
		teamInjuryValues.setVisibility(View.GONE);
		teamInjuryDivider.setVisibility(View.GONE);
	}

	private void hideTweets() {
		headerTwitter.setVisibility(View.GONE);
		twitterContainer.setVisibility(View.GONE);
		twitterDivider.setVisibility(View.GONE);
		moreTwitter.setVisibility(View.GONE);
	}

	/**
	 * Fixtures have no divider or separate container, so only three views are hidden.
	 */
	private void hideFixture() {
		headerFixture.setVisibility(View.GONE);
		recyclerFixture.setVisibility(View.GONE);
		moreFixture.setVisibility(View.GONE);
	}

	/**
	 * Returns when the odds container is not bound or when there are no odds.
	 */
	private void setupOddsView(VisualStatStyles.Odds odds) {
		if (oddsContainer == null || odds == null)
			return;

		oddsContainer.setVisibility(View.VISIBLE);

		// Old odds views are cleared first because this method runs again on every resume.
		oddsItems.removeAllViews();
		oddsItems.addView(FeedItemDisplayFragment.createOddsView(getActivity(),
				oddsItems, odds, null));

		// Impression tracking is set up only when the odds carry a tracking value.
		if (!TextUtils.isEmpty(odds.getTracking())) {
			// After 500 ms the view is checked once. If it is visible for the first time, the
			// impression is tracked and both flags block a repeat.
			new Handler().postDelayed(() -> {

                if (firstTimeVisible && oddsItems != null) {
                    if(ViewUtils.isFirstTimeViewVisible(oddsItems, scrollView)){
                        isNotSeenViewOnScreen = true;
                        firstTimeVisible = false;

                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + odds.getTracking());
                    }
                }

            }, 500);

			// Each scroll rechecks full visibility. Coming into full view tracks one event, and
			// leaving full view resets the flag so a later return tracks again.
			scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (oddsItems != null && ViewUtils.isView100Visible(oddsItems, scrollView)) {
                    if(!isNotSeenViewOnScreen){
                        isNotSeenViewOnScreen = true;
                        firstTimeVisible = false;
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + odds.getTracking());
                    }
                } else {
                    isNotSeenViewOnScreen = false;
                }
            });
		}
	}

	private void setupTeamInjuries(List<MyTeam.TeamInjuries> teamInjuries) {
		// An empty or null list hides the injuries section.
		if (Utils.isEmpty(teamInjuries)) {
			hideTeamInjuries();
			return;
		}

		((TextView) headerTeamInjury.findViewById(R.id.text))
				.setText(getString(R.string.injuries));

		// Example: two known players give "A B (knee)\nC D (ankle)\n" before the last break is
		// dropped. If no player is found, the text is empty while the header stays shown.
		StringBuilder builder = new StringBuilder();

		// Each injury becomes one line with the player's full name and the injury in brackets.
		// Players not found by id are skipped.
		for (int i = 0; i < teamInjuries.size(); i++) {
			MyTeam.TeamInjuries teamInjury = teamInjuries.get(i);

			Player player = SMApplicationCore.getInstance().getPlayerById(
					String.valueOf(teamInjury.getPlayerId()));
			if (player != null) {
				builder.append(player.getFullName() + " ("
						+ teamInjury.getInjury() + ")\n");
			}
		}

		// Drop the trailing line break
		teamInjuryValues.setText(builder.length() > 0
				? builder.substring(0, builder.length() - 1) : "");
	}

	/**
	 * Fills the bound detail views by position, so at most three labels fit. An empty or null list
	 * leaves the views untouched.
	 */
	private void setupDetailsLabels(List<MyTeam.DetailsLabel> detailsLabels) {
		if (Utils.isEmpty(detailsLabels)) {
			return;
		}

		for (int i = 0; i < detailsLabels.size(); i++) {
			MyTeam.DetailsLabel detailsLabel = detailsLabels.get(i);

			TextView txtValue = txtDetailsLabel.get(i).findViewById(
					R.id.txt_value);
			txtValue.setText(detailsLabel.getValue());

			TextView txtTitle = txtDetailsLabel.get(i).findViewById(
					R.id.txt_title);
			txtTitle.setText(detailsLabel.getTitle());
		}
	}

	private void setupViewsFixture(ArrayList<Match> matchList) {
		// An empty or null list hides the fixture section. A non-empty one shows it again, because
		// an earlier call may have hidden it.
		if (Utils.isEmpty(matchList)) {
			hideFixture();
			return;
		}

		recyclerFixture.setVisibility(View.VISIBLE);
		headerFixture.setVisibility(View.VISIBLE);
		moreFixture.setVisibility(View.VISIBLE);

		((TextView) headerFixture.findViewById(R.id.text))
				.setText(R.string.title_fixture);
		// Stored so onSaveInstanceState can save it.
		this.matchList = matchList;

		recyclerFixture
				.setAdapter(new TeamFixtureRecyclerViewAdapter(matchList));
	}

	/**
	 * Fades the toolbar title in and the header out as the app bar collapses.
	 *
	 * @param verticalOffset how far the app bar has been scrolled up
	 */
	private void setupTitleAlpha(float verticalOffset) {
		// Example with a 220 px collapse distance: an offset of 110 gives alpha 0.5, so the title
		// stays at 0 and the header at 0.8. An offset of 198 gives alpha 0.9, with the title at
		// 0.5 and the header at 0.
		float alpha = UIUtils
				.clamp(verticalOffset / headerTranslationY, 0, 1.0f);

		// The title appears only in the last fifth of the collapse, as alpha goes from 0.8 to 1.
		float titleAlpha = UIUtils.clamp(5.0f * alpha - 4.0f, 0, 1.0f);

		// The header starts fading at alpha 0.4 and is fully gone by 0.9.
		float headerAlpha = UIUtils.clamp(alpha * 2.0f - 0.8f, 0, 1.0f);
		headerAlpha = 1.0f - headerAlpha;

		txtTitle.setAlpha(titleAlpha);
		imgTitle.setAlpha(titleAlpha);
		headerView.setAlpha(headerAlpha);
	}

	private void startMatchActivity(Match mMatch) {
		Class<?> cls;

		// A match whose ms value equals "s", ignoring case, opens the preview screen. Every other
		// value opens the live screen.
		if (mMatch.getMs().equalsIgnoreCase("s"))
			cls = MatchPreviewActivity.class;
		else
			cls = MatchLiveActivity.class;

		Intent intent = new Intent(getActivity(), cls);
		Match match = mMatch;
		intent.putExtra("match", match);
		// Both teams are looked up from the ids given by getH and getA and passed as parcelables.
		intent.putExtra(
				"team_home",
				(Parcelable) SMApplicationCore.getInstance().getTeamById(
						String.valueOf(match.getH())));
		intent.putExtra(
				"team_away",
				(Parcelable) SMApplicationCore.getInstance().getTeamById(
						String.valueOf(match.getA())));
		getActivity().startActivity(intent);
	}

	/**
	 * The news type selects the list: onClick passes 1 for articles and 2 for tweets.
	 */
	public static void startNewsActivity(Activity activity, int newsType,
			Team team) {
		Intent intent = new Intent(activity, TeamNewsActivity.class);
		intent.putExtra("team", (Parcelable) team);
		intent.putExtra("news_type", newsType);
		activity.startActivity(intent);
	}

	private void startMerchandiseLink() {
		// Does nothing until team data with a URL has loaded.
		if (TextUtils.isEmpty(merchandiseUrl)) {
			return;
		}

		// Opens the URL in whatever app handles ACTION_VIEW, and the visit is tracked as a
		// sub-screen.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(merchandiseUrl));
		getActivity().startActivity(intent);

		SMApplicationCore.getInstance().trackScreen("Team Profile/Merchandise");
	}

	private void startStatsLink() {
		Intent intent = new Intent(getActivity(), TeamStatsActivity.class);
		// Passes the raw JSON from the team loader or saved state rather than the parsed object.
		// It is null before the first load.
		intent.putExtra("my_team_json", myTeamJson);
		intent.putExtra("team_nick_name", team.getNickName());
		// In night mode, the fixed header color is passed instead of the team color.
		intent.putExtra("team_color", (UIUtils.isNightModeOn(context)) ? "#232425" : team.getTeamSecondaryColor());
		intent.putExtra("team", (Parcelable) team);

		getActivity().startActivity(intent);
	}

	private void startAlmanacLink() {
		Intent intent = new Intent(getActivity(), TeamAlmanacActivity.class);
		intent.putExtra("team_nick_name", team.getNickName());
		intent.putExtra("team_color", team.getTeamSecondaryColor());
		intent.putExtra("team_id", team.getId());
		getActivity().startActivity(intent);
	}

	/**
	 * When the data is null, the team is sent without its players being replaced.
	 */
	public static void startPlayersListActivity(Activity activity,
			Team mTeam, MyTeam mData) {
		attachPlayersToMyTeam(mTeam, mData);

		Intent intent = new Intent(activity, TeamPlayersListActivity.class);
		intent.putExtra("team", (Parcelable) mTeam);
		activity.startActivity(intent);
	}

	/**
	 * Changes both objects: each player gets the team id, and the team's player list is replaced
	 * by a new list in the sorted order.
	 */
	private static void attachPlayersToMyTeam(Team mTeam, MyTeam mData) {
		if (mData != null) {
			List<Player> players = new ArrayList<Player>();

			for (Player player : mData.getPlayers()) {
				player.setTeamId(mTeam.getId());
				players.add(player);
			}

			mTeam.setPlayers(players);
		}
	}

	public static void startFixtureActivity(Activity activity, Team mTeam, List<Competition> competitions) {
		Intent intent = new Intent(activity, TeamFixtureActivity.class);
		intent.putExtra("team", (Parcelable) mTeam);
		// The competition list is attached only when the competition loader has found rows.
		if(!Utils.isEmpty(competitions)){
			intent.putExtra("competition_list", (Serializable) competitions);
		}
		activity.startActivity(intent);
	}

	private class CompetitionCursorLoaderCallback implements
			LoaderManager.LoaderCallbacks<Cursor> {

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// A null projection, selection and sort order query every competition row with all of
			// its columns.
			return new CursorLoader(getActivity(),
					Competition.Db.CONTENT_URI, null, null, null,
					null);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader,
								   Cursor cursor) {
			List<Competition> competitions = new ArrayList<Competition>();
			// Rewinding to -1 lets the loop start from the first row even when the cursor was
			// already read and is delivered again.
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				competitions.add(Competition.parseCursor(cursor));
			}

			// An empty result leaves the earlier list in place.
			if (Utils.isEmpty(competitions))
				return;

			TeamFragment.this.competitions = competitions;
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
		}
	}

	public class MatchCursorLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// Copies the fixed projection so the extra column can be added without changing the
			// shared array.
			List<String> fixtureProjection = new ArrayList<String>(Arrays.asList(Match.PROJECTION_FIXTURE));
			// TIME_SHIFT is the absolute number of seconds between now and the s column, so past
			// and future matches are ranked by how close they are.
			fixtureProjection.add("abs(strftime('%s','now') - strftime('%s',s)) as TIME_SHIFT");
			// Selects matches whose h or a column equals the team id and keeps the four nearest in
			// time. The sort below then puts those four in date order.
			return new CursorLoader(getActivity(),
					Match.Db.CONTENT_URI,
					fixtureProjection.toArray(new String[fixtureProjection.size()]),
					"h=? OR a=?",
					new String[] { team.getId(), team.getId() }, "TIME_SHIFT ASC limit 0,4");
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
			ArrayList<Match> matches = new ArrayList<Match>();
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				matches.add(Match.parseCursor(cursor));
			}

			// With no rows, the fixture section stays as it was; it is not hidden here.
			if (Utils.isEmpty(matches))
				return;

			// Sorts by date, earliest first. For example, nearest matches 3, 1 and 2 days ahead
			// end up in the order 1, 2, 3.
			Collections.sort(matches, new Comparator<Match>() {
				@Override
				public int compare(Match m1, Match m2) {
					return m1.getDateTime().getTime() < m2.getDateTime()
							.getTime() ? -1 : 1;
				}
			});

			setupViewsFixture(matches);
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {

		}
	}

	@Override
	public void onItemClick(RecyclerView recyclerView, View view, int position) {
		// Each list's adapter type follows from its id, so the cast matches the adapter set in
		// setupViewsMyTeam or setupViewsFixture.
		switch (recyclerView.getId()) {
		case R.id.articles_recycler_view:
			TeamArticlesRecyclerViewAdapter articles = (TeamArticlesRecyclerViewAdapter) recyclerView
					.getAdapter();

			NewsFragment.startNewsActivity(getActivity(),
                articles.getItem(position), view);
			break;
		case R.id.fixture_recycler_view:
		TeamFixtureRecyclerViewAdapter fixture = (TeamFixtureRecyclerViewAdapter) recyclerView
				.getAdapter();
		startMatchActivity(fixture.getItem(position));
			break;
		case R.id.twitter_recycler_view:
			TeamTwitterRecyclerViewAdapter twitter = (TeamTwitterRecyclerViewAdapter) recyclerView
					.getAdapter();
			NewsFragment.startNewsActivity(getActivity(),
                twitter.getItem(position), view);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches clicks on the link and more views registered in setupLinkViews and
		// setupMoreViews.
		switch (v.getId()) {
		case R.id.team_navigation_players:
			// The data may still be null here, in which case the players screen receives the team
			// without a new player list.
			startPlayersListActivity(getActivity(), team, data);
			break;
		case R.id.team_navigation_stats:
			startStatsLink();
			break;
		case R.id.team_navigation_almanac:
			startAlmanacLink();
			break;
		case R.id.team_navigation_merchandise:
			startMerchandiseLink();
			break;
		case R.id.team_more_articles:
			startNewsActivity(getActivity(), 1, team);
			break;
		case R.id.team_more_fixture:
			// The competitions field is null until the competition loader finds rows.
			startFixtureActivity(getActivity(), team, competitions);
			break;
		case R.id.team_more_twitter:
			startNewsActivity(getActivity(), 2, team);
			break;
		}

	}

	/**
	 * Static, so it can be called without an instance. It shows the given progress view, which
	 * stays visible until non-null team data is displayed.
	 */
	public static void startTeamSyncService(View progressView, String teamId) {
		progressView.setVisibility(View.VISIBLE);

		Context context = progressView.getContext();
		Intent intent = new Intent(
                context,
				MyTeamSyncService.class);
		intent.putExtra("team_id", teamId);
		context.startService(intent);
	}

	/**
	 * Runs on the main thread because it touches the LoaderManager. A later event, with the loader
	 * already present, reuses it rather than creating another.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMyTeamSyncFinishedEvent(MyTeamSyncFinishedEvent event) {
		getLoaderManager().initLoader(
				16,
				null, new MyTeamCursorLoaderCallback());
	}

	class MyTeamCursorLoaderCallback implements
			LoaderManager.LoaderCallbacks<Cursor> {
		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// The selection is built by appending the team id, so only rows for this team are
			// read.
			return new CursorLoader(getActivity(),
					MyTeam.Db.CONTENT_URI, null,
					"teamId=" + team.getId(), null, null);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader,
								   Cursor cursor) {
			// Only the first row is read. A null cursor or no rows hides the data sections.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				// The raw JSON is kept for the stats screen and is also saved with the instance
				// state.
				String json = cursor.getString(cursor
						.getColumnIndex("json"));
				myTeamJson = json;
				setupViewsMyTeam(Parser.parseMyTeam(json));
			} else {
				setupViewsMyTeam(null);
			}
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
		}
	}
}
