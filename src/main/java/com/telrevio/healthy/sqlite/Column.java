/*
 * Runtime-visible annotation that marks a field as a database column, giving its name plus an
 * optional type and length.
 */
package com.telrevio.healthy.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A database column.
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
    String type() default "";
    int length() default 0;
}
