/*
 * Shows the lineup stats list for the match owned by the hosting activity, which must implement
 * MatchContainer. The list is set up once live data exists, either when the activity is created or
 * when a MatchLiveLoadedEvent arrives while the fragment is resumed, and it is rebuilt on later
 * events. Tapping a player row opens the player profile screen for that player and match.
 */
package com.telrozo.core.ui.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchLineUpsStatsListFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {
    /**
     * Re-read from the activity on creation and on every live-load event.
     */
    private Match match;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_line_ups_stats_list, container, false);
        // Views must be bound before updateView touches recyclerView.
        ButterKnife.bind(this, view);

        super.onCreateView(inflater,container,savedInstanceState);

        return UIUtils.inflateCardViewWrapperIfTablet(container, view, R.string.match_title_lineups_stats_list, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If live data is not loaded yet, the list stays empty until the event handler below runs.
        this.match = ((MatchContainer)getActivity()).getMatch();

        if (match.isLiveMatchLoaded())
            updateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible in the pager reports the screen to both tracking calls.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            SMApplicationCore.getInstance().trackScreen("Live Match/Players");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(),"Live Match/Players");
        }
    }

    @Override
    public void onResume() {
        // Registration lasts from resume to pause, so events posted while paused do not reach this
        // fragment.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        // Re-reads the match because the activity replaces it when new data loads.
        this.match = ((MatchContainer)getActivity()).getMatch();

        updateView();
    }

    /**
     * The adapter is created when lineups data is first present. Later calls replace it with one
     * built from the current match, so its groups, players and row count follow the live data.
     */
    protected void updateView() {
        // The first build also adds the layout manager, divider, animator and click listener; this
        // branch runs only while no adapter is set, so they are added once.
        if (this.recyclerView.getAdapter() == null && match.getLiveMatch().getLineupsStatsTableMulti() != null) {
            // Reveals the card wrapper if one was inflated around the list.
            View view = getView().findViewById(R.id.card_view);

            if (view != null) view.setVisibility(View.VISIBLE);

            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));

            this.recyclerView.setAdapter(new MatchLineUpsStatsListAdapter(match));
        } else if (recyclerView.getAdapter() != null && match.getLiveMatch().getLineupsStatsTableMulti() != null) {
            // View type 0 is the selected team mode, which the new adapter keeps.
            int mode = recyclerView.getAdapter().getItemViewType(0);
            MatchLineUpsStatsListAdapter adapter = new MatchLineUpsStatsListAdapter(match);
            adapter.setupMode(mode);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(RecyclerView view, View childView, int position) {
        // Position 0 is the team switcher.
        if ( position == 0 ) return;

        // Subtracting one converts to the adapter's item numbering, where group headers and player
        // ids follow each other.
        Object object = ((MatchLineUpsStatsListAdapter)recyclerView.getAdapter()).getItem(position - 1);

        // Group headers are not clickable; only player id rows go on.
        if (object == null || object instanceof LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup) return;

        // The looked-up player may be null if unknown, and it is passed on as it is.
        Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(object));

        Intent detailIntent = new Intent(getActivity().getApplicationContext(), SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());

        detailIntent.putExtra("match_id", match.getId());
        detailIntent.putExtra("player", player);

        getActivity().startActivity(detailIntent);
    }
}
