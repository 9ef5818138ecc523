// Stand-in for the Coupang ads SDK (an ad service, not on Maven Central): the frame a native ad's views sit in.
package com.coupang.ads.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdsNativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
