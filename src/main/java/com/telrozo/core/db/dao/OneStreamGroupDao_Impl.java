/*
 * Implements OneStreamGroupDao with a cached insertion adapter that binds title and id into an
 * INSERT OR REPLACE on onestream_group, and it runs each list insert in a single transaction.
 */
package com.telrozo.core.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrozo.core.data.OneStreamGroup;

import java.util.List;

/**
 * Writes `onestream_group`, keyed by title.
 */
public final class OneStreamGroupDao_Impl implements OneStreamGroupDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter __insertionAdapterOfOneStreamGroup;

    public OneStreamGroupDao_Impl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfOneStreamGroup = new EntityInsertionAdapter<OneStreamGroup>(db) {
            @Override
            public String createQuery() {
                // The column order is title then id, so in bind() title is index 1 and id is index
                // 2.
                return "INSERT OR REPLACE INTO `onestream_group`(`title`,`id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OneStreamGroup value) {
                if (value.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTitle());
                }
                stmt.bindLong(2, value.getId());
            }
        };
    }

    @Override
    public void insertItems(List<OneStreamGroup> items) {
        db.beginTransaction();
        try {
            // Every group in the list is written in one transaction; an exception before
            // setTransactionSuccessful rolls back the whole batch.
            __insertionAdapterOfOneStreamGroup.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
