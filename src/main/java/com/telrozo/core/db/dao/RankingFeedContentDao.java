package com.telrozo.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.telrozo.core.data.response.RankingResponse;

/**
 * The ranking feed content, kept as the single row of `ranking_feed_content`.
 */
@Dao
public interface RankingFeedContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RankingResponse.RankingFeedContent content);
}
