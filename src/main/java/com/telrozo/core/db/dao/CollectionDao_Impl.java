/*
 * Implements CollectionDao against Room: writes go through a pre-built insert adapter or a shared
 * delete statement inside a transaction, and both reads build a bound RoomSQLiteQuery and hand it
 * to createLiveData. That method wraps the query in a ComputableLiveData, which runs on the
 * database's query executor and maps each cursor row to a CollectionItem. The query reruns
 * whenever the invalidation tracker reports a change to `collections`. The two id-list columns are
 * turned into text on write and back into lists on read by StringListConverter.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.db.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes `collections`. The id lists are stored through StringListConverter.
 */
public final class CollectionDao_Impl implements CollectionDao {
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT OR REPLACE and the binder for one CollectionItem; insert(list)
     * runs it once per element.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCollectionItem;

    /**
     * Reusable DELETE statement; each acquire must be paired with a release so that later calls
     * can get it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CollectionDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfCollectionItem = new EntityInsertionAdapter<CollectionItem>(db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 9 below; adding or reordering a
                // column means changing both together.
                return "INSERT OR REPLACE INTO `collections`(`id`,`title`,`description`,`featuredImage`,`thumbImage`,`color`,`typeTitle`,`relatedCollectionIdList`,`mediaIdList`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CollectionItem value) {
                // Each field is checked so that a null getter value is stored as SQL NULL rather
                // than passed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                if (value.getFeaturedImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFeaturedImage());
                }
                if (value.getThumbImage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbImage());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getColor());
                }
                if (value.getTypeTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTypeTitle());
                }
                // Lists are flattened into a single string column by StringListConverter, and a
                // null result is stored as NULL; the read path reverses this with
                // StringListConverter.fromString.
                final String _tmp = StringListConverter.listToString(value.getRelatedCollectionIdList());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                final String _tmp_1 = StringListConverter.listToString(value.getMediaIdList());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM collections";
                return _query;
            }
        };
    }

    @Override
    public void insertCollectionItems(List<CollectionItem> collectionItems) {
        // The whole batch runs in one transaction, so an exception from any row skips
        // setTransactionSuccessful, and endTransaction then rolls back every row of the batch, not
        // just the failing one.
        db.beginTransaction();
        try {
            __insertionAdapterOfCollectionItem.insert(collectionItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction and released in finally, after
        // endTransaction, so it is returned even if the delete throws.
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
    public LiveData<List<CollectionItem>> loadAllCollections() {
        final String _sql = "SELECT * FROM collections";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return createLiveData(_statement);
    }

    @Override
    public LiveData<List<CollectionItem>> loadCollectionByIds(List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM collections WHERE id IN (");
        // ids is dereferenced directly, so a null list throws NullPointerException here.
        final int _inputSize = ids.size();
        // For example, ids ["a", "b", "c"] give the SQL `SELECT * FROM collections WHERE id IN
        // (?,?,?)` with 3 argument slots.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite argument indexes start at 1; each id, including a null entry, takes the next
        // slot, so placeholders and values stay aligned.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        return createLiveData(_statement);
    }

    /**
     * Live list of the rows the bound query returns, recomputed whenever `collections` changes.
     */
    private LiveData<List<CollectionItem>> createLiveData(final RoomSQLiteQuery _statement) {
        return new ComputableLiveData<List<CollectionItem>>(db.getQueryExecutor()) {
            // Created on the first compute and kept in this field, which keeps it reachable while
            // the tracker holds it only weakly.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<CollectionItem> compute() {
                // Registration is lazy, runs on the executor thread and happens once; a later
                // change to `collections` calls invalidate, which schedules compute again and
                // delivers the new list to observers.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("collections") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column indexes are looked up once per query rather than once per row;
                    // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing
                    // from the result.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
                    final int _cursorIndexOfThumbImage = _cursor.getColumnIndexOrThrow("thumbImage");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfTypeTitle = _cursor.getColumnIndexOrThrow("typeTitle");
                    final int _cursorIndexOfRelatedCollectionIdList = _cursor.getColumnIndexOrThrow("relatedCollectionIdList");
                    final int _cursorIndexOfMediaIdList = _cursor.getColumnIndexOrThrow("mediaIdList");
                    // Presized to the cursor's row count; an empty table yields an empty list, not
                    // null.
                    final List<CollectionItem> _result = new ArrayList<CollectionItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CollectionItem _item = new CollectionItem();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setFeaturedImage(_cursor.getString(_cursorIndexOfFeaturedImage));
                        _item.setThumbImage(_cursor.getString(_cursorIndexOfThumbImage));
                        _item.setColor(_cursor.getString(_cursorIndexOfColor));
                        _item.setTypeTitle(_cursor.getString(_cursorIndexOfTypeTitle));
                        // The stored id-list strings are turned back into lists with the same
                        // converter used when binding.
                        _item.setRelatedCollectionIdList(StringListConverter.fromString(_cursor.getString(_cursorIndexOfRelatedCollectionIdList)));
                        _item.setMediaIdList(StringListConverter.fromString(_cursor.getString(_cursorIndexOfMediaIdList)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a mapping error does not leak the cursor.
                    _cursor.close();
                }
            }

            // The query is released back to Room's pool only when this object is finalized,
            // because compute runs it again after every invalidation.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
