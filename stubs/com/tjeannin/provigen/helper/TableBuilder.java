// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: creates the table of a
// contract class, with optional constraints such as UNIQUE ... ON CONFLICT REPLACE.
package com.tjeannin.provigen.helper;

import android.database.sqlite.SQLiteDatabase;

import com.tjeannin.provigen.ContractInfo;
import com.tjeannin.provigen.ProviGenBaseContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TableBuilder {

    private final Class<?> contract;
    private final List<String> constraints = new ArrayList<>();

    public TableBuilder(Class<?> contract) {
        this.contract = contract;
    }

    /**
     * Adds a table constraint on one column, e.g. ("id", "UNIQUE", "REPLACE") gives
     * "UNIQUE (id) ON CONFLICT REPLACE".
     */
    public TableBuilder addConstraint(String columnName, String constraint, String onConflict) {
        String sql = constraint + " (" + columnName + ")";
        if (onConflict != null) {
            sql += " ON CONFLICT " + onConflict;
        }
        constraints.add(sql);
        return this;
    }

    private String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE ")
                .append(ContractInfo.tableName(contract))
                .append(" (");
        boolean first = true;
        for (Map.Entry<String, String> column : ContractInfo.columns(contract).entrySet()) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(column.getKey()).append(' ').append(column.getValue());
            if (ProviGenBaseContract._ID.equals(column.getKey())) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        for (String constraint : constraints) {
            sql.append(", ").append(constraint);
        }
        return sql.append(")").toString();
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL(createTableSql());
    }
}
