package com.zenvitec.booster.internal.feature.page.domain

import java.io.Serializable

/** A page the config names, and where opening it leads. */
data class Page(val id: String, val destination: Destination) : Serializable {
    sealed class Destination : Serializable {
        data class Campaign(val campaignId: String) : Destination()

        data class DeepLink(val url: String) : Destination()

        object Unknown : Destination()
    }
}
