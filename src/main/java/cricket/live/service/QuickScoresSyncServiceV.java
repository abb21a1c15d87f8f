/*
 * Applies the bundled quick-scores feed. It updates the score columns of stored matches, saves the
 * refresh periods and starts other sync services whose feed versions are newer. executeSync first
 * checks the fixture feed version. If that is newer, it hands off to FixtureSyncServiceV and
 * applies nothing. Otherwise it syncs matches, then refresh periods, then dependent feeds, in that
 * order. The service is put in the foreground in onStartCommand and posts started and finished
 * events around the sync.
 */
package cricket.live.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.getbase.android.db.provider.Batcher;
import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.event.QuickScoresSyncFinishedEvent;
import com.telrozo.core.event.QuickScoresSyncStartedEvent;
import com.telrozo.core.service.BaseFeedSyncService2;
import com.telrozo.core.service.CompetitionSyncService;
import com.telrozo.core.service.SettingsSyncService;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import cricket.live.data.MatchV;
import cricket.live.data.response.QuickScoresResponseV;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class QuickScoresSyncServiceV extends BaseFeedSyncService2 {

    public QuickScoresSyncServiceV() {
        super(QuickScoresResponseV.class, QuickScoresSyncServiceV.class.getName(), "quickscores-cricket", "1");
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
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and above use notification id 2 with a notification from Utils, while older
            // versions use an empty Notification with id 1. Both calls happen before the base
            // onStartCommand runs.
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean executeSync(BaseResponse responseDefaut) throws Exception {

        QuickScoresResponseV.QuickScoresFeedContentV feedContent = ((QuickScoresResponseV)responseDefaut).getContent();

        // The feed carries version strings for other feeds, looked up below by keys from
        // getFeedVersionKey.
        Map<String, String> feedVersions = feedContent.getFeedVersion().getVersions();

        // A newer fixture feed must be fetched before quick scores are applied
        if (isNewFeedVersion(feedVersions, "fixture-cricket", "2")) {
            startFixtureSyncService();
            // Returning false here skips every write from this response. The extra asks the
            // fixture service to start quick scores again once it has its result.
            return false;
        }

        syncMatches(feedContent.getMatchList());
        // Both periods are written to SettingsManager as received, with no range check.
        syncRefreshPeriods(feedContent.getLiveRefreshPeriod(), feedContent.getQuickScoreRefreshPeriod());

        syncDependentFeeds(feedVersions);

        return true;
    }

    private void syncRefreshPeriods(int livePeriod, int qsPeriod) {
        SettingsManager.setLiveRefreshPeriod(getApplicationContext(), livePeriod);
        SettingsManager.setQuickScoreRefreshPeriod(getApplicationContext(), qsPeriod);
    }

    private void syncMatches(List<QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV> matchList) throws Exception {

        // A null list only skips the match updates. Refresh periods and dependent feeds are still
        // synced.
        if (matchList == null)
            return;

        Batcher batcher = Batcher.begin();

        // These are updates only, so a match id with no existing row is not added. All updates go
        // in one batch against the "telrozo.cricket.live" authority.
        for (QuickScoresResponseV.QuickScoresFeedContentV.QuickScoresMatchV match : matchList) {
            // Each match id updates its own row with that match's quick-score values.
            batcher.append(ProviderAction.update(MatchV.Db.CONTENT_URI).where("id=?",
                    new String[]{match.getId()}).values(match.getQuickScore().getContentValues()));
        }

        // All the updates are applied together in one applyBatch call.
        batcher.applyBatch("telrozo.cricket.live", getContentResolver());
    }

    private void syncDependentFeeds(Map<String, String> versions) throws Exception {

        Timber.d("@@ DEPENDENT FEEDS UPDATE!! ");

        // The "news-list" version 3 key starts VideoSyncServiceV. Each service is started only
        // when its own version is newer.
        startServiceIfUpdate(versions, "news-list", "3", VideoSyncServiceV.class);
        startServiceIfUpdate(versions, "competition", "3", CompetitionSyncService.class);
        startServiceIfUpdate(versions, "settings", "2", SettingsSyncService.class);
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

    /**
     * The key is built with "default". When the key is absent the method returns false without
     * comparing versions. When it is present, the value is parsed as a long and handed to the
     * base-class overload, and a non-numeric value throws out of executeSync.
     */
    private boolean isNewFeedVersion(Map<String, String> feedVersions, String feedName, String feedVersion) throws Exception {
        String feedVersionKey = getFeedVersionKey(feedName, feedVersion, "default");

        return feedVersions.containsKey(feedVersionKey) &&
                isNewFeedVersion(Long.parseLong(feedVersions.get(feedVersionKey)), feedVersionKey);
    }

    private void startFixtureSyncService() {
        Timber.d("@@ Should fetch new [fixture] before [quickscores]");

        Intent intent = new Intent(getApplicationContext(), FixtureSyncServiceV.class);
        intent.putExtra("start_quickscores_onresult", true);
        startService(intent);
    }

    private void startServiceIfUpdate(Map<String, String> feedVersions, String feedName, String feedVersion, Class serviceClass) throws Exception{
        if(isNewFeedVersion(feedVersions, feedName, feedVersion))
            startService(new Intent(getApplicationContext(), serviceClass));
    }
}
