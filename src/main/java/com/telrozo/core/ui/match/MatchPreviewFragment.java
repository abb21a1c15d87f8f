/*
 * Builds a scrolling match-preview page from the feed items in the match's preview data, choosing
 * which table to show by the fragment's type. The host activity supplies the match through
 * MatchContainer. updateView clears the container, picks colours for the two teams, and on the
 * preview page adds the recap and TV guide sections, then the item views, then match info and a
 * banner stub. Odds slip containers are given fixed ids so a delayed check and a scroll listener
 * can send one tracking event when each of the first two slips comes into view. EventBus events
 * for a loaded preview or a chosen TV region trigger a rebuild, and the ad view named by adsKey
 * follows the fragment lifecycle.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.PreviewMatchOld;
import com.telrozo.core.data.types.TVGuideChannel;
import com.telrozo.core.data.types.TVGuideMatch;
import com.telrozo.core.data.types.TVGuideMatchTime;
import com.telrozo.core.data.types.TVGuideOld;
import com.telrozo.core.data.types.TVGuideRegion;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.MatchPreviewLoadedEvent;
import com.telrozo.core.event.TVRegionSelectedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.DisplayItemRecyclerViewAdapter;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.ui.settings.TVRegionDialogFragment;
import com.telrozo.core.ui.video.BrightcoveVideoActivity;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.telrozo.core.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * The host activity must implement MatchContainer, because onActivityCreated and the
 * preview-loaded handler cast getActivity() to it.
 */
