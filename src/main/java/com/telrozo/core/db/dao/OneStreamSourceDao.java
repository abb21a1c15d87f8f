/*
 * Declares Room access to OneStreamSource rows: a replacing list insert and two LiveData reads,
 * one of the whole table and one filtered to a set of ids bound as an IN list.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.OneStreamSource;

import java.util.List;
import java.util.Set;

/**
 * OneStream sources (players), in the `onestream_source` table.
 */
@Dao
public interface OneStreamSourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItems(List<OneStreamSource> items);

    @Query("SELECT * FROM onestream_source")
    LiveData<List<OneStreamSource>> loadAll();

    @Query("SELECT * FROM onestream_source WHERE id IN (:ids)")
    LiveData<List<OneStreamSource>> loadByIds(Set<String> ids);
}
