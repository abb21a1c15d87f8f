/*
 * Declares the Room queries for `hub_table_row`: a bulk insert that replaces rows with a clashing
 * key, a delete of every row, and a live list sorted by id.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.HubTableRow;

import java.util.List;

/**
 * Rows of the hub table, in the `hub_table_row` table.
 */
@Dao
public interface HubTableRowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HubTableRow> newsItems);

    @Query("DELETE FROM hub_table_row")
    void deleteAll();

    @Query("SELECT * FROM hub_table_row order by id")
    LiveData<List<HubTableRow>> loadAll();
}
