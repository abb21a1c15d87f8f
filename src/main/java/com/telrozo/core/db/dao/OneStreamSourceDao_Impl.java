/*
 * Implements OneStreamSourceDao by binding source fields into an INSERT OR REPLACE and by building
 * LiveData reads from pooled RoomSQLiteQuery objects. loadAll and loadByIds only prepare and bind
 * a query, then hand it to createLiveData, which owns it from then on. createLiveData runs the
 * query on Room's query executor, maps each row to a OneStreamSource, and runs it again whenever
 * onestream_source changes. Writes through insertItems therefore reach readers of both kinds.
 */
package com.telrozo.core.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.OneStreamSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes `onestream_source`. The ids given to loadByIds are strings; SQLite compares
 * them with the integer id column as numbers.
 */
public final class OneStreamSourceDao_Impl implements OneStreamSourceDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter __insertionAdapterOfOneStreamSource;

    public OneStreamSourceDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfOneStreamSource = new EntityInsertionAdapter<OneStreamSource>(db) {
            @Override
            public String createQuery() {
                // All six columns are bound by position in this order; changing the column list
                // means changing the indices in bind().
                return "INSERT OR REPLACE INTO `onestream_source`(`id`,`title`,`description`,`image`,`groupId`,`teamId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OneStreamSource value) {
                stmt.bindLong(1, value.getId());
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
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                // groupId and teamId are bound as plain integers, so this adapter never stores
                // NULL in them.
                stmt.bindLong(5, value.getGroupId());
                stmt.bindLong(6, value.getTeamId());
            }
        };
    }

    @Override
    public void insertItems(List<OneStreamSource> items) {
        // All sources in the list commit together, or none do if an insert throws.
        db.beginTransaction();
        try {
            __insertionAdapterOfOneStreamSource.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<OneStreamSource>> loadAll() {
        final String _sql = "SELECT * FROM onestream_source";
        // No arguments: the query reads every row, in an order the SQL does not fix.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return createLiveData(_statement);
    }

    @Override
    public LiveData<List<OneStreamSource>> loadByIds(Set<String> ids) {
        // The IN list needs one placeholder per id, so the SQL is built on each call. For ids
        // {"3", "7"} the text becomes SELECT * FROM onestream_source WHERE id IN (?,?) with 2
        // arguments. An empty set appends no placeholders and gives IN (), which SQLite accepts
        // and which matches no rows.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM onestream_source WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed arguments come before the list, so the count equals the number of ids.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are bound from index 1 in the set's iteration order; a null element binds
        // NULL, which no id equals.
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
     * Live list of the rows the bound query returns, recomputed whenever `onestream_source`
     * changes.
     */
    private LiveData<List<OneStreamSource>> createLiveData(final RoomSQLiteQuery _statement) {
        return new ComputableLiveData<List<OneStreamSource>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<OneStreamSource> compute() {
                // Registered once, on the first compute. The weak registration lets the LiveData
                // be collected, and the _observer field keeps the observer alive for as long as
                // the LiveData lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("onestream_source") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Every recompute reuses the same bound statement, which is why it is released
                // only in finalize.
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
                    final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
                    // An empty result gives an empty list rather than null.
                    final List<OneStreamSource> _result = new ArrayList<OneStreamSource>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final OneStreamSource _item = new OneStreamSource();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setImage(_cursor.getString(_cursorIndexOfImage));
                        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
                        _item.setTeamId(_cursor.getInt(_cursorIndexOfTeamId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when the LiveData wrapper is garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
