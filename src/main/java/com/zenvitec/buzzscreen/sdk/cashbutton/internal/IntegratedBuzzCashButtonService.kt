/*
 * Forwards cash button calls to the BuzzCashButton module object and builds its parameter objects
 * from the BuzzScreen singleton at call time. initializeWithRetry gives the module a
 * BuzzCashButtonContextImpl so it can pull ids later. Both activate overloads pass a freshly built
 * user profile. The status checks relay the module's own state, except isIntegrated, which is
 * fixed.
 */
package com.zenvitec.buzzscreen.sdk.cashbutton.internal

import androidx.appcompat.app.AppCompatActivity

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.cashbutton.BuzzCashButtonConfig
import com.zenvitec.buzzscreen.sdk.cashbutton.BuzzCashButtonService
import com.zenvitec.feature.cashbutton.BuzzCashButton
import com.zenvitec.feature.cashbutton.BuzzCashButtonActivateParams
import com.zenvitec.feature.cashbutton.BuzzCashButtonInitializeParams
import com.zenvitec.feature.cashbutton.BuzzCashButtonUserProfile

internal class IntegratedBuzzCashButtonService : BuzzCashButtonService {
    /**
     * Rebuilt on each activate call so the profile reflects the user data BuzzScreen holds at that
     * moment; only userId, birthYear, gender and region are passed on.
     */
    private fun createUserProfile(): BuzzCashButtonUserProfile {
        val userProfile = BuzzScreen.getInstance().userProfile

        return BuzzCashButtonUserProfile(
            userId = userProfile.userId,
            birthYear = userProfile.birthYear,
            gender = userProfile.gender,
            region = userProfile.region,
        )
    }

    override fun initializeWithRetry(config: BuzzCashButtonConfig) {
        BuzzCashButton.initializeWithRetry(
            params = BuzzCashButtonInitializeParams(
                application = config.application,
                context = BuzzCashButtonContextImpl(),
            ),
        )
    }

    override fun activate(activity: AppCompatActivity) {
        BuzzCashButton.activate(
            params = BuzzCashButtonActivateParams(
                activity = activity,
                userProfile = createUserProfile(),
            ),
        )
    }

    /**
     * Same as the single-argument overload, except that onCompleted goes to the module, which
     * decides when to call it.
     */
    override fun activate(
        activity: AppCompatActivity,
        onCompleted: () -> Unit,
    ) {
        BuzzCashButton.activate(
            params = BuzzCashButtonActivateParams(
                activity = activity,
                userProfile = createUserProfile(),
            ),
            onCompleted = onCompleted,
        )
    }

    override fun rouletteServiceOpen(activity: AppCompatActivity) {
        BuzzCashButton.rouletteServiceOpen(activity)
    }

    override fun isInitialized(): Boolean {
        return BuzzCashButton.isInitialized()
    }

    /**
     * Fixed to true, mirroring the fixed false of the not-integrated variant, so callers can tell
     * the two implementations apart.
     */
    override fun isIntegrated(): Boolean = true

    override fun isDashboardOpened(): Boolean {
        return BuzzCashButton.isDashboardOpened()
    }

    companion object
}
