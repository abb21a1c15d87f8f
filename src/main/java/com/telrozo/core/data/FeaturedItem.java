package com.telrozo.core.data;

import java.util.List;

/**
 * A featured group from the collections feed (read by Moshi under "featured"), stored in
 * `featured`. The media and collection items are not stored; they are filled in from the id lists
 * at display time.
 */
public class FeaturedItem {
    private String title;
    private String groupType;
    private List<String> mediaIdList;
    private List<String> collectionIdList;
    private transient List<MediaItem> mediaItems;
    private transient List<CollectionItem> collectionItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public List<String> getMediaIdList() {
        return mediaIdList;
    }

    public void setMediaIdList(List<String> mediaIdList) {
        this.mediaIdList = mediaIdList;
    }

    public List<String> getCollectionIdList() {
        return collectionIdList;
    }

    public void setCollectionIdList(List<String> collectionIdList) {
        this.collectionIdList = collectionIdList;
    }

    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    public void setMediaItems(List<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public List<CollectionItem> getCollectionItems() {
        return collectionItems;
    }

    public void setCollectionItems(List<CollectionItem> collectionItems) {
        this.collectionItems = collectionItems;
    }
}
