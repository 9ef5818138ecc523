/*
 * Sends the user's consent choice through the repository, together with the current session key
 * and device id, and delivers completion on the main thread.
 */
package com.zenvitec.buzzscreen.sdk.privacy.domain

import com.zenvitec.buzzscreen.sdk.params.collector.DeviceIdCollector
import com.zenvitec.buzzscreen.sdk.params.collector.SessionKeyCollector
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PostPrivacyPolicyParams

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable

internal class PostPrivacyPolicyUseCase @Inject constructor(
    private val privacyRepository: PrivacyRepository,
    private val sessionKeyCollector: SessionKeyCollector,
    private val deviceIdCollector: DeviceIdCollector
) {
    /**
     * Both collectors run when execute is called, not when the Completable is subscribed, so the
     * values reflect the moment of the call. A collector that throws makes execute itself throw
     * instead of producing a failed Completable.
     */
    fun execute(isConsented: Boolean): Completable = privacyRepository
        .postPrivacyPolicy(
            PostPrivacyPolicyParams(
                isConsented,
                sessionKeyCollector.collect(),
                deviceIdCollector.collect()
            )
        )
        .observeOn(AndroidSchedulers.mainThread())
}
