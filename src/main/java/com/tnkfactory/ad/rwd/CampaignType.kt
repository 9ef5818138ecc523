package com.tnkfactory.ad.rwd

import android.content.Context
import java.net.URL

/**
 * The campaign types a placement's ads are labelled with, downloaded from the placement's ctype_surl
 * on a thread of its own and kept in the SDK's preferences.
 */
object CampaignType {
    private const val PREFS = "tnk_campaign_type"

    fun updateCampaignType(context: Context, url: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        Thread {
            try {
                prefs.edit().putString("types", URL(url).readText()).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
