package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presentation layer component for navigating to in-app message activity.
 * Handles the business logic of determining whether to show in-app messages
 * based on user configuration and data availability.
 */
internal class InAppMessageNavigator @Inject constructor(
    private val skipInAppMessageService: SkipInAppMessageService,
    private val fetchInAppMessages: FetchInAppMessages,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {

    /**
     * Navigates to in-app message activity if conditions are met:
     * 1. Skipping is not required
     * 2. The SDK is enabled
     * 3. In-app messages are available
     *
     * @param context The context to use for starting the activity
     * @param userId The user ID to fetch in-app messages for
     */
    fun navigate(context: Context, userId: String) {
        // Checked before any fetch, so a skip costs no config or message request.
        if (skipInAppMessageService.isNeedToSkip()) {
            return
        }
        
        // Load config and in-app messages, then navigate if both are valid
        navigateWhenInAppMessagesNotEmpty(context, userId)
    }
    
    /**
     * Runs asynchronously, so navigate returns before anything is shown. The subscription is not
     * kept, so the chain cannot be cancelled from here.
     */
    private fun navigateWhenInAppMessagesNotEmpty(context: Context, userId: String) {
        fetchBuzzBoosterConfig()
            .subscribeOn(Schedulers.io())
            .flatMap { config ->
                if (config.sdkEnable) {
                    // Messages are paired with the config so both reach the activity together.
                    fetchInAppMessages(userId).map { inAppMessages ->
                        inAppMessages to config
                    }
                } else {
                    // A disabled SDK becomes an error, which skips the messages fetch and reaches
                    // only the debug log below.
                    Single.error(Throwable("BuzzBooster SDK is disabled - navigateWhenInAppMessagesNotEmpty skipped"))
                }
            }
            .filter { (inAppMessages, _) -> inAppMessages.isNotEmpty() }
            .map { (inAppMessages, featureConfig) ->
                ArrayList(inAppMessages) to featureConfig
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val (inAppMessages, featureConfig) = result
                    // Runs on the main thread, and only with a non-empty list because empty lists
                    // were filtered out above.
                    InAppMessageActivity.startActivity(context, inAppMessages, featureConfig!!)
                },
                { throwable ->
                    BuzzLog.d("InAppMessageNavigator", "Failed to fetch in-app messages", throwable!!)
                }
            )
    }
}
