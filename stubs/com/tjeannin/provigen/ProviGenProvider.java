// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: a ContentProvider over
// SQLite with one table per contract class. A URI's last path segment names the table; a trailing
// numeric segment after the table name selects the row with that _id.
package com.tjeannin.provigen;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ProviGenProvider extends ContentProvider {

    private SQLiteOpenHelper helper;
    private Set<String> tables;

    public abstract Class[] contractClasses();

    public abstract SQLiteOpenHelper openHelper(Context context);

    @Override
    public boolean onCreate() {
        helper = openHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        Target target = resolve(uri);
        String kind = target.id == null ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/";
        return kind + "vnd." + uri.getAuthority() + "." + target.table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Target target = resolve(uri);
        Cursor cursor = helper.getReadableDatabase().query(target.table, projection,
                target.selection(selection), target.args(selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = resolve(uri);
        if (target.id != null) {
            throw new IllegalArgumentException("Can't insert into a row URI: " + uri);
        }
        long id = helper.getWritableDatabase().insert(target.table, null, values);
        if (id == -1) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = resolve(uri);
        int count = helper.getWritableDatabase().update(target.table, values,
                target.selection(selection), target.args(selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = resolve(uri);
        int count = helper.getWritableDatabase().delete(target.table,
                target.selection(selection), target.args(selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /**
     * Runs the whole batch in one transaction; a failing operation rolls all of them back.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    private synchronized Set<String> tables() {
        if (tables == null) {
            Set<String> names = new HashSet<>();
            for (Class contract : contractClasses()) {
                names.add(ContractInfo.tableName(contract));
            }
            tables = names;
        }
        return tables;
    }

    private Target resolve(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int size = segments.size();
        if (size >= 2 && TextUtils.isDigitsOnly(segments.get(size - 1))
                && !segments.get(size - 1).isEmpty() && tables().contains(segments.get(size - 2))) {
            return new Target(segments.get(size - 2), segments.get(size - 1));
        }
        if (size >= 1 && tables().contains(segments.get(size - 1))) {
            return new Target(segments.get(size - 1), null);
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static class Target {
        final String table;
        final String id;

        Target(String table, String id) {
            this.table = table;
            this.id = id;
        }

        String selection(String selection) {
            if (id == null) {
                return selection;
            }
            String byId = ProviGenBaseContract._ID + " = ?";
            return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
        }

        String[] args(String[] selectionArgs) {
            if (id == null) {
                return selectionArgs;
            }
            int extra = selectionArgs == null ? 0 : selectionArgs.length;
            String[] args = new String[extra + 1];
            args[0] = id;
            if (extra > 0) {
                System.arraycopy(selectionArgs, 0, args, 1, extra);
            }
            return args;
        }
    }
}
