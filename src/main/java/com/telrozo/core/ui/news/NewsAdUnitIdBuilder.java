/*
 * Maps a news tab type to its ad unit id string resource: 1 team, 2 player, 4 video, 5 tweets and
 * 6 one stream. Any other value, such as 0 or 3, falls back to the latest-news ad unit.
 */
package com.telrozo.core.ui.news;

import android.content.Context;

import telrozo.cricket.live.R;

public class NewsAdUnitIdBuilder {

    public static String create(Context context, int newsType) {
        int adId;
        switch (newsType) {
            case 1:
                adId = R.string.ads_news_list_team;
                break;
            case 2:
                adId = R.string.ads_news_list_player;
                break;
            case 4:
                adId = R.string.ads_news_list_video;
                break;
            case 5:
                adId = R.string.ads_news_list_tweets;
                break;
            case 6:
                adId = R.string.ads_news_list_one_stream;
                break;
            default:
                adId = R.string.ads_news_list_latest;
        }
        return context.getString(adId);
    }
}
