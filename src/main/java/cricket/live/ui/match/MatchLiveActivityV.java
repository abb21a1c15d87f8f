package cricket.live.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;

import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.event.MatchLiveSyncEmptyDataEvent;
import com.telrozo.core.event.MatchLiveSyncFinishedEvent;
import com.telrozo.core.event.MatchLiveSyncStartedEvent;
import com.telrozo.core.event.QuickScoresSyncFinishedEvent;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import cricket.live.data.MatchV;
import cricket.live.service.MatchLiveSyncServiceV;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Live or completed match screen (match state "l" or "c"). It syncs the match's live feed with
 * MatchLiveSyncServiceV, every live refresh period while a live match is on screen and once for a
 * completed one, and redraws when the loader delivers the match row with live data.
 */
public class MatchLiveActivityV extends BaseMatchActivityV {
    private int refreshPeriod;
    private Timer timer;
    private boolean isProgress = false;
    private MenuItem refreshMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The setting is in seconds, while Timer needs milliseconds.
        refreshPeriod = SettingsManager.getLiveRefreshPeriod(getApplicationContext()) * 1000;

        getSupportLoaderManager().initLoader(5, null, new MatchCursorLoaderCallback2());

        // Only on first creation: a live match syncs at once and then periodically, a completed
        // match syncs once.
        if (savedInstanceState == null) {
            if (getMatch().isLive()) {
                setupUpdateTask(0);
            } else {
                startMatchSyncService(this, getMatch().getId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getMatch().isLive()) {
            // onPause drops the timer, so after resuming the next sync waits a full period.
            if (timer == null) setupUpdateTask(refreshPeriod);

            showProgress(Utils.isServiceRunning(this, MatchLiveSyncServiceV.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickScoresSyncFinishedEvent(QuickScoresSyncFinishedEvent event) {
        if (getMatch().isLive() && !Utils.isServiceRunning(getApplicationContext(), MatchLiveSyncServiceV.class)) {
            startMatchSyncService(this, getMatch().getId());
        }
    }

    /**
     * The task runs on the Timer's own thread, first after delay ms and then every refreshPeriod
     * ms.
     */
    private void setupUpdateTask(int delay) {
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                startMatchSyncService(MatchLiveActivityV.this, getMatch().getId());
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, delay, refreshPeriod);
    }

    @Override
    public PagerAdapter createViewPagerAdapter() {
        return new MatchLivePagerAdapterV(getFragmentManager(), getResources().getBoolean(R.bool.tablet));
    }

    @Override
    public String getOverviewAdsParam() {
        return getString(R.string.ads_live_match_scores);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.match_live_menu, menu);
        refreshMenuItem = menu.findItem(R.id.refresh_button);
        // Applies a progress state that was set before the menu existed.
        showProgress(isProgress);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh_button) {
            startMatchSyncService(this, getMatch().getId());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The state is stored so onCreateOptionsMenu can apply it when the menu item does not exist
     * yet.
     */
    private void showProgress(boolean show) {
        isProgress = show;

        if (refreshMenuItem != null) {
            if (show) {
                MenuItemCompat.setActionView(refreshMenuItem, R.layout.refresh_spinner);
            } else {
                MenuItemCompat.setActionView(refreshMenuItem, null);
            }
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

    public static void startMatchSyncService(Activity activity, String matchId) {
        Intent intent = new Intent(activity, MatchLiveSyncServiceV.class);
        intent.putExtra("match_id", matchId);
        activity.startService(intent);
    }

    /**
     * Without live details the screen has nothing to show, so it closes. The match is stored
     * before the pager is set up, so the tab fragments read the new match; the event then tells
     * the open ones to redraw.
     */
    @Override
    protected void updateMatch(MatchV match) {
        if (match.getLiveMatchDetails() == null) {
            Toast.makeText(this, "Match data is missing", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        super.updateMatch(match);
        setupViewPager();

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
        // Keeps showing existing live data when a later sync comes back empty.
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
            return new CursorLoader(getApplicationContext(), MatchV.Db.CONTENT_URI, null,
                    "id=?", new String[]{getMatch().getId()}, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // An empty cursor, or a row without live data, leaves the screen unchanged.
            if (data.moveToFirst()) {
                MatchV match = MatchV.parseCursorLive(data);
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
