/*
 * Shows a match's action timeline in a RecyclerView, filtered by innings and event type and loaded
 * one page of overs at a time. The first data comes from the live match details of the hosting
 * MatchContainerV. Innings and event filter changes arrive as EventBus events and start
 * MatchLiveActionTimelineUpdateSyncServiceV, whose results return as
 * MatchLiveActionTimelineSyncFinishedEvent. Loaded pages are kept in timelineAllDataList, and
 * overID holds the last loaded over, which anchors the next page when the user scrolls near the
 * end. The fragment is subscribed to the bus only between onResume and onPause, so events posted
 * while it is paused are not received.
 */
package cricket.live.ui.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.tonicartos.superslim.LayoutManager;

import cricket.live.data.MatchDetails;
import cricket.live.data.MatchV;
import cricket.live.event.MatchHighlightSelectedEvent;
import cricket.live.event.MatchHighlightSelectedInning;
import cricket.live.event.MatchLiveActionTimelineSyncFinishedEvent;
import cricket.live.service.MatchLiveActionTimelineUpdateSyncServiceV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchActionTimelineFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_filter_list)
    LinearLayout emptyView;
    private MatchActionTimelineRecyclerAdapter adapter;
    private LayoutManager mLayoutManager;
    private MatchV match;
    private Boolean isScrolling = false;
    private boolean isTablet = false;
    private boolean isVisible;
    /**
     * Holds the most recent list taken from the match or from a sync result, not the adapter's
     * contents.
     */
    private List<MatchDetails.ActionTimeLine> data;
    private boolean matchInningFilterSelected = false;
    /**
     * eventHasChanged and matchInningFilterSelected tell the next sync result to scroll to the top
     * and clear the adapter instead of appending.
     */
    private boolean eventHasChanged, eventItemTouched, inningHasChanged;
    private boolean fromBundle = false;
    /**
     * Lets the local innings filter in onMatchHighlightSelectedInning run only once. It is set on
     * restore, so the filter is skipped then.
     */
    private boolean setUpdateView = false;
    private int selectedHighlightInning = -1, selectedHighlightEvent = -1;
    /**
     * Over of the last loaded item. -1 means it is not known yet, so the next page request
     * computes it from the match list. Paging stops once it is 1.
     */
    private int overID = -1;
    /**
     * Event filter. With "All", no events_type is sent and results are appended. It is compared
     * ignoring case because selected items are stored lower-cased.
     */
    private String eventItem = "All";
    private boolean itemTouched; // for the item listener;
    /**
     * Holds one inner list per loaded page, in load order. getTimeLineDataListFromList flattens
     * them into one list for display.
     */
    private List<List<MatchDetails.ActionTimeLine>> timelineAllDataList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_action_timeline, container, false);
        ButterKnife.bind(this, v);
        // Views are bound before the base call. On tablets the layout is wrapped in a titled card
        // view.
        super.onCreateView(inflater, container, savedInstanceState);
        return UIUtils.inflateCardViewWrapperIfTablet(container, v, R.string.match_title_action_timeline, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        match = ((MatchContainerV) getActivity()).getMatch();

        // The timeline is read only when live details with innings exist. Otherwise data stays
        // null and the first page comes from the service.
        if (match.getLiveMatchDetails() != null && match.getLiveMatchDetails().getInnings() != null) {
            data = match.getLiveMatchDetails().getActionTimeLines();
            timelineAllDataList.add(data);
        }

        if (savedInstanceState == null) {
            // A first load picks the innings of the first timeline item, so an innings ID "2"
            // selects innings 2. A restore takes the saved innings and event filter instead and
            // sets fromBundle, which forces a fresh fetch below.
            if (!Utils.isEmpty(data) && !TextUtils.isEmpty(data.get(0).getInningsID()))
                selectedHighlightInning = Integer.parseInt(data.get(0).getInningsID());

        } else {
            selectedHighlightInning = savedInstanceState.getInt("bundle_highlight_inning");
            eventItem = savedInstanceState.getString("bundle_event_inning");
            fromBundle = true;
            setUpdateView = true;

        }
        isTablet = getResources().getBoolean(R.bool.tablet);
        setUpRecyclerView();
        // The adapter is created only once, here. Later updates replace or append its data.
        initAdapter(getTimeLineDataListFromList(timelineAllDataList));



        if (match.isLiveMatchLoaded() && !fromBundle) {
            if (getTimeLineDataListFromList(timelineAllDataList).size() > 0 && !TextUtils.isEmpty(getTimeLineDataListFromList(timelineAllDataList).get(0).getInningsID())) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Scroll to current time line ball
                updateView(getTimeLineDataListFromList((timelineAllDataList)));
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            // Set so that the reply replaces whatever the adapter holds instead of being appended.
            eventHasChanged = true;
            fetchActionTimelineData(false);
        }

    }

    private void initAdapter(List<MatchDetails.ActionTimeLine> data) {
        if (adapter == null) {
            adapter = new MatchActionTimelineRecyclerAdapter(getActivity());
            adapter.setTimelineData(data, false);
            recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (!visible)
            return;

        SMApplicationCore.getInstance().trackScreen("Live Match/Action");
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Action");

        isVisible = visible;

        // Coming back into view clears overID, so the next page is anchored again from the match's
        // own timeline.
        if (isVisible && isResumed()) {
            overID = -1;

        }

    }

    private void setUpRecyclerView() {
        //SuperSlim Layout
        mLayoutManager = new LayoutManager(getActivity());
        mLayoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onResume() {
        super.onResume();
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
        outState.putInt("bundle_highlight_inning", selectedHighlightInning);
        outState.putString("bundle_event_inning", eventItem);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        match = ((MatchContainerV) getActivity()).getMatch();

        // Acts only when the match state equals "l" ignoring case. With no event filter, the pages
        // are replaced by the match's current timeline and redrawn in place. With a filter, the
        // service is asked again so the filter still applies.
        if (match.getQs().getMatchState().equalsIgnoreCase("l")) {
            if (eventItem.equalsIgnoreCase("All")) {
                timelineAllDataList.clear();
                timelineAllDataList.add(match.getLiveMatchDetails().getActionTimeLines());
                updateView(getTimeLineDataListFromList(timelineAllDataList));

            } else {
                eventHasChanged = true;
                fetchActionTimelineData(false);
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchHighlightSelectedInning(MatchHighlightSelectedInning selectedInning) {
        selectedHighlightInning = selectedInning.getSelectedInningPosition();
        inningHasChanged = selectedInning.isHasChanged();

        // The first unchanged innings selection filters locally. With innings 2 selected, only
        // items whose innings ID equals "2" are kept, and overID becomes the last kept item's
        // over. The page list is refilled from the match when it is empty.
        if (!inningHasChanged && !setUpdateView) {
            if (Utils.isEmpty(timelineAllDataList)) {
                timelineAllDataList.add(match.getLiveMatchDetails().getActionTimeLines());
            }
            List<MatchDetails.ActionTimeLine> matchDetail = new ArrayList<>();
            for (MatchDetails.ActionTimeLine actionTimeLine : getTimeLineDataListFromList(timelineAllDataList)) {

                if (!TextUtils.isEmpty(actionTimeLine.getInningsID()) && actionTimeLine.getInningsID().equalsIgnoreCase(String.valueOf(selectedHighlightInning))) {
                    matchDetail.add(actionTimeLine);

                }

            }
            if (!Utils.isEmpty(matchDetail) && !TextUtils.isEmpty(matchDetail.get(0).getInningsID())) {
                overID = getLastItemOverId(matchDetail);
                updateView(matchDetail);

            }

            setUpdateView = true;
        }
        // Inning filter has changed: reload the timeline
        if (inningHasChanged) {
            // Makes the reply clear the adapter and scroll back to the top.
            matchInningFilterSelected = true;
            fetchActionTimelineData(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchHighlightSelectedEvent(MatchHighlightSelectedEvent selectedEvent) {
        selectedHighlightEvent = selectedEvent.getSelectedEventPosition();
        eventItemTouched = selectedEvent.isHasTouched();
        // A null item resets the filter to "All"; any other item is lower-cased.
        eventItem = selectedEvent.getItem() != null ? selectedEvent.getItem().toLowerCase() : "All";
        eventHasChanged = selectedEvent.isHasChanged();
        itemTouched = eventItemTouched;


        // Event filter was touched: reload the timeline
        if (itemTouched) {
            // Only a touched selection starts a reload. eventHasChanged still decides whether the
            // reply clears the list.
            fetchActionTimelineData(false);
            itemTouched = false;

        }

    }



    private List<MatchDetails.ActionTimeLine> getTimeLineDataListFromList(List<List<MatchDetails.ActionTimeLine>> action) {
        List<MatchDetails.ActionTimeLine> mylist = new ArrayList<>();

        for (List<MatchDetails.ActionTimeLine> data : action) {
            for (MatchDetails.ActionTimeLine actionTimeLine : data) {
                mylist.add(actionTimeLine);
            }

        }
        return mylist;

    }

    protected void updateView(final List<MatchDetails.ActionTimeLine> data) {
        View contentView = getView().findViewById(R.id.card_view);
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }

        // Remember scroll position
        int scrollPosition = getRecyclerViewScrollPosition();

        // The adapter is cleared and refilled, then the first fully visible position is restored,
        // so a live refresh does not make the list jump.
        adapter.clearData();
        adapter.setTimelineData(data, false);
        adapter.notifyDataSetChanged();

        recyclerView.getLayoutManager().scrollToPosition(scrollPosition);


        // Watches for user drags that come near the end of the list and then requests the next
        // page of overs.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true; // scroll initiated by touch
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy > 0) {

                    int visibleItemCount = mLayoutManager.getChildCount();
                    int pastItemCount = mLayoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = mLayoutManager.getItemCount();
                    // Integer percentage of items above the viewport. With the first visible item
                    // at 35 of 50 items, 3500 / 50 = 70, which meets the 70 threshold.
                    int totalScroll = (pastItemCount * 100) / totalItemCount;

                    Double roundPercentage = (double) totalScroll;

                    // Requires a scroll started by touch. isScrolling is reset before loading, so
                    // one drag asks for at most one page.
                    if (isScrolling && (roundPercentage >= 70.0 || visibleItemCount + pastItemCount >= totalItemCount)) {
                        isScrolling = false;
                        // Pages only when overID is unknown, or when it is above 1 and no event
                        // filter is set.
                        if (overID == -1 || (overID > 1 && eventItem.equalsIgnoreCase("All"))) {
                            // delay loading of the next overs
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    // The user may have left the screen within the delay.
                                    if (getActivity() != null) {
                                        fetchActionTimelineData(true);
                                    }
                                }
                            };
                            handler.postDelayed(r, 200);
                        }
                    }
                }
            }
        });
    }

    private void fetchActionTimelineData(boolean updatedOver) {
        if (!updatedOver) {
            // A new search starts with no pages. Paging keeps the loaded pages so that the reply
            // is appended to them.
            timelineAllDataList = new ArrayList<>();
        }
        Intent intent = new Intent(getActivity(), MatchLiveActionTimelineUpdateSyncServiceV.class);
        intent.putExtra("match_id", match.getId());
        // Innings 0 falls back to the innings ID of the match's first timeline item, which needs
        // that timeline to be non-empty.
        intent.putExtra("innings_id", selectedHighlightInning == 0 ? match.getLiveMatchDetails().getActionTimeLines().get(0).getInningsID() : String.valueOf(selectedHighlightInning));

        // A page request ends here, before the service is started, once the last loaded over is 1.
        if (updatedOver && overID == 1) {
            return;
        }

        if (updatedOver) {
            if (overID == -1) {
                overID = getOverIDFromList();
            }
            // over_id is sent only for page requests, so a new search carries none.
            intent.putExtra("over_id", String.valueOf(overID));
        }

        if (!eventItem.equalsIgnoreCase("All")) {
            // events_type is left out when the filter is "All".
            intent.putExtra("events_type", eventItem);
        }


        getActivity().startService(intent);
    }

    private int getOverIDFromList() {
        // Reverses a copy of the match's own list, which also backs the first page, then returns
        // the first positive over in that new order. Returns -1 if there is none.
        List<MatchDetails.ActionTimeLine> actionTimeLines = new ArrayList<>(match.getLiveMatchDetails().getActionTimeLines());
        Collections.reverse(actionTimeLines);
        for (int i = 0; i < actionTimeLines.size(); i++) {
            if (actionTimeLines.get(i).getOver() > 0)
                return actionTimeLines.get(i).getOver();
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchActionTimeLineSyncFinishedEvent(MatchLiveActionTimelineSyncFinishedEvent event) {
        data = event.getActionTimeLine();

        // An empty result shows the empty view, unless it is a page of older overs after those
        // already shown. The pages and overID are kept.
        if (data.size() <= 0) {
            if (timelineAllDataList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        } else {

            if (emptyView.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
            // Each non-empty reply is kept as one more page. After a filter change it becomes the
            // only page, because fetchActionTimelineData cleared the list first.
            timelineAllDataList.add(data);
            if (adapter != null) {

                if (matchInningFilterSelected || eventHasChanged) {
                    // After a filter or innings change, scrolls to the top and empties the adapter
                    // so the reply replaces the old rows. Both flags are reset, so later pages
                    // append.
                    recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, 0);
                    adapter.clearData();
                    matchInningFilterSelected = false;
                    eventHasChanged = false;
                }

                // With no event filter the page is appended. With a filter it is passed to
                // setTimelineData with true.
                if (!TextUtils.isEmpty(eventItem) && eventItem.equalsIgnoreCase("All"))
                    adapter.addAll(data, false);
                else {
                    adapter.setTimelineData(data, true);
                }


            }

            // The last item's over becomes the anchor for the next page request.
            overID = getLastItemOverId(data);
        }
    }

    /**
     * Needs a non-empty list, and both callers check for items first. Returns the over of the last
     * item.
     */
    private int getLastItemOverId(List<MatchDetails.ActionTimeLine> action) {
        int size = action.size();
        return action.get(size - 1).getOver();
    }

    private int getRecyclerViewScrollPosition() {
        // The cast relies on the SuperSlim LayoutManager installed in setUpRecyclerView.
        return ((LayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }


}
