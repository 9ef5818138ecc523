/*
 * Finishes the owning activity when a finish broadcast names its tag, or names its campaign id and
 * was sent by a different activity instance. DestroyableAppCompatActivity creates one receiver per
 * activity in onCreate and registers it for FINISH_ACTIVITY_ACTION, and senders fill the extras
 * keyed by the companion constants.
 */
package com.zenvitec.booster.internal.library.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity

internal class ActivityFinishBroadcastReceiver(
    private val activity: DestroyableAppCompatActivity,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // From Tiramisu on, the typed getSerializableExtra overload is used and older releases use
        // the untyped one; either gives null when the extra is missing or the intent is null.
        val target = when {
            SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent?.getSerializableExtra(
                    FINISH_ACTIVITY_TARGET_KEY, BuzzBoosterActivityTag::class.java
                )
            }

            else -> intent?.getSerializableExtra(FINISH_ACTIVITY_TARGET_KEY)
        }
        if (target != null && activity.buzzBoosterActivityTag == target) {
            activity.finish()
        }
        // The activity that sent the broadcast is not closed by its campaign id.
        val hash = intent?.getIntExtra(
            BROADCASTING_ACTIVITY_HASH,
            0,
        )
        if (activity.hashCode() != hash) {
            val campaignId = intent?.getStringExtra(FINISH_CAMPAIGN_ID_KEY)
            if (campaignId != null) {
                if (activity is CampaignActivity && activity.getBuzzBoosterCampaignId() == campaignId) {
                    activity.finish()
                }
            }
        }
    }

    companion object {
        const val FINISH_ACTIVITY_ACTION = "BUZZ_BOOSTER_FINISH_ACTIVITY"
        const val FINISH_ACTIVITY_TARGET_KEY = "BUZZ_BOOSTER_ACTIVITY"
        const val FINISH_CAMPAIGN_ID_KEY = "BUZZ_BOOSTER_CAMPAIGN_ID"
        const val BROADCASTING_ACTIVITY_HASH = "BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH"
    }
}
