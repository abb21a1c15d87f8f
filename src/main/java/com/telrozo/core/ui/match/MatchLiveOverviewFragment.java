/*
 * Builds a scrolling overview of one live match from the match held by the host activity, covering
 * news, box scores, top players, timeline, venue and weather, highlights and odds slips.
 * updateView is the single refresh path. It runs from onActivityCreated once live data is loaded,
 * from each visible hint, from onResume, and from MatchLiveLoadedEvent on the main thread. Each
 * section is a ViewStub inflated on first use and kept in a field, so later refreshes reuse and
 * clear it instead of inflating it again. Odds slip views are removed and re-added on every
 * refresh after the other sections exist, and shared flag fields control when their view events
 * are logged.
 */
package com.telrozo.core.ui.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.ForegroundRelativeLayout;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.DisplayItemRecyclerViewAdapter;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.ui.video.BrightcoveVideoActivity;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.telrozo.core.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Scores for single match
 */
public class MatchLiveOverviewFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * These strings are matched both against each detail item's getType() in updateView and
     * against a slip's getAfter() value in getOddsViewIndex.
     */
    private static final String TIMELINE_LAYOUT_TAG = "timeline";
    private static final String TOPPLAYERS_LAYOUT_TAG = "topPlayers";
    private static final String BOXSCORES_LAYOUT_TAG = "boxScores";
    @BindView(R.id.match_overview_container)
    LinearLayout layout;
    @BindView(R.id.match_info_item)
    LinearLayout matchInfoLayout;
    @BindView(R.id.txt_match_date)
    TextView txtMatchDate;
    @BindView(R.id.txt_match_time)
    TextView txtMatchTime;
    @BindView(R.id.txt_match_venue)
    TextView txtMatchVenue;
    @BindView(R.id.txt_match_country)
    TextView txtMatchCountry;
    @BindView(R.id.txt_match_temperature)
    TextView txtMatchTemperature;
    @BindView(R.id.img_match_weather)
    ImageView imgMatchWeather;
    @BindView(R.id.match_overview_bottom)
    Space bottomSpaceView;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Each section field is null until its setup method inflates the matching ViewStub; later
     * calls find the section again by the same id and refill it instead of inflating.
     */
    private View boxlayout;
    private View topPlayerslayout;
    private ViewGroup timeLineLayout;
    private View newsItemsLayout;
    private View highlightslayout;

    /**
     * Slips whose tracking strings are logged for the containers given ids 100 and 101; each is
     * stored once and kept across refreshes.
     */
    private VisualStatStyles.OddsMatchSlip firstSlip;
    private VisualStatStyles.OddsMatchSlip secondSlip;
    /**
     * Prepended to a slip's tracking string, so a slip tracked as "x" logs "Odds/x".
     */
    private String trackingDataPrefix = "Odds/";
    /**
     * Ids given, in order, to the containers of the ODDS_MATCH_SLIP views added in one refresh.
     */
    private int firstSlipId = 100, secondSlipId = 101;
    protected Match match;
    /**
     * True while registered: onActivityCreated registers and sets it. onResume registers again only
     * after onPause has unregistered, which avoids a double registration.
     */
    private boolean busRegistered = true;
    /**
     * Once the see-more row is tapped, later refreshes show the full news list and keep the row
     * hidden.
     */
    private boolean isSeeAllClicked = false;
    /**
     * Gate the delayed visibility check for slips 100 and 101. They are reset to true on each
     * visible hint and each resume with live data, and cleared when that slip's event is logged.
     */
    private boolean firstTimeVisible = true, firstTimeOtherVisible = true;
    /**
     * True while the matching slip is on screen according to the scroll listener, so one stay in
     * view logs a single event.
     */
    private boolean firstSlipOnScreen = false, secondSlipOnScreen = false;
    /**
     * Mirrors the last visibility hint; both the delayed check and the second slip's scroll
     * logging require it.
     */
    private boolean isVisibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_match_live_overview, container, false);
        // The @BindView fields are only usable after this bind against the inflated root.
        ButterKnife.bind(this, root);
        super.onCreateView(inflater, container, savedInstanceState);
        // Add a cardview wrapper for use in tablet layouts
        return UIUtils.inflateCardViewWrapperIfTablet(container, root, R.string.match_title_overview, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onPause; busRegistered tells onResume whether registering
        // again is needed.
        EventBus.getDefault().register(this);
        busRegistered = true;
        // The host activity must implement MatchContainer, or this cast throws ClassCastException.
        match = ((MatchContainer) getActivity()).getMatch();
        // Without loaded live data nothing is drawn yet; the later MatchLiveLoadedEvent triggers
        // the refresh.
        if (match.isLiveMatchLoaded()) {
            updateView();
        }
    }

    /**
     * Hidden hints clear isVisibleToUser and return early. A visible
     * hint re-arms the one-shot odds tracking and refreshes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            this.isVisibleToUser = false;
            return;
        }
        if (isVisibleToUser){
            // The screen is tracked on every visible hint, not only the first one.
            trackViewScreen();
            // Cleared again by a hidden hint.
            this.isVisibleToUser = isVisibleToUser;
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
            // A hint can arrive before the view exists, in which case updateView returns without
            // drawing.
            updateView();
        }
    }

    private void trackViewScreen(){
        SMApplicationCore.getInstance().trackScreen("Live Match/Scores");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Scores");
    }

    @Override
    public void onResume() {
        // Re-arms the one-shot slip checks so returning to the screen can log them again, then
        // redraws.
        if (match != null && match.isLiveMatchLoaded()) {
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
            updateView();
        }
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // While paused no load events arrive; the refresh in onResume catches up instead.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        // The event's contents are not read; the current match is fetched again from the host
        // activity.
        match = ((MatchContainer) getActivity()).getMatch();
        updateView();
    }

    protected void updateView() {
        // Returns early when the fragment is detached or has no view, as an event or visibility
        // hint can arrive then.
        if (getActivity() == null || getView() == null) {
            return;
        }

        // Make the card wrapper visible
        View cardView = getView().findViewById(R.id.card_view);
        // The wrapper is not always present, so a missing card_view is skipped.
        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);
        }

        if (match != null && match.isLiveMatchLoaded()) {
            LiveMatchOld liveScore = match.getLiveMatch();

            // With no news items the news section is left untouched, so an earlier inflated list
            // stays as it was.
            if (!Utils.isEmpty(liveScore.getNewsItems())) {
                setupNewsItems(liveScore.getNewsItems());
            }

            // Sections are built in list order, and types other than the three tags are ignored.
            // Each setup method casts the item to the subclass its type implies.
            for (LiveMatchOld.LiveMatchScoresDetailItem detailItem : liveScore.getScores().getDetailItems()) {
                switch (detailItem.getType()) {
                    case BOXSCORES_LAYOUT_TAG:
                        setupBoxScoresView(detailItem);
                        break;
                    case TOPPLAYERS_LAYOUT_TAG:
                        setupTopPlayersView(detailItem);
                        break;
                    case TIMELINE_LAYOUT_TAG:
                        setupTimeLineView(detailItem);
                        break;
                }
            }
            // Odds go last because getOddsViewIndex places each slip after a section that must
            // already be inflated in the container.
            setupMatchInfo();
            setupHighlightsIfAvailable();
            setupOddsIfAvailable();
        }
    }



    private void setupOddsIfAvailable() {
        LiveMatchOld liveMatchOld = match.getLiveMatch();

        // With no odds list the method returns before removing anything, so odds views from an
        // earlier refresh remain.
        if (layout == null || liveMatchOld == null
                || liveMatchOld.getOddsItems() == null) {
            return;
        }

        try {
            // Old slips are cleared first so that a refresh does not stack duplicates.
            removeAllOddsViews();
            // Numbering restarts at 100 on every refresh, so the first two match slips always get
            // ids 100 and 101.
            int id = firstSlipId;
            for (VisualStatStyles.OddsMatchSlip item : liveMatchOld.getOddsItems()) {
                View view = FeedItemDisplayFragment.createOddsMatchSlipView(getActivity(), layout, item, true, null);
                if (view != null) {
                    view.setTag("odds");
                    // Slips sharing an anchor all land at the same index, which reverses their
                    // order. For example, with the box section at index 2, the first slip goes to
                    // 3, and the second also goes to 3, pushing the first to 4.
                    layout.addView(view, getOddsViewIndex(item.getAfter()));
                }

                // Only match slips get an id and tracking; other odds views are placed but not
                // tracked.
                if (view != null && item.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP) {
                    View matchSlipContainer = view.findViewById(R.id.odds_match_slip_container);
                    if (matchSlipContainer != null) {
                        // These ids must line up with firstSlipId and secondSlipId, which the
                        // visibility tracking looks up. A third or later slip gets 102 and up and
                        // is never tracked.
                        matchSlipContainer.setId(id);
                        id++;
                    }
                    // Tracking is wired only for slips that carry a non-empty tracking string.
                    if (item != null && !TextUtils.isEmpty(item.getTracking())) {
                        oddsMatchSlipEventTracking(matchSlipContainer, item);
                    }
                }

            }
        } catch (Exception e) {
            // Any failure stops the loop and is logged; slips added before it stay in the layout.
            Timber.e(e);
        }

    }

    /**
     * Logs a view event for slips 100 and 101 in two ways. The delayed check covers a slip already
     * on screen, and the scroll listener covers one scrolled into view. setOnScrollChangeListener
     * keeps a single listener, so the one installed by the last call serves both ids. firstSlip and
     * secondSlip keep the first slip stored for each id, so the tracked string does not change on
     * later refreshes.
     */
    private void oddsMatchSlipEventTracking(View matchSlipContainer, VisualStatStyles.BaseFeedItem item){
        // The null check keeps the first item ever stored for id 100, so later refreshes do not
        // replace its tracking string.
        if (matchSlipContainer != null && matchSlipContainer.getId() == firstSlipId && firstSlip == null) {
            firstSlip = (VisualStatStyles.OddsMatchSlip) item;
        }
        if (matchSlipContainer != null && matchSlipContainer.getId() == secondSlipId && secondSlip == null) {
            secondSlip = (VisualStatStyles.OddsMatchSlip) item;
        }

        // The check runs 100 ms later on the main thread's handler, after the new view has been
        // added. Each call's container has a single id, so at most one of the two blocks applies.
        new Handler().postDelayed(()->{
                if (isVisibleToUser && firstTimeVisible
                        && matchSlipContainer != null
                        && matchSlipContainer.getId() == firstSlipId) {
                    if (ViewUtils.isFirstTimeViewVisible(matchSlipContainer, scrollView)) {
                        firstSlipOnScreen = true;
                        firstTimeVisible = false;
                        // firstSlip is non-null here, since it was stored above for a container
                        // with id 100.
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + firstSlip.getTracking());
                    }
                }
                if (isVisibleToUser && firstTimeOtherVisible
                        && matchSlipContainer != null
                        && matchSlipContainer.getId() == secondSlipId) {
                    if (ViewUtils.isFirstTimeViewVisible(matchSlipContainer, scrollView)) {
                        secondSlipOnScreen = true;
                        firstTimeOtherVisible = false;
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + secondSlip.getTracking());
                    }
                }
            },100);

            // The on-screen flags are true while a slip is on screen and reset when it leaves.
            // Every re-entry into view therefore logs the event again, not just the first.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The slips are looked up by id from the root each time, so the listener always
                // checks the views added by the latest refresh rather than captured ones.
                View firstSlipView = layout.getRootView().findViewById(firstSlipId);
                if (firstSlipView != null && ViewUtils.isView100Visible(firstSlipView, scrollView)) {
                    if (!firstSlipOnScreen) {
                        firstSlipOnScreen = true;
                        firstTimeVisible = false;
                        // This falls back to the item of the call that installed this listener
                        // when nothing has been stored yet.
                        if (firstSlip == null) {
                            firstSlip = (VisualStatStyles.OddsMatchSlip) item;
                        }
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + firstSlip.getTracking());
                    }
                } else {
                    firstSlipOnScreen = false;
                }

                View secondSlipView = layout.getRootView().findViewById(secondSlipId);
                if (secondSlipView != null && ViewUtils.isView101Visible(secondSlipView, scrollView)) {
                    // Logging the second slip also requires the fragment to be visible to the
                    // user.
                    if (!secondSlipOnScreen && isVisibleToUser) {
                        secondSlipOnScreen = true;
                        firstTimeOtherVisible = false;
                        if (secondSlip == null) {
                            secondSlip = (VisualStatStyles.OddsMatchSlip) item;
                        }
                        SMApplicationCore.getInstance().trackEvent(trackingDataPrefix + secondSlip.getTracking());
                    }
                } else {
                    secondSlipOnScreen = false;
                }
            });
    }

    /**
     * Returns the position just after the named section, or 0 (the top of the container) when
     * afterType is empty or no matching section is present. For example, "boxScores" with
     * match_scores_box at index 2 gives 3. Either top-players variant satisfies "topPlayers".
     */
    private int getOddsViewIndex(String afterType) {
        if (TextUtils.isEmpty(afterType)) {
            return 0;
        }

        for (int i = 0; i < layout.getChildCount(); i++) {
            int id = layout.getChildAt(i).getId();
            if (id == R.id.match_scores_box && afterType.equals(BOXSCORES_LAYOUT_TAG)) {
                return i + 1;
            }
            if ((id == R.id.match_top_players || id == R.id.match_top_players_images) && afterType.equals(TOPPLAYERS_LAYOUT_TAG)) {
                return i + 1;
            }
            if (id == R.id.match_timeline  && afterType.equals(TIMELINE_LAYOUT_TAG)) {
                return i + 1;
            }
        }

        return 0;
    }

    private void removeAllOddsViews() {
        // Iterate backwards so removals don't skip adjacent children
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            // Only views tagged "odds" in setupOddsIfAvailable are removed.
            Object tagObj = layout.getChildAt(i).getTag();
            if (tagObj != null && tagObj.equals("odds")) {
                layout.removeViewAt(i);
            }
        }
    }

    /**
     * The first call inflates the stub; later calls find the inflated list by the same id and swap
     * its adapter.
     */
    private void setupNewsItems(ArrayList<NewsDisplayItem> newsItems) {
        boolean inflated = false;
        if (newsItemsLayout == null) {
            inflated = true;
        }
        View stub = this.layout.findViewById(R.id.match_news_items);
        newsItemsLayout = inflated ? ((ViewStub) stub).inflate() : stub;

        ForegroundRelativeLayout seeMore = newsItemsLayout.findViewById(R.id.more_recap);
        final ArrayList<NewsDisplayItem> newsItemsLess = new ArrayList<>();

        // With more than two items only the first two are shown until see more is tapped; for
        // example, 5 items show 2 and the row becomes visible. With one or two items the full list
        // is used and the row's visibility is not changed here.
        if(newsItems.size() > 2) {
            newsItemsLess.add(newsItems.get(0));
            newsItemsLess.add(newsItems.get(1));
            seeMore.setVisibility(isSeeAllClicked ? View.GONE : View.VISIBLE);
        }
        final RecyclerView recyclerView = newsItemsLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), newsItems.size() > 2 && !isSeeAllClicked ? newsItemsLess : newsItems));

        // The touch listener and scroll settings are set once, because addOnItemTouchListener adds
        // another listener on each call.
        if (inflated) {
            // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
            // instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, (RecyclerItemClickListener.OnItemClickListener) this));
        }

        // The listener is replaced on each refresh and captures the current full list.
        seeMore.setOnClickListener(v -> {
            recyclerView.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), newsItems));
            recyclerView.invalidate();
            // The flag persists, so later refreshes also show every item.
            isSeeAllClicked = true;
            seeMore.setVisibility(View.GONE);
        });
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The cast relies on this listener being attached only to the news list, whose adapter is
        // a DisplayItemRecyclerViewAdapter.
        DisplayItemRecyclerViewAdapter adapter = (DisplayItemRecyclerViewAdapter) parent.getAdapter();
        NewsDisplayItem displayItem =  adapter.getItem(position);

        if (displayItem == null) {
            return;
        }
        NewsItem newsItem = displayItem.getNewsItem();
        // "news" opens the article and "brightcove-video" opens the player with the adapter's
        // whole list; other view types do nothing.
        switch (newsItem.getViewType()) {
            case "news":
                NewsFragment.startNewsActivity(getActivity(), newsItem, view);
                break;
            case "brightcove-video":
                BrightcoveVideoActivity.startVideoActivity(getActivity(), newsItem.getId(), adapter.getNewsItemList());
                break;
        }
    }

    private void setupHighlightsIfAvailable() {
        // The emptiness check uses getHighlights(), while the text shown comes from
        // getHighligtsText().
        if (match.getLiveMatch().getScores() == null || Utils.isEmpty(match.getLiveMatch().getScores().getHighlights())) {
            return;
        }
        String highlights = match.getLiveMatch().getScores().getHighligtsText();
        boolean inflated = false;
        if (highlightslayout == null) {
            inflated = true;
        }
        View stub = layout.findViewById(R.id.match_highlights);
        // The inflated view is kept in highlightslayout, so later refreshes only replace the text.
        highlightslayout = inflated ? ((ViewStub) stub).inflate() : layout.findViewById(R.id.match_highlights);

        TextView txtHighlights = highlightslayout.findViewById(R.id.txt_match_highlights);
        txtHighlights.setText(highlights);
    }

    private void setupMatchInfo() {
        matchInfoLayout.setVisibility(View.VISIBLE);
        LiveMatchOld liveMatch = match.getLiveMatch();

        // The time uses the device locale's short time format; the date pattern gives weekday,
        // day, full month name and year.
        txtMatchTime.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(match.getDateTime()));
        txtMatchDate.setText(DateUtils.createStringFromDate(match.getDateTime(), "EEEE, d MMMM yyyy"));
        // A missing venue shows the unknown-venue string for the name and an empty location.
        txtMatchVenue.setText(match.getVenue() != null ? match.getVenue().getName() : getString(R.string.unknown_venue));
        txtMatchCountry.setText(match.getVenue() != null ? match.getVenue().getLocation() : "");
        // This needs both scores and weather to be present on the live match.
        txtMatchTemperature.setText(liveMatch.getScores().getWeather().getText());

        // The weather icon is requested at size "72x72" from its image version.
        String url = ImageUtils.createVersionedImageUrl(getActivity(), liveMatch.getScores().getWeather().getImageVersion(), "72x72");
        Picasso.with(getActivity()).load(url).into(imgMatchWeather);
    }

    private void setupBoxScoresView(LiveMatchOld.LiveMatchScoresDetailItem item) {
        if(layout == null) {
            return;
        }

        // This cast is valid only because updateView passes items of type "boxScores" here.
        LiveMatchOld.LiveMatchScoresDetailItemBoxScores boxScores = (LiveMatchOld.LiveMatchScoresDetailItemBoxScores)item;
        boolean inflated = false;
        if (boxlayout == null) {
            inflated = true;
        }
        View stub = layout.findViewById(R.id.match_scores_box);
        boxlayout = inflated ? ((ViewStub) stub).inflate() : stub;
        TableRow headerRow = boxlayout.findViewById(R.id.row_scores_box_header);
        TableRow homeRow = boxlayout.findViewById(R.id.row_scores_box_home);
        TableRow awayRow = boxlayout.findViewById(R.id.row_scores_box_away);

        // On refresh every cell except the first in each row is removed, keeping the team column.
        // A row with 6 children loses 5, starting at index 1.
        if (!inflated) {
            // Clear the existing row cells
            int numChildren = headerRow.getChildCount();
            headerRow.removeViewsInLayout(1, numChildren - 1);
            numChildren = homeRow.getChildCount();
            homeRow.removeViewsInLayout(1, numChildren - 1);
            numChildren = awayRow.getChildCount();
            awayRow.removeViewsInLayout(1, numChildren - 1);
        }

        // Both logos and abbreviations are set on every refresh, not only at inflation.
        TeamImageManager2.getInstance().loadSmall((ImageView)boxlayout.findViewById(R.id.img_box_home), match.getH());
        TeamImageManager2.getInstance().loadSmall((ImageView)boxlayout.findViewById(R.id.img_box_away), match.getA());
        ((TextView)boxlayout.findViewById(R.id.txt_box_home)).setText(getTeamHomeAbbreviation());
        ((TextView)boxlayout.findViewById(R.id.txt_box_away)).setText(getTeamAwayAbbreviation());

        if(boxScores != null) {
            // With more than four headers (for example, 5), the abbreviation texts are hidden so
            // that only the logos remain.
            if (!Utils.isEmpty(boxScores.getHeaders()) && boxScores.getHeaders().size() > 4) {
                ((TextView)boxlayout.findViewById(R.id.txt_box_home)).setVisibility(View.GONE);
                ((TextView)boxlayout.findViewById(R.id.txt_box_away)).setVisibility(View.GONE);
            }

            // Header and value lists are added as given; their lengths are not compared.
            for (String s : boxScores.getHeaders()) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_scores_box_header_item, headerRow, false);
                ((TextView) view).setText(s);
                headerRow.addView(view);
            }

            for (String s : boxScores.getHomeValues()) {
                homeRow.addView(createScoreBoxItemView(homeRow, s));
            }

            for(String s : boxScores.getAwayValues()) {
                awayRow.addView(createScoreBoxItemView(awayRow, s));
            }
        }
    }
    /**
     * This cast needs the host to be MatchLiveActivity, a narrower type than the MatchContainer
     * used elsewhere. An unknown team yields an empty abbreviation.
     */
    private String getTeamHomeAbbreviation() {
        Team home = ((MatchLiveActivity)getActivity()).getTeamHome();
        return home != null ? home.getAbbreviation() : "";
    }
    private String getTeamAwayAbbreviation() {
        Team away = ((MatchLiveActivity)getActivity()).getTeamAway();
        return away != null ? away.getAbbreviation() : "";
    }
    /**
     * Inflated against the row so its layout params apply, but not attached; the caller adds the
     * view.
     */
    private View createScoreBoxItemView(TableRow parent, String text) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_scores_box_item, parent, false);
        ((TextView)view.findViewById(R.id.txt_score_box_item)).setText(text);
        return view;
    }

    private void setupTopPlayersView(LiveMatchOld.LiveMatchScoresDetailItem item) {
        if (layout == null) {
            return;
        }

        LiveMatchOld.LiveMatchScoresDetailItemTopPlayers topPlayers = (LiveMatchOld.LiveMatchScoresDetailItemTopPlayers)item;

        // A resource flag selects between the image layout and the two-column layout; both keep
        // their view in topPlayerslayout.
        boolean isMatchTopPlayersImages = getResources().getBoolean(R.bool.is_match_top_players_images);

        if (isMatchTopPlayersImages) {
            setupTopPlayersImagesView(topPlayers);
        } else {
            setupTopPlayersBoxView(topPlayers);
        }
    }

    private void setupTopPlayersImagesView(LiveMatchOld.LiveMatchScoresDetailItemTopPlayers topPlayers) {
        boolean inflated = false;
        if (topPlayerslayout == null) {
            inflated = true;
        }
        View stub = layout.findViewById(R.id.match_top_players_images);
        topPlayerslayout = inflated ? ((ViewStub) stub).inflate() : layout.findViewById(R.id.match_top_players_images);

        // There are three fixed slots for players 0, 1 and 2. Each slot catches its own failure,
        // so with fewer than three players the remaining slots are left unchanged.
        setupTopPlayerImageItem(R.id.match_top_player1, topPlayers, 0);
        setupTopPlayerImageItem(R.id.match_top_player2, topPlayers, 1);
        setupTopPlayerImageItem(R.id.match_top_player3, topPlayers, 2);
    }

    private void setupTopPlayerImageItem(int layoutId, LiveMatchOld.LiveMatchScoresDetailItemTopPlayers topPlayers, int playerNum) {
        try {
            View item = topPlayerslayout.findViewById(layoutId);
            LiveMatchOld.LiveMatchScoresDetailItemTopPlayersPlayer topPlayer = topPlayers.getPlayers().get(playerNum);
            // The full Player is fetched from the app core by the id as a string and passed to the
            // profile screen on tap.
            Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(topPlayer.getPlayerId()));
            ImageView img = item.findViewById(R.id.img_player);
            PlayerImageManager.getInstance().loadThumbnail(img, player);

            img.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity().getApplicationContext(), SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
                intent.putExtra("player", player);
                getActivity().startActivity(intent);
            });

            // The name is split on whitespace: the first token is the first name and the second is
            // the last name. "A B C" shows "A" and "B". A one-word name throws on the second
            // nextToken, caught below after the points and first name are already set.
            StringTokenizer tokens = new StringTokenizer(topPlayer.getPlayerName());

            ((TextView)item.findViewById(R.id.txt_player_points)).setText(topPlayer.getSubText());
            ((TextView)item.findViewById(R.id.txt_player_first_name)).setText(tokens.nextToken());
            ((TextView)item.findViewById(R.id.txt_player_last_name)).setText(tokens.nextToken());
        } catch (Exception e) {
            Timber.e(e, "Error in top player setup");
        }
    }

    /**
     * The two-column variant, with players grouped by team beside both team logos.
     */
    private void setupTopPlayersBoxView(LiveMatchOld.LiveMatchScoresDetailItemTopPlayers topPlayers) {
        boolean inflated = false;
        if (topPlayerslayout == null) {
            inflated = true;
        }
        View stub = layout.findViewById(R.id.match_top_players);
        topPlayerslayout = inflated ? ((ViewStub) stub).inflate() : layout.findViewById(R.id.match_top_players);

        TeamImageManager2.getInstance().loadSmall((ImageView) topPlayerslayout.findViewById(R.id.img_top_players_home), match.getH());
        TeamImageManager2.getInstance().loadSmall((ImageView) topPlayerslayout.findViewById(R.id.img_top_players_away), match.getA());

        ViewGroup team1Items = topPlayerslayout.findViewById(R.id.top_players_left);
        ViewGroup team2Items = topPlayerslayout.findViewById(R.id.top_players_right);

        // On refresh both columns are emptied before being refilled.
        if (!inflated) {
            // Clear old top players
            team1Items.removeAllViews();
            team2Items.removeAllViews();
        }

        // Add the new top players
        for (LiveMatchOld.LiveMatchScoresDetailItemTopPlayersPlayer player : topPlayers.getPlayers()) {
            // Players whose team id equals match.getH() go in the left column; every other player
            // goes in the right.
            if (player.getTeamId() == match.getH()) {
                // Display names come from the live match's player map keyed by player id; an entry
                // must exist for each listed player.
                LiveMatchOld.LiveMatchTeamPlayer playerInfo = (LiveMatchOld.LiveMatchTeamPlayer) match.getLiveMatch().getPlayers().get(player.getPlayerId());
                // Inflating with a null parent means the item root's layout_ attributes are not
                // applied when it is added.
                View view = getActivity().getLayoutInflater().inflate(R.layout.match_top_players_left, null);
                ((TextView) view.findViewById(R.id.txt_top_player_title)).setText(playerInfo.getFullName());
                ((TextView) view.findViewById(R.id.txt_top_player_subtitle)).setText(player.getSubText());
                team1Items.addView(view);
            } else {
                LiveMatchOld.LiveMatchTeamPlayer playerInfo = (LiveMatchOld.LiveMatchTeamPlayer) match.getLiveMatch().getPlayers().get(player.getPlayerId());
                View view = getActivity().getLayoutInflater().inflate(R.layout.match_top_players_right, null);
                ((TextView) view.findViewById(R.id.txt_top_player_title)).setText(playerInfo.getFullName());
                ((TextView) view.findViewById(R.id.txt_top_player_subtitle)).setText(player.getSubText());
                team2Items.addView(view);
            }
        }
    }

    /**
     * The timeline is rebuilt in full on each refresh: the stub is inflated once, then the
     * container is cleared and refilled.
     */
    private void setupTimeLineView(LiveMatchOld.LiveMatchScoresDetailItem item) {
        if(layout == null) {
            return;
        }

        LiveMatchOld.LiveMatchScoresTimeLineItem timeLine = (LiveMatchOld.LiveMatchScoresTimeLineItem)item;

        boolean inflated = false;
        if (timeLineLayout == null) {
            inflated = true;
        }
        View stub = layout.findViewById(R.id.match_timeline);
        // The inflated timeline must be a ViewGroup, since rows are looked up inside it.
        timeLineLayout = (ViewGroup) (inflated ? ((ViewStub) stub).inflate() : layout.findViewById(R.id.match_timeline));
        ViewGroup goalItems = timeLineLayout.findViewById(R.id.match_timeline_container);

        if (!inflated) {
            // Clear old items
            goalItems.removeAllViews();
        }

        // Add the new timeline items
        for (int i = 0; i < timeLine.getEvents().size(); i++) {
            LiveMatchOld.LiveMatchScoresTimeLineEvent event = timeLine.getEvents().get(i);
            boolean left = event.isHomeTeam();
            String name = event.getShortTitle();
            String minutes = event.getTime();
            String border = event.getBorder();

            View view = getActivity().getLayoutInflater().inflate(R.layout.match_goal_item, null);
            TextView leftName = view.findViewById(R.id.home_player_name);
            TextView leftMin = view.findViewById(R.id.home_minutes);
            TextView rightName = view.findViewById(R.id.away_player_name);
            TextView rightMin = view.findViewById(R.id.away_minutes);
            ImageView imgEvent = view.findViewById(R.id.event_image);
            View imgContainer = view.findViewById(R.id.event_image_container);
            View eventInnerDevider = view.findViewById(R.id.event_inner_divider);

            // Each event icon is loaded at size "72x72" from the event's image version.
            String url = ImageUtils.createVersionedImageUrl(getActivity(), event.getImage(), "72x72");
            Picasso.with(getActivity()).load(url).into(imgEvent);

            // Set the border top or bottom
            if ("top".equals(border)) {
                imgContainer.setBackgroundResource(R.drawable.match_timeline_item_top);
                eventInnerDevider.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams)imgContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else if ("bottom".equals(border)) {
                imgContainer.setBackgroundResource(R.drawable.match_timeline_item_bottom);
                ((RelativeLayout.LayoutParams)imgContainer.getLayoutParams()).setMargins(0, 0, 0, 0);
            }

            if (left) {
                leftName.setText(name);
                leftMin.setText(minutes);
            } else {
                rightName.setText(name);
                rightMin.setText(minutes);
            }

            goalItems.addView(view);
            // Each row is made visible after it is added.
            view.setVisibility(View.VISIBLE);
        }
    }
}
