/*
 * Assembles the parameters for a reward post. It reads device and user identity from the user
 * profile and the advertising id manager, takes campaign fields and a slot time, and computes a
 * signature over them with BuzzUtils. It returns a PostRewardParams that carries both those values
 * and the signature. The app id comes injected under the AppId qualifier.
 */
package com.zenvitec.buzzscreen.sdk.reward

import com.zenvitec.buzzcore.utils.BuzzUtils
import com.zenvitec.buzzscreen.sdk.AdvertisingIdManager
import com.zenvitec.buzzscreen.sdk.Campaign
import com.zenvitec.buzzscreen.sdk.UserProfile
import com.zenvitec.buzzscreen.sdk.reward.domain.model.PostRewardParams
import com.zenvitec.dagger.base.qualifier.AppId
import javax.inject.Inject

internal class PostRewardParamsBuilder @Inject constructor(
    private val userProfile: UserProfile,
    private val advertisingIdManager: AdvertisingIdManager,
    @AppId private val appId: String
) {
    companion object {
        const val REWARD_DEFAULT_SLOT_OFFSET = 0
    }

    /**
     * CampaignType
     * Add this enum value when a new reward type is added!
     */
    internal enum class RewardType(val type: String) {
        Impression("imp")
    }

    fun build(
        unitId: String,
        campaign: Campaign,
        type: String,
        slotOffset: Int
    ): PostRewardParams {
        // userDeviceId keeps its own type in the result but is turned into a string for signing.
        val userDeviceId = userProfile.userDeviceId
        val adid = advertisingIdManager.getAdid()
        val userId = userProfile.userId
        val campaignId = campaign.id.toString()

        val campaignType = campaign.type
        val campaignName = campaign.name
        val ownerId = campaign.ownerIdByString
        val isMedia = campaign.isMediaByString
        // The slot time comes from the caller's slotOffset through BuzzUtils, and that one value
        // is both signed and sent.
        val slotTime = BuzzUtils.getSlotTime(slotOffset)
        val landingPoints = campaign.landingPointsWithoutActionPoints
        val revenue = campaign.calculatedBaseReward

        // Signature over the reward fields
        val sign = BuzzUtils.checkGenerate(
            userDeviceId.toString(),
            adid,
            userId,
            unitId,
            campaignId,
            campaignType,
            campaignName,
            ownerId,
            isMedia,
            slotTime,
            landingPoints,
            revenue
        )
        // The values passed to checkGenerate match the fields set here, so changing a field
        // without changing the signing list leaves sign covering different data. The !! assertions
        // throw NullPointerException when adid, userId, ownerId, isMedia or the signature is null,
        // so build fails instead of returning partial params. customUserId reuses userId.
        return PostRewardParams(
            appId = appId,
            unitId = unitId,
            userDeviceId = userDeviceId,
            adid = adid!!,
            userId = userId!!,
            customUserId = userId,
            type = type,
            campaignId = campaignId,
            campaignType = campaignType,
            campaignName = campaignName,
            ownerId = ownerId!!,
            isMedia = isMedia!!,
            slotTime = slotTime,
            landingPoints = landingPoints,
            revenue = revenue,
            sign = sign!!
        )
    }
}
