/*
 * Declares the Room queries for `news`. Deleting by tab type only removes rows without a
 * feedIdentifier, so rows tagged with a feed survive it and are cleared by deleteAllByFeedId
 * instead.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.NewsItem;

import java.util.List;
import java.util.Set;

/**
 * News rows of the `news` table, keyed by (id, tabType).
 */
@Dao
public interface NewsDao {
    /**
     * IGNORE keeps a stored row with the same key and skips the new one, while insertHubItems
     * below overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertItems(List<NewsItem> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHubItems(List<NewsItem> items);

    @Query("DELETE FROM news where tabType = :tabType AND feedIdentifier IS NULL")
    void deleteAllByTabType(int tabType);

    @Query("SELECT * FROM news WHERE type = 4 AND id IN (:ids)")
    LiveData<List<NewsItem>> loadVideoByIds(List<String> ids);

    /**
     * Newest first; rows with equal dateTime stay in ROWID order, and at most limit rows are
     * returned.
     */
    @Query("SELECT * FROM news where feedIdentifier = :feedIdentifier ORDER BY dateTime DESC, ROWID LIMIT :limit")
    LiveData<List<NewsItem>> loadByFeedId(String feedIdentifier, int limit);

    @Query("SELECT * FROM news where type = 2 AND teamId = :teamId ORDER BY dateTime DESC, ROWID LIMIT :limit")
    LiveData<List<NewsItem>> loadPlayers(String teamId, int limit);

    /**
     * Not filtered on feedIdentifier, so rows with and without a feed both appear.
     */
    @Query("SELECT * FROM news WHERE tabType = :tabType ORDER BY dateTime DESC")
    LiveData<List<NewsItem>> loadAllByTabType(int tabType);

    @Query("DELETE FROM news where feedIdentifier IN (:feedIds)")
    void deleteAllByFeedId(Set<String> feedIds);
}
