package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPage
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import io.reactivex.Single

/** Fails when the server's page can't be shown: no page, or a component of a kind the booster doesn't know. */
fun CampaignPageResponseDto?.toSingleModel(): Single<CampaignPage> =
    Single.fromCallable {
        val dto = this ?: throw IllegalArgumentException("campaign without a page")
        CampaignPage(
            title = dto.title.orEmpty(),
            brandColorTheme = BrandColorTheme(dto.primaryColor),
            components = dto.components.orEmpty().map {
                when (it.type) {
                    "action" -> CampaignAction(it.text.orEmpty(), it.statusMessage.orEmpty(), it.enable, it.actionUrl.orEmpty())
                    else -> throw IllegalArgumentException("unknown component: ${it.type}")
                }
            },
        )
    }

fun CampaignResponseDto.toSingleModel(): Single<Campaign> =
    campaignPageResponseDto.toSingleModel().map { Campaign(id = id, page = it) }
