// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: fluent
// ContentResolver insert returning the new row's Uri.
package com.getbase.android.db.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public class Insert {

    private final Uri uri;
    private final ContentValues values = new ContentValues();

    Insert(Uri uri) {
        this.uri = uri;
    }

    public Insert values(ContentValues values) {
        this.values.putAll(values);
        return this;
    }

    public Uri perform(ContentResolver resolver) {
        return resolver.insert(uri, values);
    }
}
