/*
 * Fills the overview page of one cricket match shown inside a MatchContainerV activity: pre-match
 * feed items and recap news, live news, squads and umpires, match info, current batting and
 * bowling players, run-chase charts, a best-player card and odds slips. updateView rebuilds the
 * page. It runs from onActivityCreated when live data is already loaded, and from the two EventBus
 * events. Each time, the handlers first re-read the match from the activity. Several sections are
 * inflated lazily from ViewStubs or layouts and cached in fields, so later refreshes reuse them.
 * Odds slip containers get view ids counted from 100, and oddsMatchSlipEventTracking uses those
 * ids with the scroll view to send an analytics event when a slip comes into view.
 */
package cricket.live.ui.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.analytics.AnalyticsBuilder;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.OddsItems;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.PreviewMatchItem;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.event.MatchPreviewLoadedEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.DisplayItemRecyclerViewAdapter;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.telrozo.core.util.ViewUtils;
import com.squareup.picasso.Picasso;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.BestPlayerList;
import cricket.live.data.MatchDetails;
import cricket.live.data.MatchV;
import cricket.live.data.PlayerOverview;
import cricket.live.data.Series;
import cricket.live.ui.player.PlayerProfileActivityV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Acts as the click listener for player rows built in attachPlayersViews and as the item listener
 * for news rows in both news lists.
 */
