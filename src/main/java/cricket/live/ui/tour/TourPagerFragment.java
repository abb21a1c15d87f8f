/*
 * Hosts the tour screen. It starts TourSyncService on first creation, and a loader watches the
 * stored tour JSON row; once that row has content, the progress view is hidden and the ViewPager
 * is built from it. The parsed feed is kept in data, which the child TourFragment pages read
 * through getPosts by their position. A TourLoadedEvent tells those pages to rebuild after each
 * new feed, and the activity's tab layout is bound to the pager.
 */
package cricket.live.ui.tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.SideMenuFragment;

import cricket.live.data.TourJson;
import cricket.live.data.response.TourResponse;
import cricket.live.event.TourLoadedEvent;
import cricket.live.service.TourSyncService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class TourPagerFragment extends Fragment
		implements SideMenuFragment
{

	@BindView(R.id.loading) View progressView;
	@BindView(R.id.pager) ViewPager pager;

	private TourResponse.TourFeedContent data;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_view_pager_with_loading, container, false);
		ButterKnife.bind(this, view);

		progressView.setVisibility(View.VISIBLE);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Skipped on recreation with saved state, so a rotation neither tracks the screen again
		// nor starts another sync.
		if (savedInstanceState == null) {
			SMApplicationCore.getInstance().trackScreen("Tour");
			startTourSyncService();
		}

		// Called on every creation so that a recreated fragment reattaches to the existing loader
		// and receives its last result again.
		getLoaderManager().initLoader(22, null, new TourCursorLoaderCallback());
	}

	@Override
	public void onResume() {
		// Runs before super.onResume and resets the standard navigation mode and tour title each
		// time the screen returns.
		setupActionBarMode();
		super.onResume();
	}

	@Override
	public void setupActionBarMode() {

		final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setTitle(R.string.join_tour);
	}

	private void startTourSyncService() {

		final Intent intent = new Intent(getActivity(), TourSyncService.class);
		getActivity().startService(intent);
	}

	private void setupViewPager(TourJson json) {
		// The load can finish after the fragment has detached; without an activity there is no
		// pager or tab layout to set up.
		if(getActivity() == null){
			return;
		}

		if (json == null || json.getTourFeedContent() == null) {
			return;
		}

		data = json.getTourFeedContent();

		// The adapter sorts the stream list in place, which reorders the same list that getPosts
		// reads. The event is posted after that, so subscribers calling getPosts see the new
		// content in page order.
		final TourPagerAdapter adapter = new TourPagerAdapter(getChildFragmentManager(), data);
		EventBus.getDefault().post(new TourLoadedEvent());
		pager.setAdapter(adapter);

		((HomeActivity) getActivity()).setupTabLayout(pager, true, true);
	}

	class TourCursorLoaderCallback implements LoaderManager.LoaderCallbacks<TourJson> {

		@Override
		public Loader<TourJson> onCreateLoader(int id, Bundle args) {
			return CursorLoaderBuilder.forUri(TourJson.Db.CONTENT_URI)
					.where("id=1", (String[]) null)
					.transform(TourJson.WRAP_CURSOR)
					.build(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<TourJson> objectLoader, TourJson tourJson) {

			// A row without JSON keeps the progress view visible and the pager untouched, so the
			// screen waits for the sync to write content.
			if (tourJson.hasJson()) {
				progressView.setVisibility(View.GONE);
				setupViewPager(tourJson);
			}

		}

		@Override
		public void onLoaderReset(Loader<TourJson> objectLoader) {}

	}

	public List<TourResponse.TourFeedContent.Stream.Post> getPosts(int position) {
		// Returns null before the first feed loads, which callers treat as no posts; a position
		// past the stream count throws.
		if(data == null) return null;
		return data.getStreams().get(position).getPosts();
	}

}
