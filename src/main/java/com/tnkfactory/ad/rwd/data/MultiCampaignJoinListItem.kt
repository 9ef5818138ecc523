package com.tnkfactory.ad.rwd.data

import android.content.Context
import android.content.pm.PackageManager

/** One multi-campaign ad the user joined, as the server's join list gives it: its points and their unit. */
class MultiCampaignJoinListItem(
    val app_id: Long,
    val app_nm: String,
    val pnt_amt: Long,
    val pnt_unit: String,
    val ad_type: Int,
    val pkg_nm: String
)

/**
 * A joined ad that can be shown: it has an id and a name, and an install ad's (ad_type 1) app is not on the device
 * yet, as in the offerwall's ad lists.
 */
fun isCorrectItem(item: MultiCampaignJoinListItem, context: Context): Boolean =
    item.app_id > 0 && item.app_nm.isNotEmpty() && !(item.ad_type == 1 && item.pkg_nm.isNotEmpty() && try {
        context.packageManager.getPackageInfo(item.pkg_nm, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    })
