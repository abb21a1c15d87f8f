/*
 * Declares the Room queries for `medias`: a bulk insert that replaces rows with a clashing key, a
 * delete of every row, and live lists of all rows, of rows matching given ids, or of rows of one
 * type.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.MediaItem;

import java.util.List;

/**
 * Media of the collections feed, in the `medias` table.
 */
@Dao
public interface MediaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMediaItems(List<MediaItem> mediaItems);

    @Query("DELETE FROM medias")
    void deleteAll();

    @Query("SELECT * FROM medias")
    LiveData<List<MediaItem>> loadAllMedias();

    /**
     * Rows come back in whatever order SQLite yields, not in the order of ids.
     */
    @Query("SELECT * FROM medias WHERE id IN (:ids)")
    LiveData<List<MediaItem>> loadMediaByIds(List<String> ids);

    @Query("SELECT * FROM medias WHERE type = :type")
    LiveData<List<MediaItem>> loadMediaByType(String type);
}
