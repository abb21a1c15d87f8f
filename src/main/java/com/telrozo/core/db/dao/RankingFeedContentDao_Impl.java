/*
 * Implements RankingFeedContentDao by converting the feed's player stats, team stats and sections
 * into text columns and writing them with INSERT OR REPLACE inside a transaction.
 */
package com.telrozo.core.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.response.RankingResponse;
import com.telrozo.core.db.RankingSectionConverter;
import com.telrozo.core.db.StatItemConverter;

/**
 * Writes `ranking_feed_content`. The feed content carries no id of its own, so it is always
 * stored under id 0 and each insert replaces the previous content.
 */
public final class RankingFeedContentDao_Impl implements RankingFeedContentDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter __insertionAdapterOfRankingFeedContent;

    public RankingFeedContentDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfRankingFeedContent = new EntityInsertionAdapter<RankingResponse.RankingFeedContent>(db) {
            @Override
            public String createQuery() {
                // The four columns are bound by position: id, playerStats, teamStats, sections.
                return "INSERT OR REPLACE INTO `ranking_feed_content`(`id`,`playerStats`,`teamStats`,`sections`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RankingResponse.RankingFeedContent value) {
                // Bound directly as 0 with no nullif, unlike news_sections, so SQLite never
                // assigns a new id here.
                stmt.bindLong(1, 0);
                // Player and team stats share StatItemConverter; a null string from it is stored
                // as SQL NULL.
                final String _tmp = StatItemConverter.collectionItemsToString(value.getPlayerStats());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = StatItemConverter.collectionItemsToString(value.getTeamStats());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // Sections use their own converter, RankingSectionConverter, with the same null
                // handling.
                final String _tmp_2 = RankingSectionConverter.collectionItemsToString(value.getSections());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
            }
        };
    }

    @Override
    public void insert(RankingResponse.RankingFeedContent content) {
        // The replace and the write of all three columns commit together or not at all.
        db.beginTransaction();
        try {
            __insertionAdapterOfRankingFeedContent.insert(content);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
