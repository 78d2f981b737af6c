/*
 * Wraps one sleep category code, taken from the int constants in SleepType, in an immutable object
 * that SleepTimeLayout posts as an event.
 */
package com.pelmenex.sport_module.ui.sleep.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class SleepTypeInfo {
    private final int type;

    public int getType() {
        return type;
    }

    public SleepTypeInfo(@SleepType.Sleep int type) {
        this.type = type;
    }

    public static final class SleepType {
        /**
         * Source-only retention means the marker vanishes after compiling and lists no allowed
         * values, so the constructor still accepts any int.
         */
        @Retention(RetentionPolicy.SOURCE)
        @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
        public @interface Sleep {
        }

        public static final int score = 0;

        public static final int totalSeep = 1;

        public static final int deepSeep = 2;

        public static final int lightSeep = 3;

        public static final int eyeSeep = 4;

        public static final int weakSeep = 5;
    }
}
