/*
 * Holds one media entry as a bean and routes a tap on it to the news screen. startMedia copies the
 * title and image into a new NewsItem. It picks the id and view type from the media type, then
 * hands the item to NewsFragment.startNewsActivity. getLengthString is the only other method that
 * derives a value.
 */
package com.telrozo.core.data;

import android.app.Activity;
import android.view.View;

import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.util.DateUtils;

/**
 * A media entry of the collections feed (read by Moshi under "media"), stored in `medias`. type is
 * "article", "audio" or "brightcoveVideo"; length is in seconds.
 */
public class MediaItem {
    private String id;
    private String title;
    private String description;
    private String image;
    private String datetime;
    private String type;
    /**
     * Seconds, as used by getLengthString; 0 when unset.
     */
    private int length;
    /**
     * A separate text value that is kept apart from length and is not used by getLengthString.
     */
    private String duration;
    private String audioUrl;
    private String brightcoveId;
    private String newsId;

    /**
     * Opens a Brightcove video in the video player; any other media opens its news article.
     */
    public static void startMedia(Activity activity, MediaItem item, View view) {
        // The title fills both title and headline, since MediaItem has no separate headline.
        NewsItem newsItem = new NewsItem();
        newsItem.setTitle(item.getTitle());
        newsItem.setHeadline(item.getTitle());
        newsItem.setImageUrl(item.getImage());
        // The constant is compared first, so a null type takes the news branch instead of
        // throwing.
        if ("brightcoveVideo".equals(item.getType())) {
            // Videos keep the media's own id and carry the Brightcove id for playback.
            newsItem.setId(item.getId());
            newsItem.setViewType("brightcove-video");
            newsItem.setBrightcoverId(item.getBrightcoveId());
        } else {
            // Articles, audio and any other type open the linked news entry by newsId, so the news
            // screen receives newsId even for audio.
            newsItem.setId(item.getNewsId());
            newsItem.setViewType("news");
        }
        NewsFragment.startNewsActivity(activity, newsItem, view);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /**
     * The length as "mm:ss".
     */
    public String getLengthString() {
        // The 1000L makes the multiplication long, so a large length cannot overflow int; 90
        // seconds becomes 90000 ms.
        return DateUtils.getTimeFromMillis(length * 1000L);
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getBrightcoveId() {
        return brightcoveId;
    }

    public void setBrightcoveId(String brightcoveId) {
        this.brightcoveId = brightcoveId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
