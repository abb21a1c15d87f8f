package com.telrozo.core.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrozo.core.data.HubFeaturedMatches;

/**
 * The featured series of the hub, kept as the single row of `hub_featured_matches`.
 */
@Dao
public interface HubFeaturedMatchesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(HubFeaturedMatches item);

    @Query("DELETE FROM hub_featured_matches")
    void delete();

    @Query("SELECT * FROM hub_featured_matches LIMIT 1")
    LiveData<HubFeaturedMatches> load();
}
