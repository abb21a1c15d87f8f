/*
 * Reuses NewsFragment's list and pull-to-refresh behavior for one team's feed. newInstance stores
 * the team id, a news type of 2, an ad unit and the news_or_twitter flag in the arguments.
 * onActivityCreated reads the team id, runs the NewsFragment setup, sets the team news ad unit and
 * starts NewsPlayerSyncService for that team.
 */
package com.telrozo.core.ui.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.ui.news.NewsFragment;

import telrozo.cricket.live.R;

public class TeamTwitterFragment extends NewsFragment {

    private String teamId;

    public static TeamTwitterFragment newInstance(Context context, String id) {
        TeamTwitterFragment playerNewsFragment = new TeamTwitterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("team_id", id);
        bundle.putInt("news_type", 2);
        // The argument holds the player news ad unit, but onActivityCreated later calls
        // setAdUnitId with the team news ad unit.
        String adId = context.getResources().getString(R.string.ads_news_list_player);
        bundle.putString("ad_unit_id", adId);
        bundle.putBoolean("news_or_twitter", true);
        playerNewsFragment.setArguments(bundle);
        return playerNewsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);

        // recyclerView and swipeLayout are fields bound by ButterKnife. This fragment becomes the
        // refresh listener, and the four colors are used for the refresh indicator.
        recyclerView.setPadding(0, 0, 0, 0);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.teamId = getArguments().getString("team_id");
        super.onActivityCreated(savedInstanceState);
        setAdUnitId(getString(R.string.ads_news_list_team));

        startSyncService();
    }

    private void startSyncService() {
        // The service is started each time the activity is created for this fragment, with the
        // team id as its only extra.
        Intent intent = new Intent(getActivity(), NewsPlayerSyncService.class);
        intent.putExtra("team_id", teamId);
        getActivity().startService(intent);
    }

}
