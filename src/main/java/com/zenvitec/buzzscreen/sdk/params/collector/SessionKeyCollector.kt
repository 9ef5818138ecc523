package com.zenvitec.buzzscreen.sdk.params.collector

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import javax.inject.Inject

/** The session key sent with the user's requests: the app key with the user's id. */
class SessionKeyCollector @Inject constructor() {
    fun collect(): String? = BuzzScreen.getInstance().userProfile.userId?.let { "${BuzzScreen.getInstance().appKey}:$it" }
}
