/*
 * Holds two integer view type constants, 0 and 1. They can be read as fields, through static
 * getters, or through the Companion instance, which forwards to those same getters.
 */
package com.lormevel.chapters2;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewTypes {

    public static final int firstType = 0;
    public static final int secondType = 1;
    public static final Companion Companion = new Companion();

    public ViewTypes() {
    }

    /**
     * The private constructor makes the static Companion field the only instance of this class.
     */
    public static final class Companion {

        private Companion() {
        }

        public final int getSecondType() {
            return ViewTypes.getSecondType();
        }

        public final int getFirstType() {
            return ViewTypes.getFirstType();
        }
    }

    public static final int getSecondType() {
        return secondType;
    }

    public static final int getFirstType() {
        return firstType;
    }
}
