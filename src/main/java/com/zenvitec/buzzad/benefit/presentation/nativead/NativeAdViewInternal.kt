package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame a native ad is bound into. */
open class NativeAdViewInternal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
