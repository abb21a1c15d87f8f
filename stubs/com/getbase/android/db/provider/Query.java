// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: fluent
// ContentResolver query returning a FluentCursor.
package com.getbase.android.db.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.getbase.android.db.cursors.FluentCursor;

public class Query {

    private final Uri uri;
    private final Selection selection = new Selection();
    private String orderBy;

    Query(Uri uri) {
        this.uri = uri;
    }

    public Query where(String clause, Object... args) {
        selection.append(clause, args);
        return this;
    }

    public Query orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * A null result from the resolver comes back as an empty cursor.
     */
    public FluentCursor perform(ContentResolver resolver) {
        Cursor cursor = resolver.query(uri, null, selection.getSelection(), selection.getArgs(),
                orderBy);
        return new FluentCursor(cursor != null ? cursor : new MatrixCursor(new String[0]));
    }
}
