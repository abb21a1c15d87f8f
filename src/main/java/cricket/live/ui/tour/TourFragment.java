/*
 * Shows one tour stream's posts as a vertical list inside the pager fragment. Its tab_index
 * argument is the page position, which it passes back to the parent's getPosts to fetch that
 * stream's posts. A TourLoadedEvent rebuilds the list and stops the refresh spinner, while a
 * TourSyncFinishedEvent only stops the spinner. Pulling to refresh starts TourSyncService after a
 * one-second delay, and its events reach the fragment only while it is registered on the bus, from
 * onActivityCreated or onResume until onPause.
 */
package cricket.live.ui.tour;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.RecyclerItemClickListener;

import cricket.live.data.response.TourResponse;
import cricket.live.event.TourLoadedEvent;
import cricket.live.event.TourSyncFinishedEvent;
import cricket.live.service.TourSyncService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class TourFragment extends BaseFragmentV4 implements 
		SwipeRefreshLayout.OnRefreshListener
		, RecyclerItemClickListener.OnItemClickListener
		{

	@BindView(R.id.recyclerView) protected RecyclerView recyclerView;

	private int tabIndex;

	@BindView(R.id.swipe_container) protected SwipeRefreshLayout swipeLayout;

	/**
	 * Records bus registration so that onResume, which runs after onActivityCreated, does not
	 * register a second time, and so that later resumes register again after onPause removed it.
	 */
	private boolean busRegistered = false;


	public static Fragment newInstance(int tabIndex) {
        TourFragment fragment = new TourFragment();

        Bundle args = new Bundle();
        args.putInt("tab_index", tabIndex);
        fragment.setArguments(args);

        return fragment;
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater,
										  android.view.ViewGroup container, Bundle savedInstanceState) {
		android.view.View view = inflater.inflate(R.layout.fragment_tour_list, container, false);

		ButterKnife.bind(this, view);

		swipeLayout.setOnRefreshListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		EventBus.getDefault().register(this);
		busRegistered = true;

		// Set before any event handler can call getPosts with it; the page at position 2 reads the
		// posts of stream 2.
		tabIndex = getArguments().getInt("tab_index");

		if (getParentFragment() != null) {
			final TourPagerFragment parent = (TourPagerFragment) getParentFragment();
			// getPosts returns null while the parent holds no feed, and setupRecyclerView then
			// leaves the list empty until a TourLoadedEvent arrives.
			setupRecyclerView(parent.getPosts(this.tabIndex));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (!busRegistered) {
			EventBus.getDefault().register(this);
			busRegistered = true;
		}

	}

	@Override
	public void onPause() {
		super.onPause();

		// Events posted while paused are not delivered, so a feed loaded in that time is not shown
		// until the next TourLoadedEvent.
		EventBus.getDefault().unregister(this);
		busRegistered = false;

	}

	private void setupRecyclerView(List<TourResponse.TourFeedContent.Stream.Post> posts) {

		// Null posts leave any earlier layout manager and adapter in place.
		if(posts == null) return;

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));

		recyclerView.setAdapter(new TourRecyclerViewAdapter(posts));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTourLoadedEvent(TourLoadedEvent ignored) {

		// Stops the spinner whether the load followed a pull to refresh or the parent's own sync.
		if (swipeLayout != null) {
			swipeLayout.setRefreshing(false);
		}

		final TourPagerFragment parent = (TourPagerFragment) getParentFragment();
		setupRecyclerView(parent.getPosts(this.tabIndex));

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTourSyncFinishedEvent(TourSyncFinishedEvent ignored) {

		// Ends the spinner even when the sync produces no TourLoadedEvent for this fragment.
		if (swipeLayout != null) {
			swipeLayout.setRefreshing(false);
		}
	}

	@Override
	public void onItemClick(RecyclerView recyclerView, android.view.View view, int position) {
	}

	@Override
	public void onRefresh() {
		// The spinner is turned on explicitly so it stays visible through the delayed start below;
		// the two bus handlers above turn it off.
		swipeLayout.setRefreshing(true);

		// Start the sync after a short delay so the refresh indicator is shown
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The user may have left the screen within the delay.
				if (getActivity() != null) {
					getActivity().startService(new Intent(getActivity(), TourSyncService.class));
				}
			}
		}, 1000);
	}

}
