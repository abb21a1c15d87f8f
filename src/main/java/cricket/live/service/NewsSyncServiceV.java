/*
 * Syncs the news headlines list, using a feed id read from a string resource. executeSync marks
 * each item as tab type 0 and type 0, and dates each ad item just before the item above it. It
 * drops restricted items and clears feed versions whose key starts with "news-article". It then
 * replaces the type-0 rows in the content provider and the tab-0 rows in NewsDao with the
 * remaining items. NewsSyncServiceFinished is posted afterwards.
 */
package cricket.live.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.FeedVersion;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.NewsResponse;
import com.telrozo.core.db.dao.NewsDao;
import com.telrozo.core.event.NewsSyncServiceFinished;
import com.telrozo.core.service.BaseFeedSyncService2;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class NewsSyncServiceV extends BaseFeedSyncService2 {

	public NewsSyncServiceV() {
		super(NewsResponse.class, NewsSyncServiceV.class.getName(), "news-list", "3");
	}

	@Override
	protected boolean preExecuteSync() {
		setFeedId(getFeedId(this));
		return true;
	}

	public static String getFeedId(Context context) {
		return context.getString(R.string.news_headlines_url);
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent returns START_STICKY_COMPATIBILITY without going to the foreground or
		// reaching the base class.
		if (intent == null) {
			return START_STICKY_COMPATIBILITY;
		}
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForeground(2, Utils.createFakeNotification(this));
        } else {
            startForeground(1, new Notification());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
	protected boolean executeSync(BaseResponse response) throws Exception {
		List<NewsItem> adItems = ((NewsResponse)response).getContent().getNewsItemsList();

		List<NewsItem> list = new ArrayList<>();
		long previousDateTime = 0;
		for (NewsItem newsItem : adItems) {
			if (newsItem == null) {
				continue;
			}
			newsItem.setTabType(0);
			newsItem.setType(0);
			// An ad takes the previous item's time minus one, and the next item then compares
			// against that time. Items at 1000, ad, ad become 1000, 999, 998. An ad in first place
			// gets -1.
			if (newsItem.getViewType().equals("ad-banner") || newsItem.getViewType().equals("ad-native")) {
				newsItem.setDateTime(previousDateTime - 1);
			}
			previousDateTime = newsItem.getDateTime();

			// Restricted items are collected and removed after the loop, because removing them
			// during the for-each would throw ConcurrentModificationException.
			if (newsItem.isRestricted()) {
				list.add(newsItem);
			}
		}
		adItems.removeAll(list);

		//delete old news headlines/articles from table!
		getContentResolver().delete(NewsItem.Db.CONTENT_URI, "type=?", new String[]{String.valueOf(0)});
		getContentResolver().delete(FeedVersion.Db.CONTENT_URI, "feedKey like 'news-article%'", null);

		insertValues(NewsItem.Db.CONTENT_URI, adItems);
		NewsDao dao = SMApplicationCore.getInstance().getDatabase().getNewsDao();
		dao.deleteAllByTabType(0);
		dao.insertItems(adItems);
		return true;
	}

	@Override
	protected void postExecuteSync() {
		super.postExecuteSync();
		EventBus.getDefault().post(new NewsSyncServiceFinished());
	}
	@Override
	public boolean isBundledFeed() {
		return true;
	}
}
