// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: builds a
// Loader that queries a ContentResolver and hands back the cursor turned into a value, either the
// whole cursor through transform() or every row through transformRow().
package com.getbase.android.db.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.Loader;

import com.getbase.android.db.provider.Selection;
import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

public class CursorLoaderBuilder {

    private final Uri uri;
    private final Selection selection = new Selection();
    private String[] projection;
    private String orderBy;

    private CursorLoaderBuilder(Uri uri) {
        this.uri = uri;
    }

    public static CursorLoaderBuilder forUri(Uri uri) {
        return new CursorLoaderBuilder(uri);
    }

    public CursorLoaderBuilder projection(String... columns) {
        this.projection = columns;
        return this;
    }

    public CursorLoaderBuilder where(String clause, Object... args) {
        selection.append(clause, args);
        return this;
    }

    public CursorLoaderBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * The function gets the whole cursor, positioned before the first row.
     */
    public <T> TransformedBuilder<T> transform(final Function<Cursor, T> function) {
        return new TransformedBuilder<>(this, function);
    }

    /**
     * The function gets the cursor once per row; the loader result is the list of its results.
     */
    public <T> TransformedBuilder<List<T>> transformRow(final Function<Cursor, T> function) {
        return new TransformedBuilder<>(this, new Function<Cursor, List<T>>() {
            @Override
            public List<T> apply(Cursor cursor) {
                List<T> rows = new ArrayList<>(cursor.getCount());
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    rows.add(function.apply(cursor));
                }
                return rows;
            }
        });
    }

    public static class TransformedBuilder<T> {

        private final CursorLoaderBuilder query;
        private final Function<Cursor, T> function;

        TransformedBuilder(CursorLoaderBuilder query, Function<Cursor, T> function) {
            this.query = query;
            this.function = function;
        }

        public Loader<T> build(Context context) {
            return new TransformingLoader<>(context, query.uri, query.projection,
                    query.selection.getSelection(), query.selection.getArgs(), query.orderBy,
                    function);
        }
    }
}
