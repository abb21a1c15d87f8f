/*
 * Shows one news article. The headline, author, date and image come from the item passed in the
 * intent or saved state, and a sync service is started for the full article. When the service's
 * finish event arrives, a loader reads the stored article. Any match ids named by odds rows are
 * then loaded, and a background task parses the body items before the body views are built once.
 * The same screen also decides whether to prepare an interstitial for the back press, logs
 * odds-slip impressions as slips come into view, and wires audio controls that talk to the podcast
 * service and follow its progress events.
 */
package com.telrozo.core.ui.news;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.widget.NestedScrollView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.AudioProgressEvent;
import com.telrozo.core.event.NewsArticleSyncFinishedEvent;
import com.telrozo.core.feed.parser.SMFeedItemParse;
import com.telrozo.core.media.PodcastAudioService;
import com.telrozo.core.service.NewsArticleSyncService;
import com.telrozo.core.ui.BaseLifecycleActivity;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.adapter.NewsArticlesOddsMatchSlipsRecyclerViewAdapter;
import com.telrozo.core.ui.ads.interstitial.BaseInterstitialView;
import com.telrozo.core.ui.ads.interstitial.InterstitialViewFactory;
import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.telrozo.core.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class NewsArticleActivity extends BaseLifecycleActivity {

    static {
        // Runs once when the class loads, before any instance exists, so vector resources in this
        // screen's layouts can be loaded through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.img_article)
    ImageView imgArticle;

    @BindView(R.id.txt_featured)
    TextView txtFeatured;

    @BindView(R.id.txt_headline)
    TextView txtHeadline;

    @BindView(R.id.txt_date)
    TextView txtDate;

    @BindView(R.id.text_container)
    LinearLayout textContainer;

    @BindView(R.id.article_container)
    LinearLayout articleContainer;

    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.empty_news_article)
    View emptyNewsArticle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.author_name)
    TextView authorName;

    @BindView(R.id.author_image)
    ImageView authorImage;

    private NewsItem newsItem;
    private VisualStatStyles.Audio audioItem;
    private ProgressBar progressBarAudio;
    private AppCompatSeekBar seekBarAudio;
    private ImageButton btnPause;
    private ImageButton btnClose;
    private ImageButton btnPlay;
    private TextView txtTimeline;
    /**
     * When true, pressing back also starts SplashActivity.
     */
    private boolean isFromNotification;
    private BaseInterstitialView interstitialView;
    /**
     * Body-parsing task. Null means none has started. onPause cancels it if unfinished, and
     * onResume starts the chain again through initMatch.
     */
    private AsyncTask postTask;
    /**
     * Result of the last loadAd call. When true, the prompt date is stored and the article counter
     * is reset.
     */
    private boolean isShown;
    /**
     * Prepended to each odds slip's tracking value to form the event name.
     */
    private String trackingDataPrefix = "Odds/";
    /**
     * Guards setupArticleViews so body views are added to articleContainer only once per instance.
     */
    boolean loadDone = false;
    private boolean enterAnimationDone = false;
    private List<String> matchIdsList;
    /**
     * True while the odds container is fully visible and has already been logged by the scroll
     * listener. It drops back to false once the container is no longer fully visible.
     */
    private boolean isNotSeenViewOnScreen = false;
    /**
     * Set when a horizontal fling has logged its slip. It is cleared at the start of the next
     * drag, so each drag logs at most once.
     */
    private boolean dataCaptured;
    /**
     * Slip whose tracking value is logged next. It starts from saved state or the first slip, then
     * follows the first visible carousel item.
     */
    private VisualStatStyles.OddsMatchSlip oddsItemData;
    /**
     * True when the last carousel scroll callback had a horizontal move, and false when dx was
     * zero.
     */
    private boolean isViewNotScrolled = false;
    /**
     * Today at zero time. It is set only when a banner exists, which is also the only case where
     * interstitialView can be created.
     */
    private Date currDate;
    private SettingsResponse.Banner banner;
    private int counter = 0;
    private List<Match> matchesDataList = new ArrayList<>();
    private List<VisualStatStyles.OddsMatchSlip> oddsDataList = new ArrayList<>();
    /**
     * Id of the last AD body item seen. It is used to pause, resume and destroy that ad view, and
     * it survives recreation through the saved state.
     */
    private String adsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Decides whether an interstitial is prepared for this visit. The ad itself is only loaded
        // on back press.
        initAdInterstitial();
        setContentView(R.layout.activity_news_article);
        ButterKnife.bind(this);

        // A fresh launch reads the item from the intent, sets up the enter animation and tracks
        // the screen. Recreation reads the item and adsKey saved in onSaveInstanceState, so
        // tracking is not repeated.
        if (savedInstanceState == null) {
            newsItem = getIntent().getParcelableExtra("news_item");

            setupSharedAnimation();
            SMApplicationCore.getInstance().trackScreen("News Article", newsItem.getId());
            SMApplicationCore.getInstance().trackFBScreen(this, "News Article: " + newsItem.getId());
        } else {
            newsItem = savedInstanceState.getParcelable("news_item");
            adsKey = (String) savedInstanceState.get("adsKey");
        }

        // Read from the intent in both paths, since the activity keeps its launch intent across
        // recreation.
        isFromNotification = getIntent().getBooleanExtra("from_notification", false);

        setupActionBar();
        setupTitleViews();
        // The spinner stays until setupArticleViews hides it or the loaded article turns out to be
        // empty.
        showProgress(true);

        // The service's completion arrives as NewsArticleSyncFinishedEvent, which is only received
        // between onResume and onPause while registered.
        startSyncService();
    }

    /**
     * With a prompt counter of zero, an interstitial is created on any visit where today is after
     * the stored preference date. Otherwise the stored visit counter is bumped once per qualifying
     * visit and the ad is created when it equals the prompt counter. For example, with a prompt
     * counter of 3, a stored 1 becomes 2 and is saved. The next qualifying visit reaches 3 and
     * creates the view without saving, and loadAd later resets the counter to 0 if the ad shows. A
     * negative prompt counter is neither matched nor saved.
     */
    private void initAdInterstitial() {
        banner = SMApplicationCore.getInstance().getInterstitialBanners("news-article");
        if (banner != null) {
            currDate = DateUtils.getZeroTimeDate(Calendar.getInstance().getTime());
            Date preferenceDate = DateUtils.getPreferenceDate(this, currDate, false);
            if (banner.getPromptCounter() == 0) {
                if (currDate.after(preferenceDate)) {
                    interstitialView = InterstitialViewFactory.create(this, "news-article");
                }
            } else {
                counter = SettingsManager.getNewsArticleCounter(this);
                if (currDate.after(preferenceDate) && banner.getPromptCounter() != 0) {
                    counter = counter + 1;
                }
                if (banner.getPromptCounter() > 0 && counter == banner.getPromptCounter()) {
                    if (currDate.after(preferenceDate)) {
                        interstitialView = InterstitialViewFactory.create(this, "news-article");
                    }
                } else if (banner.getPromptCounter() > 0) {
                    SettingsManager.setNewsArticleCounter(this, counter);
                }
            }
        }
    }

    /**
     * isShown keeps its previous value when neither the publisher view nor the Facebook view
     * exists.
     */
    private void loadAd(Date currDate) {
        if (interstitialView.getPublisherView() != null) {
            isShown = interstitialView.loadAd();
        }
        if (interstitialView.getFBInterstitialView() != null) {
            isShown = interstitialView.loadAd();
        }
        if (isShown) {
            // Stores today as yyyy-MM-dd and zeroes the counter, so the counting in
            // initAdInterstitial starts again from this date.
            SettingsManager.setNewsPromptViewDate(this, new SimpleDateFormat("yyyy-MM-dd").format(currDate));
            SettingsManager.setNewsArticleCounter(this, 0);
        }
    }

    /**
     * Skipped on devices Utils.isSamsungDevice reports, leaving the container with its layout
     * defaults.
     */
    private void setupSharedAnimation() {
        if (Utils.isSamsungDevice()) {
            return;
        }
        ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);

                // After the first enter transition ends, later callbacks on this callback leave
                // the container untouched.
                if (enterAnimationDone) return;

                articleContainer.setVisibility(View.VISIBLE);

                enterAnimationDone = true;
            }

            @Override
            public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);

                if (enterAnimationDone) return;

                // Fades the article body in over 500 ms while the shared element moves.
                articleContainer.setAlpha(0f);
                articleContainer.animate().alpha(1f).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // onCreate reads news_item and adsKey back, while onRestoreInstanceState reads
        // tracking_data.
        outState.putString("adsKey", adsKey);
        outState.putSerializable("tracking_data", oddsItemData);
        outState.putParcelable("news_item", newsItem);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        oddsItemData = (VisualStatStyles.OddsMatchSlip) savedInstanceState.getSerializable("tracking_data");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so sync and audio events reach the screen only
        // while it is in the foreground.
        EventBus.getDefault().register(this);

        // adsKey is null until setupArticleViews meets an AD body item.
        FeedItemDisplayFragment.getInstance().resumeAdView(adsKey);

        // A body parse cancelled in onPause is started again here.
        if (postTask != null && postTask.isCancelled()) {
            postTask = null;
            initMatch(newsItem);
        }

        // Each call adds another carousel scroll listener, replaces the NestedScrollView listener
        // and schedules another one-second visibility check. Returning to the screen can therefore
        // log the visible slip again.
        if (!Utils.isEmpty(oddsDataList)) {
            oddsMatchSlipEventTracking();
        }
    }

    @Override
    public void onPause() {
        FeedItemDisplayFragment.getInstance().pauseAdView(adsKey);
        super.onPause();

        EventBus.getDefault().unregister(this);
        // Only an unfinished task is cancelled, and onResume restarts it because isCancelled is
        // then true.
        if (postTask != null && postTask.getStatus() != AsyncTask.Status.FINISHED) postTask.cancel(true);
    }

    @Override
    public void onDestroy() {
        FeedItemDisplayFragment.getInstance().destroyAdView(adsKey);
        // Replaces the shared odds row list that initMatch and setupArticleViews read with an
        // empty one.
        SMFeedItemParse.setOddsRowList(new ArrayList());
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The remaining steps run during the finish: the up
        // arrow is hidden, the body fades, the splash screen opens and the interstitial is loaded.
        super.onBackPressed();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        startExitAnimation();

        if (isFromNotification) {
            startActivity(new Intent(this, SplashActivity.class));
        }

        // currDate is set whenever interstitialView is, because both are assigned only when a
        // banner exists.
        if (interstitialView != null) {
            loadAd(currDate);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_article, menu);
        // The share item appears only when there is a sharing URL. setupArticleViews calls
        // invalidateOptionsMenu so this check runs again with the synced item.
        menu.findItem(R.id.menu_item_share).setVisible(!TextUtils.isEmpty(newsItem.getSharingUrl()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                startShareArticleIntent();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void startShareArticleIntent() {
        SMApplicationCore.getInstance().trackEvent("News Article Share");

        // Opens a plain-text chooser carrying only the article's sharing URL.
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle("Share URL")
                .setText(newsItem.getSharingUrl())
                .startChooser();
    }


    private void startExitAnimation() {
        if (Utils.isSamsungDevice()) {
            return;
        }

        String articleType = getIntent().getStringExtra("news_type");
        // The fade lasts 50 ms when news_type is missing or "small", and 250 ms for any other
        // type.
        int duration = articleType == null || articleType.equals("small") ? 50 : 250;
        articleContainer.animate().alpha(0f).setDuration(duration).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hidden at the end so the body stays invisible while the activity closes.
                articleContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    private void setupTitleViews() {
        // setup headline
        txtHeadline.setText(newsItem.getHeadline());
        // setup author
        if (newsItem.getAuthor() != null) {
            // Runs before the sync finishes, using only the fields of the item passed in or
            // restored.
            String byName = getResources().getString(R.string.news_article_by, newsItem.getAuthor().getName());
            authorName.setText(byName);
            Picasso.with(this).load(newsItem.getAuthor().getImage()).transform(new CircleImageTransform(true)).into(authorImage);
        } else {
            authorName.setVisibility(View.GONE);
            authorImage.setVisibility(View.GONE);
            // Without an author row, the text block gets 24 dp left and 8 dp top padding, and the
            // date text is set to 15sp.
            textContainer.setPadding(Utils.dpToPx(this, 24), Utils.dpToPx(this, 8), 0, 0);
            txtDate.setTextSize(15);
        }
        // setup date
        Date datetimeDate = new Date(newsItem.getDateTime());
        // The month name, day and year, then " - ", then the time in the locale's short style.
        String datetimeString = DateUtils.createStringFromDate(datetimeDate, "MMMM d, yyyy") + " - " + DateFormat.getTimeInstance(DateFormat.SHORT).format(newsItem.getDateTime());
        txtDate.setText(datetimeString);
        // setup image
        loadImage(this, imgArticle, newsItem, R.drawable.news_article_placeholder_bak);
        // setup featured
        setupFeaturedView();
    }

    private void setupFeaturedView() {
        // Without a featured headline, txtFeatured keeps whatever visibility the layout gives it.
        if (TextUtils.isEmpty(newsItem.getFeaturedHeadline())) {
            return;
        }

        // setup featured headline
        txtFeatured.setVisibility(View.VISIBLE);
        txtFeatured.setText(newsItem.getFeaturedHeadline());
        // setup featured background color
        try {
            // A color string that Color.parseColor rejects leaves the background unchanged.
            txtFeatured.setBackgroundColor(Color.parseColor(newsItem.getFeaturedColor()));
        } catch (Exception e) {
            // ignore
        }
    }

    private void setupArticleViews() {
        // The guard makes a second PostLoadTask completion add no duplicate views.
        if (loadDone) return;
        loadDone = true;

        // Article has content, display content
        showEmptyView(false);
        showProgress(false);
        invalidateOptionsMenu();

        final int verticalPadding = UIUtils.getPixelsForDip(this, 4);
        // Each body item becomes one view, in body order. For AD items the id overwrites adsKey,
        // so the last ad wins.
        for (VisualStatStyles.BaseFeedItem feedItem : newsItem.getBodyItems()) {
            if (feedItem.getType() == FeedItemDisplayFragment.FeedItemType.AD) {
                adsKey = ((VisualStatStyles.AdItem) feedItem).getAdItemId();
            }

            if (feedItem.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP) {
                // Odds rows come from the list SMFeedItemParse holds, not from the feed item
                // itself.
                oddsDataList = SMFeedItemParse.getOddsRowList();
            }

            // The same FeedItemDisplayFragment instance builds every item's view and is flagged as
            // serving a news article each time.
            FeedItemDisplayFragment feedItemFragment = FeedItemDisplayFragment.getInstance();
            feedItemFragment.isFromNewsArticle(true);
            View feedItemView;
            // An odds slip with an empty row list falls back to the generic item view.
            if (feedItem.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP && oddsDataList.size() > 0) {
                feedItemView = feedItemFragment.getViewForNewsArticleOddsMatchFeedItem(this, articleContainer, oddsDataList, null, SMApplicationCore.getScreenWidth(), matchesDataList, SMApplicationCore.getInstance().getTeams());
            } else {
                feedItemView = feedItemFragment.getViewForFeedItem(this, articleContainer, feedItem, null, false, SMApplicationCore.getScreenWidth(), false, false);
            }
            // Items the fragment cannot render return null and are skipped.
            if (feedItemView != null) {
                // Extra vertical padding around each body item
                feedItemView.setPadding(feedItemView.getPaddingLeft(), feedItemView.getPaddingTop() + verticalPadding,
                        feedItemView.getPaddingRight(), feedItemView.getPaddingBottom() + verticalPadding);
                articleContainer.addView(feedItemView);
            }
        }

        if (!Utils.isEmpty(oddsDataList)) {
            oddsMatchSlipEventTracking();
        }

        // Must follow the loop, because the audio buttons are searched for among the views just
        // added.
        setupAudioViewIfAvailable();
    }

    private void oddsMatchSlipEventTracking() {
        // Looked up from the root view. Both views are null when the body has no odds slip.
        final View view = articleContainer.getRootView().findViewById(R.id.news_article_odds_match_slip_container);
        RecyclerView oddsMatchRecyclerView = articleContainer.getRootView().findViewById(R.id.news_article_odds_match_slip_recycler_view);

        // The carousel listener is added only when there is more than one slip to swipe through.
        if (oddsMatchRecyclerView != null && oddsDataList.size() > 1) {
            oddsMatchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            dataCaptured = false;
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // Logs only once per drag, and only when the drag moved sideways. It
                            // logs the first visible item, which also becomes oddsItemData for the
                            // later visibility checks.
                            if (!dataCaptured && isViewNotScrolled) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int position = layoutManager.findFirstVisibleItemPosition();

                                NewsArticlesOddsMatchSlipsRecyclerViewAdapter adapter = (NewsArticlesOddsMatchSlipsRecyclerViewAdapter) recyclerView.getAdapter();
                                VisualStatStyles.OddsMatchSlip item = adapter.getItem(position);

                                oddsItemData = item;
                                dataCaptured = true;

                                SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + oddsItemData.getTracking());
                            }
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Any horizontal movement counts. A callback with dx of zero, such as one
                    // after a layout pass, clears the flag.
                    if (dx > 0) {
                        isViewNotScrolled = true;
                    } else if (dx < 0) {
                        isViewNotScrolled = true;
                    } else {
                        isViewNotScrolled = false;
                    }
                }
            });
        }


        // After one second, the current slip (or the first slip if none has been chosen) is logged
        // if the container is fully inside scrollView. Callers only get here with a non-empty
        // oddsDataList, so get(0) has an element.
        new Handler().postDelayed(() -> {
            if (view != null && ViewUtils.isView100Visible(view, scrollView)) {
                if (oddsItemData == null) {
                    oddsItemData = oddsDataList.get(0);
                }
                SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + oddsItemData.getTracking());
            }
        }, 1000);

        // Logs once each time the container becomes fully visible. For example, scrolling it into
        // view logs one event, further scrolling while it stays fully visible logs nothing, and
        // scrolling out and back logs again.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (view != null && ViewUtils.isView100Visible(view, scrollView)) {
                if (!isNotSeenViewOnScreen) {
                    isNotSeenViewOnScreen = true;
                    if (oddsItemData == null) {
                        oddsItemData = oddsDataList.get(0);
                    }
                    SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + oddsItemData.getTracking());
                }
            } else {
                isNotSeenViewOnScreen = false;
            }
        });
    }

    private void setupAudioViewIfAvailable() {
        if (articleContainer == null) {
            return;
        }
        btnPlay = (ImageButton) articleContainer.findViewById(R.id.btn_play);
        // No play button means the body has no audio item, so the other controls are not wired.
        if (btnPlay == null) {
            return;
        }

        txtTimeline = articleContainer.findViewById(R.id.txt_timeline);
        seekBarAudio = (AppCompatSeekBar) articleContainer.findViewById(R.id.audio_seek_bar);
        btnPause = (ImageButton) articleContainer.findViewById(R.id.btn_pause);
        btnClose = (ImageButton) articleContainer.findViewById(R.id.btn_close);

        // The audio item is carried in the play button's tag. sendAudioActionServiceIntent passes
        // it with every action.
        audioItem = (VisualStatStyles.Audio) btnPlay.getTag();

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 111 is also the action onMessageEvent treats as showing the play button, and 110
                // in the pause handler below is the one it treats as showing pause.
                sendAudioActionServiceIntent(111, null);
            }
        });

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAudioActionServiceIntent(110, null);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAudioActionServiceIntent(112, null);
            }
        });
    }

    private void sendAudioActionServiceIntent(int action, Bundle params) {
        PodcastAudioService.sendAudioActionServiceIntent(this, action, params, audioItem);
    }

    private void setupActionBar() {
        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is left empty, since the headline is shown in the page body.
        getSupportActionBar().setTitle("");
    }

    /**
     * Static, so other screens can load a news image the same way.
     */
    public static void loadImage(final Context context, ImageView articleImage, NewsItem newsItem, int placeholderId) {
        try {
            if (!TextUtils.isEmpty(newsItem.getImageUrl())) {
                // The image URL is a template filled with the 800x360 size.
                String url = ImageUtils.createUrlByTemplate(newsItem.getImageUrl(), "800x360");
                Picasso.with(context)
                        .load(url)
                        .placeholder(placeholderId)
                        .into(articleImage);
            } else {
                // Without an image URL, an item with teams gets a versioned placeholder image at
                // 704x656. Any other item shows the given placeholder drawable.
                if (!Utils.isEmpty(newsItem.getTeams())) {
                    String newUrl = ImageUtils.createVersionedImageUrl(context, newsItem.getImagePlaceholder(), "704x656");
                    Picasso.with(context)
                            .load(newUrl)
                            .placeholder(R.drawable.news_article_placeholder_bak)
                            .into(articleImage);
                } else {
                    articleImage.setImageResource(placeholderId);
                }
            }
        } catch (Exception e) {
            articleImage.setImageResource(placeholderId);
        }
    }

    private void showProgress(boolean value) {
        loading.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private void showEmptyView(boolean value) {
        emptyNewsArticle.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private void startSyncService() {
        Intent syncIntent = new Intent(this, NewsArticleSyncService.class);
        syncIntent.putExtra("news_id", newsItem.getId());

        // From Android 8.0, background-start limits require startForegroundService, and the
        // started service must then call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(syncIntent);
        } else {
            startService(syncIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsArticleSyncFinishedEvent(NewsArticleSyncFinishedEvent event) {
        // initLoader with id 19 reuses an existing loader, so repeated sync events do not start a
        // second query.
        getSupportLoaderManager().initLoader(19, null, new ArticleCursorLoaderCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioProgressEvent event) {
        // Events for other audio URLs are ignored, as is every event when the body has no audio
        // item.
        if (audioItem != null && audioItem.getUrl().equals(event.getCurrentUrl())) {
            if (progressBarAudio != null) {
                progressBarAudio.setProgress(event.getProgress());
            }
            if (seekBarAudio != null) {
                seekBarAudio.setProgress(event.getProgress());
            }
            if (txtTimeline != null) {
                txtTimeline.setText(event.getTimeline());
            }
            if (btnPlay != null) {
                // Play shows only while the service reports 111, and pause only while it reports
                // 110.
                btnPlay.setVisibility(event.getCurrentAction() == 111 ? View.VISIBLE : View.GONE);
            }
            if (btnPause != null) {
                btnPause.setVisibility(event.getCurrentAction() == 110 ? View.VISIBLE : View.GONE);
            }

            // The listener is replaced on every progress event. Releasing the thumb sends action
            // 114 with the chosen progress.
            seekBarAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Bundle params = new Bundle();
                    params.putInt("audio_progress_value", seekBar.getProgress());
                    sendAudioActionServiceIntent(114, params);
                }
            });
        }
    }

    private void initMatch(NewsItem newsItem) {
        // Every odds slip item rebuilds matchIdsList from the same shared row list, so the result
        // equals the ids of that list.
        for (VisualStatStyles.BaseFeedItem feedItem : newsItem.getBodyItems()) {
            if (feedItem.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP) {
                matchIdsList = new ArrayList<>();
                List<VisualStatStyles.OddsMatchSlip> oddsDataList = SMFeedItemParse.getOddsRowList();
                for (VisualStatStyles.OddsMatchSlip item : oddsDataList) {
                    matchIdsList.add(item.getMatchId());
                }
            }
        }

        // Match ids lead to the match loader, whose completion starts the body parsing. Without
        // ids, parsing starts right away.
        if (!Utils.isEmpty(matchIdsList)) {
            getSupportLoaderManager().initLoader(5, null, new MatchesCursorLoaderCallback());
        } else {
            // The null check keeps one task per chain. onResume clears a cancelled task before
            // calling here.
            if (postTask == null) {
                postTask = new PostLoadTask().execute();
            }
        }
    }

    class ArticleCursorLoaderCallback implements LoaderManager.LoaderCallbacks<NewsItem> {

        @Override
        public Loader<NewsItem> onCreateLoader(int id, Bundle args) {
            // Reads the stored row for this article id and wraps it as a full NewsItem.
            return CursorLoaderBuilder
                    .forUri(NewsItem.Db.CONTENT_URI)
                    .where("id=?", new String[]{newsItem.getId()})
                    .transform(NewsItem.WRAP_CURSOR_FULL)
                    .build(NewsArticleActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<NewsItem> loader, NewsItem data) {
            // A row without a loaded article ends the spinner and shows the empty view instead of
            // parsing.
            if (data.isArticleLoaded()) {
                newsItem = data;
                initMatch(newsItem);
            } else {
                showProgress(false);
                showEmptyView(true);
            }
        }

        @Override
        public void onLoaderReset(Loader<NewsItem> loader) {
            // Drops the article content when the loader's data is no longer valid.
            if (newsItem != null) {
                newsItem.setArticle(null);
            }
        }
    }

    class MatchesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Match>> {

        @Override
        public Loader<List<Match>> onCreateLoader(int id, Bundle args) {
            // The id list's toString has its brackets stripped, so ids 12 and 34 give "id IN (12,
            // 34)", with each id inserted unquoted.
            return CursorLoaderBuilder.forUri(Match.Db.CONTENT_URI)
                    .projection(Match.PROJECTION_FIXTURE)
                    .where("id IN (" + matchIdsList.toString().replaceAll("\\[|\\]", "") + ")")
                    .transformRow(Match.TRANSFORM_CURSOR)
                    .build(getApplicationContext());
        }

        @Override
        public void onLoadFinished(Loader<List<Match>> loader, List<Match> data) {
            // Only a non-empty match result replaces the match list; the body parsing starts
            // either way.
            if (data.size() > 0) {
                // Parsing starts whether or not any matches were found. An empty result keeps the
                // previous list.
                matchesDataList = data;
            }
            if (postTask == null) {
                postTask = new PostLoadTask().execute();
            }
        }

        @Override
        public void onLoaderReset(Loader<List<Match>> loader) {

        }
    }

    /**
     * Parses the body items off the main thread. onPostExecute then builds the views on the main
     * thread.
     */
    public class PostLoadTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // A task cancelled before it starts skips the parse. Cancellation also stops
            // onPostExecute from running.
            if (!isCancelled()) {
                newsItem.parseBodyItems();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            setupArticleViews();
        }
    }
}
