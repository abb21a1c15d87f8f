/*
 * Shows a live match's commentary as a vertical list whose first row is a header, plus a small
 * worm view tied to the scroll position. onCreateView binds the views and configures the list.
 * onActivityCreated then reads the resource flags and takes the match from the hosting activity.
 * updateView builds a fresh adapter and the mini worm; it runs at once if live data is already
 * loaded, and again on each live-load event received while resumed. Scrolling passes the first
 * visible position to the mini worm, and a resource boolean picks separate soccer and cricket
 * paths.
 */
package com.telrozo.core.ui.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchActionWormFragment extends BaseFragment
{
	private MatchActionWormListAdapter adapter;
	private Match match;
	private boolean isSoccer, isTablet;
	/**
	 * Pixel offset used to hide the cricket mini worm above its resting place. It is read in
	 * onActivityCreated, so it stays 0 until then.
	 */
	private int miniWormHeight;
	/**
	 * Kept so updateView can remove the previous listener before adding a new one. Without that,
	 * each update would stack another listener and onScroll would run once per earlier update.
	 */
	private RecyclerView.OnScrollListener scrollListener;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.worm_mini_view)
	ViewStub wormMiniViewStub;

	@BindView(R.id.worm_mini_view2)
	ViewStub wormMiniViewStub2;

	/**
	 * Null until its ViewStub is inflated in updateView. onScroll is only reached through the
	 * listener added after that step.
	 */
	MatchActionWormView wormMiniView;
	MatchActionWormView2 wormMiniView2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_match_action_worm, container, false);
		// Binding must come before setupRecyclerView, which uses the bound recyclerView field.
		ButterKnife.bind(this, v);
		setupRecyclerView();
		super.onCreateView(inflater, container, savedInstanceState);
		return UIUtils.inflateCardViewWrapperIfTablet(container, v, R.string.match_title_commentary, 2);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		miniWormHeight = getResources().getDimensionPixelSize(R.dimen.worm_mini_height);
		isSoccer = getResources().getBoolean(R.bool.is_soccer);
		isTablet = getResources().getBoolean(R.bool.tablet);

		// The hosting activity must implement MatchContainer, or this cast throws
		// ClassCastException. Unloaded data is handled later by onMatchLiveLoadedEvent.
		MatchContainer matchContainer = (MatchContainer) getActivity();
		match = matchContainer.getMatch();
		if (match.isLiveMatchLoaded())
			updateView(match);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Screen views are recorded only when the page becomes visible, under the same name for
		// both trackers.
		if (isVisibleToUser)
		{
			SMApplicationCore.getInstance().trackScreen("Live Match/Action");
			SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Action");
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Registered only between onResume and onPause, so live-load events posted while paused do
		// not reach this fragment. MAIN thread mode lets the handler touch views directly.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event)
	{
		MatchContainer matchContainer = (MatchContainer) getActivity();
		match = matchContainer.getMatch();
		updateView(match);
	}

	private void setupRecyclerView()
	{
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.addItemDecoration((new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_shape)));
	}

	private int getRecyclerViewScrollPosition()
	{
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		return layoutManager.findFirstCompletelyVisibleItemPosition();
	}

	protected void updateView(Match match)
	{
		View view = getView().findViewById(R.id.card_view);
		if (view != null)
			view.setVisibility(View.VISIBLE);

		// The activity must also be a MatchLiveActivity. Without both teams the method stops after
		// showing the card, leaving no adapter and no scroll listener.
		MatchLiveActivity a = (MatchLiveActivity) getActivity();
		if (a.getTeamHome() == null || a.getTeamAway() == null)
			return;

		String homeTeamAbbreviation = a.getTeamHome().getAbbreviation();
		String awayTeamAbbreviation = a.getTeamAway().getAbbreviation();

		// The first fully visible row is read before the new adapter replaces the old one, so the
		// list returns to the same place after each live update.
		int position = getRecyclerViewScrollPosition();
		this.adapter = new MatchActionWormListAdapter(getActivity(), match, homeTeamAbbreviation, awayTeamAbbreviation);
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		layoutManager.scrollToPositionWithOffset(position, 0);
		recyclerView.setAdapter(adapter);
		if (scrollListener != null)
			recyclerView.removeOnScrollListener(scrollListener);
		scrollListener = new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				onScroll();
			}
		};
		recyclerView.addOnScrollListener(scrollListener);

		if (!isSoccer)
		{
			// getParent is non-null only before inflation, so the stub is inflated on the first
			// update and the stored view is reused afterwards.
			if (this.wormMiniViewStub.getParent() != null)
				this.wormMiniView = (MatchActionWormView) wormMiniViewStub.inflate();
			this.wormMiniView.setupWormView(this.match, getResources().getDimensionPixelSize(R.dimen.worm_mini_height), MatchActionWormView.getWormWidth(getActivity()), recyclerView);
		}
		else
		{
			// A ViewStub can only be inflated once
			if (this.wormMiniViewStub2.getParent() != null)
				this.wormMiniView2 = (MatchActionWormView2) this.wormMiniViewStub2.inflate();
			this.wormMiniView2.setVisibility(View.VISIBLE);
			this.wormMiniView2.init(this.match);
		}
	}

	public void onScroll()
	{
		// Count of attached child views, used as the number of visible rows.
		int vis = recyclerView.getChildCount();
		int tot = recyclerView.getLayoutManager().getItemCount();
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

		int fv = layoutManager.findFirstVisibleItemPosition();

		onScrollPhone(fv, vis, tot);
	}

	private void onScrollPhone(int fv, int vis, int tot)
	{
		if (isSoccer)
		{
			// For soccer the index is shifted past the header. Example: tot 10, vis 5, fv 5 gives
			// 6, and 6 + 5 - 1 = 10 ≥ 10, so the fixed value -111 is passed once the last row is
			// on screen.
			fv += 1;
			if (fv + vis - 1 >= tot)
				fv = -111;
			wormMiniView2.updateIndicatorPosition(fv);
		}
		else // Cricket
		{
			// For cricket the position snaps to the last row near the end. Example: tot 20, vis 6,
			// fv 13 gives 13 + 6 = 19 ≥ 19, so fv becomes 19.
			if (fv + vis >= tot - 1)
				fv = tot - 1;
			wormMiniView.setListProperties(fv, 0);
			// fv above 0 means the header row holding the full worm is off screen. The mini worm
			// is then placed one height up and slid down to 0 over 150 ms; otherwise it slides
			// back up by its height.
			if (fv > 0)
			{
				wormMiniView.animate().translationY(-miniWormHeight).setDuration(0);
				wormMiniView.animate().setInterpolator(new AccelerateInterpolator()).translationY(0).setDuration(150); // Set the duration
				wormMiniView.setVisibility(View.VISIBLE);
			}
			else
			{
				wormMiniView.animate().translationY(-miniWormHeight).setDuration(150); // Set the duration
			}
		}
	}
}
