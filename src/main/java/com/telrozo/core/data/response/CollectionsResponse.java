/*
 * Models a collections feed body for Moshi: the JSON key "c" binds to the content object, whose
 * "collections", "media" and "featured" arrays bind to three typed lists. The base class is
 * parameterized by that content type, so getContent returns it already typed.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.data.FeaturedItem;
import com.telrozo.core.data.MediaItem;
import com.squareup.moshi.Json;

import java.util.List;

public class CollectionsResponse extends BaseResponse<CollectionsResponse.CollectionsFeedContent> {

    @Json(name = "c")
    public CollectionsFeedContent content;

    @Override
    public CollectionsFeedContent getContent() {
        return content;
    }


    /**
     * A key missing from the JSON leaves its list null, so each getter here may return null.
     */
    public static class CollectionsFeedContent {

        public CollectionsFeedContent() {
        }

        @Json(name="collections")
        List<CollectionItem> collectionList;

        @Json(name="media")
        List<MediaItem> mediaList;

        @Json(name="featured")
        List<FeaturedItem> featuredList;

        public List<CollectionItem> getCollectionList() {
            return collectionList;
        }

        public List<MediaItem> getMediaList() {
            return mediaList;
        }

        public List<FeaturedItem> getFeaturedList() {
            return featuredList;
        }
    }

}
