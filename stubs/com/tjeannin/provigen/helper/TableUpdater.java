// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: adds the columns a
// contract defines but its existing table lacks. A table that doesn't exist yet is left alone.
package com.tjeannin.provigen.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tjeannin.provigen.ContractInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TableUpdater {

    private TableUpdater() {
    }

    public static void addMissingColumns(SQLiteDatabase db, Class<?> contract) {
        String table = ContractInfo.tableName(contract);
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> column : ContractInfo.columns(contract).entrySet()) {
            if (!existing.contains(column.getKey().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column.getKey() + " "
                        + column.getValue());
            }
        }
    }
}
