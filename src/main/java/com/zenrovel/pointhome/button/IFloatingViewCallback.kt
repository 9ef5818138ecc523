package com.zenrovel.pointhome.button

import android.graphics.PointF

/** What the user does with the floating button: a tap, a drag and its drop over the drop zone. */
internal interface IFloatingViewCallback {
    fun actionClick()
    fun actionStart(position: PointF)
    fun actionMove(position: PointF)
    fun actionRelease(position: PointF)
    fun actionDropOver()
    fun actionDropEnter()
    fun actionDropExit()
    fun actionFinished(position: PointF)
}
