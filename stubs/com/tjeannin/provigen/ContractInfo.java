// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: reads a contract class
// (its @ContentUri Uri and its @Column fields) for the provider and the table helpers.
package com.tjeannin.provigen;

import android.net.Uri;

import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContractInfo {

    private ContractInfo() {
    }

    public static Uri contentUri(Class<?> contract) {
        for (Field field : contract.getFields()) {
            if (field.isAnnotationPresent(ContentUri.class) && Modifier.isStatic(field.getModifiers())) {
                Object value = read(field);
                if (value instanceof Uri) {
                    return (Uri) value;
                }
            }
        }
        throw new IllegalArgumentException("No @ContentUri Uri field in " + contract.getName());
    }

    public static String tableName(Class<?> contract) {
        return contentUri(contract).getLastPathSegment();
    }

    /**
     * Column name to SQLite type, _id first, then the other columns in field order.
     */
    public static Map<String, String> columns(Class<?> contract) {
        Map<String, String> columns = new LinkedHashMap<>();
        columns.put(ProviGenBaseContract._ID, Column.Type.INTEGER);
        for (Field field : contract.getFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object name = read(field);
            if (name instanceof String && !columns.containsKey(name)) {
                columns.put((String) name, column.value());
            }
        }
        return columns;
    }

    private static Object read(Field field) {
        try {
            field.setAccessible(true);
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't read contract field " + field, e);
        }
    }
}
