/*
 * Gson model of a reward plus local payout state: isReceivable reads the server status, and after
 * markAsRewarded getReceivableAmount reports zero.
 */
package com.zenvitec.buzzscreen.sdk.data.model

import com.google.gson.annotations.SerializedName

data class Reward(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("extra")
        val extra: Map<String, String>,
        @SerializedName("issue_method")
        val issueMethod: String,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("status_check_url")
        val statusCheckUrl: String,
        @SerializedName("ttl")
        val ttl: Int) {

    /**
     * Starts false; only markAsRewarded sets it, and nothing resets it.
     */
    private var rewarded: Boolean = false

    enum class Status {
        @SerializedName("receivable")
        RECEIVABLE,

        @SerializedName("already_received")
        ALREADY_RECEIVED,

        @SerializedName("unknown")
        UNKNOWN
    }

    /**
     * A missing or UNKNOWN status counts as receivable; only ALREADY_RECEIVED returns false.
     */
    fun isReceivable(): Boolean =
            status == Status.RECEIVABLE || status == Status.UNKNOWN || status == null

    /**
     * Example: amount 50 with RECEIVABLE gives 50, and gives 0 after markAsRewarded or with
     * ALREADY_RECEIVED.
     */
    fun getReceivableAmount(): Int =
            if (rewarded) 0 else (if (isReceivable()) amount else 0)

    fun markAsRewarded() {
        rewarded = true
    }
}
