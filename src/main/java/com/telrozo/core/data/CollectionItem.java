/*
 * Holds one collection as a Serializable bean: text fields, image references and two lists of ids.
 * CollectionItem$$JsonObjectMapper fills it through the setters and reads it back through the
 * getters. getCount is the only derived value.
 */
package com.telrozo.core.data;

import java.io.Serializable;
import java.util.List;

/**
 * A collection from the collections feed (read by Moshi under "collections"), stored in
 * `collections`. It names its media and related collections by id.
 */
public class CollectionItem implements Serializable {
    private String id;
    private String title;
    private String description;
    private String featuredImage;
    private String thumbImage;
    private String color;
    private String typeTitle;
    /**
     * Ids of other collections, or null when the feed had no array under this key.
     */
    private List<String> relatedCollectionIdList;
    /**
     * Ids of media entries rather than MediaItem objects; resolving them is left to the caller.
     */
    private List<String> mediaIdList;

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

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public List<String> getRelatedCollectionIdList() {
        return relatedCollectionIdList;
    }

    public void setRelatedCollectionIdList(List<String> relatedCollectionIdList) {
        this.relatedCollectionIdList = relatedCollectionIdList;
    }

    public List<String> getMediaIdList() {
        return mediaIdList;
    }

    public void setMediaIdList(List<String> mediaIdList) {
        this.mediaIdList = mediaIdList;
    }

    /**
     * Number of media items in the collection.
     */
    public int getCount() {
        // The id list is null when the key was absent or not an array, and getCount gives 0 for
        // that case; ["m1","m2"] gives 2.
        return mediaIdList == null ? 0 : mediaIdList.size();
    }
}
