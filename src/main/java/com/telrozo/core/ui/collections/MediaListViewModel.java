/*
 * Caches the database LiveData of media items of one type for the collection list, so it survives
 * configuration changes.
 */
package com.telrozo.core.ui.collections;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.MediaItem;

import java.util.List;

public class MediaListViewModel extends ViewModel {

    private LiveData<List<MediaItem>> mediaItems;

    public LiveData<List<MediaItem>> loadMediaItemsByType(String mediaType) {
        // Only the first call queries; later calls return that same LiveData even if they pass a
        // different mediaType.
        if (mediaItems == null){
            mediaItems = SMApplicationCore.getInstance().getDatabase().getMediaDao().loadMediaByType(mediaType);
        }
        return mediaItems;
    }
}
