/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class.
 */
package com.valrenor.games.balloon_bow_arrow;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.valrenor.games.balloon_bow_arrow.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE="com.valrenor.games.balloon_bow_arrow.permission.RECEIVE_ADM_MESSAGE";
    }
}
