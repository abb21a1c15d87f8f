/*
 * Syncs the "collections" feed, version "1", through the Moshi-based service, and replaces the
 * collection, media and featured tables in the application database with the feed's lists.
 */
package com.telrozo.core.service;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.CollectionsResponse;
import com.telrozo.core.db.AppDatabase;

public class CollectionsSyncService extends BaseFeedSyncService3 {

    public CollectionsSyncService() {
        super(CollectionsResponse.class, CollectionsSyncService.class.getName(), "collections", "1");
    }

    @Override
    protected boolean executeSync(BaseResponse data) throws Exception {
        CollectionsResponse.CollectionsFeedContent feedContent = ((CollectionsResponse)data).getContent();
        AppDatabase db = SMApplicationCore.getInstance().getDatabase();
        // Each table is emptied before its insert, so rows missing from the new feed disappear.
        db.getCollectionDao().deleteAll();
        db.getCollectionDao().insertCollectionItems(feedContent.getCollectionList());
        db.getMediaDao().deleteAll();
        db.getMediaDao().insertMediaItems(feedContent.getMediaList());
        db.getFeaturedDao().deleteAll();
        db.getFeaturedDao().insertFeaturedItems(feedContent.getFeaturedList());
        return true;
    }

    @Override
    public boolean isBundledFeed() {
        // Never uses a bundled copy, so data always comes from the network.
        return false;
    }
}
