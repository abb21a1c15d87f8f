/*
 * Declares the Room queries for the `collections` table: a replacing bulk insert, a full wipe, and
 * two LiveData reads, one of every row and one limited to the given ids; CollectionDao_Impl
 * carries them out.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.CollectionItem;

import java.util.List;

/**
 * Collections of the collections feed, in the `collections` table.
 */
@Dao
public interface CollectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollectionItems(List<CollectionItem> collectionItems);

    @Query("DELETE FROM collections")
    void deleteAll();

    @Query("SELECT * FROM collections")
    LiveData<List<CollectionItem>> loadAllCollections();

    @Query("SELECT * FROM collections WHERE id IN (:ids)")
    LiveData<List<CollectionItem>> loadCollectionByIds(List<String> ids);
}
