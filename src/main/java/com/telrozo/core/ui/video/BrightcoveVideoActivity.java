/*
 * Shows a vertically paged set of news videos, built from the NewsItem list in the launch intent
 * or, failing that, from ids loaded through the news DAO. When a page is selected, the activity
 * sets the title, posts a PlayVideoEvent for that page, adjusts the padding and releases the
 * previous page's fragment. A BrightcoveVideoCompleteEvent or a tap low on the screen advances to
 * the next page. initInterstitial decides once per screen, from a saved date and counter, whether
 * an interstitial exists, and back press tries to show it. A static flag set by a launcher method
 * marks notification launches and is consumed by the next onCreate.
 */
package com.telrozo.core.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.event.BrightcoveVideoCompleteEvent;
import com.telrozo.core.event.PlayVideoEvent;
import com.telrozo.core.ui.BaseLifecycleActivity;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.ui.ads.interstitial.BaseInterstitialView;
import com.telrozo.core.ui.ads.interstitial.InterstitialViewFactory;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class BrightcoveVideoActivity extends BaseLifecycleActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.viewpager) VerticalViewPager viewpager;
    @BindView(R.id.bottom_message_panel) LinearLayout bottomMsgPanel;
    @BindView(R.id.btn_bottom_msg_close) ImageButton btnCloseBottomMsg;
    /**
     * The bound value is replaced in onCreate by UIUtils.getVerticalViewPagerPadding, so the
     * dimension resource is only a starting value.
     */
    @BindDimen(R.dimen.brightcover_page_padding_small) int pagePadding;

    /**
     * Stays null unless initInterstitial's date and counter checks pass; onBackPressed uses null
     * to mean no ad this time.
     */
    private BaseInterstitialView interstitialView;
    private boolean isShown;
    private Date currDate;
    private int counter;
    private SettingsResponse.Banner banner;
    /**
     * Static so it can carry a value from startVideoActivity into the next instance's onCreate.
     */
    private static boolean isNotification;

    private boolean launchedFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // The static is copied into an instance field and then cleared, so only the launch that
        // set it is treated as from a notification.
        launchedFromNotification = isNotification;
        isNotification = false;
        ButterKnife.bind(this);

        // Tracking and the initial page choice run only on a fresh start, so recreating the screen
        // neither counts a second view nor moves a restored pager off its page.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("News Video Play");
            SMApplicationCore.getInstance().trackFBScreen(this, "News Video Play");
        }

        setupActionBar();
        initInterstitial();
        pagePadding = UIUtils.getVerticalViewPagerPadding(this);

        // Intent items take priority; the video_ids path builds the pager asynchronously from the
        // database instead.
        if (getListItems() != null) {
            setupViewPager(getListItems());
            if (savedInstanceState == null) {
                setupViewPagerPosition();
            }
        } else {
            loadDataItems();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are only received between resume and pause, so a completion posted while paused
        // does not advance the pager.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Launched from a notification, back opens SplashActivity and closes this screen; no
        // interstitial is attempted on this path.
        if (launchedFromNotification) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            // The ad is attempted before the activity finishes.
            if (interstitialView != null) loadAd(currDate);
            super.onBackPressed();
        }
    }

    private void initInterstitial() {
        // check to see if interstitial needs to be displayed
        banner = SMApplicationCore.getInstance().getInterstitialBanners("video");
        // The time is zeroed so the comparisons against the saved prompt date work per day.
        currDate = DateUtils.getZeroTimeDate(Calendar.getInstance().getTime());
        if (banner != null) {
            Date prefDate = DateUtils.getPreferenceDate(this, currDate, true);
            // A prompt counter of zero means show at most once per day. Otherwise this is every
            // Nth visit: with a counter of 3 and a stored 2 on a day after the saved date, the
            // count becomes 3, matches, and an interstitial is created without saving; a stored 1
            // becomes 2 and is saved.
            if (banner.getPromptCounter() == 0) {
                if (currDate.after(prefDate)) {
                    interstitialView = InterstitialViewFactory.create(this, "video");
                }
            } else {
                counter = SettingsManager.getInterstitialViewCounter(this);
                if(currDate.after(prefDate)) {
                    // increment counter
                    if (banner.getPromptCounter() != 0) counter ++;
                }
                if(banner.getPromptCounter() > 0 && counter == banner.getPromptCounter()) {
                    if(currDate.after(prefDate)) {
                        interstitialView = InterstitialViewFactory.create(this, "video");
                    }
                } else if (banner.getPromptCounter() > 0) {
                    // save counter into preferences
                    SettingsManager.setInterstitialViewCounter(this, counter);
                }
            }
        }
    }

    private void loadAd(Date currDate) {
        if (interstitialView.getPublisherView() != null) {
            isShown = interstitialView.loadAd();
        }
        if (interstitialView.getFBInterstitialView() != null) {
            isShown = interstitialView.loadAd();
        }
        // Only a successful load records today's date and resets the visit counter, so a failed
        // load leaves the next visit eligible.
        if (isShown) {
            SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd");
            String currentDt = iso8601Format.format(currDate);
            SettingsManager.setPromptViewDate(this, currentDt);
            SettingsManager.setInterstitialViewCounter(this, 0);
        }
    }

    public void loadDataItems() {
        List<String> videoIds = getIntent().getStringArrayListExtra("video_ids");
        SMApplicationCore.getInstance().getDatabase().getNewsDao().loadVideoByIds(videoIds)
                .observe(this, items -> {
                    setupViewPager(items);
                    setupViewPagerPosition();
                });
    }

    private void setupBottomMessage() {
        // The hint is only offered when there is a second page to swipe to, and only until it has
        // been dismissed once.
        if (viewpager.getAdapter().getCount() < 2) return;
        final boolean bottomMsgSeen = SettingsManager.isVideoBottomMessageSeen(this);
        if (!bottomMsgSeen) {
            bottomMsgPanel.setVisibility(View.VISIBLE);
            btnCloseBottomMsg.setOnClickListener(v -> hideBottomMessage());
        }
    }

    private void hideBottomMessage() {
        // Returns early if already hidden, so the seen flag is written only once even though every
        // page change calls this.
        if (bottomMsgPanel.getVisibility() == View.GONE) return;
        bottomMsgPanel.setVisibility(View.GONE);
        SettingsManager.setVideoBottomMessageSeen(this, true);
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Enable the Up button
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
    }

    private VideoPagerAdapter createVideoPagerAdapter(List<NewsItem> items) {
        // The starting position is passed so the adapter can treat the initial page specially.
        return new VideoPagerAdapter(getSupportFragmentManager(), items, getCurrentItemPosition());
    }

    private void setupViewPager(List<NewsItem> items) {

        viewpager.setAdapter(createVideoPagerAdapter(items));
        viewpager.setClipChildren(false);
        viewpager.setOffscreenPageLimit(3);
        // A first page without odds items gets the larger padding; later pages get it again in
        // onPageSelected under the same odds check.
        if (getCurrentItemPosition() == 0 && !Utils.isEmpty(items) && items.get(0).getOddsItems() == null) {
            int padding1 = getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_highest);
            viewpager.setPadding(0, padding1, 0, padding1);
        } else {
            viewpager.setPadding(0, pagePadding, 0, pagePadding);
        }

        // Clearing first stops a rebuild from a second LiveData emission from stacking listeners.
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitleText(position);

                // Start playing when page is selected
                EventBus.getDefault().post(new PlayVideoEvent(position));

                if (items.get(position).getOddsItems() == null) {
                    int padding1 = getResources().getDimensionPixelSize(R.dimen.brightcover_page_padding_highest);
                    viewpager.setPadding(0, padding1, 0, padding1);
                } else {
                    viewpager.setPadding(0, pagePadding, 0, pagePadding);
                }

                // Release resources of the previous page
                releaseFragmentResources(position);
                hideBottomMessage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        GestureDetector detector = new GestureDetector(this, new TapGestureListener());
        // The detector's return value is handed back, so a confirmed tap consumes the touch.
        viewpager.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        setupBottomMessage();
    }

    private void doNextViewPagerItem() {
        try {
            if (viewpager == null) return;
            // Past the last page the pager clamps the index, so completion of the final video
            // leaves the page unchanged.
            viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private List<NewsItem> getListItems() {
        return getIntent().getParcelableArrayListExtra("items");
    }

    /**
     * An explicit pager_position wins; otherwise item_id is matched against the intent items by
     * id. With ids a, b, c and item_id b, this returns 1; no match or no extras gives 0.
     */
    private int getCurrentItemPosition() {

        if (getIntent().hasExtra("pager_position")) {
            return getIntent().getIntExtra("pager_position", 0);
        }

        if (getIntent().hasExtra("item_id")) {
            String itemId = getIntent().getStringExtra("item_id");
            int pos = 0;
            for (NewsItem item : getListItems()) {
                if (itemId.equals(item.getId())) {
                    return pos;
                }
                pos++;
            }
        }

        return 0;
    }

    private void setupViewPagerPosition() {
        int position = getCurrentItemPosition();
        viewpager.setCurrentItem(position);

        // If current position is page 1, we should update the title
        if (position == 0) {
            updateTitleText(position);
        }
    }

    private void updateTitleText(int position) {
        ActionBar ab = getSupportActionBar();
        // Positions are shown one-based, for example "2" of "5" for position 1.
        ab.setTitle(getString(R.string.video_player_title, String.valueOf(position + 1),
                String.valueOf(viewpager.getAdapter().getCount())));
    }

    private void releaseFragmentResources(int position) {

        if (position == 0) { // ignore this if in page 1 because there wont be previous page
            return;
        }

        // Looks up the fragment by the tag made from the pager id and the previous index; if there
        // is no such fragment, the method returns without doing anything.
        Fragment oldPage = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + (position - 1));

        if (oldPage == null) {
            return;
        }

        ((BrightcoveVideoFragment) oldPage).releaseResources();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Landscape hides the toolbar and removes all padding so the video gets the full screen.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
            viewpager.setPadding(0, 0, 0, 0);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            viewpager.setPadding(0, pagePadding, 0, pagePadding);
        }
    }

    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // a tap in the bottom padding area moves to the next video
            int hotSpotHeight = SMApplicationCore.getScreenHeight() - pagePadding;
            if (e.getY() > hotSpotHeight) {
                doNextViewPagerItem();
            }
            return true;
        }
    }

    public static void startVideoActivity(Context context, NewsItem newsItem, boolean isNotification) {
        // A static flag, read and cleared by the next onCreate.
        BrightcoveVideoActivity.isNotification = isNotification;
        ArrayList<NewsItem> list = new ArrayList<>(1);
        list.add(newsItem);
        // A single-item list holding the item's own id always opens at position 0.
        startVideoActivity(context, newsItem.getId(), list);
    }

    public static void startVideoActivity(Context context, String itemId, List<NewsItem> items) {
        Intent intent = new Intent(context, BrightcoveVideoActivity.class);
        // The list is cast to ArrayList, so callers must pass an ArrayList of parcelable items.
        intent.putParcelableArrayListExtra("items", (ArrayList<? extends Parcelable>) items);
        intent.putExtra("item_id", itemId);
        context.startActivity(intent);
    }

    public static void startVideoActivity(Context context, List<String> videoIds) {
        Intent intent = new Intent(context, BrightcoveVideoActivity.class);
        intent.putStringArrayListExtra("video_ids", (ArrayList<String>) videoIds);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightcoveVideoCompleteEvent(BrightcoveVideoCompleteEvent event) {
        doNextViewPagerItem();
    }
}
