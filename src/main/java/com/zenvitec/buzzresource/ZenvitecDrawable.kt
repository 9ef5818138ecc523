/*
 * Converts a Drawable to a Bitmap, returning a BitmapDrawable's own bitmap rather than a copy.
 */
package com.zenvitec.buzzresource

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Draw Drawable to Bitmap.
 */
fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        val bitmap = this.bitmap
        return bitmap
    }

    // Other drawables are painted at their intrinsic size, and createBitmap throws if either
    // dimension is not positive.
    val bitmap = Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )

    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}
