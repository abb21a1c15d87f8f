/*
 * Shows a pre-match preview for the match held by the base activity and lets the user toggle
 * notifications for it. On a fresh start it launches a sync service for the match id. On every
 * creation it attaches a cursor loader that queries the match row. When a loaded row has preview
 * data, updateMatch stores it, rebuilds the pager and refreshes the notification icon. A sync
 * event reporting no data either shows the empty view or, if preview data is already present, runs
 * the same refresh.
 */
package cricket.live.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;

import com.telrozo.core.event.MatchPreviewLoadedEvent;
import com.telrozo.core.event.MatchPreviewSyncEmptyDataEvent;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;

import cricket.live.data.MatchV;
import cricket.live.service.MatchPreviewSyncServiceV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchPreviewActivityV extends BaseMatchActivityV {

	/**
	 * Null until updateMatch runs; while it is null, the notification methods return early or do
	 * nothing.
	 */
	private MatchV match;
	private MenuItem notifMenuItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The sync is started only when there is no saved state, so recreating the activity does
		// not start it again.
		if (savedInstanceState == null) {
			startMatchSyncService(this, getMatch().getId() );
		}

		// initLoader with id 5 reattaches to an existing loader with that id after recreation,
		// instead of running a new query.
		getSupportLoaderManager().initLoader(5, null, new MatchCursorLoaderCallback2() );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.match_preview_menu, menu);
		notifMenuItem = menu.findItem(R.id.notification_button);
		notifMenuItem.setVisible(true);
		// Covers the case where the match loaded before the menu was created; if it has not loaded
		// yet, updateMatch sets the icon later.
		setupNotificationMenuState();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.notification_button) {
			changeNotificationState();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void changeNotificationState() {
		if (match == null) return;
		// The new state is the opposite of the stored one. The icon changes at once, and the
		// service is told to store the new value.
		boolean subscribe = !isMatchSubscribed();
		setupNotificationMenuState(subscribe);
		NavigationUtil.startMatchSubscriptionService(this, match.getId(), subscribe);
		Toast.makeText(this, getString(subscribe ? R.string.msg_subscibed : R.string.msg_unsubscribed), Toast.LENGTH_LONG).show();
	}

	@Override
	public PagerAdapter createViewPagerAdapter() {
		return new MatchPreviewPagerAdapterV(this, getFragmentManager(), getMatch() );
	}

	@Override
	public String getOverviewAdsParam() {
		return getString(R.string.ads_pre_match_preview);
	}

	@Override
	protected void setupMatchData() {
		super.setupMatchData();

		// Match Data
		if (getTeamHome() != null && getTeamAway() != null) {
			// The title is set only when both teams are known; otherwise it is left as it was.
			setTitle(getString(R.string.match_title_score, getTeamHome().getName(), getTeamAway().getName()));
		}
	}

	public static void startMatchSyncService(Activity activity, String matchId) {
		// Sync match for the first time
		Intent syncIntent = new Intent(activity, MatchPreviewSyncServiceV.class);
		syncIntent.putExtra("match_id", matchId);
		activity.startService(syncIntent);
	}

	@Override
	protected void updateMatch(MatchV m) {
		// match is set first so that setupNotificationMenuState below sees the new match.
		this.match = m;
		super.updateMatch(m);

		setupViewPager();
		setupNotificationMenuState();

		// notify subscribers that the match preview is loaded
		EventBus.getDefault().post( new MatchPreviewLoadedEvent() );
	}

	private boolean isMatchSubscribed() {
		if (match == null) {
			return false;
		}
		return SettingsManager.isMatchSubscribed(this, match.getId());
	}

	private void setupNotificationMenuState() {
		setupNotificationMenuState(isMatchSubscribed());
	}

	private void setupNotificationMenuState(boolean subscribed) {
		if (match != null && notifMenuItem != null) {
			notifMenuItem.setIcon(subscribed ? R.drawable.ic_nav_notification_on : R.drawable.ic_nav_notification_off);
		}
	}

	@Override
	protected void setupEmptyView() {
		super.setupEmptyView();

		// Skips the presenter's empty-view setup while the activity is finishing.
		if (isFinishing()) {
			return;
		}
		getPresenter().setupMatchPreviewEmptyView();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMatchPreviewSyncEmptyDataEvent(MatchPreviewSyncEmptyDataEvent event) {
		// An empty sync result shows the empty screen only when no preview data is loaded yet.
		// Otherwise the pager is rebuilt from the data already held.
		if ( getMatch() == null || getMatch().isPreviewDataAttached() == false ) {
			setupEmptyView();
		} else {
			setupViewPager();
			setupNotificationMenuState();
			// notify subscribers that the match preview is loaded
			EventBus.getDefault().post(new MatchPreviewLoadedEvent());
		}
	}



	//
	//	Loaders
	//

	class MatchCursorLoaderCallback2 implements LoaderManager.LoaderCallbacks<Cursor> {

		@Override
		public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
			// Selects rows whose id column equals the current match id; only the first row is
			// used.
			return new CursorLoader(getApplicationContext(), MatchV.Db.CONTENT_URI, null,
					  "id=" + getMatch().getId(), null, null);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
			// An empty cursor, or a row without preview data, leaves the screen as it is.
			if (cursor.moveToFirst()) {
				MatchV matchPreview = MatchV.parseCursorPreview(cursor);
				if( matchPreview.isPreviewDataAttached() ) {
					MatchPreviewActivityV.this.updateMatch(matchPreview);
				}
			}
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
		}
	}

}
