// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: entry points
// of the fluent query/insert/update/delete builders over a ContentResolver.
package com.getbase.android.db.provider;

import android.net.Uri;

public final class ProviderAction {

    private ProviderAction() {
    }

    public static Query query(Uri uri) {
        return new Query(uri);
    }

    public static Insert insert(Uri uri) {
        return new Insert(uri);
    }

    public static Update update(Uri uri) {
        return new Update(uri);
    }

    public static Delete delete(Uri uri) {
        return new Delete(uri);
    }
}
