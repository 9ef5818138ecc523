/*
 * Static entry point for the campaign screens. Each show method opens its screen only after init
 * has stored an instance built from a user component. Otherwise it opens ErrorActivity with a
 * login-needed message. The companion also keeps one opt-in marketing listener in a static field
 * and publishes the move button's enabled state on RxBus. init and destroy set and clear the
 * instance.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.app.Activity
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.rxbus.OptInMarketingMoveButtonEnabledEvent
import com.zenvitec.booster.internal.library.ui.ErrorActivity
import com.zenvitec.lib.rxbus.RxBus

@UserScope
class BuzzBoosterCampaign {

    companion object {

        /****************************
         * Opt-In Marketing Campaign
         ****************************/
        internal var optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener? = null

        @JvmStatic
        fun setOptInMarketingCampaignMoveButtonClickListener(
            optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener,
        ) {
            // The Companion qualifier is needed because the parameter has the same name. Without
            // it, the name would resolve to the parameter, which cannot be assigned.
            Companion.optInMarketingCampaignMoveButtonClickListener = optInMarketingCampaignMoveButtonClickListener
        }

        @JvmStatic
        fun removeOptInMarketingCampaignMoveButtonClickListener() {
            optInMarketingCampaignMoveButtonClickListener = null
        }

        @JvmStatic
        fun setOptInMarketingMoveButtonIsEnabled(isEnabled: Boolean) {
            // Stores nothing here. It only publishes the new enabled state to RxBus subscribers.
            RxBus.publish(OptInMarketingMoveButtonEnabledEvent(isEnabled))
        }

        /****************************
         * Campaign
         ***************************/

        /**
         * Shows the campaign page for the given campaign id.
         *
         * @param campaignId campaign id
         */
        @JvmStatic
        fun showCampaign(activity: Activity, campaignId: String) {
            // This helper returns nothing, so the null check that follows is what keeps the
            // campaign screen from opening when the error screen has been shown.
            startErrorActivityWhenNotInitialized(activity)

            if (instance != null) {
                CampaignActivity.startActivity(activity, campaignId)
            }
        }

        @JvmStatic
        fun showCampaign(activity: Activity, campaignType: CampaignType) {
            startErrorActivityWhenNotInitialized(activity)

            if (instance != null) {
                CampaignActivity.startActivity(activity, campaignType)
            }
        }

        /**
         * Shows a activity for a home page
         */
        @JvmStatic
        fun showHome(activity: Activity) {
            startErrorActivityWhenNotInitialized(activity)

            if (instance != null) {
                HomeActivity.startActivity(activity)
            }
        }

        private fun startErrorActivityWhenNotInitialized(activity: Activity) {
            if (instance == null) {
                val title = activity.getString(R.string.bst_campaign_title)
                val message = activity.getString(R.string.bst_login_needed)
                ErrorActivity.startActivity(activity, title, message)
            }
        }

        /**************************
         * internal apis
         *************************/
        @Volatile
        private var instance: BuzzBoosterCampaign? = null

        @JvmStatic
        internal fun init(userComponent: UserComponent) {
            // Locks on the companion object, so concurrent init calls run one at a time.
            synchronized(this) {
                instance = BuzzBoosterCampaign()
                // Fills the new instance's injected members from the given user component. Each
                // init replaces any earlier instance.
                userComponent.inject(instance!!)
            }
        }

        @JvmStatic
        internal fun destroy() {
            // After this call, every show method opens the error screen until init runs again.
            instance = null
        }
    }
}
