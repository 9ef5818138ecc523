package com.zenrovel.pointhome.builder

import com.zenrovel.pointhome.core.utils.error.PointHomeError

/** The slider built over the host's screen, or why it was not. */
interface IBuilderCallback {
    fun onBuildCompleted(builder: PointHomeSlider)
    fun onBuildFailed(reason: PointHomeError)
}
