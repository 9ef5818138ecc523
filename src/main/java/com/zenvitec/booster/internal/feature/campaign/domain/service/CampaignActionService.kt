/*
 * Declares how a user joins a campaign through a URL, returning the resulting campaign details
 * asynchronously.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import io.reactivex.Single

interface CampaignActionService {
    /**
     * A service for participating the campaign.
     */
    fun participate(url: String, userId: String): Single<CampaignDetails>
}
