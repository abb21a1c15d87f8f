/*
 * Fetches the hub feed with a POST that carries the user's team ids, then rebuilds the hub rows
 * and their articles in the Room database. If the intent carries force_reload, preExecuteSync
 * tells the base class to ignore the stored feed version. getRemoteData replaces the base fetch
 * with an OkHttp call that has 15-second timeouts and a form field "data" holding the JSON from
 * getPostJson. executeSync replaces every hub table row. It flattens each row's articles into one
 * list, tagging each article with its row's feed identifier, and replaces the news for those
 * identifiers. HubPostSyncFinishedEvent is posted afterwards.
 */
package cricket.live.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import androidx.collection.ArraySet;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.HubTableRow;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.event.HubPostSyncFinishedEvent;
import com.telrozo.core.service.BaseFeedSyncService2;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import cricket.live.data.response.HubResponse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class HubPostSyncService extends BaseFeedSyncService2 {

    public HubPostSyncService() {
        super(HubResponse.class, HubPostSyncService.class.getName(), "hub", "2");
    }

    @Override
    protected boolean preExecuteSync() {
        // The extra defaults to false, so a plain start keeps the base class's normal feed-version
        // handling.
        boolean reload = getIntent().getBooleanExtra("force_reload", false);
        if (reload) {
            setIgnoreFeedVersion();
        }
        return super.preExecuteSync();
    }

    private String getPostJson() {
        // The favourite teams are gathered in a Set, so a "my team" id that is already a favourite
        // is not repeated.
        Set<String> teams = SettingsManager.getFavoriteTeams(getApplicationContext());
        String myTeam = SettingsManager.getMyTeamId(getApplicationContext());
        if (myTeam != null) {
            teams.add(myTeam);
        }
        // Arrays.toString writes the elements comma-separated inside brackets, without quotes. For
        // example, teams {"12", "40"} give {"data": {"teams":[12, 40]}}. Element order follows the
        // set's iteration order.
        String json = "{\"data\": {\"teams\":" + Arrays.toString(teams.toArray()) + "}}";
        return json;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Check if we are running on Android 8 and pass the notification to Android.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected InputStream getRemoteData() {
        // Stays null if building or running the request fails. Failures are logged, not rethrown,
        // so the caller receives null.
        InputStream inputStream = null;
        try {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();
            String url = getUrl();
            Timber.d("@@ fetchremote [" + feedName + "] load data from url = " + url);

            RequestBody body = new FormBody
                    .Builder()
                    .add("data", getPostJson())
                    .build();

            Request request = new Request
                    .Builder()
                    .url(url)
                    .post(body)
                    .build();

            Response response = client.newCall(request).execute();

            // The body stream is returned unread, so the HTTP response stays open until the reader
            // of the stream closes it.
            inputStream = response.body().byteStream();

        } catch (Exception e) {
            Timber.e(e, "@@ Can\'t load remote data " + getUrl());
        } catch (OutOfMemoryError oome) {
            Timber.e(oome, "@@ Data is too big to load in memory");
        }
        return inputStream;
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        HubResponse.HubFeedContent feedContent = (HubResponse.HubFeedContent) response.getContent();
        AppDatabase db = SMApplicationCore.getInstance().getDatabase();
        // Every hub row is replaced on each sync; the rows are not merged.
        db.getHubTableRowDao().deleteAll();
        db.getHubTableRowDao().insertAll(feedContent.getTableData());

        List<NewsItem> newsItemList = new ArrayList<>();
        Set<String> feedIdList = new ArraySet<>();

        for (HubTableRow row : feedContent.getTableData()) {

            if (row.getFeedIdentifier() != null) {
                feedIdList.add(row.getFeedIdentifier());
            }
            // Rows whose feed identifier is null still add their articles, tagged with a null
            // identifier. That identifier is never added to feedIdList.
            if (row.getArticles() != null) {
                for (NewsItem item : row.getArticles()) {
                    item.setFeedIdentifier(row.getFeedIdentifier());
                    newsItemList.add(item);
                }
            }
        }
        // Only news under the identifiers in this feed is deleted first. Articles under
        // identifiers no longer in the feed stay in the table.
        db.getNewsDao().deleteAllByFeedId(feedIdList);
        db.getNewsDao().insertHubItems(newsItemList);

        return true;
    }

    @Override
    protected void postExecuteSync() {
        EventBus.getDefault().post(new HubPostSyncFinishedEvent());
    }
}
