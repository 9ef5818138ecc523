/*
 * Image helpers that turn drawables or image views gray through a zero-saturation color matrix,
 * plus a lookup of the theme's selectable-item background.
 */
package com.zalsatix.library.support.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageUtil {

    /**
     * Sets the filter on the caller's drawable and returns that same instance, so the original is
     * changed rather than copied.
     */
    public static Drawable getGrayScale(Drawable drawable) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        drawable.setColorFilter(filter);
        return drawable;
    }

    public static Drawable getSelectedItemDrawable(Context context) {
        int[] attrs = new int[]{android.R.attr.selectableItemBackground};
        // Resolves selectableItemBackground from the context's theme. recycle must come after
        // getDrawable, because the typed array cannot be read once it is returned to the pool.
        TypedArray a = context.obtainStyledAttributes(attrs);
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

    /**
     * Filters the view rather than its drawable, so the gray stays when the image content is later
     * replaced.
     */
    public static void setGrayScale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        imageView.setColorFilter(filter);
    }

    /**
     * Wraps the bitmap with the context's resources so it takes their density, then grays it.
     */
    public static Drawable getGrayScale(Context context, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        return getGrayScale(drawable);
    }

}
