package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.TypedValue

/** This many dp in pixels on the context's display. */
fun Int.toPxFloat(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

/** This many dp in whole pixels on the context's display. */
fun Int.toPxInt(context: Context): Int = toPxFloat(context).toInt()