public class MatchPreviewFragment extends BaseFragment {
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.match_preview_container)
    LinearLayout layout;
    private Context context;
    private String adsKey;
    protected Match match;
    private MatchPreviewFragmentType type;
    private String pageTitle;
    private boolean isSeeAllClicked;
    private View recapView;
    /**
     * The tracking code finds slips by these two ids, so only the first two odds slips in a page
     * send events.
     */
    private int firstSlipId = 100;
    private int secondSlipId = 101;
    /**
     * Each of these is kept after its first event. Later events reuse the cached item's tracking
     * string, even after the page is rebuilt.
     */
    private VisualStatStyles.OddsMatchSlip firstSlip, secondSlip;
    private boolean busRegistered = true;
    /**
     * These flags let the 100 ms delayed check send an event for a slip that is already visible.
     * They are cleared once that slip's event is sent, and set again when the page is shown or
     * resumed.
     */
    private boolean firstTimeVisible = true;
    private  boolean firstTimeOtherVisible = true;
    /**
     * These are true while a slip is on screen, so the scroll listener sends only one event per
     * entry into view.
     */
    private  boolean firstSlipOnScreen = false;
    private boolean secondSlipOnScreen = false;
    /**
     * This is the prefix for odds events: a slip whose tracking string is "X" is sent as "Odds/X".
     */
    private String trackingData = "Odds/";
    /**
     * This flag gates only the second slip's scroll event.
     */
    private boolean isVisibleToUser;

    /**
     * fragmentTitle must be non-null, since toString is called on it. onCreate reads the type back
     * with fromOrdinal, and onCreateView and trackScreenView use the title.
     */
    public static MatchPreviewFragment newInstance(final MatchPreviewFragmentType type, final CharSequence fragmentTitle, int pagerPositionType) {
        MatchPreviewFragment fragment = new MatchPreviewFragment();

        Bundle args = new Bundle();
        {
            // The type is stored as an ordinal, so reordering the enum constants changes how saved
            // arguments are read back.
            args.putInt("fragment_type", type.ordinal());
            args.putString("fragment_title", fragmentTitle.toString());
            args.putInt("pager_position_type", pagerPositionType);
        }
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is taken from the container, so container must not be null here.
        context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_match_preview, container, false);
        ButterKnife.bind(this, view);

        // On tablets the returned view may be a card wrapper around the inflated layout. The bound
        // fields still point into the inner layout.
        view = UIUtils.inflateCardViewWrapperIfTablet(container, view, getArguments().getString("fragment_title"), getArguments().getInt("pager_position_type"), false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = getArguments().getString("fragment_title");
        // fromOrdinal returns null for an unknown ordinal. getData then returns null and
        // updateView draws nothing.
        type = MatchPreviewFragmentType.fromOrdinal(getArguments().getInt("fragment_type"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            this.isVisibleToUser = false;
            return;
        }

        // Hiding the page only clears the visibility flag. Showing it resets both first-time flags so the delayed odds
        // check can report again, then rebuilds and tracks the screen.
        if (isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser;
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
            updateView();
            trackScreenView(TextUtils.isEmpty(pageTitle) ? getArguments().getString("fragment_title") : pageTitle);
        }
    }

    private void trackScreenView(String fragmentName) {
        // Any title other than these three is tracked as Overview; for example, "Preview" is sent
        // as "Pre Match/Overview".
        if (fragmentName.equalsIgnoreCase("head to head"))
            fragmentName = "Head to Head";
        else if (fragmentName.equalsIgnoreCase("history"))
            fragmentName = "History";
        else if (fragmentName.equalsIgnoreCase("kpis"))
            fragmentName = "KPIs";
        else
            fragmentName = "Overview";

        SMApplicationCore.getInstance().trackScreen("Pre Match/" + fragmentName);
        SMApplicationCore.getInstance().trackFBScreen(getActivity(),"Pre Match/" + fragmentName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // busRegistered is set true to match this registration. onResume only registers again
        // after onPause has cleared it.
        EventBus.getDefault().register(this);
        busRegistered = true;

        // match is used directly on the next lines, so getMatch must not return null.
        match = ((MatchContainer) getActivity()).getMatch();

        if (savedInstanceState != null)
            adsKey = (String) savedInstanceState.get("adsKey");

        // If the preview is not loaded yet, the page stays empty until MatchPreviewLoadedEvent
        // arrives.
        if (match.isPreviewMatchLoaded())
            updateView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("adsKey", adsKey);
    }

    @Override
    public void onResume() {
        // update view if match preview has been loaded
        if (match != null && match.isPreviewMatchLoaded()) {
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
            updateView();
        }
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
        super.onResume();
        FeedItemDisplayFragment.getInstance().resumeAdView(adsKey);
    }

    @Override
    public void onPause() {
        // While paused, events are not received. A preview that loads in that time is drawn by the
        // rebuild in onResume.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
        FeedItemDisplayFragment.getInstance().pauseAdView(adsKey);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        FeedItemDisplayFragment.getInstance().destroyAdView(adsKey);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        FeedItemDisplayFragment.getInstance().destroyAdView(adsKey);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This returns null when the type is unknown, when the preview is not loaded, or when the type
     * is KPIS or LINE_UPS, which have no case here.
     */
    private ArrayList<VisualStatStyles.BaseFeedItem> getData() {
        if (type == null)
            return null;
        if (!match.isPreviewMatchLoaded())
            return null;

        PreviewMatchOld previewMatch = match.getPreviewMatch();

        switch (type) {
            case PREVIEW:
                return previewMatch.getPreviewTable();
            case HISTORY:
                return previewMatch.getHistoryTable();
            case HEAD_TO_HEAD:
                return previewMatch.getHeadToHeadTable();
        }

        return null;
    }

    /**
     * The page is rebuilt from scratch on each call: old views and the old ad are removed first.
     * This lets the method be called from visibility changes, resume and events alike.
     */
    protected void updateView() {
        ArrayList<VisualStatStyles.BaseFeedItem> items = getData();

        if (items == null)
            return;

        // These checks skip the rebuild while the fragment is detached, its activity is finishing,
        // or it has no view.
        if (getActivity() == null || getActivity().isFinishing() || getView() == null)
            return;

        if (layout != null) {
            // The old ad is destroyed before its view is removed, because adsKey is about to be
            // replaced by the id of the next AD item.
            FeedItemDisplayFragment.getInstance().destroyAdView(adsKey);
            layout.removeAllViews();
        }

        View cardView = getView().findViewById(R.id.card_view);
        if (cardView != null)
            cardView.setVisibility(View.VISIBLE);

        // The teams are looked up by the ids from getH and getA. A team that isn't found keeps a
        // null colour, and that null is passed to every item view.
        Team team1 = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH()));
        Team team2 = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA()));
        String team1SecondaryColor = null, team2SecondaryColor = null;
        // In night mode, flip_home_away_teams decides which team gets the app colour. When it is
        // true, team1 gets the app colour and team2 gets "#5E97FF"; when it is false, the two are
        // swapped.
        if (UIUtils.isNightModeOn(context)) {
            String appSpecificColor = UIUtils.getAppSpecificColor(context);
            if (team1 != null)
                team1SecondaryColor = context.getResources().getBoolean(R.bool.flip_home_away_teams) ? appSpecificColor : "#5E97FF";
            if (team2 != null)
                team2SecondaryColor = !context.getResources().getBoolean(R.bool.flip_home_away_teams) ? appSpecificColor : "#5E97FF";
        } else {
            if (team1 != null) team1SecondaryColor = team1.getTeamSecondaryColor();
            if (team2 != null) team2SecondaryColor = team2.getTeamSecondaryColor();
        }

        // On the preview page, the recap and TV guide go above the feed items, and match info and
        // the banner stub go below them.
        if (type == MatchPreviewFragmentType.PREVIEW) {
            setupMatchRecapView();
            setupTvGuideView();
        }

        // Odds slip containers get sequential ids starting at 100 for visibility tracking
        int nextSlipId = firstSlipId;

        // A third odds slip gets id 102, which no tracking code looks for.
        for (int i = 0; i < items.size(); i++) {
            VisualStatStyles.BaseFeedItem item = items.get(i);

            if (item.getType() == FeedItemDisplayFragment.FeedItemType.AD) {
                // If there are several ads, only the last AD item's id is kept, so the lifecycle
                // calls manage only that ad.
                adsKey = ((VisualStatStyles.AdItem) item).getAdItemId();
            }
            // The flag i == 0 tells the item view that it is the first in the list.
            View view = FeedItemDisplayFragment.getInstance().getViewForFeedItem(getActivity(),
                    layout,
                    item,
                    null,
                    false,
                    SMApplicationCore.getScreenWidth(),
                    false,
                    i == 0,
                    team1SecondaryColor,
                    team2SecondaryColor);
            if (view != null) {
                // always detach view if its pre-existing...
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null)
                    parent.removeView(view);

                layout.addView(view);

            }

            if (item.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP){
                View container = view.findViewById(R.id.odds_match_slip_container);
                if (container != null){
                    container.setId(nextSlipId);
                    nextSlipId++;
                }
                // Only slips with a non-empty tracking string get visibility tracking.
                if (item != null && !TextUtils.isEmpty(((VisualStatStyles.OddsMatchSlip)item).getTracking())){
                    oddsMatchSlipEventTracking(container, item);
                }
            }
        }

        if (type == MatchPreviewFragmentType.PREVIEW) {
            setupMatchInfoView();
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View emptyView = layoutInflater.inflate(R.layout.empty_banner_stub, layout, false);
            layout.addView(emptyView);
        }
    }

    /**
     * Sends odds tracking events in two ways: once, 100 ms after layout, if the slip is already
     * visible, and later from scroll changes. NestedScrollView holds one scroll listener, so each
     * call replaces the previous one, and the listener from the last tracked slip checks both ids.
     */
    private void oddsMatchSlipEventTracking(View container, VisualStatStyles.BaseFeedItem item) {

        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Each posted check acts only on the slip whose id matches its own container's id.
            if (firstTimeVisible && container !=null && container.getId() == firstSlipId) {
                if (ViewUtils.isFirstTimeViewVisible(container, scrollView)) {
                    firstSlipOnScreen = true;
                    firstTimeVisible = false;
                    if (firstSlip == null)
                        firstSlip = (VisualStatStyles.OddsMatchSlip) item;
                    SMApplicationCore.getInstance().trackEvent(trackingData + firstSlip.getTracking());
                }
            }if (firstTimeOtherVisible && container !=null && container.getId() == secondSlipId){
                if (ViewUtils.isFirstTimeViewVisible(container, scrollView)){
                    secondSlipOnScreen = true;
                    firstTimeOtherVisible = false;
                    if (secondSlip == null)
                        secondSlip = (VisualStatStyles.OddsMatchSlip) item;
                    SMApplicationCore.getInstance().trackEvent(trackingData + secondSlip.getTracking());
                }
            }
        }, 100);

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // firstSlipOnScreen stays true while the slip is visible, so one event is sent per
            // entry into view. Scrolling it away resets the flag, and the next entry sends again.
            View firstSlipView = layout.getRootView().findViewById(firstSlipId);
            // The first slip's event is sent whenever it re-enters view, even when this page is
            // not the visible one.
            if (firstSlipView != null && ViewUtils.isView100Visible(firstSlipView, scrollView)) {
                if (!firstSlipOnScreen) {
                    firstSlipOnScreen = true;
                    firstTimeVisible = false;
                    if (firstSlip == null)
                        firstSlip = (VisualStatStyles.OddsMatchSlip) item;
                    SMApplicationCore.getInstance().trackEvent(trackingData + firstSlip.getTracking());
                }
            } else {
                firstSlipOnScreen = false;
            }

            View secondSlipView = layout.getRootView().findViewById(secondSlipId);
            if (secondSlipView != null && ViewUtils.isView101Visible(secondSlipView, scrollView)) {
                // The second slip also needs the page to be visible, so scrolling a hidden page
                // sends nothing for it.
                if (!secondSlipOnScreen && isVisibleToUser){
                    secondSlipOnScreen = true;
                    firstTimeOtherVisible = false;
                    if (secondSlip == null)
                        secondSlip = (VisualStatStyles.OddsMatchSlip) item;
                    SMApplicationCore.getInstance().trackEvent(trackingData + secondSlip.getTracking());
                }
            } else {
                secondSlipOnScreen = false;
            }
        });
    }

    /**
     * Appends date, time, venue, country and weather below the items. The date uses full day and
     * month names, and the time uses the locale's short style.
     */
    private void setupMatchInfoView() {
        if (match != null && match.isPreviewDataAttached()) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.match_info, null);
            v.setVisibility(View.VISIBLE);

            PreviewMatchOld previewMatch = match.getPreviewMatch();

            TextView dateTextView = v.findViewById(R.id.txt_match_date);
            TextView timeTextView = v.findViewById(R.id.txt_match_time);
            TextView venueTextView = v.findViewById(R.id.txt_match_venue);
            TextView countryTextView = v.findViewById(R.id.txt_match_country);
            TextView temperatureTextView = v.findViewById(R.id.txt_match_temperature);
            ImageView matchWeatherImageView = v.findViewById(R.id.img_match_weather);

            dateTextView.setText(DateUtils.createStringFromDate(match.getDateTime(), "EEEE, d MMMM yyyy"));
            timeTextView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(match.getDateTime()));
            // If the venue is missing, the unknown_venue string is shown and the country is left
            // empty.
            venueTextView.setText(match.getVenue() != null ? match.getVenue().getName() : getString(R.string.unknown_venue));
            countryTextView.setText(match.getVenue() != null ? match.getVenue().getLocation() : "");
            temperatureTextView.setText(previewMatch.getWeatherText());
            matchWeatherImageView.setImageDrawable(previewMatch.getWeartherDrawable());

            layout.addView(v);
        }
    }

    /**
     * The recap view is inflated once and reused on later rebuilds. It is re-added after
     * layout.removeAllViews has detached it.
     */
    private void setupMatchRecapView() {
        if (match != null && match.isPreviewDataAttached() && !Utils.isEmpty(match.getPreviewMatch().getNewsItems())) {
            // isFirstTime makes sure the touch listener is added only once, so taps don't open an
            // item twice.
            boolean isFirstTime = recapView == null;

            if (recapView == null) {
                recapView = getActivity().getLayoutInflater().inflate(R.layout.match_news_items, null);
                ((TextView)recapView.findViewById(R.id.match_news_item_header)).setText(getString(R.string.match_recap_prematch_header));
            }

            View moreTextView = recapView.findViewById(R.id.more_recap);
            ArrayList<NewsDisplayItem> newsItems = match.getPreviewMatch().getNewsItems();
            ArrayList<NewsDisplayItem> listItem = new ArrayList<>();
            // With exactly one news item, listItem stays empty, the adapter gets the full list,
            // and the more button's visibility is left unchanged.
            if (newsItems.size() > 1) {
                listItem.add(newsItems.get(0));
                moreTextView.setVisibility(isSeeAllClicked ? View.GONE : View.VISIBLE);
            }

            // Set up the main list view
            RecyclerView recyclerView = recapView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // For example, with 3 news items before "more" is clicked, the adapter gets 1 item;
            // after the click it gets all 3.
            DisplayItemRecyclerViewAdapter adapter = new DisplayItemRecyclerViewAdapter(getActivity(), newsItems.size() > 1 && !isSeeAllClicked ? listItem : newsItems);
            recyclerView.setAdapter(adapter);

            if (isFirstTime) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(false);

                // Set up a click listener to show the news fragment
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, (view, view1, position) -> {
                    DisplayItemRecyclerViewAdapter adapter1 = (DisplayItemRecyclerViewAdapter)view.getAdapter();
                    NewsDisplayItem ndi = adapter1.getItem(position);
                    if (ndi == null)
                        return;

                    NewsItem newsItem = ndi.getNewsItem();
                    switch (newsItem.getViewType()) {
                        case "news":
                            NewsFragment.startNewsActivity(getActivity(), newsItem, view1);
                            break;
                        case "brightcove-video":
                            BrightcoveVideoActivity.startVideoActivity(getActivity(), newsItem.getId(), adapter1.getNewsItemList());
                            break;
                    }
                }));
            }

            layout.addView(recapView);

            // Clicking "more" swaps in the full list and hides the button. isSeeAllClicked keeps
            // the full list on later rebuilds.
            View.OnClickListener onClickListener = view1 -> {
                DisplayItemRecyclerViewAdapter adapter1 = new DisplayItemRecyclerViewAdapter(getActivity(), newsItems);
                recyclerView.setAdapter(adapter1);
                recyclerView.invalidate();
                isSeeAllClicked = true;
                view1.setVisibility(View.GONE);
            };

            moreTextView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Called from updateView and after a region is chosen. It reuses the tvguide view if the
     * fragment already has one; otherwise it inflates one and appends it.
     */
    private void setupTvGuideView() {
        if (match != null && match.isPreviewDataAttached()) {
            TVGuideOld tvGuide = SMApplicationCore.getInstance().getTvGuide();
            if (tvGuide == null || !tvGuide.hasMatches())
                return;

            View tvGuideView = getView().findViewById(R.id.tvguide);
            if (tvGuideView == null) {
                tvGuideView = getActivity().getLayoutInflater().inflate(R.layout.match_tvguide, null);
                layout.addView(tvGuideView);
            }

            TableLayout channelsTable = tvGuideView.findViewById(R.id.tbl_channels);
            // A null region means none has been chosen yet. The page then shows the empty text and
            // a button that opens region selection.
            String currentRegionId = SMApplicationCore.getTVRegion();

            ((TextView)tvGuideView.findViewById(R.id.text)).setText(R.string.tv_times);

            // Handle the unknown state when a region not been selected
            if (currentRegionId == null) {
                tvGuideView.findViewById(R.id.btn_select_region).setOnClickListener(view -> startTVRegionSelection(tvGuide));
                tvGuideView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                return;
            }

            Map<Long, TVGuideMatch> tvGuideMatches = tvGuide.getMatchesMapByRegion(currentRegionId);
            // The region's map is keyed by the numeric match id, so match.getId() must parse as a
            // long.
            TVGuideMatch tvGuideMatch = tvGuideMatches.get(Long.parseLong(match.getId()));

            // Clear away any old channel data
            channelsTable.removeAllViews();

            // If we have no information about this match, hide the header and empty text, otherwise show a row per broadcast time
            if (tvGuideMatch == null) {
                tvGuideView.findViewById(R.id.text).setVisibility(View.GONE);
                tvGuideView.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            }
            else {
                channelsTable.setVisibility(View.VISIBLE);
                tvGuideView.findViewById(R.id.text).setVisibility(View.VISIBLE);
                tvGuideView.findViewById(R.id.tv_empty).setVisibility(View.GONE);

                // One channel row is added for each broadcast time.
                for (int i = 0; i < tvGuideMatch.getTimes().size(); i++)
                    channelsTable.addView(setupTVChannelRow(channelsTable, i, (TVGuideMatchTime) tvGuideMatch.getTimes().get(i)));
            }
        }
    }

    /**
     * Builds one row showing the start time as "HH:mm" (for example 19:30), the delay text and the
     * channel logo. The logo is looked up by the time's channel id in the TV guide's channel map.
     */
    private View setupTVChannelRow(TableLayout channelsTable, int row, TVGuideMatchTime tvGuideMatchTime) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.tvguide_channel_item, channelsTable, false);

        ((TextView)view.findViewById(R.id.time)).setText(DateUtils.createStringFromDate(tvGuideMatchTime.getStartTime(), "HH:mm"));
        setupChannelDelayTextView(view.findViewById(R.id.delay), tvGuideMatchTime.getDelay());

        // Hide the top divider on the 2nd+ items in the table
        if (row > 0)
            view.findViewById(R.id.divider_top).setVisibility(View.GONE);

        final HashMap<String, TVGuideChannel> channels = SMApplicationCore.getInstance().getTvGuide().getChannels();
        if (channels != null) {
            final ImageView channelImage = view.findViewById(R.id.img_channel);
            TVGuideChannel channel = channels.get(tvGuideMatchTime.getChannelId());
            if (channel != null)
                Picasso.with(getActivity()).load(channel.getImageUrl(getActivity())).into(channelImage);
        }

        return view;
    }

    /**
     * The delay string is shown as given.
     */
    private void setupChannelDelayTextView(TextView delayView, String delay) {
        getActivity().getResources();
        delay.equalsIgnoreCase("live");
        delayView.setText(delay);
    }

    /**
     * The dialog lists every region in the guide. The user's choice comes back as a
     * TVRegionSelectedEvent, handled below.
     */
    private void startTVRegionSelection(TVGuideOld tvGuide) {
        if (tvGuide == null)
            return;

        ArrayList<TVGuideRegion> regions = new ArrayList<>(tvGuide.getRegions().values());
        TVRegionDialogFragment dialog = TVRegionDialogFragment.newInstance(regions);
        dialog.show(((AppCompatActivity)getActivity()).getSupportFragmentManager(), null);
    }

    /**
     * This runs on the main thread. It re-reads the match from the activity before rebuilding, so
     * the newly loaded preview data is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchPreviewLoadedEvent(MatchPreviewLoadedEvent event) {
        match = ((MatchContainer) getActivity()).getMatch();
        updateView();
    }

    /**
     * Update the view when the TV region has been selected/changed
     * @param event The event containing the selected TVGuideRegion item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTVRegionSelectedEvent(TVRegionSelectedEvent event) {
        TVGuideRegion tvGuideRegion = event.getItem();
        // The chosen region is saved before the TV guide is rebuilt, because setupTvGuideView
        // reads the region from SMApplicationCore.
        SMApplicationCore.setTVRegion(getActivity(), tvGuideRegion.getId(), tvGuideRegion.getName());
        setupTvGuideView();
    }
}