public class MatchLiveOverviewFragmentV extends BaseFragment implements View.OnClickListener,
        RecyclerItemClickListener.OnItemClickListener {
    @BindView(R.id.match_preview_container)
    LinearLayout previewContainer1;
    /**
     * Most dynamically built sections are added here: preview feed items, the recap list, the
     * preview match info block and the odds slip. getOddsViewIndex computes insert positions
     * against this container's children.
     */
    @BindView(R.id.match_overview_container)
    LinearLayout previewContainer;
    @BindView(R.id.match_overview_details_batting)
    LinearLayout matchOverviewDetailsBatting;
    @BindView(R.id.match_overview_details_bowling)
    LinearLayout matchOverviewDetailsBowling;
    @BindView(R.id.match_info_item)
    LinearLayout matchInfoLayout;
    @BindView(R.id.txt_match_name)
    TextView txtMatchName;
    @BindView(R.id.txt_dates)
    TextView txtMatchDates;
    @BindView(R.id.txt_full_times)
    TextView txtFullTimes;
    @BindView(R.id.txt_venue_name)
    TextView txtVenueName;
    @BindView(R.id.txt_venue_location)
    TextView txtVenueLocation;
    @BindView(R.id.txt_series_name)
    TextView txtSeriesName;
    @BindView(R.id.home_team_squads_description_view)
    TextView homeTeamDescription;
    @BindView(R.id.away_team_squads_description_view)
    TextView awayTeamDescription;
    @BindView(R.id.match_umpires_description_view)
    TextView umpiresDescription;
    @BindView(R.id.home_team_match_info_title)
    TextView homeTeamTitle;
    @BindView(R.id.away_team_match_info_title)
    TextView awayTeamTitle;
    @BindView(R.id.match_umpires_info_title)
    TextView umpiresTitle;
    @BindView(R.id.batting_container)
    LinearLayout battingContainer;
    @BindView(R.id.bowling_container)
    LinearLayout bowlingContainer;
    @BindView(R.id.this_over_container)
    LinearLayout thisOverContainer;
    @BindView(R.id.match_overview_bottom)
    Space bottomSpaceView;
    @BindView(R.id.txt_batting_header_title)
    TextView txtBattingHeaderTitle;
    @BindView(R.id.txt_batting_header_subtitle)
    TextView txtBattingHeaderSubTitle;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Hidden in setupOverview when the batting heading has no title; nothing in this class makes
     * it visible again.
     */
    @BindView(R.id.batting_header)
    View battingHeader;
    /**
     * Stays null until the best-player ViewStub is inflated, and being non-null is what stops
     * setupBestPlayer from filling the card a second time.
     */
    private ViewGroup bestPlayerLayout;
    private View chartsLayout;
    /**
     * Shared by setupPreviewMatchRecapView and setupNewsItems; whichever runs first creates it,
     * and the other reuses it and skips adding a touch listener again.
     */
    private View newsItemsLayout;
    private View previewMatchInfoLayout;
    /**
     * True once all news items are shown, either because "see all" was tapped or because there was
     * at most one item; decides whether a rebuilt adapter gets only the first item or the whole
     * list.
     */
    private boolean isSeeAllClicked;
    /**
     * View ids given to the first and second odds slip containers; the tracking code finds slips
     * by these ids, so a slip with any other id is never reported.
     */
    private int firstSlipId = 100;
    private int secondSlipId = 101;
    protected MatchV match;
    private boolean busRegistered = true;
    /**
     * Selects which run-chase entry the worm chart draws: true for index 0, false for index 1.
     * Saved in onSaveInstanceState and restored in onActivityCreated.
     */
    private boolean is1stSwitcherActivated = true;
    /**
     * Mirrors the last setUserVisibleHint value; slip events are only sent while this is true.
     */
    private boolean isVisibleToUser = false;
    /**
     * True while the first slip is counted as on screen, so scrolling with it in view reports it
     * only once; the scroll listener clears it when the view leaves.
     */
    private boolean firstSlipOnScreen = false;
    private boolean secondSlipOnScreen = false;
    /**
     * Armed again each time the page becomes visible and cleared once the first slip is reported,
     * so the delayed check in oddsMatchSlipEventTracking reports each slip at most once per
     * visible period.
     */
    private boolean firstTimeVisible = true;
    private boolean firstTimeOtherVisible = true;

    /**
     * Taken from the container in onCreateView and used by setupCharts for night-mode checks and
     * colors.
     */
    private Context context;
    /**
     * One slip view reused for every odds item; it is inflated once and moved between positions in
     * previewContainer.
     */
    private View oddsMatchSlipContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container must be non-null here, because its context is read before anything else.
        context = container.getContext();
        View v = inflater.inflate(R.layout.fragment_match_live_overview_v, container, false);
        // Binding must happen on the inner layout before it is wrapped, so all @BindView fields
        // point into v whether or not a tablet card wrapper is returned.
        ButterKnife.bind(this, v);
        super.onCreateView(inflater, container, savedInstanceState);
        // On tablets the returned view may be a card wrapper around v; updateView looks up
        // card_view in the root view to make that card visible.
        return UIUtils.inflateCardViewWrapperIfTablet(container, v,
                R.string.match_title_overview, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the chosen chart innings so setupSwitcher shows the same button as active after
        // recreation.
        if (savedInstanceState != null)
            is1stSwitcherActivated = savedInstanceState.getBoolean("is1stSwitcherActivated");
        // busRegistered is set with this registration, so the next onResume does not register a
        // second time. Later resumes register again after onPause has unregistered.
        EventBus.getDefault().register(this);
        busRegistered = true;

        // The host activity must implement MatchContainerV, or this cast throws
        // ClassCastException; the match object is owned by the activity and re-read on every
        // event.
        match = ((MatchContainerV) getActivity()).getMatch();

        // When live data is not loaded yet, the page stays empty until a MatchLiveLoadedEvent or
        // MatchPreviewLoadedEvent arrives.
        if (match.isLiveMatchLoaded()) {
            updateView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Resetting both first-time flags lets a slip be reported again each time the user comes
        // back to this page.
        if (isVisibleToUser) {
            firstTimeVisible = true;
            firstTimeOtherVisible = true;
            String matchType = null;
            // With no arguments or no "match_type", the screen is tracked as pre-match; only
            // "LIVE", ignoring case, selects the live name.
            if (getArguments() != null)
                matchType = getArguments().getString("match_type");
            SMApplicationCore.getInstance().trackScreen(!TextUtils.isEmpty(matchType)
                    && matchType.equalsIgnoreCase("LIVE") ? "Live Match/Overview" : "Pre Match/Overview");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(),
                    !TextUtils.isEmpty(matchType) && matchType.equalsIgnoreCase("LIVE") ?
                            "Live Match/Overview" : "Pre Match/Overview");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the chart switch state is saved; the news "see all" state and the slip tracking
        // flags start fresh after recreation.
        outState.putBoolean("is1stSwitcherActivated", is1stSwitcherActivated);
    }

    @Override
    public void onResume() {
        // EventBus rejects a second registration of the same subscriber, so this flag keeps the
        // first resume after onActivityCreated from registering again.
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Events posted while paused are not delivered here, so a load that finishes during a
        // pause only shows after a later event.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread, so updateView can touch views directly.
        match = ((MatchContainerV) getActivity()).getMatch();
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchPreviewLoadedEvent(MatchPreviewLoadedEvent p_event) {
        match = ((MatchContainerV) getActivity()).getMatch();
        updateView();
    }

    protected void updateView() {
        // A null activity means the fragment is detached; the setup steps below cast and inflate
        // through the activity and would fail.
        if (getActivity() == null)
            return;
        // getView() is assumed non-null when the activity is present, which holds after
        // onCreateView has returned a view.
        View view = getView().findViewById(R.id.card_view);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // Order matters: setupMatchPreview clears previewContainer before anything else adds to
        // it, and setupOddsIfAvailable runs last because getOddsViewIndex looks for children added
        // by the earlier steps.
        setupMatchPreview();
        setupNewsItems();
        setUpSquadsInfo();
        // Runs after setupMatchPreview, so the inline match info block ends up visible even when
        // setupMatchInfo(true) hid it during the preview step.
        setupMatchInfo(false);
        setupOverview();
        setupCharts();
        setupBestPlayer();
        setupOddsIfAvailable();
    }

    private void setupMatchPreview() {
        // Without preview data the container is left as it was, including views from an earlier
        // refresh.
        if (match.getPreviewItems() == null)
            return;
        if (previewContainer != null) {
            // Clearing first keeps repeated refreshes from stacking duplicate feed views and
            // detaches cached layouts (recap list, preview match info) so they can be added again.
            previewContainer.removeAllViews();
        }
        // Counts up from 100 to match firstSlipId and secondSlipId in oddsMatchSlipEventTracking.
        // Only the first two ODDS_MATCH_SLIP containers get ids that the tracking checks look for.
        int startingSamePageIndex = firstSlipId;
        PreviewMatchItem matchPreview = match.getPreviewItems();
        // The recap list is added before the feed items, so it sits at the top of
        // previewContainer.
        if (!Utils.isEmpty(matchPreview.getNewsItems())) {
            setupPreviewMatchRecapView(matchPreview.getNewsItems());
        }
        for (VisualStatStyles.BaseFeedItem item : matchPreview.getPreviewItems()) {
            // FeedItemDisplayFragment builds the view for each feed type; a null result is
            // skipped, but the slip id and tracking code below still run for it.
            View feedItem = FeedItemDisplayFragment.getInstance().getViewForFeedItem(getActivity(), previewContainer, (VisualStatStyles.BaseFeedItem) item, null, false, SMApplicationCore.getScreenWidth(), false, false);
            if (feedItem != null) {
                previewContainer.addView(feedItem);
            }
            // Only odds match slips are numbered. For example, with three slip items their
            // containers get ids 100, 101 and 102, and only the first two match firstSlipId and
            // secondSlipId.
            if (item.getType() == FeedItemDisplayFragment.FeedItemType.ODDS_MATCH_SLIP) {
                // The id is set on the inner odds_match_slip_container rather than the feed root,
                // so the tracking code measures the visibility of the slip itself.
                View childViewToTrack = feedItem != null ? feedItem.findViewById(R.id.odds_match_slip_container) : null;
                if (childViewToTrack != null) {
                    childViewToTrack.setId(startingSamePageIndex++);
                }
                if (item != null) {
                    // The cast relies on every ODDS_MATCH_SLIP item being an OddsMatchSlip
                    // instance.
                    VisualStatStyles.OddsMatchSlip oddsMatchSlip = (VisualStatStyles.OddsMatchSlip) item;
                    if (!TextUtils.isEmpty(oddsMatchSlip.getTracking())) {
                        oddsMatchSlipEventTracking(childViewToTrack, oddsMatchSlip.getTracking());
                    }
                }
            }
        }
        // The preview match info block is appended after all feed items, and only when there is at
        // least one item.
        if (!Utils.isEmpty(matchPreview.getPreviewItems())) {
            setupMatchInfo(true);
        }
    }

    private void setupPreviewMatchRecapView(ArrayList<NewsDisplayItem> newsItems) {
        // True only on the call that inflates the layout, so the touch listener is attached once;
        // addOnItemTouchListener adds, and repeated calls would open the news page several times
        // per tap.
        boolean mustLoadRegularItems = false;

        if (newsItemsLayout == null) {
            mustLoadRegularItems = true;
            // Inflated with no parent so previewContainer.addView below can attach it; the header
            // switches the shared layout to the pre-match recap title.
            newsItemsLayout = getActivity().getLayoutInflater().inflate(R.layout.match_news_items, null);
            TextView header = newsItemsLayout.findViewById(R.id.match_news_item_header);
            header.setText(getString(R.string.match_recap_prematch_header));
        }
        // seeAll is shown when there is more than one item and is never hidden here for a single
        // item, so its state depends on the layout's default or on earlier calls.
        final View seeAll = newsItemsLayout.findViewById(R.id.more_recap);
        RecyclerView rv = newsItemsLayout.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ArrayList<NewsDisplayItem> items = new ArrayList<>();
        // Example: with three recap items and isSeeAllClicked false, the adapter gets only the
        // first item; after "see all" it gets all three.
        if (newsItems.size() > 1) {
            items.add(newsItems.get(0));
            seeAll.setVisibility(View.VISIBLE);
        }
        rv.setLayoutManager(recyclerViewLayoutManager);
        // isSeeAllClicked survives refreshes, so once the user has expanded the list, later
        // rebuilds show every item straight away.
        rv.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), newsItems.size() > 1 && !isSeeAllClicked ? items : newsItems));

        if (mustLoadRegularItems) {
            rv.setNestedScrollingEnabled(false);
            rv.setHasFixedSize(false);
            rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
        }

        // Adds the layout to previewContainer; setupMatchPreview cleared that container first, so
        // the layout has no parent at this point on a repeated refresh.
        previewContainer.addView(newsItemsLayout);

        // Replacing the adapter swaps in the full list; hiding the button and setting the flag
        // keeps the expanded state for later rebuilds.
        seeAll.setOnClickListener(v -> {
            rv.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), newsItems));
            rv.invalidate();
            isSeeAllClicked = true;
            seeAll.setVisibility(View.GONE);
        });
    }

    private void setupNewsItems() {
        MatchDetails liveMatchDetails = match.getLiveMatchDetails();
        if (liveMatchDetails != null && !Utils.isEmpty(liveMatchDetails.getNewsItems())) {
            List<NewsItem> newsItems = liveMatchDetails.getNewsItems();
            boolean mustAddClickListener = false;
            if (newsItemsLayout == null) {
                mustAddClickListener = true;
                // A ViewStub can be inflated only once and is replaced in its parent by the
                // inflated layout, which is why the result is cached in newsItemsLayout.
                newsItemsLayout = ((ViewStub) getActivity().findViewById(R.id.match_news_items)).inflate();

            }
            final View seeAll = newsItemsLayout.findViewById(R.id.more_recap);
            List<NewsItem> items = new ArrayList<>();
            // Unlike the recap path, each refresh here resets the expanded state from the new
            // data. For example, one news item sets isSeeAllClicked to true and hides the button,
            // so the adapter gets the full one-item list.
            if (newsItems.size() > 1) {
                items.add(newsItems.get(0));
                seeAll.setVisibility(View.VISIBLE);
                isSeeAllClicked = false;
            } else {
                isSeeAllClicked = true;
                seeAll.setVisibility(View.GONE);
            }
            RecyclerView rv = newsItemsLayout.findViewById(R.id.recycler_view);
            RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            rv.setLayoutManager(recyclerViewLayoutManager);
            // NewsItem lists are wrapped into display items before reaching the adapter, which
            // onItemClick later reads back through getItem.
            rv.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), NewsDisplayItem.asDisplayItemsList(newsItems.size() > 1 && !isSeeAllClicked ? items : newsItems), 0));

            rv.setNestedScrollingEnabled(false);
            rv.setHasFixedSize(false);
            // Guarded like the recap path so refreshes do not stack touch listeners on the same
            // RecyclerView.
            if (mustAddClickListener) {
                rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
            }

            // The listener captures this call's newsItems, so "see all" expands to the list from
            // the most recent refresh.
            seeAll.setOnClickListener(v -> {
                rv.setAdapter(new DisplayItemRecyclerViewAdapter(getActivity(), NewsDisplayItem.asDisplayItemsList(newsItems), 0));
                rv.invalidate();
                isSeeAllClicked = true;
                seeAll.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View clickedView, int position) {
        // Both news lists use DisplayItemRecyclerViewAdapter, so the cast holds for whichever
        // RecyclerView reported the tap; position indexes the adapter's current list, collapsed or
        // full.
        DisplayItemRecyclerViewAdapter adapter = (DisplayItemRecyclerViewAdapter) parent.getAdapter();
        NewsDisplayItem displayItem = adapter.getItem(position);
        NewsItem newsItem = displayItem.getNewsItem();
        NewsFragment.startNewsActivity(getActivity(), newsItem, clickedView);
    }

    private void setupBestPlayer() {
        BestPlayerList.BestPlayer bestPlayer = match.getBestPlayer();
        if (bestPlayer == null)
            return;
        // The card is filled only when the stub is first inflated; later refreshes with a
        // different best player leave it as it was.
        if (bestPlayerLayout == null) {
            bestPlayerLayout = (ViewGroup) ((ViewStub) getActivity().findViewById(R.id.best_player_layout)).inflate();
            setupBestPlayerView(bestPlayer);
            setupBestPlayerDetails(bestPlayer);
        }

    }

    private void setupBestPlayerView(BestPlayerList.BestPlayer bestPlayer) {
        // The best player must exist in the live match details, because player is used without a
        // null check.
        Player player = match.getLiveMatchDetails().getPlayerById(bestPlayer.getId());
        Team team = SMApplicationCore.getInstance().getTeamById(player.getTeamId());
        ((TextView) bestPlayerLayout.findViewById(R.id.txt_player_name)).setText(player.getLongName());
        if (team != null)
            ((TextView) bestPlayerLayout.findViewById(R.id.txt_team_name)).setText(team.getName());
        ImageView playerImg = bestPlayerLayout.findViewById(R.id.img_player);
        ImageView teamImg = bestPlayerLayout.findViewById(R.id.img_team);
        PlayerImageManager.getInstance().loadThumbnailLarge(playerImg, player);
        // The team id string must be numeric; a non-numeric id throws NumberFormatException here.
        TeamImageManager2.getInstance().loadSmall(teamImg, Integer.parseInt(player.getTeamId()));
    }

    private void setupBestPlayerDetails(BestPlayerList.BestPlayer bestPlayer) {
        int index = 0;
        ViewGroup valuesContainer = bestPlayerLayout.findViewById(R.id.values_container);
        ViewGroup labelsContainer = bestPlayerLayout.findViewById(R.id.labels_container);
        for (BestPlayerList.Details details : bestPlayer.getDetails()) {
            // A divider goes before every entry except the first. For example, three details give
            // label, divider, label, divider, label in each row.
            if (index++ > 0) {
                labelsContainer.addView(LayoutInflater.from(getActivity()).inflate(R.layout.divider_vetical, labelsContainer, false));
                valuesContainer.addView(LayoutInflater.from(getActivity()).inflate(R.layout.divider_vetical, valuesContainer, false));
            }

            labelsContainer.addView(createTextView(labelsContainer, R.layout.match_best_player_label, details.getLabel()));
            valuesContainer.addView(createTextView(valuesContainer, R.layout.match_best_player_value, details.getValue()));
        }
    }

    private TextView createTextView(ViewGroup container, int layoutResId, String text) {
        // Inflating with the container as parent but without attaching applies the container's
        // layout params; the caller adds the view.
        TextView text1 = (TextView) LayoutInflater.from(getActivity()).inflate(layoutResId, container, false);
        text1.setText(text);
        return text1;
    }

    private void setupCharts() {
        MatchDetails matchDetails = match.getLiveMatchDetails();
        // At least two run-chase entries are required, because the switcher and worm chart read
        // indices 0 and 1 directly.
        if (matchDetails == null || matchDetails.getOverview() == null || Utils.isEmpty(matchDetails.getOverview().getRunChaseList())
                || matchDetails.getOverview().getRunChaseList().size() < 2) {
            return;
        }
        // The charts ViewStub is inflated once; later refreshes recolor and relabel the same
        // views.
        if (chartsLayout == null) {
            chartsLayout = ((ViewStub) getActivity().findViewById(R.id.overview_charts_layout)).inflate();
        }

        Team team1 = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getHomeTeamId()));
        Team team2 = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getAwayTeamId()));
        // In night mode the first team's dot uses the app color and the second a fixed color
        // instead of the team colors; PorterDuff SRC replaces the background's pixels with that
        // color.
        if (team1 != null) {
            chartsLayout.findViewById(R.id.point_view1).getBackground().
                    setColorFilter(Color.parseColor(UIUtils.isNightModeOn(context) ?
                            UIUtils.getAppSpecificColor(context) : team1.getTeamBaseColor()), PorterDuff.Mode.SRC);
            ((TextView) chartsLayout.findViewById(R.id.txt_team_name1)).setText(team1.getName());
        }
        if (team2 != null) {
            chartsLayout.findViewById(R.id.point_view2).getBackground().
                    setColorFilter(Color.parseColor(UIUtils.isNightModeOn(context) ? "#5E97FF" : team2.getTeamBaseColor()), PorterDuff.Mode.SRC);
            ((TextView) chartsLayout.findViewById(R.id.txt_team_name2)).setText(team2.getName());
        }
        //Setup switcher
        setupSwitcher();
    }

    private void setupChartsWorm() {
        final MatchChartsWorm chartWorm = chartsLayout.findViewById(R.id.chart_worm);
        // Re-initialised on every switch or refresh with the entry chosen by
        // is1stSwitcherActivated, then invalidated so it redraws.
        chartWorm.init(match.getLiveMatchDetails().getOverview().getRunChaseList().get(is1stSwitcherActivated ? 0 : 1));
        chartWorm.invalidate();
    }

    private void setupSwitcher() {
        final Button btn1 = chartsLayout.findViewById(R.id.radioButton1);
        final Button btn2 = chartsLayout.findViewById(R.id.radioButton2);
        btn1.setText(match.getLiveMatchDetails().getOverview().getRunChaseList().get(0).getTitle());
        btn2.setText(match.getLiveMatchDetails().getOverview().getRunChaseList().get(1).getTitle());
        // Applies the restored or current choice before the listeners exist, which also draws the
        // worm chart for the first time.
        setupSwitcherState(btn1, btn2, is1stSwitcherActivated);
        // Listeners are set again on every refresh; setOnClickListener replaces the previous one,
        // so they do not stack.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupSwitcherState(btn1, btn2, true);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupSwitcherState(btn1, btn2, false);
            }
        });
    }

    private void setupSwitcherState(Button btn1, Button btn2, boolean activate1stState) {
        // Storing the choice here is what lets onSaveInstanceState and later refreshes keep the
        // selected innings.
        is1stSwitcherActivated = activate1stState;
        btn1.setActivated(activate1stState);
        btn2.setActivated(!activate1stState);
        btn1.setTextColor(btn1.getResources().getColor(activate1stState ? R.color.team_lineup_text_on : R.color.team_lineup_text_off));
        // Both colors are resolved through btn1's resources; the two buttons share the same
        // resources, so the result is the same.
        btn2.setTextColor(btn1.getResources().getColor(activate1stState ? R.color.team_lineup_text_off : R.color.team_lineup_text_on));
        // The worm chart is redrawn on every state change, including the initial call from
        // setupSwitcher.
        setupChartsWorm();
    }

    private void setupOddsIfAvailable() {
        MatchDetails matchDetails = match.getLiveMatchDetails();
        // With no live details or no odds items the slip is not added, and any slip placed by an
        // earlier refresh stays where it was.
        if (matchDetails == null || Utils.isEmpty(matchDetails.getOddsItems())) {
            return;
        }
        // Inflated once with no parent; later refreshes reuse and move this same view.
        if (oddsMatchSlipContainer == null) {
            oddsMatchSlipContainer = getActivity().getLayoutInflater().inflate(R.layout.sm_feed_item_odds_match_slip, null);
        }

        // Same numbering as in setupMatchPreview, so this slip is tracked through firstSlipId and
        // secondSlipId too.
        int startingSamePageIndex = firstSlipId;

        // Any exception in building or placing the slip, such as Color.parseColor rejecting a
        // malformed color, is logged and ends the whole loop.
        try {
            oddsMatchSlipContainer.setVisibility(View.VISIBLE);
            // All items fill the same container, so each pass overwrites the previous texts, tags
            // and listeners. After the loop the slip shows the last item, at the position that
            // item chose.
            Iterator allOddsItems = matchDetails.getOddsItems().iterator();
            while (allOddsItems.hasNext()) {
                OddsItems oddsItems = (OddsItems) allOddsItems.next();
                LinearLayout additionalContainer = oddsMatchSlipContainer.findViewById(R.id.header_title);
                TextView oddsMatchSlipHeaderTitle = oddsMatchSlipContainer.findViewById(butterknife.R.id.text);


                // The header container is only made visible here; with an empty title only the
                // text view is hidden.
                if (!TextUtils.isEmpty(oddsItems.getOddsMatchSlipItem().getTitle())) {
                    additionalContainer.setVisibility(View.VISIBLE);
                    oddsMatchSlipHeaderTitle.setVisibility(View.VISIBLE);
                    oddsMatchSlipHeaderTitle.setText(oddsItems.getOddsMatchSlipItem().getTitle());
                } else {
                    oddsMatchSlipHeaderTitle.setVisibility(View.GONE);
                }

                // The same slip color is applied to the home, away and draw odds backgrounds.
                int color = Color.parseColor(oddsItems.getOddsMatchSlipItem().getColor());
                TextView oddsHome = oddsMatchSlipContainer.findViewById(R.id.home_odds);

                // Home and away odds are shown when non-null, even if empty, while draw odds below
                // need non-empty text.
                if (oddsItems.getOddsMatchSlipItem().getLeftOdds() != null) {
                    oddsHome.setVisibility(View.VISIBLE);
                    oddsHome.setText(oddsItems.getOddsMatchSlipItem().getLeftOdds());
                    oddsHome.setTag(oddsItems.getOddsMatchSlipItem().getLeftOddsURL());
                    oddsHome.setBackgroundColor(color);
                    // The URL is read from the tag when clicked, so it always matches the item
                    // bound last; an empty URL ignores the tap, and other URLs open through
                    // ACTION_VIEW.
                    oddsHome.setOnClickListener(view -> {
                        String url = (String) view.getTag();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(intent);
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space, so the remaining odds
                    // stay in their columns.
                    oddsHome.setVisibility(View.INVISIBLE);
                }

                TextView oddsAway = oddsMatchSlipContainer.findViewById(R.id.away_odds);

                if (oddsItems.getOddsMatchSlipItem().getRightOdds() != null) {
                    oddsAway.setVisibility(View.VISIBLE);
                    oddsAway.setBackgroundColor(color);
                    oddsAway.setText(oddsItems.getOddsMatchSlipItem().getRightOdds());
                    oddsAway.setTag(oddsItems.getOddsMatchSlipItem().getRightOddsURL());
                    oddsAway.setOnClickListener(view -> {
                        String url = (String) view.getTag();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(intent);

                    });
                } else {
                    oddsAway.setVisibility(View.INVISIBLE);
                }

                TextView drawOdds = oddsMatchSlipContainer.findViewById(R.id.draw_odds);

                if (!TextUtils.isEmpty(oddsItems.getOddsMatchSlipItem().getDrawOdds())) {
                    drawOdds.setVisibility(View.VISIBLE);
                    drawOdds.setText(oddsItems.getOddsMatchSlipItem().getDrawOdds());
                    drawOdds.setBackgroundColor(color);
                    drawOdds.setTag(oddsItems.getOddsMatchSlipItem().getDrawOddsURL());
                    drawOdds.setOnClickListener(view -> {
                        String url = (String) view.getTag();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            getActivity().startActivity(intent);
                        }
                    });
                } else {
                    drawOdds.setVisibility(View.INVISIBLE);
                }

                TextView oddsHomeTitle = oddsMatchSlipContainer.findViewById(R.id.home_odds_title);
                if (oddsItems.getOddsMatchSlipItem().getLeftOddsTitle() != null) {
                    oddsHomeTitle.setVisibility(View.VISIBLE);
                    oddsHomeTitle.setText(oddsItems.getOddsMatchSlipItem().getLeftOddsTitle());
                    oddsHomeTitle.setTag(oddsItems.getOddsMatchSlipItem().getLeftOddsURL());
                } else {
                    oddsHomeTitle.setVisibility(View.INVISIBLE);
                }

                TextView oddsAwayTitle = oddsMatchSlipContainer.findViewById(R.id.away_odds_title);

                if (oddsItems.getOddsMatchSlipItem().getRightOddsTitle() != null) {
                    oddsAwayTitle.setVisibility(View.VISIBLE);
                    oddsAwayTitle.setText(oddsItems.getOddsMatchSlipItem().getRightOddsTitle());
                    oddsAwayTitle.setTag(oddsItems.getOddsMatchSlipItem().getRightOddsURL());
                } else {
                    oddsAwayTitle.setVisibility(View.INVISIBLE);
                }

                TextView drawOddsTitle = oddsMatchSlipContainer.findViewById(R.id.draw_odds_title);
                if (!TextUtils.isEmpty(oddsItems.getOddsMatchSlipItem().getDrawOddsTitle())) {
                    drawOddsTitle.setVisibility(View.VISIBLE);
                    drawOddsTitle.setText(oddsItems.getOddsMatchSlipItem().getDrawOddsTitle());
                    drawOddsTitle.setTag(oddsItems.getOddsMatchSlipItem().getDrawOddsURL());
                } else {
                    drawOddsTitle.setVisibility(View.INVISIBLE);
                }

                // The ad image slot depends on the draw column: ad_image when there is no draw
                // title, ad_image2 when there is one.
                ImageView adImage = oddsMatchSlipContainer.findViewById(TextUtils.isEmpty(oddsItems.getOddsMatchSlipItem().getDrawOddsTitle()) ? R.id.ad_image : R.id.ad_image2);
                if (oddsItems.getOddsMatchSlipItem().getImage() != null) {
                    adImage.setVisibility(View.VISIBLE);
                    // Requests the image at the "300x90" size; an empty URL skips the load but the
                    // image view still becomes visible and clickable.
                    String imageUrl = ImageUtils.createVersionedImageUrl(adImage.getContext(), oddsItems.getOddsMatchSlipItem().getImage(), "300x90");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Picasso.with(getActivity()).load(imageUrl).into(adImage);
                    }
                    adImage.setVisibility(View.VISIBLE);
                    adImage.setTag(oddsItems.getOddsMatchSlipItem().getImageUrl());
                    adImage.setOnClickListener(view -> {
                        String url = (String) view.getTag();
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(intent);
                    });
                } else {
                    adImage.setVisibility(View.INVISIBLE);
                }

                // The footer repeats the slip title; it is hidden only when the title is null,
                // while an empty title leaves an empty visible footer.
                TextView footerTitle = oddsMatchSlipContainer.findViewById(butterknife.R.id.title);
                if (oddsItems.getOddsMatchSlipItem().getTitle() != null) {
                    footerTitle.setText(oddsItems.getOddsMatchSlipItem().getTitle());
                    footerTitle.setVisibility(View.VISIBLE);
                } else {
                    footerTitle.setVisibility(View.INVISIBLE);
                }
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise; detaching first lets the same container move on each pass and each
                // refresh.
                if (oddsMatchSlipContainer.getParent() != null) {
                    ((ViewGroup) oddsMatchSlipContainer.getParent()).removeView(oddsMatchSlipContainer);
                }
                // getOddsViewIndex runs against previewContainer's current children, so the index
                // depends on what the earlier setup steps added.
                previewContainer.addView(oddsMatchSlipContainer, getOddsViewIndex(oddsItems.getAfter()));
                if (oddsMatchSlipContainer != null) {
                    // Numbering starts at firstSlipId for each call, so the first pass gives this
                    // container id 100 and a second pass gives it 101.
                    oddsMatchSlipContainer.setId(startingSamePageIndex++);
                }
                // Tracking is only set up when the slip carries a non-empty tracking key.
                if (oddsItems != null && !TextUtils.isEmpty(oddsItems.getOddsMatchSlipItem().getTracking())) {
                    oddsMatchSlipEventTracking(oddsMatchSlipContainer, oddsItems.getOddsMatchSlipItem().getTracking());
                }
            }
        } catch (Exception exception) {
            // Timber logs the exception and the page keeps whatever slip state was reached before
            // the failure.
            Timber.e(exception);
        }
    }

    private int getOddsViewIndex(String after) {
        // With no "after" value the slip goes at index 1, right after the first child.
        if (TextUtils.isEmpty(after)) {
            return 1;
        } else {
            // Example: if the child at index 2 has id match_news_items and after is "news", the
            // slip is inserted at 3. "news" is compared case-sensitively, while "batting" and
            // "bowling" ignore case.
            for (int i = 0; i < previewContainer.getChildCount(); i++) {
                if (previewContainer.getChildAt(i).getId() == R.id.match_news_items && after.equals("news")) {
                    return i + 1;
                } else if (previewContainer.getChildAt(i).getId() == R.id.match_overview_details_batting && after.equalsIgnoreCase("batting")) {
                    return i + 1;
                } else if (previewContainer.getChildAt(i).getId() == R.id.match_overview_details_bowling && after.equalsIgnoreCase("bowling")) {
                    return i + 1;
                }

            }
            // An unmatched value puts the slip at the top of the container.
            return 0;
        }
    }

    private void oddsMatchSlipEventTracking(View childViewToTrack, final String trackingKey) {
        // The 100 ms delay lets the just-added view be laid out before ViewUtils measures whether
        // it is visible in the scroll view.
        new Handler().postDelayed(() -> {
            // The id decides which slip and which flag this call tracks; a view with an id other
            // than 100 or 101 is never reported by this delayed check.
            if (isVisibleToUser && firstTimeVisible && childViewToTrack != null && childViewToTrack.getId() == firstSlipId) {
                if (ViewUtils.isFirstTimeViewVisible(childViewToTrack, scrollView)) {
                    firstSlipOnScreen = true;
                    firstTimeVisible = false;
                    SMApplicationCore.getInstance().trackEvent(AnalyticsBuilder.TRACKING_ODDS_DATA_PREFIX + trackingKey);
                }
            }
            if (isVisibleToUser && firstTimeOtherVisible && childViewToTrack != null && childViewToTrack.getId() == secondSlipId) {
                if (ViewUtils.isFirstTimeViewVisible(childViewToTrack, scrollView)) {
                    secondSlipOnScreen = true;
                    firstTimeOtherVisible = false;
                    SMApplicationCore.getInstance().trackEvent(AnalyticsBuilder.TRACKING_ODDS_DATA_PREFIX + trackingKey);
                }
            }
        }, 100);

        // The scroll view keeps a single listener, so each call replaces the previous one, and the
        // trackingKey reported on scroll is the one from the latest call.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, i, i1, i2, i3) -> {

            // Slips are looked up by id from the root view on every scroll, so the listener
            // follows whichever view currently holds id 100 or 101.
            View firstSlipView = previewContainer.getRootView().findViewById(firstSlipId);
            // firstSlipOnScreen is set when the first slip's event is sent and cleared when the
            // view leaves the viewport. A view that stays on screen while scrolling is reported
            // only once.
            if (firstSlipView != null && ViewUtils.isView100Visible(firstSlipView, scrollView)) {
                if (!firstSlipOnScreen) {
                    firstSlipOnScreen = true;
                    firstTimeVisible = false;
                    SMApplicationCore.getInstance().trackEvent(AnalyticsBuilder.TRACKING_ODDS_DATA_PREFIX + trackingKey);
                }
            } else {
                firstSlipOnScreen = false;
            }
            View secondSlipView = previewContainer.getRootView().findViewById(secondSlipId);
            // Unlike the first slip, the second is only reported on scroll while the page is
            // visible to the user.
            if (secondSlipView != null && ViewUtils.isView101Visible(secondSlipView, scrollView)) {
                if (!secondSlipOnScreen) {
                    if (isVisibleToUser) {
                        secondSlipOnScreen = true;
                        firstTimeOtherVisible = false;
                        SMApplicationCore.getInstance().trackEvent(AnalyticsBuilder.TRACKING_ODDS_DATA_PREFIX + trackingKey);
                    }
                }
            } else {
                secondSlipOnScreen = false;
            }

        });
    }

    private void setupOverview() {
        MatchDetails matchDetails = match.getLiveMatchDetails();
        if (matchDetails == null) {
            return;
        }
        // A missing overview leaves the batting, bowling and this-over sections as they were.
        if (matchDetails.getOverview() == null)
            return;
        // Batting and bowling sections are shown once an overview exists, even if their player
        // lists are null.
        matchOverviewDetailsBatting.setVisibility(View.VISIBLE);
        matchOverviewDetailsBowling.setVisibility(View.VISIBLE);
        // Batting and bowling data and the batting heading must be non-null; only the heading
        // title is checked, and an empty title hides the header.
        if (!TextUtils.isEmpty(matchDetails.getOverview().getBatting().getHeading().getTitle())) {
            txtBattingHeaderTitle.setText(matchDetails.getOverview().getBatting().getHeading().getTitle());
            txtBattingHeaderSubTitle.setText(matchDetails.getOverview().getBatting().getHeading().getSubtitle());
        } else {
            battingHeader.setVisibility(View.GONE);
        }
        // Each container is cleared and rebuilt in attachPlayersViews unless its player list is
        // null.
        attachPlayersViews(battingContainer, matchDetails.getOverview().getBatting().getPlayers(), matchDetails);
        attachPlayersViews(bowlingContainer, matchDetails.getOverview().getBowling().getPlayers(), matchDetails);
        // A null list returns before clearing, so images from an earlier refresh stay.
        List<MatchDetails.Bowling.ThisOver> thisOvers = matchDetails.getOverview().getBowling().getThisOvers();
        if (thisOvers == null) {
            return;
        }
        // Clearing first keeps refreshes from appending a second set of ball images.
        thisOverContainer.removeAllViews();
        for (MatchDetails.Bowling.ThisOver thisOver : thisOvers) {
            // Null entries are skipped, so the row shows one image per non-null ball.
            if (thisOver == null) {
                continue;
            }
            // Each ball image is requested at "72x72" and loaded into its view asynchronously by
            // Picasso.
            String url = ImageUtils.createVersionedImageUrl(getActivity(), thisOver.getImage(), "72x72");
            ImageView img = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.match_overview_this_over_image, thisOverContainer, false);
            thisOverContainer.addView(img);
            Picasso.with(getActivity()).load(url).into(img);
        }
    }

    private void attachPlayersViews(ViewGroup container, List<PlayerOverview> players, MatchDetails matchDetails) {
        // A null list leaves the container's previous rows in place; an empty list clears it.
        if (players == null)
            return;
        container.removeAllViews();
        for (PlayerOverview playerOverview : players) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.match_overview_player_item, battingContainer, false);
            ((TextView) view.findViewById(R.id.txt_name)).setText(matchDetails.getPlayerNameString(playerOverview.getId()));
            ((TextView) view.findViewById(R.id.txt_text)).setText(playerOverview.getText());
            ((TextView) view.findViewById(R.id.txt_subtext)).setText(playerOverview.getSubtext());
            // Every player id in the overview must resolve to a player in the match details, as
            // the result is used without a null check.
            if (!TextUtils.isEmpty(matchDetails.getPlayerById(playerOverview.getId()).getImageVersion())) {
                ((TextView) view.findViewById(R.id.txt_name_short)).setVisibility(View.GONE);
                // With an image version the photo replaces the initials; otherwise the initials
                // stay and the image view is tinted with the team's base color.
                PlayerImageManager.getInstance().loadThumbnailLarge((ImageView) view.findViewById(R.id.img_player), matchDetails.getPlayerById(playerOverview.getId()));
            } else {
                ((TextView) view.findViewById(R.id.txt_name_short)).setText(matchDetails.getPlayerById(playerOverview.getId()).getNameInitials());
                Team team = SMApplicationCore.getInstance().getTeamById(matchDetails.getPlayerById(playerOverview.getId()).getTeamId());
                if (team != null) {
                    ((ImageView) view.findViewById(R.id.img_player)).setColorFilter(Color.parseColor(team.getTeamBaseColor()));
                }
            }


            // Each row shares this fragment's onClick, which tells players apart by the tag set
            // below.
            view.setOnClickListener(this);

            // The tag holds the player id string that onClick uses to find the player.
            view.setTag(playerOverview.getId());

            // Details are added to the row's own value container, which is freshly inflated for
            // each player, so nothing needs clearing there.
            attachDetailsViews((ViewGroup) view.findViewById(R.id.batting_values_contaner), playerOverview.getDetails());
            container.addView(view);
        }
    }

    private void attachDetailsViews(ViewGroup container, List<PlayerOverview.Details> details) {
        // details must be non-null; an empty list leaves the row with no values.
        for (PlayerOverview.Details d : details) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.match_overview_details_value, container, false);
            ((TextView) view.findViewById(butterknife.R.id.title)).setText(d.getLabel());
            ((TextView) view.findViewById(R.id.value)).setText(d.getValue());
            container.addView(view);
        }
    }

    private void setupMatchInfo(boolean matchPreview) {
        // In preview mode the inline block is hidden and a separately inflated copy is appended to
        // previewContainer, after the feed items.
        if (matchPreview) {
            matchInfoLayout.setVisibility(View.GONE);
            // The copy is cached and re-added on each refresh; setupMatchPreview clears
            // previewContainer first, so it has no parent when added.
            if (previewMatchInfoLayout == null) {
                previewMatchInfoLayout = getActivity().getLayoutInflater().inflate(R.layout.match_info_v, null);
            }
            previewMatchInfoLayout.findViewById(R.id.match_info_item).setVisibility(View.VISIBLE);
            ((TextView) previewMatchInfoLayout.findViewById(R.id.txt_match_name)).setText(match.getQs().getMatchName());
            ((TextView) previewMatchInfoLayout.findViewById(R.id.txt_dates)).setText(match.getMatchDates());
            ((TextView) previewMatchInfoLayout.findViewById(R.id.txt_full_times)).setText(match.getFullTimes());
            ((TextView) previewMatchInfoLayout.findViewById(R.id.txt_venue_name)).setText(match.getVenueName());
            ((TextView) previewMatchInfoLayout.findViewById(R.id.txt_venue_location)).setText(match.getVenueLocation());
            Series series = ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeriesById(match.getSeriesId());
            // An unknown series leaves the series name text unchanged from any earlier value.
            if (series != null) {
                ((TextView) previewMatchInfoLayout.findViewById(R.id.txt_series_name)).setText(series.getName());
            }
            previewContainer.addView(previewMatchInfoLayout);
        } else {
            // The inline path writes into the views bound by ButterKnife from the fragment's own
            // layout.
            matchInfoLayout.setVisibility(View.VISIBLE);
            txtMatchName.setText(match.getQs().getMatchName());
            txtMatchDates.setText(match.getMatchDates());
            txtFullTimes.setText(match.getFullTimes());
            txtVenueName.setText(match.getVenueName());
            txtVenueLocation.setText(match.getVenueLocation());
            Series series = ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeriesById(match.getSeriesId());
            if (series != null) {
                txtSeriesName.setText(series.getName());
            }
        }
    }

    /**
     * Entries 0, 1 and 2 fill home team, away team and umpires, in that order. An entry with empty
     * text leaves its views as they were, as does a missing overview.
     */
    private void setUpSquadsInfo() {
        // Indices 0, 1 and 2 are read only after the matching size check, so shorter lists never
        // go out of range.
        MatchDetails liveMatchDetails = match.getLiveMatchDetails();
        if (liveMatchDetails != null && liveMatchDetails.getOverview() != null && !Utils.isEmpty(liveMatchDetails.getOverview().getMatchInfo())) {
            if (liveMatchDetails.getOverview().getMatchInfo().size() > 0 && !TextUtils.isEmpty(liveMatchDetails.getOverview().getMatchInfo().get(0).getText())) {
                homeTeamTitle.setVisibility(View.VISIBLE);
                homeTeamDescription.setVisibility(View.VISIBLE);
                homeTeamTitle.setText(liveMatchDetails.getOverview().getMatchInfo().get(0).getTitle());
                homeTeamDescription.setText(liveMatchDetails.getOverview().getMatchInfo().get(0).getText());
            }
            if (liveMatchDetails.getOverview().getMatchInfo().size() > 1 && !TextUtils.isEmpty(liveMatchDetails.getOverview().getMatchInfo().get(1).getText())) {
                awayTeamTitle.setVisibility(View.VISIBLE);
                awayTeamDescription.setVisibility(View.VISIBLE);
                awayTeamTitle.setText(liveMatchDetails.getOverview().getMatchInfo().get(1).getTitle());
                awayTeamDescription.setText(liveMatchDetails.getOverview().getMatchInfo().get(1).getText());
            }
            if (liveMatchDetails.getOverview().getMatchInfo().size() > 2 && !TextUtils.isEmpty(liveMatchDetails.getOverview().getMatchInfo().get(2).getText())) {
                umpiresTitle.setVisibility(View.VISIBLE);
                umpiresDescription.setVisibility(View.VISIBLE);
                umpiresTitle.setText(liveMatchDetails.getOverview().getMatchInfo().get(2).getTitle());
                umpiresDescription.setText(liveMatchDetails.getOverview().getMatchInfo().get(2).getText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The intent uses the application context, but it is started through the activity, so no
        // new-task flag is needed.
        Intent intent = new Intent(getActivity().getApplicationContext(), PlayerProfileActivityV.class);
        // The tag is the player id string set in attachPlayersViews; live match details must exist
        // when a row is clicked.
        Player player = match.getLiveMatchDetails().getPlayerById((String) v.getTag());
        // An id that does not resolve to a player ignores the click instead of opening an empty
        // profile.
        if (player != null) {
            intent.putExtra("player", player);
            intent.putExtra("match_id", match.getId());
            getActivity().startActivity(intent);
        }
    }
}
