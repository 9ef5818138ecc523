package com.zenvitec.buzzad.benefit.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings

/**
 * Opens the ad service's inquiry page, for the unit the user asks about when one is given.
 */
object InquiryManager {
    @JvmStatic
    @JvmOverloads
    fun showInquiryPage(context: Context, unitId: String? = null) {
        val url = ServerUrlSettings.get(ServerDomain.INQUIRY).url
        val uri = Uri.parse(url).buildUpon().apply {
            if (!unitId.isNullOrEmpty()) appendQueryParameter("unit_id", unitId)
        }.build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
