/*
 * Holds the consent choice sent to the same policies path as the fetch. Only isConsented is marked
 * required, and the session key and device ID are optional.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.model

import com.zenvitec.buzzcore.utils.params.annotation.Key
import com.zenvitec.buzzcore.utils.params.annotation.Params
import com.zenvitec.buzzcore.utils.params.annotation.Required

@Params(path = "/policies/privacy")
data class PostPrivacyPolicyParams(
    @field:Key("isConsented")
    @field:Required
    var isConsented: Boolean? = null,

    @field:Key("sessionKey")
    var sessionKey: String? = null,

    @field:Key("deviceId")
    var deviceId: String? = null
)
