/*
 * Holds the three optional identifiers for a policy fetch, each bound by @Key to its wire name
 * under the policies path.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.model

import com.zenvitec.buzzcore.utils.params.annotation.Key
import com.zenvitec.buzzcore.utils.params.annotation.Params

@Params(path = "/policies/privacy")
data class FetchPrivacyPolicyParams(
    @field:Key("app_id")
    var appId: String? = null,

    @field:Key("unit_id")
    var unitId: String? = null,

    @field:Key("country")
    var country: String? = null
)
