/*
 * Holds a news tab's items and sections from the app database and reports through the isLoaded
 * LiveData once both have been marked loaded. Callers set the tab type and call loadItems and
 * loadSections to get the LiveData to observe. They then call setItemsLoaded and
 * setSectionsLoaded, and the items are indexed by id so that sections and id lists can be turned
 * into display items. clearLoaded resets both flags for a reload.
 */
package com.telrozo.core.ui.news;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.NewsSection;

import java.util.ArrayList;
import java.util.List;

public class BaseNewsViewModel extends ViewModel {

    private LiveData<List<NewsItem>> items;
    private LiveData<List<NewsSection>> sections;
    private ArrayMap<String, NewsItem> itemsHash;
    protected int tabType;
    private boolean isItemsLoaded;
    private boolean isSectionsLoaded;
    protected final MutableLiveData<Boolean> isLoaded = new MutableLiveData<>();

    public void setLoaded(boolean loaded) {
        // An equal value is not set again, so observers are not notified twice for the same state.
        if (isLoaded.getValue() != null && isLoaded.getValue() == loaded) {
            return;
        }
        isLoaded.setValue(loaded);
    }

    public LiveData<Boolean> isLoaded() {
        return isLoaded;
    }

    public void setItemsLoaded(boolean success) {
        BaseNewsViewModel.this.isItemsLoaded = success;

        // The id index is rebuilt from the current items on each call. When no item list is
        // available, the index stays empty and the loaded check is not run.
        itemsHash = new ArrayMap<>();
        if (items != null && items.getValue() != null) {
            for (NewsItem item : items.getValue()) {
                itemsHash.put(item.getId(), item);
            }

            notifyLoadedUpdate();
        }
    }

    public void clearLoaded() {
        isItemsLoaded = false;
        isSectionsLoaded = false;
        isLoaded.setValue(false);
    }

    public void setSectionsLoaded(boolean success) {
        BaseNewsViewModel.this.isSectionsLoaded = success;
        notifyLoadedUpdate();
    }

    private void notifyLoadedUpdate() {
        // isLoaded turns true only once both flags are true. A later false flag does not set it
        // back; only clearLoaded does.
        if (isItemsLoaded && isSectionsLoaded) {
            setLoaded(true);
        }
    }

    public LiveData<List<NewsItem>> loadItems() {
        // The query uses the tab type at call time, so setTabType must be called first.
        items = SMApplicationCore.getInstance().getDatabase().getNewsDao().loadAllByTabType(tabType);
        return items;
    }

    public LiveData<List<NewsSection>> loadSections() {
        sections = SMApplicationCore.getInstance().getDatabase().geNewsSectionDao().loadAllByType(tabType);
        return sections;
    }

    /**
     * Ids missing from the index are skipped, so the result keeps the ids' order but can be
     * shorter: ids [a, x, b] with no x indexed give two items. The index must already have been
     * built by setItemsLoaded.
     */
    public List<NewsDisplayItem> getAllDisplayItems(List<String> ids) {
        List<NewsDisplayItem> displayItems = new ArrayList<>();

        for (String id : ids) {
            NewsItem item = itemsHash.get(id);
            if (item == null) {
                continue;
            }

            NewsDisplayItem displayItem = new NewsDisplayItem();
            displayItem.setType(getDisplayType());
            displayItem.setSize("small");

            displayItem.setNewsItem(item);
            displayItems.add(displayItem);
        }
        return displayItems;
    }

    private String getDisplayType() {
        // Tab type 4 is the video tab, matching the ad unit and pager tab numbering.
        return tabType == 4 ? "video" : "news";
    }

    public ArrayMap<String, NewsItem> getItemsHash() {
        return itemsHash;
    }

    public List<NewsSection> getSections() {
        if (sections != null && sections.getValue() != null) {
            List<NewsSection> sections = this.sections.getValue();
            for (NewsSection section : sections) {
                List<NewsDisplayItem> sectionList = section.getDisplayItems();

                if (sectionList == null) {
                    continue;
                }

                for (NewsDisplayItem displayItem : sectionList) {
                    String id = displayItem.getId();
                    // Each display item with a non-empty id gets its NewsItem from the index, or
                    // null if that id is not indexed. Items without an id keep whatever news item
                    // they had.
                    if (!TextUtils.isEmpty(id) ) {
                        NewsItem newsItem = getItemsHash().get(id);
                        displayItem.setNewsItem(newsItem);
                    }
                }

                section.setDisplayItems(sectionList);
            }
            return sections;
        } else {
            return null;
        }
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
