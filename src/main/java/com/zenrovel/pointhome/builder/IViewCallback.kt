package com.zenrovel.pointhome.builder

import com.zenrovel.pointhome.core.utils.error.PointHomeError

/** The widget built into the host's view, or why it was not. */
interface IViewCallback {
    fun onBuildCompleted(widget: PointHomeWidget)
    fun onBuildFailed(reason: PointHomeError)
}
