package com.tnkfactory.ad

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Entry of the TNK offerwall: keeps the user name and the COPPA flag and starts the offerwall
 * screen with them.
 */
class TnkOfferwall(val context: Context) {
    var userName: String? = null
        private set
    var coppa: Boolean = false
        private set

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun setCOPPA(coppa: Boolean) {
        this.coppa = coppa
    }

    fun startOfferwallActivity(activity: Activity) {
        activity.startActivity(
            Intent(ACTION_OFFERWALL).setPackage(activity.packageName)
                .putExtra("userName", userName)
                .putExtra("coppa", coppa)
        )
    }

    companion object {
        const val ACTION_OFFERWALL = "com.tnkfactory.ad.OFFERWALL"
    }
}
