/*
 * Stores and reads Ladder objects in the ladder table of a Room database. insertLadderItems writes
 * a batch in one transaction, deleteAll empties the table, and loadAllLadderData returns every row
 * as LiveData that reloads after any change to the table. Each Ladder holds four JSON text fields,
 * stored as they are, and four lists (tabs, rows, legend, sort). Each list goes through its own
 * converter class, collectionItemsToString on write and fromString on read, and each such pair
 * must undo the other. The insert adapter and the delete statement are built once in the
 * constructor and reused.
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

import com.telrozo.core.data.Ladder;
import com.telrozo.core.db.converter.LadderLegendConverter;
import com.telrozo.core.db.converter.LadderRowConverter;
import com.telrozo.core.db.converter.LadderSortConverter;
import com.telrozo.core.db.converter.LadderTabConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LadderDao_Impl implements LadderDao {
    /**
     * This one database serves all operations: it runs transactions, supplies the query executor
     * and holds the invalidation tracker.
     */
    private final RoomDatabase db;

    /**
     * Binds one Ladder into the INSERT OR REPLACE statement; insert on a list executes it once per
     * element.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLadder;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LadderDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfLadder = new EntityInsertionAdapter<Ladder>(db) {
            @Override
            public String createQuery() {
                // Unlike the hub table insert, no column here is wrapped in nullif, so
                // competitionId is bound exactly as given. A Ladder whose competitionId matches a
                // conflicting existing row replaces that row because of OR REPLACE.
                return "INSERT OR REPLACE INTO `ladder`(`competitionId`,`title`,`tabsJson`,`rowJson`,`legendJson`,`sortJson`,`tabList`,`rowList`,`legendList`,`sortList`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Ladder value) {
                // Placeholders 1 to 10 follow the column list in createQuery: competitionId,
                // title, the four JSON strings (3 to 6), then tabList, rowList, legendList and
                // sortList (7 to 10). Reordering either side misplaces values.
                if (value.getCompetitionId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCompetitionId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                // The four JSON fields are bound directly as text with no conversion. A null
                // becomes SQL NULL and reads back as null.
                if (value.getTabsJson() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTabsJson());
                }
                if (value.getRowJson() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRowJson());
                }
                if (value.getLegendJson() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLegendJson());
                }
                if (value.getSortJson() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSortJson());
                }
                // Each list is flattened by its own converter, and a null result is stored as
                // NULL. For example, a null tab string from LadderTabConverter lands as NULL in
                // column 7 and is handed back to LadderTabConverter.fromString on load.
                final String _tmp = LadderTabConverter.collectionItemsToString(value.getTabList());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1 = LadderRowConverter.collectionItemsToString(value.getRowList());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                final String _tmp_2 = LadderLegendConverter.collectionItemsToString(value.getLegendList());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                final String _tmp_3 = LadderSortConverter.collectionItemsToString(value.getSortList());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
            }
        };
        // Compiled once and shared; deleteAll acquires it before each use and releases it
        // afterwards.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ladder";
                return _query;
            }
        };
    }

    @Override
    public void insertLadderItems(List<Ladder> ladderItems) {
        // One transaction makes the batch all-or-nothing. If any row throws, endTransaction runs
        // without setTransactionSuccessful and rolls back the rows already written.
        db.beginTransaction();
        try {
            __insertionAdapterOfLadder.insert(ladderItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // shared statement is returned even when the delete throws.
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
    public LiveData<List<Ladder>> loadAllLadderData() {
        // The query has no ORDER BY, so the SQL sets no row order.
        final String _sql = "SELECT * FROM ladder";
        // The 0 means the query has no bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<Ladder>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Ladder> compute() {
                // The observer is registered only on the first compute. Any later change to the
                // ladder table calls invalidate(), which reruns compute on the query executor and
                // reloads every row. Because the registration is weak, the tracker does not keep
                // this LiveData alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("ladder") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // All ten indexes are resolved once per query. getColumnIndexOrThrow fails the
                    // load if any column is absent from SELECT *.
                    final int _cursorIndexOfCompetitionId = _cursor.getColumnIndexOrThrow("competitionId");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfTabsJson = _cursor.getColumnIndexOrThrow("tabsJson");
                    final int _cursorIndexOfRowJson = _cursor.getColumnIndexOrThrow("rowJson");
                    final int _cursorIndexOfLegendJson = _cursor.getColumnIndexOrThrow("legendJson");
                    final int _cursorIndexOfSortJson = _cursor.getColumnIndexOrThrow("sortJson");
                    final int _cursorIndexOfTabList = _cursor.getColumnIndexOrThrow("tabList");
                    final int _cursorIndexOfRowList = _cursor.getColumnIndexOrThrow("rowList");
                    final int _cursorIndexOfLegendList = _cursor.getColumnIndexOrThrow("legendList");
                    final int _cursorIndexOfSortList = _cursor.getColumnIndexOrThrow("sortList");
                    // Sized to the row count. An empty table yields an empty list, not null.
                    final List<Ladder> _result = new ArrayList<Ladder>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Ladder _item;
                        _item = new Ladder();
                        final String _tmpCompetitionId;
                        _tmpCompetitionId = _cursor.getString(_cursorIndexOfCompetitionId);
                        _item.setCompetitionId(_tmpCompetitionId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpTabsJson;
                        // The JSON strings are copied back unchanged, alongside the parsed lists
                        // set below.
                        _tmpTabsJson = _cursor.getString(_cursorIndexOfTabsJson);
                        _item.setTabsJson(_tmpTabsJson);
                        final String _tmpRowJson;
                        _tmpRowJson = _cursor.getString(_cursorIndexOfRowJson);
                        _item.setRowJson(_tmpRowJson);
                        final String _tmpLegendJson;
                        _tmpLegendJson = _cursor.getString(_cursorIndexOfLegendJson);
                        _item.setLegendJson(_tmpLegendJson);
                        final String _tmpSortJson;
                        _tmpSortJson = _cursor.getString(_cursorIndexOfSortJson);
                        _item.setSortJson(_tmpSortJson);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTabList);
                        // Each fromString undoes the matching collectionItemsToString used in
                        // bind, so a change to either format must change both.
                        _item.setTabList(LadderTabConverter.fromString(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRowList);
                        _item.setRowList(LadderRowConverter.fromString(_tmp_1));
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLegendList);
                        _item.setLegendList(LadderLegendConverter.fromString(_tmp_2));
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfSortList);
                        _item.setSortList(LadderSortConverter.fromString(_tmp_3));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a converter throws partway
                    // through a row.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same _statement is reused on every reload, so it is returned to Room's pool
                // only when this LiveData source is finalized.
                _statement.release();
            }
        }.getLiveData();
    }
}
