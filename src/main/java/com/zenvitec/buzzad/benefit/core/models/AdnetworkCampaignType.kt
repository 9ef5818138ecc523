package com.zenvitec.buzzad.benefit.core.models

/** The kinds of ad-network campaign a feed request accepts. */
enum class AdnetworkCampaignType {
    ZENVITEC_AD,
}
