package com.zenrovel.pointhome.builder

import com.zenrovel.pointhome.core.utils.error.PointHomeError
import org.json.JSONObject

/** The user's requested resources by name, or why they could not be had. */
interface UserProfileCallback {
    fun success(result: JSONObject)
    fun fail(reason: PointHomeError)
}
