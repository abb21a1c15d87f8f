/*
 * Fetches the quick scores feed, which updates stored match rows and also starts other feed syncs
 * whose versions changed. onStartCommand puts the service in the foreground, and preExecuteSync
 * and postExecuteSync post started and finished events. executeSync applies the response in a
 * fixed order: current rounds, a fixture version check, match scores, refresh periods, dependent
 * feed services, then socket settings. Version checks build a key with getFeedVersionKey, look it
 * up in the response's version map and ask the base class whether the number is new. When the
 * fixture feed is new, the rest of the run stops and FixtureSyncService is started.
 */
package com.telrozo.core.service;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;

import com.getbase.android.db.provider.Batcher;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Competition;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.QuickScoresResponse;
import com.telrozo.core.event.QuickScoresSyncFinishedEvent;
import com.telrozo.core.event.QuickScoresSyncStartedEvent;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class QuickScoresSyncService extends BaseFeedSyncService2 {
    public QuickScoresSyncService() {
        super(QuickScoresResponse.class, QuickScoresSyncService.class.getName(), "quickscores", "3");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later it uses id 2 and the notification from
        // Utils.createFakeNotification; below O it uses id 1 and an empty Notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean preExecuteSync() {
        EventBus.getDefault().post(new QuickScoresSyncStartedEvent());

        return true;
    }

    @Override
    protected void postExecuteSync() {
        EventBus.getDefault().post(new QuickScoresSyncFinishedEvent());
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        QuickScoresResponse.QuickScoresFeedContent content = ((QuickScoresResponse) response).getContent();

        Map<String, String> feedVersions = content.getFeedVersion().getVersions();

        // Current rounds are stored before the fixture check, so they apply even when this run
        // stops early.
        syncCurrentRounds(content.getCurrentRounds());

        // As the log in startFixtureSyncService states, fixtures should be fetched before quick
        // scores. A new fixture version starts that service and returns false, leaving matches,
        // refresh periods, dependent feeds and sockets untouched in this run.
        if (isNewFeedVersion(feedVersions, "fixture", "3")) {
            startFixtureSyncService();

            return false;
        }

        syncMatches(content.getMatchList());
        syncRefreshPeriods(content.getLiveRefreshPeriod(), content.getQuickScoreRefreshPeriod());
        syncDependentFeeds(feedVersions);

        syncSocketsConfig(content.getSocketsConfig());

        return true;
    }

    /**
     * Both periods are written to settings as received, with no range check here.
     */
    private void syncRefreshPeriods(int liveRefreshPeriod, int quickScoreRefreshPeriod) {
        SettingsManager.setLiveRefreshPeriod(getApplicationContext(), liveRefreshPeriod);
        SettingsManager.setQuickScoreRefreshPeriod(getApplicationContext(), quickScoreRefreshPeriod);
    }

    /**
     * Saves the competition-to-round map in settings, then batches one currentRound update per
     * competition id into a single applyBatch call. Any exception is logged and swallowed, so the
     * rest of executeSync still runs. The settings write comes first and stays even if the batch
     * fails. Null rounds skip both steps.
     */
    private void syncCurrentRounds(Map<String, String> rounds) {
        if (rounds == null) {
            return;
        }

        try {
            SettingsManager.setCurrentRoundsFromQuickScore(getApplicationContext(), rounds);

            Batcher batcher = Batcher.begin();

            for (String competitionId : rounds.keySet()) {
                ContentValues cv = new ContentValues();
                cv.put("currentRound", rounds.get(competitionId));

                batcher.append(ProviderAction.update(Competition.Db.CONTENT_URI)
                        .where("id=?", new String[]{competitionId})
                        .values(cv));
            }

            batcher.applyBatch("telrozo.cricket.live", getContentResolver());
        } catch (Exception ex) {
            Timber.e(ex, "Can't parse current rounds");
        }
    }

    /**
     * Only updates rows: each match row whose id equals the quick score's id has its values
     * overwritten, and ids with no stored row change nothing. All updates go in one batch, and a
     * failure propagates out of executeSync.
     */
    private void syncMatches(List<QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch> matches) throws Exception {
        Batcher batcher = Batcher.begin();

        for (QuickScoresResponse.QuickScoresFeedContent.QuickScoresMatch quickscoreMatch : matches) {
            batcher.append(ProviderAction.update(Match.Db.CONTENT_URI)
                    .where("id=?", new String[]{quickscoreMatch.getId()})
                    .values(quickscoreMatch.getQuickScore().getContentValues()));
        }

        batcher.applyBatch("telrozo.cricket.live", getContentResolver());
    }

    /**
     * Starts each dependent sync service whose feed version is new, using the default params. The
     * TV guide version is checked only when the tv_guide_enabled resource equals true, ignoring
     * case.
     */
    private void syncDependentFeeds(Map<String, String> feedVersions) throws Exception {
        Timber.d("@@ DEPENDENT FEEDS UPDATE!! ");

        startServiceIfUpdate(feedVersions, "competition", "3", CompetitionSyncService.class);
        startServiceIfUpdate(feedVersions, "video", "1", VideoSyncService.class);
        startServiceIfUpdate(feedVersions, "ladder", "3", LadderSyncService.class);
        startServiceIfUpdate(feedVersions, "settings", "2", SettingsSyncService.class);
        startServiceIfUpdate(feedVersions, "stats", "3", StatsCentralSyncService.class);

        String tvGuideEnabled = getResources().getString(R.string.tv_guide_enabled);
        if (tvGuideEnabled.equalsIgnoreCase("true")) {
            startServiceIfUpdate(feedVersions, "tvguide", "3", TVGuideSyncService.class);
        }
    }

    /**
     * Uses default as the params part of the version key.
     */
    private boolean isNewFeedVersion(Map<String, String> feedVersions, String feedKey, String version) throws Exception {
        return isNewFeedVersion(feedVersions, feedKey, version, "default");
    }

    /**
     * For example, feed ladder at version 3 with params default gives a key from
     * getFeedVersionKey. A key missing from the response counts as unchanged. A present value is
     * parsed as a long and passed with the key to the base comparison, and a non-numeric value
     * makes Long.parseLong throw out of executeSync.
     */
    private boolean isNewFeedVersion(Map<String, String> feedVersions, String feedKey, String version, String params) throws Exception {
        String feedKeyFinal = getFeedVersionKey(feedKey, version, params);

        if (feedVersions.containsKey(feedKeyFinal)) {
            return isNewFeedVersion(Long.parseLong(feedVersions.get(feedKeyFinal)), feedKeyFinal);
        } else {
            return false;
        }
    }

    /**
     * Sets start_quickscores_onresult on the fixture intent; this service does nothing further
     * after starting it.
     */
    private void startFixtureSyncService() {
        Timber.d("@@ Should fetch new [fixture] before [quickscores]");

        Intent fixtureIntent = new Intent(getApplicationContext(), FixtureSyncService.class);
        fixtureIntent.putExtra("start_quickscores_onresult", true);

        startService(fixtureIntent);
    }

    private void startServiceIfUpdate(Map<String, String> versions, String feedKey, String version, Class serviceClass) throws Exception {
        startServiceIfUpdate(versions, feedKey, version, serviceClass, "default");
    }

    /**
     * Starts the service with an explicit intent that has no extras, and only when its version is
     * new.
     */
    private void startServiceIfUpdate(Map<String, String> feedVersions, String feedKey, String version, Class serviceClass, String queryString) throws Exception {
        if (isNewFeedVersion(feedVersions, feedKey, version, queryString)) {
            startService(new Intent(getApplicationContext(), serviceClass));
        }
    }

    /**
     * Stores the sockets type and the refresh flag every time. It then starts web sockets for
     * alwaysOn and stops them for alwaysOff, so any other type is only stored. A null config
     * leaves settings untouched.
     */
    private void syncSocketsConfig(QuickScoresResponse.QuickScoresFeedContent.SocketsConfig socketsConfig) {
        if (socketsConfig == null) {
            return;
        }

        SettingsManager.setSocketsType(getApplicationContext(), socketsConfig.getType());
        SettingsManager.setMatchUpdateEventTriggersFeedRefresh(getApplicationContext(), socketsConfig.isMatchUpdateEventTriggersFeedRefresh());

        if ("alwaysOn".equals(socketsConfig.getType())) {
            SMApplicationCore.getInstance().startWebSocketsIfNeeded(0);
        }

        if ("alwaysOff".equals(socketsConfig.getType())) {
            SMApplicationCore.getInstance().stopWebSocketsIfNeeded(0);
        }
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

}
