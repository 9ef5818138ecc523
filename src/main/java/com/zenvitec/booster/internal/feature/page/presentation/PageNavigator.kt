/*
 * Opens a page, named by id, that is described in the fetched config. navigate loads the config on
 * an IO thread, looks the page up with PageLookup, and switches to the main thread before calling
 * openPage. openPage picks an action from the page's destination: a campaign is shown through the
 * BuzzBooster singleton, a deep link starts a view intent, and an unknown destination is only
 * logged. Stream errors go to NavigationErrorHandler, so no failure reaches the caller.
 */
package com.zenvitec.booster.internal.feature.page.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.page.domain.Page
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class PageNavigator @Inject constructor(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {

    fun navigate(activity: Activity, pageId: String) {
        fetchBuzzBoosterConfig()
            // find the page with the given id in the config
            .map(PageLookup(pageId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let { page -> openPage(activity, page) } ?: run {
                    BuzzLog.e("PageNavigator", "Cannot find the page: $pageId")
                }
            },
                NavigationErrorHandler(pageId),
            )
    }

    fun openPage(activity: Activity, page: Page) {
        // The branches cover all three destination kinds, so adding a kind means adding a branch
        // here.
        when (val destination = page.destination) {
            is Page.Destination.Campaign -> {
                BuzzBooster.getInstance().showCampaign(activity, destination.campaignId)
            }
            is Page.Destination.DeepLink -> {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URL; catching it turns an unhandled deep link into a log entry instead of a
                // crash.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    BuzzLog.e("PageNavigator", "Cannot found the activity for the deep link: ${destination.url}")
                }
            }
            is Page.Destination.Unknown -> {
                BuzzLog.e("PageNavigator", "Failed to navigate to page: ${page.id}")
            }
        }
    }
}
