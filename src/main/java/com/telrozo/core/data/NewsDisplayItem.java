/*
 * Holds one entry of a news feed: a row type, size, titles, view type and either a list of ids or
 * tags or a wrapped NewsItem. Its JSON mapper fills the string, boolean and list fields, while
 * newsItem is set only in code, through asDisplayItemsList. The type checks compare the type
 * string with fixed literals, so type must be set before they are called.
 */
package com.telrozo.core.data;

import com.telrozo.core.util.StringLengthComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewsDisplayItem implements Serializable {
    private String id;
    private String type;
    private String size;
    private boolean isAutoPlay;
    private String title;
    private String subtitle;
    private String viewType;
    private boolean newsOrVideo;

    /**
     * Read from and written to the JSON key "stringItems".
     */
    private List<String> itemIdList;

    /**
     * Read from and written to the JSON key "displayItems".
     */
    private List<NewsDisplayTag> tagList;
    private NewsItem newsItem;

    public NewsDisplayItem () {

    }

    /**
     * Builds an item from only a title and id list; type stays null, so the type checks would fail
     * on it.
     */
    public NewsDisplayItem(String title, List<String> itemIdList) {
        this.title = title;
        this.itemIdList = itemIdList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSize() {
        return size;
    }


    public void setSize(String size) {
        this.size = size;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setIsAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getItemIdList() {
        return itemIdList;
    }

    public void setItemIdList(List<String> items) {
        this.itemIdList = items;
    }

    public List<NewsDisplayTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<NewsDisplayTag> tagList) {
        this.tagList = tagList;
    }

    public NewsItem getNewsItem() {
        return newsItem;
    }

    public void setNewsItem(NewsItem newsItem) {
        this.newsItem = newsItem;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getSubtitle() {

        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Sorts the stored list in place with StringLengthComparator and returns that same list, so
     * later getTagList calls also see the sorted order.
     */
    public List<NewsDisplayTag> getOrderedTagList() {
        if (tagList == null)
            return null;

        Collections.sort(tagList, new StringLengthComparator());
        return tagList;
    }

    public boolean isNewsOrVideo() {
        // Throws NullPointerException when type is null, because equals is called on it.
        return type.equals("video") || type.equals("news");
    }

    public boolean isAdBannerOrAdNative() {
        return type.equals("ad-banner") || type.equals("ad-native") || type.equals("ad-mixed");
    }
    /**
     * Uses size "small" for every produced item.
     */
    public static List<NewsDisplayItem> asDisplayItemsList(List<NewsItem> newsItems) {
        return asDisplayItemsList(newsItems, "small");
    }

    /**
     * Returns null for null input and an empty list for an empty one; each NewsItem must return a
     * non-null view type.
     */
    public static List<NewsDisplayItem> asDisplayItemsList(List<NewsItem> newsItems, String size) {
        if (newsItems == null)
            return null;

        List<NewsDisplayItem> displayItems = new ArrayList<>();
        NewsDisplayItem displayItem;

        for (NewsItem newsItem : newsItems) {
            displayItem = new NewsDisplayItem();
            // Only "ad-banner" and "ad-native" keep their own type; any other view type, e.g.
            // "video", becomes type "news" while its original value is kept in viewType.
            if (newsItem.getViewType().equals("ad-banner")) {
                displayItem.setType("ad-banner");
            } else if (newsItem.getViewType().equals("ad-native")) {
                displayItem.setType("ad-native");
            } else {
                displayItem.setType("news");
            }

            displayItem.setNewsItem(newsItem);
            displayItem.setSize(size);
            displayItem.setViewType(newsItem.getViewType());

            displayItems.add(displayItem);
        }

        return displayItems;
    }

}
