/*
 * Renders one almanac year as a vertical stack of stat views. newInstance stores the year's feed
 * items and the team color in the arguments. onCreateView inflates the layout and binds the
 * container. onActivityCreated then asks FeedItemDisplayFragment for a view per item and appends
 * each one to that container in list order.
 */
package com.telrozo.core.ui.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class TeamAlmanacFragment extends BaseFragment
{
	@BindView(R.id.container) LinearLayout container;


	public static TeamAlmanacFragment newInstance(ArrayList<VisualStatStyles.BaseFeedItem> feedItems, String teamColor)
	{
		TeamAlmanacFragment articlesFragment = new TeamAlmanacFragment();
		Bundle args = new Bundle();
		args.putSerializable("almanac_year_items", feedItems);
		args.putString("team_color", teamColor);
		articlesFragment.setArguments(args);
		return articlesFragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflates with attachToRoot false, because the pager attaches the returned view itself.
		View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_team_almanac, container, false);
		ButterKnife.bind(this, rootView);    
	    return rootView;
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		setupViews();
	}


	private void setupViews()
	{
		FeedItemDisplayFragment itemDisplayFragment = FeedItemDisplayFragment.getInstance();
		String teamColor = getArguments().getString("team_color");

		// The cast restores the list that newInstance stored, and its order sets the top-to-bottom
		// order of the stats. The team color is passed for both color arguments.
		for (VisualStatStyles.BaseFeedItem item : ((ArrayList<VisualStatStyles.BaseFeedItem>)getArguments().getSerializable("almanac_year_items")))
		{
			View view = itemDisplayFragment.getViewForFeedItem(getActivity(), container, item, null, false, SMApplicationCore.getScreenWidth(), false, false, teamColor, teamColor);
			// Items for which no view is produced are skipped, leaving no empty slot.
			if (view != null)
			{
				container.addView(view);
			}
		}

	}
}
