/*
 * Holds the SVGImageView attribute id array and index constants into it. SVGImageView_svg is set
 * to 1. SVGImageView_css is never assigned and keeps 0, the position of the css id.
 */
package com.caverock.androidsvg;

public final class R$styleable {
    public static int[] SVGImageView;
    public static int SVGImageView_css;
    public static int SVGImageView_svg;

    private R$styleable() {
    }

    static {
        SVGImageView = new int[]{0x7f040260, 0x7f040633};
        SVGImageView_svg = 1;
    }
}
