/*
 * Drives the phone layout of the match screen for a BaseMatchActivity. onCreate inflates the
 * layout, binds views, shows the progress indicator, hides the collapsed title and starts the
 * banner ad; the activity then calls the setup methods as match data arrives. setupViewPager swaps
 * progress for the pager and links it to the tabs, and the app bar's scroll offset drives the fade
 * between expanded header content and collapsed title. animateShotHeader and the Done button form
 * a pair that shows a shot overlay, locks paging, and then unlocks it and posts
 * MatchShotDoneEvent. onDestroy releases the ad and the header bitmaps.
 */
package com.telrozo.core.ui.match;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchShotDoneEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.LockableViewPager;
import com.telrozo.core.ui.ads.BannerViewFactory;
import com.telrozo.core.ui.ads.BaseBannerView;
import com.telrozo.core.util.UIUtils;

import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchPhonePresenterImpl implements MatchPresenter<Match> {

    private BaseMatchActivity activity;
    /**
     * Scrollable header height in pixels, used as the divisor in setupTitleAlpha, so it is read in
     * onCreate before the first alpha call.
     */
    private int headerTranslationY;
    /**
     * Stays null when the factory offers no banner, which is why each lifecycle method checks it
     * first.
     */
    private BaseBannerView adView;

    @BindView(R.id.match_shots_header)
    ViewGroup headerShots;

    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.pager)
    LockableViewPager pager;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.header_gradient)
    ImageView headerGradient;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.img_away_team)
    ImageView imgAwayTeam;

    @BindView(R.id.txt_away_team_name)
    TextView txtAwayTeamName;

    @BindView(R.id.txt_away_team_nick)
    TextView txtAwayTeamNick;

    @BindView(R.id.img_home_team)
    ImageView imgHomeTeam;

    @BindView(R.id.txt_home_team_name)
    TextView txtHomeTeamName;

    @BindView(R.id.txt_home_team_nick)
    TextView txtHomeTeamNick;

    @BindView(R.id.txt_match_state)
    TextView txtMatchState;

    @BindView(R.id.txt_match_time)
    TextView txtMatchTime;

    @BindView(R.id.txt_away_team_score)
    TextView txtAwayScore;

    @BindView(R.id.txt_home_team_score)
    TextView txtHomeScore;

    @BindView(R.id.img_title_away)
    ImageView imgTitleAway;

    @BindView(R.id.img_title_home)
    ImageView imgTitleHome;

    @BindView(R.id.txt_title_score)
    TextView txtTitleScore;

    @BindView(R.id.btn_match_shots_done)
    Button btnShotsDone;

    @BindView(R.id.txt_title)
    TextView txtShotTitle;

    @BindView(R.id.txt_sub_title)
    TextView txtShotSubTitle;

    @BindView(R.id.img_shots_header)
    ImageView imgShotsHeader;

    @BindView(R.id.banner)
    ViewGroup bannerPanel;

    @BindView(R.id.banner_parent)
    LinearLayout bannerParent;

    public MatchPhonePresenterImpl(BaseMatchActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onCreate(Bundle bundle) {
        // The content view must be set before ButterKnife.bind, because binding looks the
        // annotated ids up in the activity's view hierarchy.
        activity.setContentView(R.layout.activity_match4);
        ButterKnife.bind(this, activity);

        headerTranslationY = getResources().getDimensionPixelSize(R.dimen.header_match_scrollable_height);

        progressView.setVisibility(View.VISIBLE);

        // Offset 0 means a fully expanded header: the collapsed title starts invisible and the
        // header content fully opaque.
        setupTitleAlpha(0);
        setupAdView();

    }

    private Resources getResources() {
        return activity.getResources();
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onResume() {
        if (adView != null)
            adView.resume();
    }


    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
    }

    @Override
    public void onDestroy() {
        // detach the ad view before destroying it
        if (adView != null){
            ((ViewGroup) adView.getView().getParent()).removeView(adView.getView());
            adView.destroy();
        }
        // Ad views held by the FeedItemDisplayFragment singleton are cleared along with this
        // screen's own banner.
        FeedItemDisplayFragment.getInstance().clearAdViews();

        // Runs last, because recycled bitmaps can no longer be drawn.
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        // If a view holds no BitmapDrawable, for instance after setupHeader took its
        // background-drawable branch, the cast or call throws and is logged. A failure on the
        // first view also skips the second.
        try {
            ((BitmapDrawable)headerGradient.getDrawable()).getBitmap().recycle();
            ((BitmapDrawable)imgShotsHeader.getDrawable()).getBitmap().recycle();
        } catch (Exception e) {
            Timber.e(e, "Can't recycle bitmaps");
        }
    }

    @Override
    public void setupViewPager(final PagerAdapter adapter) {
        // Once the pager has an adapter, later calls return here, so the adapter, listeners and
        // tab mode are installed only once.
        if (pager != null && pager.getAdapter() != null) {
            return;
        }
        progressView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);

        // store the current item position
        int position = AdapterView.INVALID_POSITION;
        if (pager.getAdapter() != null) {
            position = pager.getCurrentItem();
        }

        final PagerAdapter homePagerAdapter = adapter;
        pager.setAdapter(homePagerAdapter);

        // keep the pager content above the banner
        int padding = bannerParent.getHeight();
        // View.getHeight is 0 until the banner has been laid out, in which case no bottom padding
        // is applied.
        pager.setPadding(0, 0, 0, padding);

        // restore the stored position
        if (position != AdapterView.INVALID_POSITION) {
            pager.setCurrentItem(position);
        }

        tabs.setupWithViewPager(pager);
        // More than three tabs scroll; three or fewer share the width.
        tabs.setTabMode(homePagerAdapter.getCount() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        // The super calls keep tabs and pager in sync in both directions: a tab tap moves the
        // pager, and a swipe moves the tab indicator. Both paths also report the position to
        // onTabChanged.
        tabs.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                onTabChanged(adapter, tab.getPosition());
            }
        });

        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                onTabChanged(adapter, position);
            }
        });

        // restore the stored position
        if (position != AdapterView.INVALID_POSITION)
            pager.setCurrentItem(position);

    }

    private void onTabChanged(PagerAdapter adapter, int position) {
    }

    @Override
    public void setupMatchData() {
        txtAwayScore.setText(activity.getMatch().getAs());
        txtHomeScore.setText(activity.getMatch().getHs());
        txtMatchState.setText(activity.getMatch().getCs());
    }

    @Override
    public void setupLiveMatchData() {
        Match match = activity.getMatch();
        Timber.d("@22 setupLiveMatchData " + match.getHs() + " : " + match.getAs());
        // Set before the loaded check, so the collapsed title shows the score even before live
        // data arrives.
        setTitle(getResources().getString(R.string.match_title_score, match.getHs(), match.getAs()));

        if (match.isLiveMatchLoaded()) {
            match.getLiveMatch().getScores();
            setTitle(getResources().getString(R.string.match_title_score, match.getHs(), match.getAs()));
            txtHomeScore.setText(match.getHs());
            txtAwayScore.setText(match.getAs());
            // An empty first string leaves the previous state text in place, and an empty second
            // string hides the time view. A null result, when the first argument is empty, leaves
            // both views untouched.
            String[] msStrings = getPeriodStrings(match.getCs(), match.getCsf());
            if (msStrings != null) {
                if (!TextUtils.isEmpty(msStrings[0])) {
                    txtMatchState.setText(msStrings[0]);
                }
                if (!TextUtils.isEmpty(msStrings[1])) {
                    txtMatchTime.setText(msStrings[1]);
                    txtMatchTime.setVisibility(View.VISIBLE);
                }else{
                    txtMatchTime.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Equal arguments give [csf, null]. Otherwise csf is split on spaces and only its first two
     * tokens are kept, so "A B C" gives ["A", "B"] and "A" gives ["A", null]. Empty csf gives
     * null.
     */
    private String[] getPeriodStrings(String csf, String csff) {
        if (TextUtils.isEmpty(csf))
            return null;
        String[] result = new String[2];
        if (csf.equals(csff)) {
            result[0] = csf;
            result[1] = null;
        } else {
            StringTokenizer st = new StringTokenizer(csf, " ");
            result[0] = st.nextToken();
            result[1] = st.hasMoreTokens() ? st.nextToken() : null;
        }
        return result;
    }

    @Override
    public void setupHeader() {
        Timber.d("@44@ setupHeader");
        // Names and large logos are set even when a team object is missing; only the gradient and
        // the Done button need both teams.
        UIUtils.setupTwoLineTeamName(activity.getTeamHome(), txtHomeTeamName, txtHomeTeamNick);
        UIUtils.setupTwoLineTeamName(activity.getTeamAway(), txtAwayTeamName, txtAwayTeamNick);

        TeamImageManager2.getInstance().loadLarge(imgHomeTeam, activity.getMatch().getH());
        TeamImageManager2.getInstance().loadLarge(imgAwayTeam, activity.getMatch().getA());

        if (activity.getTeamHome() != null && activity.getTeamAway() != null) {

            // Night mode uses one dark colour at both ends; otherwise the gradient runs between
            // the two teams' base colours.
            GradientDrawable gradient = UIUtils.isNightModeOn(activity)
                    ?   UIUtils.createHeaderGradientDrawable("#232425", "#232425")
                    :   UIUtils.createHeaderGradientDrawable(activity.getTeamHome().getTeamBaseColor(), activity.getTeamAway().getTeamBaseColor());

            if (UIUtils.isNewDevice(activity)) {

                // strech the gradient bitmap
                int height = getResources().getDimensionPixelSize(R.dimen.header_match_height);
                // On this branch the gradient is rendered into bitmaps at the full header height
                // and at 108dp converted to pixels for the shot header. recycleBitmaps frees these
                // in onDestroy.
                Bitmap bitmap = UIUtils.createHeaderPatternBitmap(getResources(), gradient, height);
                headerGradient.setImageBitmap(bitmap);

                bitmap = UIUtils.createHeaderPatternBitmap(getResources(), gradient, UIUtils.getPixelsForDip(activity, 108f));
                imgShotsHeader.setImageBitmap(bitmap);

            } else {
                // The other branch sets the drawable as a background, on headerShots rather than
                // imgShotsHeader, so no bitmaps are created here.
                headerGradient.setBackgroundDrawable(gradient);
                headerShots.setBackgroundDrawable(gradient);
            }
            btnShotsDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelShotHeader();
                }
            });
        }

    }

    private void cancelShotHeader() {
        headerShots.setVisibility(View.GONE);
        // Undoes the lock set in animateShotHeader, so swiping between pages works again.
        pager.setIsLocked(false);
        // notify the respective view
        EventBus.getDefault().post(new MatchShotDoneEvent());
    }

    public void animateShotHeader(LiveMatchOld.Event event) {
        // Records the "Shot Replay" screen with both tracking calls on the application singleton.
        SMApplicationCore.getInstance().trackScreen("Shot Replay");
        SMApplicationCore.getInstance().trackFBScreen(activity, "Shot Replay");

        txtShotTitle.setText(event.getText());
        txtShotSubTitle.setText(event.getTime() + " - " + event.getSubText());
        headerShots.setVisibility(View.VISIBLE);
        // Paging stays locked while the overlay is up; only cancelShotHeader, through the Done
        // button, releases it.
        pager.setIsLocked(true);
    }

    @Override
    public void setTitle(String title) {
        txtTitleScore.setText(title);
    }

    @Override
    public void setupTitle() {
        TeamImageManager2.getInstance().loadSmall(imgTitleHome,activity.getMatch().getH());
        TeamImageManager2.getInstance().loadSmall(imgTitleAway, activity.getMatch().getA());
    }

    private void setupAdView() {

        adView = BannerViewFactory.create(activity, activity.getOverviewAdsParam());
        // When no banner is available, the panel keeps the visibility it has in the layout.
        if (adView == null) {
            return;
        }

        ViewGroup parent = bannerPanel.findViewById(R.id.banner_parent);
        View separator = bannerPanel.findViewById(R.id.bottom_separator);

        if (parent == null)
            return;

        // Any earlier child is removed, so the container holds only this banner.
        parent.removeAllViews();
        parent.addView(adView.getView());

        bannerPanel.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        adView.loadAd();
    }

    @Override
    public void setupMatchPreviewEmptyView() {

        if (activity == null || activity.isFinishing())
            return;

        // set empty view data
        try {
            ViewStub emptyView = activity.findViewById(R.id.empty_message);
            // A ViewStub can be inflated only once. A later call from either empty-view method
            // throws, the catch logs it, and the progress view is still hidden afterwards.
            View empty = emptyView.inflate();
            TextView emptyTitle = empty.findViewById(R.id.text);
            TextView emptyMessage = empty.findViewById(R.id.message);

            emptyTitle.setText(getResources().getString(R.string.preview_title));
            emptyMessage.setText(getResources().getString(R.string.empty_preview_message));
        } catch (Exception e) {
            Timber.e(e, "can't inflate empty view");
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setupMatchLiveEmptyView() {
        if (activity == null || activity.isFinishing())
            return;

        // set empty view data
        try {
            ViewStub emptyView = activity.findViewById(R.id.empty_message);
            View empty = emptyView.inflate();
            TextView emptyTitle = empty.findViewById(R.id.text);
            TextView emptyMessage = empty.findViewById(R.id.message);

            emptyTitle.setText(getResources().getString(R.string.empty_live_title));
            emptyMessage.setText(getResources().getString(R.string.empty_live_message));
        } catch (Exception e) {
            Timber.e(e, "can't inflate empty view");
        }
        // Unlike the preview case, the live case also hides the pager, so only the empty message
        // remains.
        pager.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void setupActionBarToolbar() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout reports 0 when expanded and negative values as it collapses, so the
                // value is negated into a positive scroll distance.
                setupTitleAlpha(-i);
            }
        });
    }

    protected void setupTitleAlpha(float offset) {
        // Example with headerTranslationY 200 and offset 180: fraction is 0.9, the title alpha is
        // clamp(0.9 × 5 − 4) = 0.5, and the content alpha is 1 − clamp(0.9 × 2 − 1) = 0.2. The
        // title fades in over the last fifth of the scroll, and the content fades out over the
        // second half.
        float fraction = UIUtils.clamp(offset / headerTranslationY, 0f, 1f);
        float titleProgress = UIUtils.clamp(fraction * 5 - 4, 0f, 1f);
        float contentProgress = 1 - UIUtils.clamp(fraction * 2 - 1, 0f, 1f);
        // title
        imgTitleHome.setAlpha(titleProgress);
        imgTitleAway.setAlpha(titleProgress);
        txtTitleScore.setAlpha(titleProgress);
        // content
        txtHomeScore.setAlpha(contentProgress);
        txtAwayScore.setAlpha(contentProgress);
        txtHomeTeamName.setAlpha(contentProgress);
        txtAwayTeamName.setAlpha(contentProgress);
        txtMatchState.setAlpha(contentProgress);
        txtHomeTeamNick.setAlpha(contentProgress);
        txtAwayTeamNick.setAlpha(contentProgress);
        if(txtMatchTime != null) {
            txtMatchTime.setAlpha(contentProgress);
        }
    }

    public AppBarLayout getAppbarLayoout() {
        return appbar;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    @Override
    public void setMatchHeaderType(String name) {
        // ignored
    }

    @Override
    public void setupLiveMacthHeader() {
        //ignored
    }

    @Override
    public void updateMatch(Match match) {
        //ignored
    }
}
