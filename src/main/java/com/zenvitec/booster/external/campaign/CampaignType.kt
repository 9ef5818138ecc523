package com.zenvitec.booster.external.campaign

/** A campaign the host opens by its kind rather than its id; value is the kind the server knows. */
enum class CampaignType(val value: String) {
    OPT_IN_MARKETING("opt_in_marketing"),
}
