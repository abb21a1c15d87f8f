/*
 * Renders one tab of a player profile as a vertical list of feed item views, read from the hosting
 * activity's full or live profile depending on the "profile_type" argument. updateViews rebuilds
 * the list when the activity is created, on resume once data exists, on each PlayerLoaded event,
 * and when the tab becomes visible to the user. A screen-tracking call is sent either from
 * setUserVisibleHint or, if data was not ready then, deferred through isVisible to the first
 * updateViews that finds data. Odds containers are renumbered 100, 101 and reported as tracking
 * events when they come on screen, from a 500 ms delayed check and from a scroll listener that
 * share the same flags.
 */
package com.telrozo.core.ui.player;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.PlayerProfile;
import com.telrozo.core.data.PlayerProfileLive;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.PlayerProfileTabData;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.PlayerLoaded;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import telrozo.cricket.live.R;

public class PlayerProfileFragment extends BaseFragment {
    private Context context;
    /**
     * 1 selects the full PlayerProfile in getTabData; any other value selects the live profile.
     */
    private int type;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.feed_item_container)
    LinearLayout feedContainer;

    private int tabIndex;
    private PlayerProfileTabData tabData;
    /**
     * currentId starts here and is incremented per odds container, so a third container gets 102,
     * which no tracking check looks for.
     */
    private int firstSlipId = 100;
    private int secondSlipId = 101;
    /**
     * Starts true because onActivityCreated registers, so the first onResume skips a second
     * register call, which EventBus would reject.
     */
    private boolean busRegistered = true;
    /**
     * Set when the tab was shown before its data existed, so updateViews sends the pending screen
     * track once data arrives.
     */
    private boolean isVisible = false;
    /**
     * Gates the delayed check for the first container; reset to true on resume and on becoming
     * visible, cleared when either path tracks it.
     */
    private boolean firstTimeVisible = true;
    private boolean firstTimeOtherVisible = true;
    /**
     * Makes the scroll listener track only when the container enters view, not on every scroll
     * while it stays visible.
     */
    private boolean firstSlipOnScreen = false;
    private boolean secondSlipOnScreen = false;

    private String trackingDataPrefix = "Odds/";
    /**
     * Provider names are kept per container because the scroll listener outlives the call that saw
     * each name.
     */
    private String firstSlipOddsProvider;
    private String secondSlipOddsProvider;

    public static Fragment newInstance(int type, int position, int tabIndex) {
        PlayerProfileFragment result = new PlayerProfileFragment();
        Bundle args = new Bundle();
        args.putInt("profile_type", type);
        args.putInt("pager_position", position);
        args.putInt("tab_index", tabIndex);
        result.setArguments(args);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null here, or getContext throws.
        context = container.getContext();
        View result = inflater.inflate(R.layout.fragment_player_profile, container, false);
        ButterKnife.bind(this, result);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        busRegistered = true;
        // Arguments are read before updateViews because getTabData depends on type and tabIndex.
        type = getArguments().getInt("profile_type");
        tabIndex = getArguments().getInt("tab_index");
        updateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
        // Without data, resume does nothing and waits for a PlayerLoaded event instead.
        if (tabData != null) {
            updateViews();
            // Re-arming both flags lets the delayed check report the odds containers again after
            // returning to the screen.
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused no PlayerLoaded events arrive; onResume makes up for this by rebuilding
        // when data already exists.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so updateViews can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerLoaded(PlayerLoaded event) {
        updateViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }

        // True only when data is missing, e.g. the tab is swiped to before the profile loads:
        // tracking is skipped here and done later in updateViews.
        isVisible = tabData == null;
        if (tabData != null) {
            SMApplicationCore.getInstance().trackScreen("Player Profile/" + tabData.getTitle());
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Player Profile/" + tabData.getTitle());
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
            updateViews();
        }
    }

    /**
     * The hosting activity must implement PlayerProfileContainer or the cast throws; returns null
     * while the selected profile is not loaded, and get(tabIndex) throws if the tab list is
     * shorter.
     */
    private PlayerProfileTabData getTabData() {
        PlayerProfileTabData result = null;
        if (type == 1) {
            PlayerProfile profile = ((PlayerProfileContainer) getActivity()).getPlayerProfile();
            if (profile != null) {
                result = (PlayerProfileTabData) profile.getPlayerProfileData().getTabs().get(tabIndex);
            }
        }
        else {
            PlayerProfileLive profile = ((PlayerProfileContainer) getActivity()).getPlayerProfileLive();
            if (profile != null) {
                result = (PlayerProfileTabData) profile.getPlayerProfileData().getTabs().get(tabIndex);
            }
        }
        return result;
    }

    private void updateViews() {
        tabData = getTabData();
        if (tabData == null) {
            return;
        }
        if (isVisible) {
            SMApplicationCore.getInstance().trackScreen("Player Profile/" + tabData.getTitle());
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Player Profile/" + tabData.getTitle());
            isVisible = false;
        }
        // Clearing first keeps repeated calls from stacking duplicate views.
        feedContainer.removeAllViews();

        List<?> feedItems = tabData.getTabContent();
        String playerTeamId = ((PlayerProfileContainer)getActivity()).getTeamId();
        Team team = SMApplicationCore.getInstance().getTeamById(playerTeamId);
        String teamColor = null;

        if (UIUtils.isNightModeOn(context)) {
            // Masking drops the alpha byte so the format yields six hex digits, e.g. 0xFF1A2B3C
            // becomes "#1a2b3c".
            int backgroundColor = context.getResources().getColor(R.color.blue_link_dark) & 0xFFFFFF;
            teamColor = String.format("#%06x", backgroundColor);
        } else if (team != null) {
            teamColor = team.getTeamSecondaryColor();
        }

        // Odds containers get sequential ids (100, 101, ...) so they can be found again for view tracking
        int currentId = firstSlipId;
        for (int i = 0; i < feedItems.size(); i++) {
            VisualStatStyles.BaseFeedItem item = (VisualStatStyles.BaseFeedItem) feedItems.get(i);

            if (item == null) {
                continue;
            }

            FeedItemDisplayFragment instance = FeedItemDisplayFragment.getInstance();
            // Screen width less 80 dp in pixels, e.g. 1080 px at density 3 gives 1080 - 240 = 840.
            int width = SMApplicationCore.getScreenWidth() - (int)(80 * SMApplicationCore.getScreenDensity());
            View view = instance.getViewForFeedItem(getActivity(), feedContainer, item, null, false, width, false, i == 0, teamColor, teamColor);
            if (view != null) {
                feedContainer.addView(view);
            }

            if (item.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_PLAYER) {
                // Earlier containers were already renamed to 100, 101 and so on, so the first
                // descendant still carrying this id is the one just added.
                View lastAddedView = feedContainer.findViewById(R.id.player_profile_odds_container);

                if (lastAddedView != null) {
                    lastAddedView.setId(currentId);
                    currentId++;
                }

                if (item != null) {
                    // Assumes every ODDS_PLAYER item is an Odds instance; any other class would
                    // throw here.
                    VisualStatStyles.Odds oddsMatchSlips = (VisualStatStyles.Odds) item;

                    if (!TextUtils.isEmpty(oddsMatchSlips.getTracking())) {
                        oddsMatchSlipEventTracking(lastAddedView, oddsMatchSlips.getTracking());
                    }
                }

            }
        }

    }

    private void oddsMatchSlipEventTracking(View lastAddedView, String oddsProviderName) {
        // The id check only matches 100 or 101, so later containers keep no provider name.
        if (lastAddedView != null && lastAddedView.getId() == firstSlipId) {
            firstSlipOddsProvider = oddsProviderName;
        } else if (lastAddedView != null && lastAddedView.getId() == secondSlipId) {
            secondSlipOddsProvider = oddsProviderName;
        }
        // Track odds containers that are already on screen shortly after layout
        new Handler().postDelayed(() -> {

            if (firstTimeVisible && lastAddedView != null && lastAddedView.getId() == firstSlipId && ViewUtils.isFirstTimeViewVisible(lastAddedView, scrollView)) {
                firstSlipOnScreen = true;
                firstTimeVisible = false;
                // Setting firstSlipOnScreen keeps the scroll listener from sending the same event
                // again while the container stays visible.
                SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + oddsProviderName);

            }

            if (firstTimeOtherVisible && lastAddedView != null && lastAddedView.getId() == secondSlipId && ViewUtils.isFirstTimeViewVisible(lastAddedView, scrollView)) {

                secondSlipOnScreen = true;
                firstTimeOtherVisible = false;
                SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + oddsProviderName);

            }
        }, 500);

        // Each call replaces the previous listener; provider names are kept per container.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                // Searching from the root view matches any view in the window with this id, not
                // only ones inside feedContainer.
                View firstSlipView = feedContainer.getRootView().findViewById(firstSlipId);
                if (null != firstSlipView && ViewUtils.isView100Visible(firstSlipView, scrollView)) {
                    // when first view visible
                    if (!firstSlipOnScreen) {
                        firstSlipOnScreen = true;
                        firstTimeVisible = false;
                        // Uses the stored name because this listener may have been set by the call
                        // for the other container.
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + firstSlipOddsProvider);
                    }

                } else {
                    // Clearing on leaving view, or when the view is absent, lets the next entry
                    // into view be tracked again.
                    firstSlipOnScreen = false;
                }

                View secondSlipView = feedContainer.getRootView().findViewById(secondSlipId);
                if (null != secondSlipView && ViewUtils.isView101Visible(secondSlipView, scrollView)) {

                    if (!secondSlipOnScreen) {
                        secondSlipOnScreen = true;
                        firstTimeOtherVisible = false;
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + secondSlipOddsProvider);
                    }

                } else {
                    secondSlipOnScreen = false;

                }
            }
        });
    }

}
