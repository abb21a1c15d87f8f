/*
 * Holds the Room-backed LiveData lists for featured groups, collections and media, and combines
 * three per-list flags into one isLoaded signal. The fragment observes each list, reports through
 * the setters whether it is non-empty, and watches isLoaded. When it is true, getFeaturedItems
 * fills each featured group with the collection and media objects named by its id lists, in id
 * order.
 */
package com.telrozo.core.ui.collections;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.data.FeaturedItem;
import com.telrozo.core.data.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class CollectionsViewModel extends ViewModel {

    /**
     * Starts with no value, so the first setLoaded call always publishes, even a false one.
     */
    private final MutableLiveData<Boolean> isLoaded = new MutableLiveData<Boolean>();

    private LiveData<List<FeaturedItem>> featuredItems;
    private LiveData<List<CollectionItem>> collectionItems;
    private LiveData<List<MediaItem>> mediaItems;

    /**
     * Each flag stays false until its list reports non-empty; all three must be true for isLoaded
     * to turn true.
     */
    private boolean isMediaLoaded;
    private boolean isCollectionsLoaded;
    private boolean isFeaturedLoaded;

    /**
     * The LiveData queries are created once per ViewModel, which lasts as long as the activity
     * scope that holds it.
     */
    public CollectionsViewModel() {
        featuredItems = SMApplicationCore.getInstance().getDatabase().getFeaturedDao().loadAllFeatured();
        collectionItems = SMApplicationCore.getInstance().getDatabase().getCollectionDao().loadAllCollections();
        mediaItems = SMApplicationCore.getInstance().getDatabase().getMediaDao().loadAllMedias();
    }

    public void setLoaded(boolean isLoaded) {
        // Skips equal values, so observers of isLoaded hear only real changes and the fragment
        // does not rebuild its views for nothing.
        if (this.isLoaded.getValue() != null && this.isLoaded.getValue() == isLoaded) {
            return;
        }
        this.isLoaded.setValue(isLoaded);
    }

    public LiveData<Boolean> isLoaded() {
        return this.isLoaded;
    }

    private void notifyLoadedUpdate() {// based on collection, media and featured
        if (isMediaLoaded && isCollectionsLoaded && isFeaturedLoaded) {
            setLoaded(true);
        } else {
            setLoaded(false);
        }
    }

    public void setMediaLoaded(boolean mediaLoaded) {
        isMediaLoaded = mediaLoaded;
        notifyLoadedUpdate();
    }

    public void setFeaturedLoaded(boolean featuredLoaded) {
        isFeaturedLoaded = featuredLoaded;
        notifyLoadedUpdate();
    }

    public void setCollectionsLoaded(boolean collectionLoaded) {
        isCollectionsLoaded = collectionLoaded;
        notifyLoadedUpdate();
    }

    public LiveData<List<FeaturedItem>> loadFeaturedItems() {
        return featuredItems;
    }

    public LiveData<List<MediaItem>> loadMediaItems() {
        return mediaItems;
    }

    public LiveData<List<CollectionItem>> loadCollectionItems() {
        return collectionItems;
    }

    /**
     * Resolves the ids at call time against whatever the collection and media LiveData currently
     * hold, then updates the same FeaturedItem objects in place.
     */
    public List<FeaturedItem> getFeaturedItems() {
        if (featuredItems == null) {
            return null;
        }
        for (FeaturedItem item : featuredItems.getValue()) {
            item.setMediaItems(generateMediaItems(item.getMediaIdList()));
            item.setCollectionItems(generateCollectionItems(item.getCollectionIdList()));
        }

        return featuredItems.getValue();
    }

    //return only the data needed by featured item, not all collection items.
    private List<CollectionItem> generateCollectionItems(List<String> ids) {
        if (ids == null || collectionItems == null) {
            return null;
        }

        List<CollectionItem> result = new ArrayList<>();

        // Output follows the order of ids, and an id with no match is skipped. For example, ids
        // [b, x, a] over collections {a, b} give [b, a].
        for (String id : ids) {
            for (CollectionItem item : collectionItems.getValue()) {
                if (item.getId().equals(id)) {
                    result.add(item);
                    // Stops at the first match, so duplicate ids in the data add only one item per
                    // id.
                    break;
                }
            }
        }
        return result;
    }

    private List<MediaItem> generateMediaItems(List<String> ids) {
        if (ids == null || mediaItems == null) {
            return null;
        }

        List<MediaItem> result = new ArrayList<>();

        // Same id-order matching as for collections: first match per id, and unmatched ids are
        // dropped.
        for (String id : ids) {
            for (MediaItem item : mediaItems.getValue()) {
                if (item.getId().equals(id)) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }
}
