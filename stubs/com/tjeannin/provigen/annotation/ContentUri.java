// Stand-in for ProviGen (com.tjeannin.provigen), which no registry serves: marks the Uri field of a
// contract; the last path segment of that Uri is the table name.
package com.tjeannin.provigen.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ContentUri {
}
