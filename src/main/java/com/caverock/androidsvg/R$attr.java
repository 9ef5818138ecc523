/*
 * Holds resource id constants for the svg and css attributes, set in a static initializer.
 */
package com.caverock.androidsvg;

public final class R$attr {
    public static int css;
    public static int svg;

    private R$attr() {
    }

    static {
        svg = 0x7f040633;
        css = 0x7f040260;
    }
}
