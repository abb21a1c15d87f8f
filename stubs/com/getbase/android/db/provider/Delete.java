// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: fluent
// ContentResolver delete returning the number of removed rows.
package com.getbase.android.db.provider;

import android.content.ContentResolver;
import android.net.Uri;

public class Delete {

    private final Uri uri;
    private final Selection selection = new Selection();

    Delete(Uri uri) {
        this.uri = uri;
    }

    public Delete where(String clause, Object... args) {
        selection.append(clause, args);
        return this;
    }

    public int perform(ContentResolver resolver) {
        return resolver.delete(uri, selection.getSelection(), selection.getArgs());
    }
}
