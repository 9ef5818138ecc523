/*
 * Turns a key lookup function into an Android Intent and starts it, or reports which target it
 * would pick. Callers pass a mapper that returns values for the deeplink, campaignId and
 * destination keys, and IntentMapper reads all three and uses the first non-empty one in that
 * fixed order. navigate adds the notification-entry flag and launches the intent, while getTarget
 * and getTargetIntent only return the chosen value or Intent.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

class ActivityNavigator @Inject constructor(
    context: Context,
) {
    private val intentMapper: IntentMapper = IntentMapper(context)

    /**
     * Returns the same value createIntent would branch on, or "unknown" when all three keys are
     * empty or missing.
     */
    fun getTarget(mapper: (String) -> String?): String {
        return intentMapper.resolveTarget(getter = { mapper(it) })
    }

    fun getTargetIntent(mapper: (String) -> String?): Intent? {
        return intentMapper.createIntent(getter = { mapper(it) })
    }

    /**
     * Returns false when no intent can be built or no activity handles it.
     */
    fun navigate(
        context: Context,
        mapper: (String) -> String?,
        isNotificationEntry: Boolean = false,
    ): Boolean {
        val intent = intentMapper.createIntent(mapper) ?: return false
        if (isNotificationEntry) {
            intent.putExtra("isBuzzBoosterNotificationEntry", true)
        }
        // Only ActivityNotFoundException is caught, so any other failure from startActivity
        // propagates to the caller.
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e("ActivityNavigator", "navigate: ActivityNotFoundException", e)
            false
        }
    }

    private class IntentMapper(private val context: Context) {
        fun createIntent(getter: (String) -> String?): Intent? {
            val deeplink = getter(DEEPLINK_KEY)
            val campaignId = getter(CAMPAIGN_ID_KEY)
            val destination = getter(DESTINATION_KEY)

            // Priority is deeplink, then campaignId, then destination, and empty strings count as
            // missing: a deeplink of "" with campaignId "42" builds the campaign intent and
            // ignores destination.
            return when {
                !deeplink.isNullOrEmpty() -> {
                    createDeeplinkIntent(deeplink)
                }

                !campaignId.isNullOrEmpty() -> {
                    createCampaignIntent(campaignId)
                }

                !destination.isNullOrEmpty() -> {
                    createDestinationIntent(destination)
                }

                else -> {
                    BuzzLog.e(
                        "IntentMapper",
                        "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)"
                    )
                    null
                }
            }
        }

        /**
         * Uses the same branch order as createIntent, so the reported target matches the intent
         * that would be built, but it returns the raw key value.
         */
        fun resolveTarget(getter: (String) -> String?): String {
            val deeplink = getter(DEEPLINK_KEY)
            val campaignId = getter(CAMPAIGN_ID_KEY)
            val destination = getter(DESTINATION_KEY)

            return when {
                !deeplink.isNullOrEmpty() -> deeplink
                !campaignId.isNullOrEmpty() -> campaignId
                !destination.isNullOrEmpty() -> destination
                else -> {
                    BuzzLog.e(
                        "IntentMapper",
                        "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)"
                    )
                    "unknown"
                }
            }
        }

        /**
         * An ACTION_VIEW intent with no explicit component, so the system picks whichever app
         * handles the parsed URI; if none does, navigate gets ActivityNotFoundException.
         */
        private fun createDeeplinkIntent(deeplink: String): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        }

        private fun createCampaignIntent(campaignId: String): Intent {
            return CampaignActivity.makeStartActivityIntent(context, campaignId)
        }

        private fun createDestinationIntent(destination: String): Intent? {
            // Maps known destination names to SDK screens; "home" and "campaignList" both open
            // HomeActivity, while "inAppMessage" and any unknown name log an error and return
            // null, which makes navigate return false.
            return when (destination) {
                "pointRedemptionHistory" -> {
                    PointRedemptionHistoryActivity.makeStartActivityIntent(context)
                }

                "home", "campaignList" -> {
                    HomeActivity.makeStartActivityIntent(context)
                }

                "externalPointExchange" -> {
                    ExternalPointExchangeActivity.makeStartActivityIntent(context)
                }

                "referral" -> {
                    ReferralActivity.makeStartActivityIntent(context)
                }

                "gifticon" -> {
                    GifticonListActivity.makeStartActivityIntent(context)
                }

                "inAppMessage" -> {
                    BuzzLog.e("IntentMapper", "in-app message is not supported yet")
                    null
                }

                else -> {
                    BuzzLog.e("IntentMapper", "cannot find intent: destination($destination)")
                    null
                }
            }
        }

        companion object {
        }
    }

    /**
     * Keys the caller's mapper is queried with, in every lookup made by IntentMapper.
     */
    companion object {
        const val CAMPAIGN_ID_KEY = "campaignId"
        const val DEEPLINK_KEY = "deeplink"
        const val DESTINATION_KEY = "destination"
    }
}
