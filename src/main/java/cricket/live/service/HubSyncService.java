/*
 * Rebuilds the hub rows and their articles from the hub feed, using the base class's own data
 * fetch and passing "3" where the POST variant passes "2". executeSync replaces every hub row,
 * tags each article with its row's feed identifier, deletes the news for the identifiers present
 * and inserts the new articles. postExecuteSync then posts HubSyncFinishedEvent.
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
import com.telrozo.core.event.HubSyncFinishedEvent;
import com.telrozo.core.service.BaseFeedSyncService2;
import com.telrozo.core.util.Utils;

import cricket.live.data.response.HubResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HubSyncService extends BaseFeedSyncService2 {

    public HubSyncService() {
        super(HubResponse.class, HubSyncService.class.getName(), "hub", "3");
    }

    @Override
    protected boolean preExecuteSync() {
        // Adds nothing and always defers to the base class, so no force-reload extra is handled
        // here.
        return super.preExecuteSync();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Check if we are running on Android 8 and pass the notification to Android.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        HubResponse.HubFeedContent feedContent = (HubResponse.HubFeedContent)response.getContent();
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
			// Rows with a null feed identifier still add their articles, tagged null, while their
			// identifier is left out of feedIdList.
			if (row.getArticles() != null) {
				for (NewsItem item : row.getArticles()) {
					item.setFeedIdentifier(row.getFeedIdentifier());
					newsItemList.add(item);
				}
			}
		}
		// Only news under identifiers in this feed is removed before the insert.
		db.getNewsDao().deleteAllByFeedId(feedIdList);
		db.getNewsDao().insertHubItems(newsItemList);

        return true;
    }

    @Override
    protected void postExecuteSync() {
        EventBus.getDefault().post(new HubSyncFinishedEvent());
    }

}
