/*
 * Implements TeamJsonDao. insert stores one team's JSON text under its string team id with INSERT
 * OR REPLACE in a transaction. load returns LiveData that queries that team's row on Room's query
 * executor and queries again whenever teamjson changes. The JSON is kept as an opaque string that
 * nothing here parses.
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

import com.telrozo.core.data.TeamJson;

import java.util.Set;

/**
 * Reads and writes `teamjson`, one row per team id.
 */
public final class TeamJsonDao_Impl implements TeamJsonDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter __insertionAdapterOfTeamJson;

    public TeamJsonDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfTeamJson = new EntityInsertionAdapter<TeamJson>(db) {
            @Override
            public String createQuery() {
                // A teamId that already has a row conflicts on the key, so that row is replaced
                // and each team keeps only its latest JSON.
                return "INSERT OR REPLACE INTO `teamjson`(`teamId`,`json`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TeamJson value) {
                // A null teamId or json is bound as SQL NULL.
                if (value.getTeamId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTeamId());
                }
                if (value.getJson() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJson());
                }
            }
        };
    }

    @Override
    public void insert(TeamJson teamJson) {
        db.beginTransaction();
        try {
            // Single-row write in a transaction, rolled back if the insert throws.
            __insertionAdapterOfTeamJson.insert(teamJson);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<TeamJson> load(String teamId) {
        final String _sql = "SELECT * FROM teamjson WHERE teamId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null teamId binds NULL, and teamId = NULL is never true in SQL, so that LiveData
        // always holds null.
        if (teamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, teamId);
        }
        return new ComputableLiveData<TeamJson>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected TeamJson compute() {
                // Registered on the first compute and held weakly by the tracker; a write to
                // teamjson for any team triggers a new query for this team.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("teamjson") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The statement bound above is reused on every new query; finalize releases it.
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfTeamId = _cursor.getColumnIndexOrThrow("teamId");
                    final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
                    // No row for the team gives null.
                    final TeamJson _result;
                    if(_cursor.moveToFirst()) {
                        _result = new TeamJson();
                        _result.setTeamId(_cursor.getString(_cursorIndexOfTeamId));
                        _result.setJson(_cursor.getString(_cursorIndexOfJson));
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
                // Returns the pooled query when the LiveData wrapper is garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
