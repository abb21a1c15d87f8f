/*
 * Declares Room access to OneStreamTeam rows: a replacing list insert and a LiveData read of the
 * one team with a given integer id.
 */
package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.OneStreamTeam;

import java.util.List;

/**
 * OneStream teams with their default sources, in the `onestream_team` table.
 */
@Dao
public interface OneStreamTeamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItems(List<OneStreamTeam> items);

    @Query("SELECT * FROM onestream_team WHERE id = :teamId")
    LiveData<OneStreamTeam> loadTeam(int teamId);
}
