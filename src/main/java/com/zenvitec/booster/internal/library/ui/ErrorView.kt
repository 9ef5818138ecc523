package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/** The message a booster view shows in place of content that failed to load. */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun setMessage(@StringRes messageResId: Int) {
        setText(messageResId)
    }
}
