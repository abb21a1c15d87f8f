/*
 * Shows the action timeline drives of a live match as a vertical list, or a placeholder image and
 * message when there are none. The match is read from the hosting MatchContainer when the activity
 * is created and again on every MatchLiveLoadedEvent. The fragment receives that event on the main
 * thread, and only while resumed. Both paths end in updateView, which picks the list or the empty
 * view and sets the adapter.
 */
package com.telrozo.core.ui.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchActionDrivesFragment extends BaseFragment
{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_match_drives)
    LinearLayout emptyContainer;

    @BindView(R.id.sm_empty_image)
    ImageView emptyImageView;

    @BindView(R.id.sm_empty_message)
    TextView emptyMessage;

    private Match match;

    /* ********************************************************************
     *  Fragment
     ******************************************************************* */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_match_action_drives, container, false);
        ButterKnife.bind(this, rootView);
        super.onCreateView(inflater, container, savedInstanceState);

        // The returned view becomes the fragment's root; updateView later looks for a card_view
        // inside it and treats it as optional.
        return UIUtils.inflateCardViewWrapperIfTablet(container, rootView, R.string.match_title_commentary, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement MatchContainer or this cast fails. Drives are shown
        // here only if the live match is already loaded; otherwise the event handler fills the
        // list.
        match = ((MatchContainer) getActivity()).getMatch();

        // Update
        if (match.isLiveMatchLoaded())
            updateView();
    }

    private void setUpEmptyView(){
            // The caller has already hidden the list; this only shows the empty container and sets
            // its image and message.
            emptyContainer.setVisibility(View.VISIBLE);
            emptyImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.placeholder_fixture_140));
            emptyMessage.setText(getActivity().getResources().getString(R.string.empty_message));
    }

    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        if (visible)
        {
            // Tracked in two analytics services, and only when the page becomes visible.
            SMApplicationCore.getInstance().trackScreen("Live Match/Action");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Action");
        }
    }

    @Override
    public void onResume() {
        // Events posted while the fragment is paused are not delivered to it.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event)
    {
        // Update
        match = ((MatchContainer) getActivity()).getMatch();
        // The match is re-read from the activity before redrawing, since the host may hold a newer
        // object than the one cached in the field.
        updateView();
    }

    /* ********************************************************************
     *  Methods
     ******************************************************************* */

    protected void updateView()
    {
        // Show the list only when there are drives, otherwise the empty view
        if (!Utils.isEmpty(match.getLiveMatch().getActionTimelineDrives())) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // An adapter that is already set means the layout manager and wrapper were prepared by
            // an earlier call.
            if (recyclerView.getAdapter() != null) {
                //No need to recreate the recyclerview. Simply give it an adapter with the current drives.
                recyclerView.setAdapter(new MatchActionDrivesListAdapter(match.getLiveMatch().getActionTimelineDrives()));

            } else {
                // On the first fill the card wrapper is made visible; it is absent when the view
                // was not wrapped, hence the null check.
                View wrapper = getView().findViewById(R.id.card_view);
                if (wrapper != null)
                    wrapper.setVisibility(View.VISIBLE);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(new MatchActionDrivesListAdapter(match.getLiveMatch().getActionTimelineDrives()));
            }
        }else{
            recyclerView.setVisibility(View.GONE);
            setUpEmptyView();
        }
    }
}
