/*
 * Pairs a match preview's feed items with its recap news items; both lists are stored and returned
 * as the same ArrayList objects passed in, and writing the object with Java serialization works
 * only if every element is serializable too.
 */
package com.telrozo.core.data.types;

import com.telrozo.core.data.NewsDisplayItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A match preview: its feed items and the recap news items.
 */
public class PreviewMatchItem implements Serializable {
    private ArrayList<VisualStatStyles.BaseFeedItem> previewItems;
    private ArrayList<NewsDisplayItem> newsItems;

    public PreviewMatchItem(ArrayList<VisualStatStyles.BaseFeedItem> previewItems, ArrayList<NewsDisplayItem> newsItems) {
        this.previewItems = previewItems;
        this.newsItems = newsItems;
    }

    public ArrayList<VisualStatStyles.BaseFeedItem> getPreviewItems() {
        return previewItems;
    }

    public ArrayList<NewsDisplayItem> getNewsItems() {
        return newsItems;
    }
}
