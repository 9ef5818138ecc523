package com.zenvitec.booster.internal.feature.config.domain.model

import com.zenvitec.booster.internal.feature.page.domain.Page
import java.io.Serializable

/** The app's booster settings as the server gives them. */
data class BuzzBoosterConfig(
    val sdkEnable: Boolean,
    val plugins: Plugins,
    val pages: List<Page>,
) : Serializable {
    data class Plugins(val point: Boolean) : Serializable
}
