/*
 * Stores and reads HubTableRow objects in the hub_table_row table of a Room database. insertAll
 * writes a batch inside one transaction, deleteAll empties the table, and loadAll returns every
 * row, sorted by id, as LiveData that reloads whenever the table changes. The two list fields,
 * articles and collectionItemList, are turned into strings by NewsItemConverter and
 * CollectionItemConverter on write and rebuilt by their fromString methods on read, so each
 * converter pair must undo the other. The insert adapter and the delete statement are built once
 * in the constructor and reused on every call.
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

import com.telrozo.core.data.HubTableRow;
import com.telrozo.core.db.CollectionItemConverter;
import com.telrozo.core.db.NewsItemConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class HubTableRowDao_Impl implements HubTableRowDao {
    /**
     * This one database serves all three operations: it runs the transactions, supplies the query
     * executor and holds the invalidation tracker that drives loadAll.
     */
    private final RoomDatabase db;

    /**
     * Binds one HubTableRow into the INSERT OR REPLACE statement; insert on a list binds and
     * executes it once per element.
     */
    private final EntityInsertionAdapter __insertionAdapterOfHubTableRow;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HubTableRowDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfHubTableRow = new EntityInsertionAdapter<HubTableRow>(db) {
            @Override
            public String createQuery() {
                // nullif binds an id of 0 as NULL instead of a literal 0. An id such as 5 is bound
                // as 5 and, through OR REPLACE, overwrites any existing row it conflicts with.
                return "INSERT OR REPLACE INTO `hub_table_row`(`id`,`type`,`sectionTitle`,`feedType`,`feedIdentifier`,`articles`,`collectionItemList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HubTableRow value) {
                // Placeholder numbers follow the column order in createQuery (1 id, 2 type, 3
                // sectionTitle, 4 feedType, 5 feedIdentifier, 6 articles, 7 collectionItemList),
                // so changing one side without the other misplaces values.
                stmt.bindLong(1, value.getId());
                // A null string is bound as SQL NULL because bindString does not accept it, and
                // loadAll then reads the column back as null.
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getSectionTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSectionTitle());
                }
                if (value.getFeedType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFeedType());
                }
                if (value.getFeedIdentifier() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFeedIdentifier());
                }
                // The article list is stored as one string column, and a null converter result is
                // stored as NULL. loadAll passes that column back to NewsItemConverter.fromString.
                final String _tmp = NewsItemConverter.collectionItemsToString(value.getArticles());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final String _tmp_1 = CollectionItemConverter.collectionItemsToString(value.getCollectionItemList());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
            }
        };
        // Compiled once and shared; deleteAll acquires it before each use and releases it
        // afterwards.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM hub_table_row";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<HubTableRow> newsItems) {
        // One transaction makes the batch all-or-nothing. If any row throws, endTransaction runs
        // without setTransactionSuccessful and rolls back the rows already written.
        db.beginTransaction();
        try {
            __insertionAdapterOfHubTableRow.insert(newsItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so it is handed back even when the delete throws.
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
    public LiveData<List<HubTableRow>> loadAll() {
        final String _sql = "SELECT * FROM hub_table_row order by id";
        // The 0 is the number of bound arguments, since this SELECT has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<HubTableRow>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<HubTableRow> compute() {
                // The observer is created and registered only on the first compute. Each later
                // change to hub_table_row calls invalidate(), which schedules compute again and
                // reloads the whole list. Because the registration is weak, the tracker does not
                // keep this LiveData alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("hub_table_row") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // Indexes are resolved once per query rather than once per row.
                    // getColumnIndexOrThrow aborts the load if SELECT * lacks any expected column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfSectionTitle = _cursor.getColumnIndexOrThrow("sectionTitle");
                    final int _cursorIndexOfFeedType = _cursor.getColumnIndexOrThrow("feedType");
                    final int _cursorIndexOfFeedIdentifier = _cursor.getColumnIndexOrThrow("feedIdentifier");
                    final int _cursorIndexOfArticles = _cursor.getColumnIndexOrThrow("articles");
                    final int _cursorIndexOfCollectionItemList = _cursor.getColumnIndexOrThrow("collectionItemList");
                    // Sized to the row count. An empty table gives an empty list, not null.
                    final List<HubTableRow> _result = new ArrayList<HubTableRow>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HubTableRow _item = new HubTableRow();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final String _tmpSectionTitle;
                        _tmpSectionTitle = _cursor.getString(_cursorIndexOfSectionTitle);
                        _item.setSectionTitle(_tmpSectionTitle);
                        final String _tmpFeedType;
                        _tmpFeedType = _cursor.getString(_cursorIndexOfFeedType);
                        _item.setFeedType(_tmpFeedType);
                        final String _tmpFeedIdentifier;
                        _tmpFeedIdentifier = _cursor.getString(_cursorIndexOfFeedIdentifier);
                        _item.setFeedIdentifier(_tmpFeedIdentifier);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfArticles);
                        // Reverses collectionItemsToString from bind, rebuilding the article list
                        // from the stored string.
                        _item.setArticles(NewsItemConverter.fromString(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCollectionItemList);
                        _item.setCollectionItemList(CollectionItemConverter.fromString(_tmp_1));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if a converter throws partway
                    // through a row.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same _statement is reused by every compute, so it goes back to Room's pool
                // only when this LiveData source is finalized.
                _statement.release();
            }
        }.getLiveData();
    }
}
