/*
 * Declares Room access to news sections grouped by an integer tabType: a replacing batch insert,
 * deletion of one tab's rows, and an observable read of one tab ordered by id.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.NewsSection;

import java.util.List;

/**
 * News sections per tab, in the `news_sections` table.
 */
@Dao
public interface NewsSectionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItems(List<NewsSection> items);

    @Query("DELETE FROM news_sections WHERE tabType = :tabType")
    void deleteAll(int tabType);

    @Query("SELECT * FROM news_sections WHERE tabType = :tabType ORDER BY id")
    LiveData<List<NewsSection>> loadAllByType(int tabType);
}
