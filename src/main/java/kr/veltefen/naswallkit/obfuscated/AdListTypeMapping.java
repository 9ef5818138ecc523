/*
 * Builds, once at class initialization, a table from NasWallAdListType ordinals to branch numbers:
 * BASIC 1, CPS 2, CPQ 3.
 */
package kr.veltefen.naswallkit.obfuscated;

import kr.veltefen.naswallkit.define.NasWallAdListType;

public abstract class AdListTypeMapping {
    // Maps each list type's ordinal to its switch branch number.
    public static final int[] LIST_TYPE_BRANCH;

    static {
        // The array is sized from the enum loaded at runtime, so unmapped ordinals read 0. Each
        // NoSuchFieldError catch skips a constant missing at runtime instead of failing class
        // initialization.
        int[] mapping = new int[NasWallAdListType.values().length];
        try {
            mapping[NasWallAdListType.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NasWallAdListType.CPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[NasWallAdListType.CPQ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        LIST_TYPE_BRANCH = mapping;
    }
}
