/*
 * Models the JSON body of a reward status check, where Gson reads the reward_status string into
 * one of the nested enum constants.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.data.model

import com.google.gson.annotations.SerializedName

data class ConversionStatusCheckResponse (
    @SerializedName("reward_status")
    val result: RewardStatus
) {
    enum class RewardStatus {
        @SerializedName("receivable")
        RECEIVABLE,
        @SerializedName("not_requested")
        NOT_REQUESTED,
        @SerializedName("already_received")
        ALREADY_RECEIVED,
        @SerializedName("exhausted")
        EXHAUSTED,
        @SerializedName("invalid")
        INVALID,
        @SerializedName("pending")
        PENDING,
        @SerializedName("success")
        SUCCESS,
        @SerializedName("fail")
        FAIL,
        @SerializedName("not_issued")
        NOT_ISSUED,
    }
}
