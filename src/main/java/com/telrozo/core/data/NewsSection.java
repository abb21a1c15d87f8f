/*
 * Groups news display items under a title and subtitle, and can keep the items either as a list or
 * as a JSON string. The two getters fall back on each other's form: the JSON getter serializes the
 * list when no string is stored, and the list getter parses the string when the list is empty.
 * asDisplayItem turns the section into a header entry for a flat feed.
 */
package com.telrozo.core.data;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.util.Utils;

import java.util.List;

import timber.log.Timber;

public class NewsSection {
    private List<NewsDisplayItem> displayItems;
    private int id;
    private String title;
    private String subtitle;
    private String displayItemsJson;
    private int tabType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * A stored non-empty string wins even if displayItems has since changed.
     */
    public String getDisplayItemsJson() {
        if (!TextUtils.isEmpty(displayItemsJson))
            return displayItemsJson;

        try {
            // On failure the error is logged and an empty string is returned instead of throwing.
            return LoganSquare.serialize(displayItems, NewsDisplayItem.class);
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    public void setDisplayItemsJson(String json) {
        displayItemsJson = json;
    }

    // parse the stored json if display items are not set
    public List<NewsDisplayItem> getDisplayItems() {
        if (!Utils.isEmpty(displayItems))
            return displayItems;

        if (TextUtils.isEmpty(displayItemsJson))
            return null;

        try {
            // The parsed list is not cached, so each call with an empty list parses the JSON again
            // and returns a new list.
            return LoganSquare.parseList(displayItemsJson, NewsDisplayItem.class);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    public void setDisplayItems(List<NewsDisplayItem> displayItems) {
        this.displayItems = displayItems;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Copies only title and subtitle, and marks the item with type "header"; ids, tab type and
     * items are not carried over.
     */
    public NewsDisplayItem asDisplayItem() {
        NewsDisplayItem displayItem = new NewsDisplayItem();
        displayItem.setTitle(getTitle());
        displayItem.setSubtitle(getSubtitle());
        displayItem.setType("header");
        return displayItem;
    }
}
