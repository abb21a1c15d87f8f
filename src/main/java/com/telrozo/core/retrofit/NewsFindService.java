package com.telrozo.core.retrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * News search feed, relative to base_url_string. The search phrase arrives already URL-encoded.
 */
public interface NewsFindService {

    @GET("feeds/m/{country}/news-search/1/default/")
    Call<NewsFindResponse> findNewsItems(@Path("country") String countryCode,
                                         @Query(value = "q", encoded = true) String searchPhrase);
}
