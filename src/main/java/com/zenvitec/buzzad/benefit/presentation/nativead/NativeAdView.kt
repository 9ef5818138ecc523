package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.util.AttributeSet

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NativeAdViewInternal(context, attrs, defStyleAttr)
