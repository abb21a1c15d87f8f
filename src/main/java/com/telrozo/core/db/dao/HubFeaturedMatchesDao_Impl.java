/*
 * Stores and observes the hub's featured-series record on a RoomDatabase. insertItem writes one
 * object with INSERT OR REPLACE inside a transaction, and delete clears the table through a reused
 * compiled statement. load returns LiveData whose compute reruns the SELECT with LIMIT 1 on the
 * query executor each time the invalidation tracker flags `hub_featured_matches`. The observer is
 * registered lazily on the first compute. The matches list is turned into one text column on write
 * and back into a list on read.
 */
package com.telrozo.core.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.HubFeaturedMatches;
import com.telrozo.core.db.StringListConverter;

import java.util.Set;

/**
 * Reads and writes `hub_featured_matches`. The match ids are stored through StringListConverter.
 */
public final class HubFeaturedMatchesDao_Impl implements HubFeaturedMatchesDao {
    private final RoomDatabase db;

    /**
     * Binds a HubFeaturedMatches into the INSERT OR REPLACE statement and is reused by every
     * insertItem call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfHubFeaturedMatches;

    /**
     * Compiled DELETE shared across calls and handed out through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public HubFeaturedMatchesDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfHubFeaturedMatches = new EntityInsertionAdapter<HubFeaturedMatches>(db) {
            @Override
            public String createQuery() {
                // With REPLACE, calling insertItem again with a key that is already stored
                // overwrites that row instead of throwing.
                return "INSERT OR REPLACE INTO `hub_featured_matches`(`id`,`title`,`subtitle`,`seriesId`,`sectionTitle`,`matches`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HubFeaturedMatches value) {
                // id and seriesId are bound with bindLong and so are never NULL; each string field
                // falls back to bindNull when it is null.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubtitle());
                }
                stmt.bindLong(4, value.getSeriesId());
                if (value.getSectionTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSectionTitle());
                }
                // The converter flattens the match list into one text value, and a null result is
                // stored as SQL NULL.
                final String _tmp = StringListConverter.listToString(value.getMatches());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM hub_featured_matches";
                return _query;
            }
        };
    }

    @Override
    public void insertItem(HubFeaturedMatches item) {
        // The single insert runs in a transaction: if it throws, endTransaction runs without the
        // success mark and nothing is written.
        db.beginTransaction();
        try {
            __insertionAdapterOfHubFeaturedMatches.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete() {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement returns to the pool even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public LiveData<HubFeaturedMatches> load() {
        final String _sql = "SELECT * FROM hub_featured_matches LIMIT 1";
        // LIMIT 1 has no ORDER BY, so if the table holds several rows SQLite decides which one
        // comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<HubFeaturedMatches>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected HubFeaturedMatches compute() {
                // Registered once per LiveData, on the first compute. The tracker keeps only a
                // weak reference, so this field holds the observer alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("hub_featured_matches") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the value stale, so compute runs again and the LiveData emits
                            // the row as it now stands.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column positions are looked up by name on each compute.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                    // from the result.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
                    final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
                    final int _cursorIndexOfSectionTitle = _cursor.getColumnIndexOrThrow("sectionTitle");
                    final int _cursorIndexOfMatches = _cursor.getColumnIndexOrThrow("matches");
                    // An empty table gives null.
                    final HubFeaturedMatches _result;
                    if(_cursor.moveToFirst()) {
                        _result = new HubFeaturedMatches();
                        // id is read with getInt and seriesId with getLong. Each string column
                        // comes back null where SQL NULL was stored.
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _result.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
                        _result.setSeriesId(_cursor.getLong(_cursorIndexOfSeriesId));
                        _result.setSectionTitle(_cursor.getString(_cursorIndexOfSectionTitle));
                        // Rebuilds the list from the stored text through the same converter used
                        // on insert.
                        _result.setMatches(StringListConverter.fromString(_cursor.getString(_cursorIndexOfMatches)));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the LiveData wrapper is garbage collected, so the
                // statement stays usable for every recomputation until then.
                _statement.release();
            }
        }.getLiveData();
    }
}
