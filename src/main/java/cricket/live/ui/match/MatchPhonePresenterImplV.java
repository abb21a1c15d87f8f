/*
 * Drives the phone match screen: it inflates a live or completed header into the activity layout,
 * sizes it, fills in team names, logos, scores and a gradient background, and fades the large
 * header out and a compact title in as the app bar collapses. setMatchHeaderType has to run before
 * onCreate, because onCreate picks the header stub and its height from that value; the later setup
 * calls fill data into the views bound there. Once a pager adapter is set, page changes and
 * live-data updates rebuild the innings and highlight spinners, whose selections are posted on the
 * default EventBus and share selectedInningIndex. A banner ad, when the factory supplies one,
 * follows the activity's resume, pause and destroy calls.
 */
package cricket.live.ui.match;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.LockableViewPager;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.ui.match.MatchPresenter;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.MatchDetails;
import cricket.live.data.MatchV;
import cricket.live.event.MatchHighlightSelectedEvent;
import cricket.live.event.MatchHighlightSelectedInning;
import cricket.live.event.MatchInningSelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchPhonePresenterImplV implements MatchPresenter<MatchV> {


    /**
     * Scroll distance in pixels over which setupTitleAlpha maps the app bar offset to 0..1;
     * onCreate reads it before the first setupTitleAlpha call, since a zero divisor would make the
     * ratio NaN at offset 0.
     */
    private int headerTranslationY;

    @BindView(R.id.gradient_frame)
    View gradientFrame;

    @BindView(R.id.header_gradient)
    ImageView headerGradient;

    @BindView(R.id.top_container)
    View topContainer;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.collapsing_toolbar)
    View collapsingToolbar;

    /**
     * Last page selected in the pager, kept so setupLiveMatchData can rebuild the spinners and
     * banner position for the page now showing.
     */
    private int tabPosition;

    @BindView(R.id.inninigs_panel)
    View inninigsPanel;

    @BindView(R.id.innings_panel_spinner_container)
    View inningsPanelSpinnerContainer;

    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.img_title_home)
    ImageView imgTitleHome;

    @BindView(R.id.txt_title_score)
    TextView txtTitleScore;

    @BindView(R.id.img_title_away)
    ImageView imgTitleAway;

    @BindView(R.id.pager)
    LockableViewPager pager;

    @BindView(R.id.banner)
    ViewGroup bannerPanel;

    @BindView(R.id.txt_second_innings)
    View txtSecondInnings;

    @BindView(R.id.txt_home_team_score2)
    TextView txtHomeScore2;

    @BindView(R.id.txt_match_name)
    TextView txtMatchName;

    @BindView(R.id.txt_result)
    TextView txtResult;

    @BindView(R.id.txt_match_state)
    TextView txtMatchState;

    @BindView(R.id.txt_match_progress)
    TextView txtMatchProgress;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.img_home_team)
    ImageView imgHomeTeam;

    @BindView(R.id.img_away_team)
    ImageView imgAwayTeam;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.txt_home_team_name)
    TextView txtHomeTeamName;

    @BindView(R.id.txt_away_team_name)
    TextView txtAwayTeamName;

    @BindView(R.id.txt_home_team_nick)
    TextView txtHomeTeamNick;

    @BindView(R.id.txt_away_team_nick)
    TextView txtAwayTeamNick;

    @BindView(R.id.txt_home_team_score_0)
    TextView txtHomeScore0;

    @BindView(R.id.txt_home_team_score)
    TextView txtHomeScore;

    @BindView(R.id.txt_first_innings)
    TextView txtFirstInnings;

    @BindView(R.id.txt_away_team_score)
    TextView txtAwayScore;

    @BindView(R.id.txt_away_team_score2)
    TextView txtAwayScore2;

    @BindView(R.id.divider1)
    View divider1;

    @BindView(R.id.divider2)
    View divider2;

    @BindView(R.id.divider3)
    View divider3;

    private BaseBannerView adView;
    /**
     * -1 means no inning chosen yet, and getSelectedInningIndex then resolves one lazily. It is
     * saved to and restored from the instance-state Bundle and written by both innings spinners,
     * so a pick in one carries over to the other on its next rebuild.
     */
    int selectedInningIndex = -1;
    /**
     * Position in the live_match_highlights array; kept across spinner rebuilds within this
     * instance but not saved to the Bundle.
     */
    int selectedHighlightEventIndex = 0;

    // 0 = live, 1 = completed, 2 = preview
    int matchHeaderType = 0;
    private BaseMatchActivityV activity;

    public MatchPhonePresenterImplV(BaseMatchActivityV activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity.setContentView(R.layout.activity_match_v);
        // setContentView must come first so the header ViewStubs exist; one of them is inflated
        // before ButterKnife.bind so the header views are present to bind, and setupHeaderHeight
        // needs those bound views.
        setupHeaderType();
        ButterKnife.bind(this, activity);
        setupHeaderHeight();

        if (savedInstanceState != null) {
            selectedInningIndex = savedInstanceState.getInt("selectedInningIndex");
        }

        // Offset 0 below gives alpha 0, so the full header shows and the compact title stays
        // hidden until the user scrolls.
        headerTranslationY = getResources().getDimensionPixelSize(R.dimen.header_match_scrollable_height);
        progressView.setVisibility(View.VISIBLE);
        setupTitleAlpha(0);
        setupAdView();
    }

    /**
     * Gives the app bar, collapsing toolbar and both gradient layers the same height, and pushes
     * the loading view down by that height so it appears under the header rather than behind it.
     */
    private void setupHeaderHeight() {
        int height = getHeaderHeight();
        appbar.getLayoutParams().height = height;
        collapsingToolbar.getLayoutParams().height = height;
        gradientFrame.getLayoutParams().height = height;
        headerGradient.getLayoutParams().height = height;
        CoordinatorLayout.LayoutParams loadingLayoutParams = (CoordinatorLayout.LayoutParams) progressView.getLayoutParams();
        loadingLayoutParams.setMargins(0, height, 0, 0);
    }

    /**
     * Completed matches with a second innings use a taller dimension to fit the extra score row;
     * this reads the match, so for header type 1 the match must already be available when onCreate
     * runs.
     */
    private int getHeaderHeight() {
        int id;
        switch (matchHeaderType) {
            case 0:
                id = R.dimen.header_match_live_height;
                break;
            case 1:
                id = activity.getMatch().getQs().has2ndInnnings() ? R.dimen.header_match_complete_height2 : R.dimen.header_match_complete_height;
                break;
            case 2:
                id = R.dimen.header_match_preview_height;
                break;
            default:
                id = R.dimen.header_match_height;
                break;
        }
        return getResources().getDimensionPixelSize(id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("selectedInningIndex", selectedInningIndex);
    }

    private Resources getResources() {
        return activity.getResources();
    }

    @Override
    public void onResume() {
        if (adView == null) {
            return;
        }
        adView.resume();
    }

    @Override
    public void onPause() {
        if (adView == null) {
            return;
        }
        adView.pause();
    }

    @Override
    public void onDestroy() {
        // The ad view is detached from its parent before destroy so the layout no longer holds it.
        if (adView != null) {
            ((ViewGroup) adView.getView().getParent()).removeView(adView.getView());
            adView.destroy();
        }
        FeedItemDisplayFragment.getInstance().clearAdViews();
        recycleBitmaps();
    }

    /**
     * The header bitmap is recycled only when setupBackgroundHeader set it as the image; when the
     * gradient went to the background instead, or no image was set, the cast or null access throws
     * and is logged.
     */
    private void recycleBitmaps() {
        try {
            ((BitmapDrawable) headerGradient.getDrawable()).getBitmap().recycle();
        } catch (Exception e) {
            Timber.e(e, "Can't recycle bitmaps");
        }
    }

    @Override
    public void setupViewPager(final PagerAdapter adapter) {

        // A repeat call returns here, so the page-change listener below is not added to the pager
        // a second time.
        if (pager != null && pager.getAdapter() != null) {
            return;
        }
        progressView.setVisibility(View.GONE);
        int pagerPos = -1;
        if (pager.getAdapter() != null) {
            pagerPos = pager.getCurrentItem();
        }
        pager.setAdapter(adapter);

        if (pagerPos != -1) {
            pager.setCurrentItem(pagerPos);
        }

        tabs.setupWithViewPager(pager);
        // More than four pages switch the tabs to scrolling: five pages give MODE_SCROLLABLE, four
        // give MODE_FIXED.
        tabs.setTabMode(adapter.getCount() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // A tab tap only switches the page; the page change runs onTabChanged, so a second call
        // here would set the spinners up again and load the commentary twice.
        tabs.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));

        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs) {

            @Override
            public void onPageSelected(int position) {

                // super keeps the tab indicator in step with the page before the spinners and
                // panels are updated.
                super.onPageSelected(position);
                onTabChanged(adapter, position);
            }
        });

        if (pagerPos != -1) {
            pager.setCurrentItem(pagerPos);
        }
    }

    /**
     * Page 1 or 2 shows the innings panel and page 3 shows the container holding both spinners;
     * any other page hides both. Any exception while reading the innings leaves the visibility
     * unchanged.
     */
    private void onTabChanged(PagerAdapter adapter, int position) {
        tabPosition = position;
        setupSpinnerInningsViews();
        setupSpinnerHighlightsView(position);
        try {
            if (activity.getMatch().getLiveMatchDetails().getInnings() != null) {
                inninigsPanel.setVisibility(position == 1 || position == 2 ? View.VISIBLE : View.GONE);
                inningsPanelSpinnerContainer.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called when live data changes, so the spinners refill from the new innings list and the
     * banner stays below the panel of the current page.
     */
    @Override
    public void setupLiveMatchData() {
        setupSpinnerInningsViews();
        setupSpinnerHighlightsView(tabPosition);
    }

    /**
     * Shared by both innings spinners: a touch on spn_innings1 or any selection on spn_innings
     * sets it, and the next spn_innings1 selection consumes it.
     */
    private boolean inningsPickedByUser = false;
    /**
     * Set by a touch on the highlight spinner so that only user-made picks are posted; cleared
     * once the event is sent.
     */
    private boolean highlightSpinnerTouched = false;

    /**
     * Sets up the innings and highlight event spinners and places the banner below the visible panel.
     */
    private void setupSpinnerHighlightsView(int position) {
        // Nothing is built until live details are loaded; new adapters are made on every call, so
        // each rebuild replaces the spinner contents.
        if (!activity.getMatch().isLiveMatchLoaded()) {
            return;
        }

        MatchInningListAdapter matchInningListAdapter = new MatchInningListAdapter(
                        activity.getSupportActionBar().getThemedContext());
        matchInningListAdapter.setDropDownViewResource(R.layout.match_innings_spinner_item);
        if (activity.getMatch().getLiveMatchDetails().getInnings() != null) {
            matchInningListAdapter.addAll(activity.getMatch().getLiveMatchDetails().getInnings());

            MatchHighlightEventAdapter matchEventAdapter = new MatchHighlightEventAdapter(
                    activity.getSupportActionBar().getThemedContext());
            matchEventAdapter.setDropDownViewResource(R.layout.match_innings_spinner_item);
            matchEventAdapter
                    .addAll(SMApplicationCore.getInstance().getResources().getStringArray(R.array.live_match_highlights));

            Spinner spinnerInnings1 = activity.findViewById(R.id.spn_innings1);
            Spinner spinnerEvent = activity.findViewById(R.id.spn_innings2);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // On page 3 the banner sits below the spinner container, on other pages below the
            // innings panel.
            params.addRule(RelativeLayout.BELOW, position == 3 ? R.id.innings_panel_spinner_container : R.id.inninigs_panel);

            bannerPanel.setLayoutParams(params);

            if (spinnerInnings1 != null) {
                spinnerInnings1.setAdapter(matchInningListAdapter);
                spinnerInnings1.setSelection(getSelectedInningIndex());
                // Returning false leaves the touch to the spinner, so it still opens its dropdown
                // while the flag is recorded.
                spinnerInnings1.setOnTouchListener((v, event) -> {
                    inningsPickedByUser = true;
                    return false;
                });
                spinnerInnings1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        MatchDetails.Inning inning1 = (MatchDetails.Inning) parent.getItemAtPosition(position);
                        // inningsPickedByUser is set by a touch on this spinner, and also by any
                        // selection on the spn_innings spinner. It marks the event as user-made.
                        // Selections from setSelection or a new adapter post the same event with false.
                        if (inningsPickedByUser) {
                            EventBus.getDefault().post(new MatchHighlightSelectedInning(inning1.getId(), true));
                            inningsPickedByUser = false;
                        } else {
                            EventBus.getDefault().post(new MatchHighlightSelectedInning(inning1.getId(), false));
                        }
                        selectedInningIndex = position;
                        Timber.d("@44@ selected index Action Timeline = " + selectedInningIndex + ", item --"+inning1);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                // The highlight spinner is set up only when the innings spinner is found in the
                // layout.
                if (spinnerEvent != null) {
                    spinnerEvent.setAdapter(matchEventAdapter);
                    spinnerEvent.setSelection(selectedHighlightEventIndex);

                    spinnerEvent.setOnTouchListener((v, event) -> {
                        highlightSpinnerTouched = true;
                        return false;
                    });
                    spinnerEvent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String event = (String) parent.getItemAtPosition(position);
                            MatchHighlightSelectedEvent matchEvent =
                                    new MatchHighlightSelectedEvent(position, event, true);
                            matchEvent.setHasTouched(highlightSpinnerTouched);
                            // Programmatic selections, such as the one made by setSelection above,
                            // only update the stored index and post nothing.
                            if (highlightSpinnerTouched) {
                                EventBus.getDefault().post(matchEvent);
                                highlightSpinnerTouched = false;
                            }
                            selectedHighlightEventIndex = position;
                            Timber.d("@44@ selected index = " + selectedHighlightEventIndex + ", item --"+event);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        } else {
            // With no innings list, the spinner container stays hidden.
            inningsPanelSpinnerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The factory may return null, in which case no banner is added and the lifecycle methods skip
     * the ad.
     */
    private void setupAdView() {
        adView = BannerViewFactory.create(activity, activity.getOverviewAdsParam());
        if (adView == null) {
            return;
        }
        bannerPanel.addView(adView.getView());
        adView.loadAd();
    }

    /**
     * Sets up the innings spinner, or hides the innings panel when there are no innings.
     */
    private void setupSpinnerInningsViews() {
        if (!activity.getMatch().isLiveMatchLoaded()) {
            return;
        }

        MatchInningListAdapter matchInningListAdapter = new MatchInningListAdapter(
                        activity.getSupportActionBar().getThemedContext());
        matchInningListAdapter.setDropDownViewResource(R.layout.match_innings_spinner_item);
        if (activity.getMatch().getLiveMatchDetails().getInnings() != null) {
            matchInningListAdapter.addAll(activity.getMatch().getLiveMatchDetails().getInnings());
            Spinner spinner = activity.findViewById(R.id.spn_innings);
            if (spinner != null) {
                spinner.setAdapter(matchInningListAdapter);
                // A new adapter plus setSelection reaches onItemSelected without user input, so
                // MatchInningSelectedEvent is posted on each rebuild as well as on real picks.
                spinner.setSelection(getSelectedInningIndex());
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        EventBus.getDefault().post(new MatchInningSelectedEvent(position));
                        selectedInningIndex = position;
                        inningsPickedByUser = true;
                        Timber.d("@44@ selected index = " + selectedInningIndex);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        } else {
            // With no innings list the innings panel is hidden.
            inninigsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-null innings list. It scans from the last inning back for the batting team,
     * falling back to the last inning: with innings teams A, B, A and A batting it returns 2; if
     * the batting team never appears in three innings it returns 2; an empty list leaves -1.
     */
    public int getSelectedInningIndex() {
        if (selectedInningIndex == -1) {
            String id = String.valueOf(activity.getMatch().getQs().getBattingTeamId());
            List<MatchDetails.Inning> innings = activity.getMatch().getLiveMatchDetails().getInnings();
            for (int i = innings.size() - 1; i >= 0; i--) {
                if (id.equals(innings.get(i).getTeamId())) {
                    selectedInningIndex = i;
                    break;
                }
            }
            if (selectedInningIndex == -1) {
                selectedInningIndex = innings.size() - 1;
            }
        }
        return selectedInningIndex;
    }

    @Override
    public void setMatchHeaderType(String type) {
        // type must be non-null; "l" selects live, "c" completed, and any other value preview.
        if (type.equals("l")) {
            matchHeaderType = 0;
        } else if (type.equals("c")) {
            matchHeaderType = 1;
        } else {
            matchHeaderType = 2;
        }
    }

    @Override
    public void setupHeader() {
        // Completed and preview matches share the two-team header.
        if (matchHeaderType == 0) {
            setupLiveMatchHeader();
        } else {
            setupCompleteMatchHeader();
        }
    }

    @Override
    public void setupMatchData() {
        if (matchHeaderType == 0) {
            setupLiveMatch();
        } else {
            setupCompleteMatch();
        }
    }

    /**
     * The batting team always fills the left-hand slots and the bowling team the right, whichever
     * side is home; team ids are parsed from strings, so a non-numeric id throws
     * NumberFormatException.
     */
    private void setupLiveMatch() {
        boolean isHomeTeamBatting = isHomeTeamBatting();
        Team batTeam = isHomeTeamBatting ? activity.getTeamHome() : activity.getTeamAway();
        Team bowlTeam = isHomeTeamBatting ? activity.getTeamAway() : activity.getTeamHome();

        String homeScore = activity.getMatch().getQs().getFirstScoresByKey(Integer.parseInt(batTeam.getId()));
        String homeScore2 = activity.getMatch().getQs().getSecondScoresByKey(Integer.parseInt(batTeam.getId()));

        // When the batting team has a second-innings score, the first score moves to the small row
        // with its label and the second becomes the main score; otherwise the single score fills
        // the main view.
        if (!TextUtils.isEmpty(homeScore2)) {
            txtFirstInnings.setVisibility(View.VISIBLE);
            txtHomeScore0.setText(homeScore);
            txtHomeScore.setText(homeScore2);
        } else {
            txtHomeScore.setText(homeScore);
        }

        // The bowling side gets one combined score string rather than split innings.
        String awayScore = activity.getMatch().getQs().getScoresByKey(Integer.parseInt(bowlTeam.getId()));
        txtAwayScore.setText(awayScore);

        txtMatchName.setText(activity.getMatch().getQs().getMatchName());
        txtMatchProgress.setText(activity.getMatch().getQs().getMatchProgress());
        txtResult.setText(activity.getMatch().getQs().getResult());
    }

    private void setupCompleteMatch() {
        int homeId = activity.getMatch().getHomeTeamId();
        int awayId = activity.getMatch().getAwayTeamId();

        // The result text is set before the scores check, so it shows even when no scores are
        // present.
        txtResult.setText(activity.getMatch().getQs().getResult());

        if (activity.getMatch().getQs().getScores() == null) {
            return;
        }
        String homeScore = activity.getMatch().getQs().getFirstScoresByKey(homeId);
        String awayScore = activity.getMatch().getQs().getFirstScoresByKey(awayId);

        // The first-innings row appears only when the home side has a first score; the away value
        // is written alongside it even if empty.
        if (!TextUtils.isEmpty(homeScore)) {
            txtHomeScore.setText(homeScore);
            txtAwayScore.setText(awayScore);
            txtHomeScore.setVisibility(View.VISIBLE);
            txtAwayScore.setVisibility(View.VISIBLE);
            txtFirstInnings.setVisibility(View.VISIBLE);
        }

        String homeScore2 = activity.getMatch().getQs().getSecondScoresByKey(homeId);
        String awayScore2 = activity.getMatch().getQs().getSecondScoresByKey(awayId);

        // The second-innings row appears when either side has a second score, with both values
        // written.
        if (!TextUtils.isEmpty(homeScore2) || !TextUtils.isEmpty(awayScore2)) {
            txtHomeScore2.setText(homeScore2);
            txtHomeScore2.setVisibility(View.VISIBLE);
            txtAwayScore2.setText(awayScore2);
            txtAwayScore2.setVisibility(View.VISIBLE);
            txtSecondInnings.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the batting team id from the quick score with the home team id as integers, so ids
     * such as "07" and "7" count as equal.
     */
    private boolean isHomeTeamBatting() {
        String battingId = String.valueOf(activity.getMatch().getQs().getBattingTeamId());
        int homeId = Integer.parseInt(activity.getTeamHome().getId());
        return homeId == Integer.parseInt(battingId);
    }

    /**
     * Left logo is loaded large and right logo medium, matching the live layout's batting and
     * bowling slots.
     */
    private void setupLiveMatchHeader() {
        boolean isHomeTeamBatting = isHomeTeamBatting();
        Team batTeam = isHomeTeamBatting ? activity.getTeamHome() : activity.getTeamAway();
        Team bowlTeam = isHomeTeamBatting ? activity.getTeamAway() : activity.getTeamHome();

        txtHomeTeamName.setText(batTeam.getName());
        txtAwayTeamName.setText(bowlTeam.getName());

        TeamImageManager2.getInstance().loadLarge(imgHomeTeam, Integer.parseInt(batTeam.getId()));
        TeamImageManager2.getInstance().loadMedium(imgAwayTeam, Integer.parseInt(bowlTeam.getId()));

        setupBackgroundHeader();
    }

    /**
     * Inflates exactly one of the two header stubs: the live layout for type 0, the shared header
     * for completed and preview.
     */
    private void setupHeaderType() {
        if (matchHeaderType == 0) {
            ViewStub viewStub = activity.findViewById(R.id.match_header_live_layout);
            viewStub.inflate();
        } else {
            ViewStub viewStub = activity.findViewById(R.id.match_header_layout);
            viewStub.inflate();
        }
    }

    /**
     * Unlike the live header, home stays left and away right, with each name split over two lines.
     */
    private void setupCompleteMatchHeader() {
        UIUtils.setupTwoLineTeamName(activity.getTeamHome(), txtHomeTeamName, txtHomeTeamNick);
        UIUtils.setupTwoLineTeamName(activity.getTeamAway(), txtAwayTeamName, txtAwayTeamNick);
        TeamImageManager2.getInstance().loadLarge(imgHomeTeam, activity.getMatch().getHomeTeamId());
        TeamImageManager2.getInstance().loadLarge(imgAwayTeam, activity.getMatch().getAwayTeamId());

        setupBackgroundHeader();
    }

    /**
     * Both teams are needed for their colours; if either is null the header keeps whatever
     * background it had.
     */
    private void setupBackgroundHeader() {
        if (activity.getTeamHome() == null || activity.getTeamAway() == null) {
            return;
        }
        GradientDrawable gradientDrawable;
        // Night mode uses one fixed dark colour at both ends instead of the team colours.
        if (UIUtils.isNightModeOn(activity)) {
            gradientDrawable = UIUtils.createHeaderGradientDrawable("#232425", "#232425");
        } else {
            gradientDrawable = UIUtils.createHeaderGradientDrawable(activity.getTeamHome().getTeamBaseColor(),
                    activity.getTeamAway().getTeamBaseColor());
        }
        // On devices passing isNewDevice the gradient is drawn into a patterned bitmap of header
        // height and set as the image, which recycleBitmaps later frees; otherwise the drawable is
        // set as the background.
        if (UIUtils.isNewDevice(activity)) {
            Bitmap bitmap = UIUtils.createHeaderPatternBitmap(getResources(), gradientDrawable, getHeaderHeight());
            headerGradient.setImageBitmap(bitmap);
        } else {
            headerGradient.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    public void setupTitle() {
        TeamImageManager2.getInstance().loadSmall(imgTitleHome, activity.getMatch().getHomeTeamId());
        TeamImageManager2.getInstance().loadSmall(imgTitleAway, activity.getMatch().getAwayTeamId());
        // Placeholder separator between the two small logos.
        txtTitleScore.setText(" - ");
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setupMatchPreviewEmptyView() {
        // ViewStub.inflate works only once, so a second call finds no stub and the exception is
        // logged; the loading view is hidden either way.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            ViewStub viewStub = activity.findViewById(R.id.empty_message);
            View view = viewStub.inflate();

            TextView txtTitle = view.findViewById(R.id.text);
            txtTitle.setText(getResources().getString(R.string.preview_title));
            TextView txtMessage = view.findViewById(R.id.message);
            txtMessage.setText(getResources().getString(R.string.empty_preview_message));
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            // Top margin equal to the header height places the message under the header.
            layoutParams.setMargins(0, getHeaderHeight(), 0, 0);
        } catch (Exception e) {
            Timber.e(e, "can't inflate empty view");
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setupMatchLiveEmptyView() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            ViewStub viewStub = activity.findViewById(R.id.empty_message);
            View view = viewStub.inflate();
            TextView txtTitle = view.findViewById(R.id.text);
            txtTitle.setText(getResources().getString(R.string.empty_live_title));
            TextView txtMessage = view.findViewById(R.id.message);
            txtMessage.setText(getResources().getString(R.string.empty_live_message));

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, getHeaderHeight(), 0, 0);
        } catch (Exception e) {
            Timber.e(e, "can't inflate empty view");
        }
        // The live variant also hides the pager, leaving only the message below the header.
        pager.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setupActionBarToolbar() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // AppBarLayout reports 0 when expanded and negative values as it collapses, so the
                // sign is flipped to get a growing distance.
                setupTitleAlpha(-verticalOffset);
            }
        });
    }

    protected void setupTitleAlpha(final float verticalOffset) {
        // First hide, then show
         float alpha = UIUtils.clamp((verticalOffset / (headerTranslationY)), 0, 1);
        // Stays 0 until alpha reaches 0.8 and rises to 1 at full collapse.
        float alphaTitle = UIUtils.clamp(5.f * alpha - 4.f, 0, 1);
        // Stays 1 until alpha reaches 0.5 and falls to 0 at full collapse, so at alpha 0.75 the
        // header is at 0.5 and the title still hidden.
        float alphaHeader = 1 - UIUtils.clamp(2.f * alpha - 1.f, 0, 1);

        imgTitleHome.setAlpha(alphaTitle);
        imgTitleAway.setAlpha(alphaTitle);
        txtTitleScore.setAlpha(alphaTitle);

        txtHomeScore.setAlpha(alphaHeader);
        txtAwayScore.setAlpha(alphaHeader);

        txtHomeTeamName.setAlpha(alphaHeader);
        txtAwayTeamName.setAlpha(alphaHeader);

        imgHomeTeam.setAlpha(alphaHeader);
        imgAwayTeam.setAlpha(alphaHeader);

        // These views are null-checked before use, unlike the ones above.
        if (txtHomeTeamNick != null) {
            txtHomeTeamNick.setAlpha(alphaHeader);
        }

        if (txtAwayTeamNick != null) {
            txtAwayTeamNick.setAlpha(alphaHeader);
        }

        if (txtHomeScore0 != null) {
            txtHomeScore0.setAlpha(alphaHeader);
        }

        if (txtResult != null) {
            txtResult.setAlpha(alphaHeader);
        }

        if (txtFirstInnings != null) {
            txtFirstInnings.setAlpha(alphaHeader);
        }

        if (divider1 != null) {
            divider1.setAlpha(alphaHeader);
        }

        if (divider2 != null) {
            divider2.setAlpha(alphaHeader);
        }

        if (divider3 != null) {
            divider3.setAlpha(alphaHeader);
        }

        if (txtAwayScore2 != null) {
            txtAwayScore2.setAlpha(alphaHeader);
        }

        if (txtHomeScore2 != null) {
            txtHomeScore2.setAlpha(alphaHeader);
        }

        if (txtSecondInnings != null) {
            txtSecondInnings.setAlpha(alphaHeader);
        }
    }

    @Override
    public void setupLiveMacthHeader() {
    }

    @Override
    public void updateMatch(MatchV matchV) {
    }
}
