/*
 * Builds a FeedSdkAdPresenter for a campaign and place key and returns it as a FeedItemPresenter
 * of CreativeSdk.
 */
package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.presenter

import com.zenvitec.buzzcore.model.creative.CreativeSdk
import com.zenvitec.buzzscreen.sdk.Campaign

class FeedSdkAdPresenterFactory {
    fun create(campaign: Campaign, placeKey: String): FeedItemPresenter<CreativeSdk> {
        return FeedSdkAdPresenter(campaign, placeKey)
    }
}
