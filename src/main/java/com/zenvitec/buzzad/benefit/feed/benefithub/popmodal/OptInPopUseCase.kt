/*
 * Decides whether the opt-in pop dialog may appear, and can enable the pop through a handler built
 * by FeedConfig. Callers set three flags on this instance: ad interaction, feature enabled, and
 * suppressed until restart. They then ask shouldShowOptInAndShowPopDialog.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.popmodal

import android.view.View
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject

internal class OptInPopUseCase
    @Inject
    constructor(
        private val feedConfig: FeedConfig,
        private val optInAndShowPopCommand: OptInAndShowCommand? = null,
    ) {
        private var userInteractedWithAd = false
        private var optInPopEnabled = false
        private var doNotShowUntilRestartBenefitHub = false

        fun shouldShowOptInAndShowPopDialog(): Boolean {
            BuzzLog.d(
                TAG,
                "shouldShowOptInAndShowPopDialog: isUserInteractedWithAd = $userInteractedWithAd, isOptInPopEnabled = $optInPopEnabled " +
                    ", doNotShowUntilRestartBenefitHub = $doNotShowUntilRestartBenefitHub",
            )
            // All must hold: the command was injected, the feature is enabled, the user interacted
            // with an ad, showing is not suppressed, and the command is not already enabled.
            return optInAndShowPopCommand != null &&
                optInPopEnabled &&
                userInteractedWithAd &&
                !doNotShowUntilRestartBenefitHub &&
                !isCommandEnabled
        }

        // This flag is one-way; nothing here resets it to false.
        fun setUserInteractedWithAd() {
            userInteractedWithAd = true
        }

        fun setOptInPopEnabled(enabled: Boolean) {
            optInPopEnabled = enabled
        }

        fun setDoNotShowDialogUntilRestartBenefitHub() {
            doNotShowUntilRestartBenefitHub = true
        }

        fun tryEnablePop(parentView: View): Boolean {
            val handler = feedConfig.buildOptInAndShowPopButtonHandler()
            val command = optInAndShowPopCommand
            // This runs only when the config supplies a handler, a command exists and the command
            // is not yet enabled. It returns true after dispatching the click, and false otherwise
            // without touching the handler.
            if (handler != null && command != null && !command.isEnabled()) {
                handler.init(feedConfig.unitId, command)
                handler.onOptInAndShowPopButtonClick(parentView)
                return true
            }
            BuzzLog.d(
                TAG,
                "initOptInAndShowPopButton: unavailable",
            )
            return false
        }

        // This yields false when no command was injected.
        private val isCommandEnabled: Boolean
            get() = if (optInAndShowPopCommand != null) optInAndShowPopCommand.isEnabled() else false

        companion object {
            const val TAG = "OptInPopUseCase"
        }
    }
