/*
 * Starts the benefit hub activity by class name, passing the base SDK's feed config and the last
 * entry point set, which is UNKNOWN until setEntryPoint is called.
 */
package com.zenvitec.buzzad.benefit.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.buzzbenefit.benefithub.BuzzBenefitHubConfig

/** Opens the benefit hub on the app's feed unit, telling it where it was opened from. */
class BuzzAdNavigator {
    private var entryPoint = EntryPoint(EntryPoint.Type.UNKNOWN)

    fun setEntryPoint(entryPoint: EntryPoint) {
        this.entryPoint = entryPoint
    }

    fun open(context: Context, config: BuzzBenefitHubConfig) {
        val intent = Intent().setClassName(context, BuzzAdFeed.BENEFIT_HUB_ACTIVITY)
            .putExtra(BuzzAdFeed.EXTRA_FEED_CONFIG, BuzzAdBenefitBase.getInstance().config.feedConfig)
            .putExtra(EXTRA_ENTRY_POINT, entryPoint)
        // Outside an Activity, starting an activity needs a new task, so the flag is added only
        // then.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private companion object {
        /**
         * The receiving screen must read the extra under this same string.
         */
        const val EXTRA_ENTRY_POINT = "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT"
    }
}
