/*
 * Holds the Gson-mapped JSON body of the external profile response and converts it into the domain
 * ExternalProfile without changing any value.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.data.model

import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ExternalProfileDto(
    @SerializedName("external_id")
    val externalId: String,
    @SerializedName("app_key")
    val appKey: String,
    @SerializedName("extra")
    val extra: JsonElement
) {

    /**
     * Passes the same extra JsonElement reference on, so the DTO and the domain model share one
     * JSON tree.
     */
    fun transform() : ExternalProfile {
        return ExternalProfile(externalId,appKey,extra)
    }


}
