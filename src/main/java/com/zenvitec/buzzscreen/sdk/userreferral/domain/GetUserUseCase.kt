/*
 * Loads the referral user for a device through the injected repository, unless the families policy
 * restriction is on, in which case an error Single is returned without calling the repository.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.domain

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.User
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class GetUserUseCase @Inject constructor(private val userReferralRepository: UserReferralRepository) {
    fun execute(deviceId: Int): Single<User> {
        if (BuzzScreen.getInstance().isRestrictedByFamiliesPolicy()) {
            return Single.error(Throwable("[GOOGLE_AGE_POLICY] Can't fetch user because families policy mode is enabled and the user is a child."))
        }
        // Results and errors reach subscribers on the main thread.
        return userReferralRepository.getUser(deviceId)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
