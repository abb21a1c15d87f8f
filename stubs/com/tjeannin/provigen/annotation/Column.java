// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: marks a contract field
// whose String value is a column name; value() is the SQLite column type.
package com.tjeannin.provigen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String value();

    final class Type {
        public static final String INTEGER = "INTEGER";
        public static final String TEXT = "TEXT";

        private Type() {
        }
    }
}
