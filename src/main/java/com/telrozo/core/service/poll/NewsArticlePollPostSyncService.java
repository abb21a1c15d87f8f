/*
 * Submits a poll vote by putting the poll and option ids into the feed id as query parameters and
 * fetching that URL. No response type is given to the base class, and executeSync ignores the
 * result.
 */
package com.telrozo.core.service.poll;

import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.service.BaseFeedSyncService2;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class NewsArticlePollPostSyncService extends BaseFeedSyncService2 {

    private String pollId;
    private int pollIdOption;

    public NewsArticlePollPostSyncService() {
        super(null, NewsArticlePollPostSyncService.class.getName(), "news-article", "2");
    }

    @Override
    protected boolean preExecuteSync() {

        // Without extras the feed id stays unset. A missing option extra is sent as optionID=-1.
        // For example, poll id 7 and option 2 give default/poll.php?pollID=7&optionID=2.
        if (getIntent() != null && getIntent().getExtras() != null) {
            pollId = getIntent().getStringExtra("poll_id");
            pollIdOption = getIntent().getIntExtra("poll_option_id", -1);
            setFeedId("default/poll.php?pollID=" + pollId + "&optionID=" + pollIdOption);
        }

        return super.preExecuteSync();
    }

    // Loads the poll URL with a dedicated OkHttp client
    @Override
    protected InputStream getRemoteData() {

        InputStream is = null;
        // Both timeouts are 15 seconds. Any exception or OutOfMemoryError is logged, and null is
        // returned instead of a stream.
        try {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .build();

            String url = getUrl();
            Timber.d("@@ fetchremote [" + feedName + "] load data from url = " + url);

            Request request = new Request.Builder().url(url)
                    .build();
            Response response = httpClient.newCall(request).execute();
            is = response.body().byteStream();
        } catch (Exception e) {
            Timber.e(e, "@@ Can't load remote data " + getUrl());
        } catch (OutOfMemoryError e) {
            Timber.e(e, "@@ Data is too big to load in memory");
        }

        return is;
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        // stub method
        return true;
    }
}
