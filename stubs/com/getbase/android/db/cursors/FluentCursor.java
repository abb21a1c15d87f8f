// Stand-in for android-db-commons (com.getbase.android.db), which no registry serves: a
// CursorWrapper with a few convenience methods.
package com.getbase.android.db.cursors;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FluentCursor extends CursorWrapper {

    public FluentCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Returns the number of rows and closes the cursor.
     */
    public int toRowCount() {
        try {
            return getCount();
        } finally {
            close();
        }
    }
}
