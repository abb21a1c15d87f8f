/*
 * Implements the `featured` queries on a RoomDatabase. The constructor prepares one insert adapter
 * and one shared delete statement, and each write method runs inside its own transaction.
 * loadAllFeatured returns LiveData that reruns its SELECT on the database's query executor
 * whenever the invalidation tracker reports a change to `featured`. Both id lists pass through
 * StringListConverter when written and when read. An empty table yields an empty list, not null.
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

import com.telrozo.core.data.FeaturedItem;
import com.telrozo.core.db.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes `featured`. Only the id lists are stored; the media and collection items are
 * not.
 */
public final class FeaturedDao_Impl implements FeaturedDao {
    private final RoomDatabase db;

    /**
     * Binds each FeaturedItem into the INSERT OR REPLACE statement and is reused on every call of
     * insertFeaturedItems.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFeaturedItem;

    /**
     * Compiled DELETE that is reused across calls through acquire and release instead of being
     * recompiled each time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FeaturedDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfFeaturedItem = new EntityInsertionAdapter<FeaturedItem>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE carries the REPLACE conflict strategy: a row whose key collides with
                // a stored one replaces it instead of failing the batch.
                return "INSERT OR REPLACE INTO `featured`(`title`,`groupType`,`mediaIdList`,`collectionIdList`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeaturedItem value) {
                // Placeholders are 1-based and follow the column order of the query, so a null
                // field is stored as SQL NULL through bindNull.
                if (value.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTitle());
                }
                if (value.getGroupType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupType());
                }
                // The converter flattens the list into one text value, and a null result from it
                // is stored as SQL NULL.
                final String _tmp = StringListConverter.listToString(value.getMediaIdList());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1 = StringListConverter.listToString(value.getCollectionIdList());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM featured";
                return _query;
            }
        };
    }

    @Override
    public void insertFeaturedItems(List<FeaturedItem> featuredItems) {
        // One transaction covers the whole list. If any row throws, endTransaction runs without
        // the success mark and every row of this call is rolled back.
        db.beginTransaction();
        try {
            __insertionAdapterOfFeaturedItem.insert(featuredItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so the shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FeaturedItem>> loadAllFeatured() {
        final String _sql = "SELECT * FROM featured";
        // Pooled query with zero arguments. It is kept for the life of the LiveData and goes back
        // to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<FeaturedItem>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<FeaturedItem> compute() {
                // The observer is created on the first compute only, so each LiveData registers
                // once. The tracker holds it weakly, and this field is what keeps it reachable.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("featured") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale, so ComputableLiveData runs compute again on
                            // the query executor.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfGroupType = _cursor.getColumnIndexOrThrow("groupType");
                    final int _cursorIndexOfMediaIdList = _cursor.getColumnIndexOrThrow("mediaIdList");
                    final int _cursorIndexOfCollectionIdList = _cursor.getColumnIndexOrThrow("collectionIdList");
                    // The list is sized from the row count and filled in cursor order, which
                    // without ORDER BY is whatever order SQLite returns.
                    final List<FeaturedItem> _result = new ArrayList<FeaturedItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FeaturedItem _item = new FeaturedItem();
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setGroupType(_cursor.getString(_cursorIndexOfGroupType));
                        _item.setMediaIdList(StringListConverter.fromString(_cursor.getString(_cursorIndexOfMediaIdList)));
                        _item.setCollectionIdList(StringListConverter.fromString(_cursor.getString(_cursorIndexOfCollectionIdList)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
