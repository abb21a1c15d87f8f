/*
 * Runs the `medias` queries on a RoomDatabase. The bulk insert and the full delete each run in one
 * transaction. The three read methods differ only in how they build and bind their SELECT before
 * handing it to createLiveData. That helper wraps the bound statement in LiveData that recomputes
 * on the query executor whenever the invalidation tracker reports a change to `medias`, and it
 * maps every column of each row onto a new MediaItem. Each read call gets its own statement, which
 * it holds until the returned LiveData is garbage collected.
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

import com.telrozo.core.data.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes `medias`.
 */
public final class MediaDao_Impl implements MediaDao {
    private final RoomDatabase db;

    /**
     * Binds a MediaItem into the INSERT OR REPLACE statement and is reused for every
     * insertMediaItems call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfMediaItem;

    /**
     * Compiled DELETE shared across calls through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MediaDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfMediaItem = new EntityInsertionAdapter<MediaItem>(db) {
            @Override
            public String createQuery() {
                // Eleven columns. Their order must match the bind indexes below, and the column
                // names must match the lookups in createLiveData.
                return "INSERT OR REPLACE INTO `medias`(`id`,`title`,`description`,`image`,`datetime`,`type`,`length`,`duration`,`audioUrl`,`brightcoveId`,`newsId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaItem value) {
                // Each string field that is null is stored as SQL NULL, and that includes id.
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
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                if (value.getDatetime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDatetime());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                // length is a primitive, so it is always bound as a number and never NULL. It is
                // read back with getInt.
                stmt.bindLong(7, value.getLength());
                if (value.getDuration() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDuration());
                }
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAudioUrl());
                }
                if (value.getBrightcoveId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBrightcoveId());
                }
                if (value.getNewsId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getNewsId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM medias";
                return _query;
            }
        };
    }

    @Override
    public void insertMediaItems(List<MediaItem> mediaItems) {
        // The whole list is one transaction: if any row throws, the missing success mark makes
        // endTransaction roll back every row of this call.
        db.beginTransaction();
        try {
            __insertionAdapterOfMediaItem.insert(mediaItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Released in finally after the transaction ends, so the shared statement goes back even
        // when the delete throws.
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
    public LiveData<List<MediaItem>> loadAllMedias() {
        final String _sql = "SELECT * FROM medias";
        // No arguments to bind. The statement stays with the LiveData until its finalize runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return createLiveData(_statement);
    }

    @Override
    public LiveData<List<MediaItem>> loadMediaByIds(List<String> ids) {
        // Builds one placeholder per id. For ids ["a", "b", "c"] the SQL becomes SELECT * FROM
        // medias WHERE id IN (?,?,?), argCount is 3, and the ids are bound to indexes 1, 2 and 3
        // in list order.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM medias WHERE id IN (");
        // ids must not be null, because size() is called on it directly and would throw
        // NullPointerException.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element is bound as SQL NULL. A comparison with NULL in an IN list is never
            // true, so that element matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        return createLiveData(_statement);
    }

    @Override
    public LiveData<List<MediaItem>> loadMediaByType(String type) {
        final String _sql = "SELECT * FROM medias WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds NULL, and type = NULL is never true, so the LiveData then holds an
        // empty list.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        return createLiveData(_statement);
    }

    /**
     * Live list of the rows the bound query returns, recomputed whenever `medias` changes.
     */
    private LiveData<List<MediaItem>> createLiveData(final RoomSQLiteQuery _statement) {
        // Each call builds a separate LiveData around its own statement, so two callers of the
        // same query do not share results or observers.
        return new ComputableLiveData<List<MediaItem>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<MediaItem> compute() {
                // Registered lazily on the first compute and only once. The tracker holds it
                // weakly, so this field keeps it alive for as long as the LiveData lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("medias") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the value stale, so compute reruns the same bound statement
                            // and emits fresh rows.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs on the query executor passed to ComputableLiveData, not on the caller's
                // thread.
                final Cursor _cursor = db.query(_statement);
                try {
                    // Column positions are looked up by name on every compute. A missing column
                    // makes getColumnIndexOrThrow throw IllegalArgumentException.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
                    final int _cursorIndexOfDatetime = _cursor.getColumnIndexOrThrow("datetime");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
                    final int _cursorIndexOfBrightcoveId = _cursor.getColumnIndexOrThrow("brightcoveId");
                    final int _cursorIndexOfNewsId = _cursor.getColumnIndexOrThrow("newsId");
                    // Sized from the row count. An empty result yields an empty list, not null.
                    final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MediaItem _item = new MediaItem();
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setImage(_cursor.getString(_cursorIndexOfImage));
                        _item.setDatetime(_cursor.getString(_cursorIndexOfDatetime));
                        _item.setType(_cursor.getString(_cursorIndexOfType));
                        // The numeric length column is read back as an int, matching the
                        // int-valued setter.
                        _item.setLength(_cursor.getInt(_cursorIndexOfLength));
                        _item.setDuration(_cursor.getString(_cursorIndexOfDuration));
                        _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
                        _item.setBrightcoveId(_cursor.getString(_cursorIndexOfBrightcoveId));
                        _item.setNewsId(_cursor.getString(_cursorIndexOfNewsId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled statement once the LiveData wrapper is garbage collected;
                // until then every recomputation reuses it.
                _statement.release();
            }
        }.getLiveData();
    }
}
