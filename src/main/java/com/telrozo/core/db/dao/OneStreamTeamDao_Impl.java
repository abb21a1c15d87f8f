/*
 * Implements OneStreamTeamDao. insertItems writes each team's id and its source id list, converted
 * to text, in one transaction. loadTeam returns LiveData that queries one team on Room's query
 * executor and queries again whenever onestream_team changes. The list goes to text through
 * StringListConverter.listToString on write and comes back through fromString on read, so the two
 * must stay inverse for a team to round-trip.
 */
package com.telrozo.core.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.OneStreamTeam;
import com.telrozo.core.db.StringListConverter;

import java.util.List;
import java.util.Set;

/**
 * Reads and writes `onestream_team`. The source ids are stored through StringListConverter.
 */
public final class OneStreamTeamDao_Impl implements OneStreamTeamDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter __insertionAdapterOfOneStreamTeam;

    public OneStreamTeamDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfOneStreamTeam = new EntityInsertionAdapter<OneStreamTeam>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `onestream_team`(`id`,`sourceIdList`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OneStreamTeam value) {
                stmt.bindLong(1, value.getId());
                // A null result from the converter is stored as SQL NULL and is never passed to
                // bindString.
                final String _tmp = StringListConverter.listToString(value.getSourceIdList());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
    }

    @Override
    public void insertItems(List<OneStreamTeam> items) {
        db.beginTransaction();
        try {
            // All teams commit together; an exception before setTransactionSuccessful rolls back
            // the batch.
            __insertionAdapterOfOneStreamTeam.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<OneStreamTeam> loadTeam(int teamId) {
        final String _sql = "SELECT * FROM onestream_team WHERE id = ?";
        // Pooled query with one argument, bound once and reused by every recompute until finalize
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, teamId);
        return new ComputableLiveData<OneStreamTeam>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected OneStreamTeam compute() {
                // The observer watches only onestream_team and is registered weakly on the first
                // compute.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("onestream_team") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfSourceIdList = _cursor.getColumnIndexOrThrow("sourceIdList");
                    // An unknown team gives null.
                    final OneStreamTeam _result;
                    // moveToFirst maps one row at most; rows after the first are not read.
                    if(_cursor.moveToFirst()) {
                        _result = new OneStreamTeam();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        // The stored text is turned back into the list by the converter.
                        _result.setSourceIdList(StringListConverter.fromString(_cursor.getString(_cursorIndexOfSourceIdList)));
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
                // Returns the pooled query once the LiveData wrapper is garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
