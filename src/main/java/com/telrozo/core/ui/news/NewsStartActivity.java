/*
 * Entry activity for push notifications and deep links that resolves a news item id and opens that
 * item. The id comes from the articleID or videoID extra, from the path of the launch URI, or
 * later from the attribution callback's path. The id is then looked up in the NewsItem content
 * provider with a loader of id 19. The loaded item is completed from the extras if its view type
 * is empty and handed to NewsFragment.startNewsActivity, after which this activity finishes. With
 * no id and no URI path, it goes to SplashActivity. While resumed, a sync-finished event makes it
 * load again.
 */
package com.telrozo.core.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.event.NewsArticleSyncFinishedEvent;
import com.telrozo.core.ui.BaseLifecycleActivity;
import com.telrozo.core.ui.SplashActivity;
import com.telrozo.core.util.Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens a news article or video from a push notification or a deep link.
 */
public class NewsStartActivity extends BaseLifecycleActivity {
    /**
     * Set by getNewsItemId, by sendPath or by the attribution callback. It is read when the loader
     * is created.
     */
    private String newsItemId;
    /**
     * Either the action extra or news/video taken from the link path. It is used as the view type
     * when the stored item has none.
     */
    private String newsItemPath;
    /**
     * Title and image from the intent extras override the stored values only for items completed
     * in onLoadFinished.
     */
    private String title;
    private String image;
    /**
     * Set only by link handling, from the path or the attribution host.
     */
    private boolean isVideo = false;
    /**
     * True only when the id came from the videoID extra.
     */
    private boolean isVideoNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.logPushNotificationTracking(getIntent().getExtras());

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            image = getIntent().getStringExtra("image");
        }

        newsItemId = getNewsItemId();

        if (!TextUtils.isEmpty(newsItemId)) {
            // A notification id comes with its action extra, which becomes the fallback view type.
            newsItemPath = getIntent().getExtras().getString("action");
            setupLoader();
        } else if (getIntent().getData() != null && !TextUtils.isEmpty(getIntent().getData().getPath())) {
            // The attribution listener is registered before the path is parsed, so its callback
            // can later replace the id.
            setupDeepLinking();
            sendPath(getIntent().getData().getPath());
        } else {
            // Without an id or a link path, there is nothing to open, so the app starts normally.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void setupLoader() {
        // initLoader reuses an existing loader with id 19 and its query, and creates one only if
        // none exists.
        getSupportLoaderManager().initLoader(19, null, new ArticleCursorLoaderCallback());
    }

    private void setupDeepLinking() {
        AppsFlyerLib.getInstance().sendDeepLinkData(NewsStartActivity.this);
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> data) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> data) {
                String path = data.get("path");

                if (TextUtils.isEmpty(path)) {
                    return;
                }

                // Links whose host is video are marked as video.
                isVideo = (data.get("host").equals("video")) ? true : false;

                // Strips slashes from the path. For example, "/123/" becomes "123".
                newsItemId = path.replaceAll("/", "");

                // The loader manager is driven from the main thread. restartLoader drops the old
                // loader so that the query uses the new id.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSupportLoaderManager().restartLoader(19, null, new ArticleCursorLoaderCallback());
                    }
                });
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {

            }
        });
    }

    /**
     * Pulls the type and id out of a link path. For example, "/news/123" becomes "//123" with path
     * news, and then id 123. "/video/456" sets isVideo and yields id 456.
     */
    private void sendPath(String path) {
        if (path.contains("news")) {
            path = path.replace("news", "");
            newsItemPath = "news";
        }

        if (path.contains("video")) {
            isVideo = true;
            path = path.replace("video", "");
            newsItemPath = "video";
        }

        newsItemId = path.replaceAll("/", "");

        setupLoader();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsArticleSyncFinishedEvent(NewsArticleSyncFinishedEvent event) {
        // A known id starts another load; without one, the activity falls back to the splash
        // screen.
        if (!TextUtils.isEmpty(newsItemId)) {
            setupLoader();
        } else {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    public void startNewsActivity(final NewsItem item) {
        // Flags the news screen as opened from a notification before starting it.
        NewsFragment.isFromNotication(true);
        NewsFragment.startNewsActivity(NewsStartActivity.this, item, null);
        // Finishing removes this entry activity from the back stack.
        finish();
    }

    /**
     * Reads the article or video id from the intent extras.
     * @return news item id
     */
    public String getNewsItemId() {
        // articleID is checked first; videoID is used only when it is empty. This also sets the
        // field as a side effect.
        newsItemId = getIntent().getStringExtra("articleID");

        if (TextUtils.isEmpty(newsItemId)) {
            newsItemId = getIntent().getStringExtra("videoID");

            if (!TextUtils.isEmpty(newsItemId)) {
                isVideoNotification = true;
            }
        }

        return newsItemId;
    }

    class ArticleCursorLoaderCallback implements LoaderManager.LoaderCallbacks<NewsItem> {

        @Override
        public Loader<NewsItem> onCreateLoader(int id, Bundle args) {
            // The id is read when the loader is created, so a later id change needs restartLoader.
            return CursorLoaderBuilder.forUri(NewsItem.Db.CONTENT_URI).where("id=?", new String[]{newsItemId})
                    .transform(NewsItem.WRAP_CURSOR_FULL).build(NewsStartActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<NewsItem> loader, NewsItem item) {
            // Ignores results that arrive after finish, so the news screen is not started twice.
            if (isFinishing()) {
                return;
            }

            final String VIDEO_NEWS_TYPE_FOR_BRIGHTCOVE_VIDEO = "brightcove-video";

            if (item != null) {
                // An empty view type means the row is incomplete. The id, the title and image from
                // the extras, the current time, and a view type are filled in. The view type is
                // the video constant when either video flag is set, and otherwise newsItemPath.
                if (TextUtils.isEmpty(item.getViewType())) {
                    item.setId(newsItemId);
                    if(!TextUtils.isEmpty(title)) {
                        item.setTitle(title);
                    }

                    if(!TextUtils.isEmpty(image)) {
                        item.setImageUrl(image);
                    }
                    item.setDateTime(System.currentTimeMillis());
                    item.setViewType((isVideoNotification || isVideo) ? VIDEO_NEWS_TYPE_FOR_BRIGHTCOVE_VIDEO : newsItemPath);
                }
                startNewsActivity(item);
            } else if (isVideoNotification) {
                NewsItem newsItem = new NewsItem();
                newsItem.setId(newsItemId);
                if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    newsItem.setTitle(getIntent().getStringExtra("title"));
                }
                newsItem.setViewType(VIDEO_NEWS_TYPE_FOR_BRIGHTCOVE_VIDEO);
                startNewsActivity(newsItem);
            }
        }

        @Override
        public void onLoaderReset(Loader<NewsItem> loader) {
        }
    }
}
