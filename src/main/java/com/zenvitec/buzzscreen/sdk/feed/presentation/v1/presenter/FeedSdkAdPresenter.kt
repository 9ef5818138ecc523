package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.presenter

import com.zenvitec.buzzcore.model.creative.CreativeSdk
import com.zenvitec.buzzscreen.sdk.Campaign

/** Presents a feed campaign served through an ad network's SDK, at the place named by placeKey. */
class FeedSdkAdPresenter(val campaign: Campaign, val placeKey: String) : FeedItemPresenter<CreativeSdk>
