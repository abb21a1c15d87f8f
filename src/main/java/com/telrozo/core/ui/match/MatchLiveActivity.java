/*
 * Hosts the live match screen and keeps its data fresh. A loader watches this match's row in the
 * content provider; each load with live data attached goes to updateMatch, which rebuilds the
 * pager and posts MatchLiveLoadedEvent for the fragments. While the screen is resumed, refreshes
 * start MatchLiveSyncService from a repeating timer, after a quick-score sync finishes, or from
 * the refresh button, and sync start and finish events toggle a spinner on that button. When
 * opened from history, the timer, web sockets and refresh button are left out, and a single sync
 * runs with the match passed along.
 */
package com.telrozo.core.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.event.MatchLiveSyncEmptyDataEvent;
import com.telrozo.core.event.MatchLiveSyncFinishedEvent;
import com.telrozo.core.event.MatchLiveSyncStartedEvent;
import com.telrozo.core.event.QuickScoresSyncFinishedEvent;
import com.telrozo.core.service.MatchLiveSyncService;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchLiveActivity extends BaseMatchActivity {
    private boolean isFromNotification;
    /**
     * In milliseconds, from the settings value in seconds.
     */
    private int     refreshPeriod;
    private Timer timer;
    /**
     * Remembered so the spinner can be applied once the menu exists.
     */
    private boolean isProgress = false;
    private MenuItem refreshMenuItem;
    private boolean isFromHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When opened from a notification, back leads to the splash screen instead of the previous
        // screen.
        isFromNotification = getIntent().getBooleanExtra("from_notification", false);
        isFromHistory = getIntent().getBooleanExtra("from_history", false);

        refreshPeriod = SettingsManager.getLiveRefreshPeriod(getApplicationContext()) * 1000;

        // The loader queries the row for this match's id and calls back whenever that data
        // changes.
        getSupportLoaderManager().initLoader(5, null, new MatchCursorLoaderCallback2());

        // Only on a fresh start; after recreation the timer is set up again in onResume.
        if (savedInstanceState == null) {
            if (!isFromHistory) {
                // Zero delay syncs at once, then once every refreshPeriod.
                setupUpdateTask(0);
            } else {
                startMatchSyncService(this, getMatch().getId(), getMatch(), isFromHistory);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isFromHistory) {
            // A pause cancels and nulls the timer, so it restarts here and waits a full period
            // before the first sync.
            if (timer == null) setupUpdateTask(refreshPeriod);

            // Shows the spinner if a sync is already running.
            showProgress(Utils.isServiceRunning(this, MatchLiveSyncService.class));

            // Paired with stopWebSocketsIfNeeded(2) in onPause.
            SMApplicationCore.getInstance().startWebSocketsIfNeeded(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isFromHistory) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            SMApplicationCore.getInstance().stopWebSocketsIfNeeded(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickScoresSyncFinishedEvent(QuickScoresSyncFinishedEvent event) {
        if (!isFromHistory) {
            // Skips starting another sync while one is running.
            if (!Utils.isServiceRunning(getApplicationContext(), MatchLiveSyncService.class)) {
                startMatchSyncService(this, getMatch().getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isFromNotification) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The task runs on the timer's own thread and starts the sync service from there; onPause
     * cancels the timer to stop it.
     */
    private void setupUpdateTask(int delay) {
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Timber.d("@22@ run [livematch] timer initTabs");
                startMatchSyncService(MatchLiveActivity.this, getMatch().getId());
            }
        };

        timer = new Timer(); //At this line a new Thread will be created
        timer.schedule(timerTask, delay, refreshPeriod); //delay in milliseconds
    }

    @Override
    public PagerAdapter createViewPagerAdapter() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;

        return new MatchLivePagerAdapter(getFragmentManager(), getResources());
    }

    @Override
    public String getOverviewAdsParam() {
        return getString(R.string.ads_live_match_scores);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.match_live_menu, menu);

        refreshMenuItem = menu.findItem(R.id.refresh_button);

        // History mode hides the refresh button and returns false, so the menu is not shown.
        if (isFromHistory) {
            refreshMenuItem.setVisible(false);

            return false;
        }

        // Applies any progress state that arrived before the menu was created.
        showProgress(isProgress);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.refresh_button) {
            onClickRefresh(null);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onClickRefresh(View view) {
        startMatchSyncService(this, getMatch().getId());
    }

    /**
     * Swaps the refresh item's action view for a spinner while syncing and back to the plain
     * button afterwards.
     */
    private void showProgress(boolean show) {
        isProgress = show;

        if (refreshMenuItem != null)
            if (show) {
                MenuItemCompat.setActionView(refreshMenuItem, R.layout.refresh_spinner);
            } else {
                MenuItemCompat.setActionView(refreshMenuItem, null);
            }
    }

    @Override
    protected void setupHeader() {
        super.setupHeader();

        getPresenter().setupLiveMacthHeader();
    }

    @Override
    protected void setupMatchData() {
        super.setupMatchData();

        getPresenter().setupLiveMatchData();
    }

    /**
     * Sends only the match id.
     */
    public static void startMatchSyncService(Activity activity, String matchId) {
        Intent intent = new Intent(activity, MatchLiveSyncService.class);

        intent.putExtra("match_id", matchId);

        activity.startService(intent);
    }

    /**
     * Used in history mode: the service also gets the match object and the history flag.
     */
    public static void startMatchSyncService(Activity activity, String matchId, Match match, boolean isFromHistory) {
        Intent intent = new Intent(activity, MatchLiveSyncService.class);

        intent.putExtra("match_id", matchId);
        intent.putExtra("match", match);
        intent.putExtra("from_history", isFromHistory);

        activity.startService(intent);
    }

    @Override
    protected void updateMatch(Match match) {
        // Without live data the screen has nothing to show, so it informs the user and closes.
        if (match.getLiveMatch() == null) {
            Toast.makeText(this, "Match data is missing", Toast.LENGTH_LONG).show();

            finish();

            return;
        }

        setupViewPager();

        super.updateMatch(match);

        // Posted after the base update so fragments reading the match see the new data.
        EventBus.getDefault().post(new MatchLiveLoadedEvent());
    }

    @Override
    protected void setupEmptyView() {
        super.setupEmptyView();

        if (isFinishing()) return;

        getPresenter().setupMatchLiveEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveSyncEmptyDataEvent(MatchLiveSyncEmptyDataEvent event) {
        // The empty view appears only if no live data has been attached so far.
        if (getMatch() == null || !getMatch().isLiveDataAttached()) setupEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveSyncFinishedEvent(MatchLiveSyncFinishedEvent event) {
        showProgress(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveSyncStartedEvent(MatchLiveSyncStartedEvent event) {
        showProgress(true);
    }

    class MatchCursorLoaderCallback2 implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(getApplicationContext(),
                    Match.Db.CONTENT_URI,
                    null,
                    "id=" + getMatch().getId(),
                    null,
                    null
            );
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // The cursor holds at most the one match row; a row without live data is ignored.
            if (data.moveToFirst()) {
                final Match match = Match.parseCursorLive(data);

                if (match.isLiveDataAttached()) {
                    updateMatch(match);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the live JSON when the cursor is released.
            if (getMatch() != null) getMatch().setLiveMatchJson(null);
        }
    }
}
