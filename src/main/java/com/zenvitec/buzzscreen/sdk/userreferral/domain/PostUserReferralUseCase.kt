/*
 * Sends a referrer code for a device through the injected repository, unless the families policy
 * restriction is on, in which case an error Completable is returned without any call.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.domain

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class PostUserReferralUseCase @Inject constructor(private val userReferralRepository: UserReferralRepository) {
    fun execute(deviceId: Int, referrerCode: String): Completable {
        if (BuzzScreen.getInstance().isRestrictedByFamiliesPolicy()) {
            return Completable.error(Throwable("[GOOGLE_AGE_POLICY] Can't post user referral because families policy mode is enabled and the user is a child."))
        }
        // Completion and errors arrive on the main thread.
        return userReferralRepository.postUserReferral(deviceId, referrerCode)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
