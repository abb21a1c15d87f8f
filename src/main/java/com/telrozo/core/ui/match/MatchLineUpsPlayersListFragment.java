/*
 * Shows a match's line-up list in a RecyclerView, taking the match from the hosting activity. The
 * list is built in onActivityCreated if live data is already loaded. It is rebuilt on each
 * MatchLiveLoadedEvent delivered on the main thread while the fragment is between onResume and
 * onPause. Every build creates a new MatchLineUpsPlayersListAdapter from the live match's on-field
 * items, both benches and players. If that constructor throws, the error is logged and the list
 * keeps whatever it showed before.
 */
package com.telrozo.core.ui.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchLineUpsPlayersListFragment extends BaseFragment {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private Match match;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_line_ups_players_list, container, false);
        ButterKnife.bind(this, view);

        super.onCreateView(inflater, container, savedInstanceState);

        // Whatever this returns becomes the fragment's root view; recyclerView stays bound from
        // the layout inflated above.
        return UIUtils.inflateCardViewWrapperIfTablet(container, view, R.string.match_title_lineups_list, 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement MatchContainer, or this cast throws ClassCastException.
        match = ((MatchContainer)getActivity()).getMatch();
        if(match.isLiveMatchLoaded()) updateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Screen tracking runs each time the page is reported visible to the user, not on
            // every resume.
            SMApplicationCore.getInstance().trackScreen("Live Match/Field/Lineup List");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Field/Lineup List");
        }
    }

    @Override
    public void onResume() {
        // Events are received only while resumed. Live data that finished loading before this
        // point is picked up by the isLiveMatchLoaded check in onActivityCreated.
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
        // The match is read from the activity again before the rebuild, rather than reusing the
        // stored reference.
        match = ((MatchContainer) getActivity()).getMatch();
        updateView();
    }

    protected void updateView() {
        // After the first build, updates replace the adapter with one built from the current match.
        if(recyclerView.getAdapter() != null){
            try {
                recyclerView.setAdapter(new MatchLineUpsPlayersListAdapter(match.getLiveMatch().getLineUpsListOnFieldItems(), match.getLiveMatch().getLineUpsListSubstituteAway(), match.getLiveMatch().getLineUpsListSubstituteHome(), match.getLiveMatch().getPlayers()));
            }catch (Exception e){
                Timber.e(e);
            }
        }else{
            // Only the first build makes the card wrapper visible, when the view has one, and
            // installs a vertical LinearLayoutManager.
            final View cardView = getView().findViewById(R.id.card_view);
            if(cardView != null) cardView.setVisibility(View.VISIBLE);
            try {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                MatchLineUpsPlayersListAdapter adapter = new MatchLineUpsPlayersListAdapter(match.getLiveMatch().getLineUpsListOnFieldItems(), match.getLiveMatch().getLineUpsListSubstituteAway(), match.getLiveMatch().getLineUpsListSubstituteHome(), match.getLiveMatch().getPlayers());
                recyclerView.setAdapter(adapter);

            }catch (Exception e){
                Timber.e(e);
            }
        }

    }
}
