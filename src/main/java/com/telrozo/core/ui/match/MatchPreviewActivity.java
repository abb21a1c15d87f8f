/*
 * Shows a match preview screen. On first creation it starts a sync service for the match, then
 * watches the match's database row through a cursor loader. When a loaded row has preview data,
 * updateMatch rebuilds the view pager and posts a loaded event. If the sync reports empty data and
 * no preview is stored, the empty view is shown instead.
 */
package com.telrozo.core.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;

import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchPreviewLoadedEvent;
import com.telrozo.core.event.MatchPreviewSyncEmptyDataEvent;
import com.telrozo.core.service.MatchPreviewSyncService;
import com.telrozo.core.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchPreviewActivity extends BaseMatchActivity {

    private boolean isFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state means the activity is being recreated, so the sync is not started a second
        // time.
        if(savedInstanceState == null) {
            startMatchSyncService(this, getMatch().getId());
        }

        isFromNotification = getIntent().getBooleanExtra("from_notification", false);
        // The loader's query uses getMatch().getId(), so the match must already be set by the base
        // class's onCreate.
        getSupportLoaderManager().initLoader(5, null, new MatchCursorLoaderCallback2());
    }

    @Override
    public PagerAdapter createViewPagerAdapter() {
        // We can show data only in case of Match preview attached to it
        return getMatch() != null && getMatch().isPreviewDataAttached() ? new MatchPreviewPagerAdapter(MatchPreviewActivity.this, getFragmentManager(), getMatch()) : null;
    }

    @Override
    public String getOverviewAdsParam() {
        return getString(R.string.ads_pre_match_preview);
    }

	@Override
	public void onBackPressed() {
		// When the screen was opened from a notification, back goes to SplashActivity and closes
		// this screen, instead of the default back behaviour.
		if (isFromNotification) {
			Intent intent = new Intent(this, SplashActivity.class);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
    protected void setupMatchData() {
        super.setupMatchData();

        // The title is set only when both teams are known, because it uses both abbreviations.
        if(getTeamHome() != null && getTeamAway() != null) {
            setTitle(getString(R.string.match_title_score, getTeamHome().getAbbreviation(), getTeamAway().getAbbreviation()));
        }
    }

    /**
     * Static, so any activity can start the sync; the match id travels as the "match_id" extra.
     */
    public static void startMatchSyncService(Activity caller, String matchId) {
        Intent intent = new Intent(caller, MatchPreviewSyncService.class);
        intent.putExtra("match_id", matchId);
        caller.startService(intent);
    }

    @Override
    protected void updateMatch(Match match) {
        super.updateMatch(match);
        setupViewPager();

        // The event is posted after the pager is rebuilt, so listeners see the new pages.
        EventBus.getDefault().post(new MatchPreviewLoadedEvent());
    }

    /**
     * Update empty view if there is no data for the match preview
     */
    @Override
    protected void setupEmptyView() {
        super.setupEmptyView();

        // Skips the presenter call while the activity is finishing.
        if(isFinishing()) {
            return;
        }

        getPresenter().setupMatchPreviewEmptyView();
    }

    /**
     * If there is an empty result returned from API when trying to sync data for match preview
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchPreviewSyncEmptyDataEvent(MatchPreviewSyncEmptyDataEvent event) {
        // We got empty response from match preview and there are no data in DB about it at all
        if(getMatch() == null || !getMatch().isPreviewDataAttached()) {
            // This runs only when no preview is stored, so an empty sync response does not hide
            // preview data already on screen.
            setupEmptyView();
        }
    }

    class MatchCursorLoaderCallback2 implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            return new CursorLoader(getApplicationContext(),
                    Match.Db.CONTENT_URI,
                    null,
                    "id=" + getMatch().getId(),
                    null,
                    null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
            // Only the first row is read. An empty cursor leaves the screen unchanged.
            if(cursor.moveToFirst()) {
                Match match = Match.parseCursorPreview(cursor);
                // Rows without preview data are ignored, so the screen keeps its current state
                // until a full preview arrives.
                if(match.isPreviewDataAttached()) {
                    updateMatch(match);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> cursorLoader) {
        }
    }
}
