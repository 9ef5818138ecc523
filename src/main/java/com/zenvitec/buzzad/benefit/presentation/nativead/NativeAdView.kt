package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.util.AttributeSet
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher
import com.zenvitec.buzzad.benefit.presentation.Launcher

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NativeAdViewInternal(context, attrs, defStyleAttr) {
    /** Opens the ad's page when the ad is tapped; the feed's own launcher when it sets one. */
    var launcher: Launcher = DefaultLauncher
        private set

    fun setLauncher(launcher: Launcher) {
        this.launcher = launcher
    }
}
