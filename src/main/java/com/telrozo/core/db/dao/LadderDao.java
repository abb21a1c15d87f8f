/*
 * Declares the Room queries for `ladder`: a bulk insert that replaces rows with a clashing key, a
 * delete of every row, and a live list of all rows.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.Ladder;

import java.util.List;

/**
 * Ladders per competition, in the `ladder` table.
 */
@Dao
public interface LadderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLadderItems(List<Ladder> ladderItems);

    @Query("DELETE FROM ladder")
    void deleteAll();

    @Query("SELECT * FROM ladder")
    LiveData<List<Ladder>> loadAllLadderData();
}
