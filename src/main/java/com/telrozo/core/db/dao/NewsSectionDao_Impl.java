/*
 * Implements NewsSectionDao by binding NewsSection fields into hand-written SQL on a RoomDatabase.
 * Writes go through a cached insertion adapter and a shared compiled DELETE, and each write runs
 * in its own transaction. loadAllByType returns LiveData that runs its query on Room's query
 * executor, and runs it again whenever the invalidation tracker reports a change to news_sections.
 * Because deleteAll and insertItems commit separately, an observer of a tab can receive the state
 * between the two calls.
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

import com.telrozo.core.data.NewsSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes `news_sections`. Display items are stored as the JSON text of
 * displayItemsJson; an id of 0 lets SQLite assign a new one.
 */
public final class NewsSectionDao_Impl implements NewsSectionDao {
    private final RoomDatabase db;

    /**
     * Builds and caches the INSERT OR REPLACE statement; insert(list) executes it once per
     * element.
     */
    private final EntityInsertionAdapter __insertionAdapterOfNewsSection;

    /**
     * Compiled DELETE reused across calls; acquire and release in deleteAll hand it to one caller
     * at a time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NewsSectionDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfNewsSection = new EntityInsertionAdapter<NewsSection>(db) {
            @Override
            public String createQuery() {
                // A nonzero id that conflicts with an existing row makes SQLite delete that row
                // and insert the new values in its place.
                return "INSERT OR REPLACE INTO `news_sections`(`id`,`title`,`subtitle`,`tabType`,`displayItemsJson`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewsSection value) {
                stmt.bindLong(1, value.getId());
                // bindString only ever receives non-null text; a null title, subtitle or JSON is
                // stored as SQL NULL.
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
                stmt.bindLong(4, value.getTabType());
                if (value.getDisplayItemsJson() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDisplayItemsJson());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM news_sections WHERE tabType = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertItems(List<NewsSection> items) {
        // One transaction covers the whole batch: if any insert throws, endTransaction runs
        // without setTransactionSuccessful and every item of the batch is rolled back.
        db.beginTransaction();
        try {
            __insertionAdapterOfNewsSection.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(int tabType) {
        // The statement is acquired before the transaction and released in finally, so it goes
        // back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, tabType);
            // Removes every row of this tab and discards the affected-row count; a tab with no
            // rows is a no-op.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<NewsSection>> loadAllByType(int tabType) {
        final String _sql = "SELECT * FROM news_sections WHERE tabType = ? ORDER BY id";
        // Pooled query object, bound once here and reused by every recompute; it goes back to the
        // pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tabType);
        return new ComputableLiveData<List<NewsSection>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<NewsSection> compute() {
                // The table observer is created on the first compute and registered weakly, so the
                // tracker does not keep this LiveData alive; the _observer field holds the strong
                // reference.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("news_sections") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale; ComputableLiveData then runs compute again on
                            // the query executor while it has active observers.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
                    final int _cursorIndexOfTabType = _cursor.getColumnIndexOrThrow("tabType");
                    final int _cursorIndexOfDisplayItemsJson = _cursor.getColumnIndexOrThrow("displayItemsJson");
                    // The list is sized from the row count; a tab with no rows gives an empty
                    // list, never null.
                    final List<NewsSection> _result = new ArrayList<NewsSection>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NewsSection _item = new NewsSection();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
                        _item.setTabType(_cursor.getInt(_cursorIndexOfTabType));
                        _item.setDisplayItemsJson(_cursor.getString(_cursorIndexOfDisplayItemsJson));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query only when this object is garbage-collected, because
                // compute may run again after any invalidation.
                _statement.release();
            }
        }.getLiveData();
    }
}
