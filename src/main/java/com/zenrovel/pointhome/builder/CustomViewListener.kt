package com.zenrovel.pointhome.builder

import com.zenrovel.pointhome.core.utils.error.PointHomeError
import org.json.JSONObject

/** A custom view's page opened, closed, sent a message, or failed. */
interface CustomViewListener {
    fun onOpen()
    fun onClosed()
    fun onMessage(message: JSONObject?)
    fun onFail(error: PointHomeError)
}
