/*
 * Lists news articles for one team by reusing NewsFragment. newInstance packs the team id, a news
 * type of 1, the team ad unit and two boolean switches into the arguments. onCreateView binds the
 * inherited list and refresh views. onActivityCreated reads the team id, lets NewsFragment set
 * itself up, and then starts the team news sync service.
 */
package com.telrozo.core.ui.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.news.NewsFragment;

import telrozo.cricket.live.R;

public class TeamArticlesFragment extends NewsFragment
{
	private String teamId;

	public static TeamArticlesFragment newInstance(Context context, String teamId)
	{
		TeamArticlesFragment articlesFragment = new TeamArticlesFragment();
		Bundle args = new Bundle();
		args.putString("team_id", teamId);
		args.putInt("news_type", 1);
		args.putString("ad_unit_id", context.getResources().getString(R.string.ads_news_list_team));
        args.putBoolean("news_or_twitter", true);
		args.putBoolean("ignore_sections", true);
		articlesFragment.setArguments(args);
		return articlesFragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
		ButterKnife.bind(this, rootView);
		// Removes any padding the shared news layout puts around the list.
		recyclerView.setPadding(0, 0, 0, 0);
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
			    
	    return rootView;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// Read before the parent's setup runs, so teamId is already set during that call and when
		// startSyncService sends it.
		teamId = getArguments().getString("team_id");
		super.onActivityCreated(savedInstanceState);
		setAdUnitId(getString(R.string.ads_news_list_team));
	
		startSyncService();
	}
	
	
	private void startSyncService()
	{
		// The service class is looked up from the app module rather than named in this class.
		Intent newsSyncService = new Intent(getActivity(), SMApplicationCore.getInstance().getAppModule().getNewsTeamSyncServiceClass());
		newsSyncService.putExtra("team_id", teamId);
		getActivity().startService(newsSyncService);
	}
}
