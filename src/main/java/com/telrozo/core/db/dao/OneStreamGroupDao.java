/*
 * Declares a single Room write for OneStreamGroup rows: a list insert that replaces rows on key
 * conflict.
 */
package com.telrozo.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.telrozo.core.data.OneStreamGroup;

import java.util.List;

/**
 * OneStream source groups, in the `onestream_group` table.
 */
@Dao
public interface OneStreamGroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItems(List<OneStreamGroup> items);
}
