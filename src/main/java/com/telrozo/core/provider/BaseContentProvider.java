/*
 * Base for the app's database content provider, built on ProviGen. Subclasses supply the contract
 * classes, table creation and their own upgrade steps, and this class wraps them in an
 * SQLiteOpenHelper. On upgrade the helper deletes stored feed version rows by key prefix according
 * to the old version, adds columns that the contracts define but the tables lack, and only then
 * calls the subclass upgrade. bulkInsert writes through the helper that openHelper stored, all
 * rows in one transaction.
 */
package com.telrozo.core.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tjeannin.provigen.ProviGenProvider;
import com.tjeannin.provigen.helper.TableUpdater;

import timber.log.Timber;

public abstract class BaseContentProvider extends ProviGenProvider {

    private SQLiteOpenHelper openHelper;
    private Class[] contracts;

    public BaseContentProvider() {
    }

    @Override
    public Class[] contractClasses() {
        // Asks the subclass only once and caches the array, so the upgrade loop and ProviGen see
        // the same contracts.
        if (contracts == null) {
            contracts = createContacts();
        }
        return contracts;
    }

    protected abstract Class[] createContacts();

    @Override
    public SQLiteOpenHelper openHelper(Context context) {
        // The helper is kept in a field because bulkInsert reads it from there, so bulkInsert
        // relies on this method having run first.
        this.openHelper = new SQLiteOpenHelper(getContext(), getDbName(), null, getDbVersion()) {
            public void onCreate(SQLiteDatabase db) {
                BaseContentProvider.this.onCreate(db);
            }

            public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
                // The version checks below are independent, and an old version meets every check
                // above it; for example, oldV 58 clears collections, news-list, video, livematch
                // and settings keys but not the competition keys. Repeated deletes of the same
                // prefix just find nothing left.
                if (oldV == newV) {
                    return;
                }

                //drop stored feed versions so the affected feeds are loaded again
                if (oldV <  64) {
                    db.delete("feedversion", "feedKey like 'collections%'", null);
                    db.delete("feedversion", "feedKey like 'news-list%'", null);
                    db.delete("feedversion", "feedKey like 'video%'", null);
                }

                if (oldV < 61) {
                    db.delete("feedversion", "feedKey like 'news-list%'", null);
                }

                if (oldV < 60) {
                    db.delete("feedversion", "feedKey like 'livematch%'", null);
                }

                if (oldV < 59) {
                    db.delete("feedversion", "feedKey like 'settings%'", null);
                }

                if (oldV < 57) {
                    db.delete("feedversion", "feedKey like 'competition%'", null);
                    db.delete("feedversion", "feedKey like 'fixture%'", null);
                    db.delete("feedversion", "feedKey like 'settings%'", null);
                    db.delete("feedversion", "feedKey like 'collections%'", null);
                    db.delete("feedversion", "feedKey like 'onestream%'", null);
                }

                if (oldV < 54) {
                    db.delete("feedversion", "feedKey like 'news-list%'", null);
                }

                //add columns that the contracts define but the existing tables lack
                for (Class classContract : contractClasses()) {
                    TableUpdater.addMissingColumns(db, classContract);
                }
                // Runs after the columns are added, so subclass upgrade steps can use the current
                // contract columns.
                BaseContentProvider.this.onUpgrade(db, oldV, newV);
            }
        };
        return this.openHelper;
    }

    protected String getDbName() {
        return "telrozo_db";
    }

    protected int getDbVersion() {
        return 71;
    }

    protected abstract void onCreate(SQLiteDatabase db);

    protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        try {
            SQLiteDatabase db = this.openHelper.getWritableDatabase();
            String table = uri.getLastPathSegment();
            int valuesLength = values.length;

            db.beginTransaction();
            try {
                for (int i = 0; i < valuesLength; ++i) {
                    db.insertOrThrow(table, null, values[i]);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            getContext().getContentResolver().notifyChange(uri, null);
            return valuesLength;
        } catch (SQLException e) {
            Timber.e(e, "Can't make bulk insert");
        }
        return 0;
    }
}
