/*
 * Declares the Room queries for `featured`: a bulk insert that replaces rows whose key clashes, a
 * delete of every row, and a live list of all rows that recomputes when the table changes.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.FeaturedItem;

import java.util.List;

/**
 * Featured groups of the collections feed, in the `featured` table.
 */
@Dao
public interface FeaturedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeaturedItems(List<FeaturedItem> featuredItems);

    @Query("DELETE FROM featured")
    void deleteAll();

    @Query("SELECT * FROM featured")
    LiveData<List<FeaturedItem>> loadAllFeatured();
}
