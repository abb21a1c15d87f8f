package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.TeamJson;

/**
 * The stored "myteam" feed JSON per team, in the `teamjson` table.
 */
@Dao
public interface TeamJsonDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TeamJson teamJson);

    @Query("SELECT * FROM teamjson WHERE teamId = :teamId")
    LiveData<TeamJson> load(String teamId);
}
