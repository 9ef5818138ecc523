/*
 * Turns the server's config DTO for one app key into the domain BuzzBoosterConfig and fills its
 * gaps. Missing plugins mean points are off, and missing pages give an empty list. toDestination
 * picks each page's destination from its type and fields.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.page.domain.Page
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.PageDto
import io.reactivex.Single

/** Fetches the app's config from the booster server. */
class FetchBuzzBoosterConfig(
    private val buzzBoosterApi: BuzzBoosterApi,
    private val appKey: String,
) {
    operator fun invoke(): Single<BuzzBoosterConfig> =
        buzzBoosterApi.fetchConfig(appKey).map { dto ->
            BuzzBoosterConfig(
                sdkEnable = dto.sdkEnable,
                plugins = BuzzBoosterConfig.Plugins(point = dto.plugins?.point ?: false),
                pages = dto.pages.orEmpty().map { Page(it.id, it.toDestination()) },
            )
        }

    /**
     * A type whose needed field is null falls to Unknown, so a page with type "campaign" and a
     * null campaignId never yields Campaign, and any other type does the same.
     */
    private fun PageDto.toDestination(): Page.Destination =
        when {
            type == "campaign" && campaignId != null -> Page.Destination.Campaign(campaignId)
            type == "deeplink" && url != null -> Page.Destination.DeepLink(url)
            else -> Page.Destination.Unknown
        }
}
