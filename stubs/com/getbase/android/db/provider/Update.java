// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: fluent
// ContentResolver update returning the number of changed rows; can also join a Batcher.
package com.getbase.android.db.provider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public class Update {

    private final Uri uri;
    private final Selection selection = new Selection();
    private final ContentValues values = new ContentValues();

    Update(Uri uri) {
        this.uri = uri;
    }

    public Update where(String clause, Object... args) {
        selection.append(clause, args);
        return this;
    }

    public Update values(ContentValues values) {
        this.values.putAll(values);
        return this;
    }

    public int perform(ContentResolver resolver) {
        return resolver.update(uri, values, selection.getSelection(), selection.getArgs());
    }

    ContentProviderOperation toOperation() {
        return ContentProviderOperation.newUpdate(uri)
                .withSelection(selection.getSelection(), selection.getArgs())
                .withValues(values)
                .build();
    }
}
