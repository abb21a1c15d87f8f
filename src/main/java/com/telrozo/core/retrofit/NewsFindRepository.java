/*
 * Searches news articles by phrase through a Retrofit service and hands the result back as
 * LiveData. One Retrofit client is built lazily from the app's base URL and shared statically. The
 * single repository instance keeps the in-flight call, so each new search cancels the previous
 * one. Callbacks run on a single-thread executor rather than the main thread, which is why results
 * are delivered with postValue.
 */
package com.telrozo.core.retrofit;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.telrozo.core.data.NewsItem;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class NewsFindRepository {
    /**
     * Built once by getRetrofitClient and shared by every caller afterwards.
     */
    private static Retrofit retrofit;
    /**
     * Most recent search call; replaced on each loadNewsItems so only the newest search can be
     * cancelled by the next one.
     */
    private Call<NewsFindResponse> call;

    public static NewsFindRepository getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization creates it once.
     */
    private static class SingletonHelper {
        private static final NewsFindRepository INSTANCE = new NewsFindRepository();
    }

    public static Retrofit getRetrofitClient(Context activity) {

        // Only the first caller's context supplies the base URL; contexts passed later are ignored
        // once the client exists.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(activity.getString(R.string.base_url_string))
                    .addConverterFactory(LoganSquareConverterFactory.create())
                    .callbackExecutor(Executors.newSingleThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    public LiveData<List<NewsItem>> loadNewsItems(Context context, String searchphrase) {
        Timber.d("@34 load news items " + searchphrase);

        // Cancelling the earlier search keeps a stale result from posting; its onFailure sees
        // isCanceled and posts nothing.
        if (call != null)
            call.cancel();
        MutableLiveData resultLiveData = new MutableLiveData<List<NewsItem>>();
        // URLEncoder turns spaces into '+', so "ipl final" is sent as "ipl+final".
        call = getRetrofitClient(context).create(NewsFindService.class).findNewsItems(context.getString(R.string.feed_country_code), URLEncoder.encode(searchphrase));


        call.enqueue(new Callback<NewsFindResponse>() {
            @Override
            public void onResponse(Call<NewsFindResponse> call, Response<NewsFindResponse> response) {
                NewsFindResponse newsResponse = response.body();
                // Retrofit gives a null body for non-2xx responses, so an HTTP error posts null
                // just like a network failure.
                resultLiveData.postValue(newsResponse != null ? newsResponse.getArticles() : null);
            }

            @Override
            public void onFailure(Call<NewsFindResponse> call, Throwable t) {
                // Nothing is posted on cancellation; other failures post null, like a missing body.
                Timber.d("@34 failure");
                if (!call.isCanceled())
                    resultLiveData.postValue(null);
            }
        });

        // Returned at once and stays empty until a callback posts a value.
        return resultLiveData;
    }

}
