package com.tnkfactory.ad.off.data

import android.content.Context
import android.content.pm.PackageManager
import com.tnkfactory.ad.rwd.TnkCore

/** One ad of a TNK ad list. adType CPI (1) asks for an app install. */
class AdListVo(
    val appId: Long,
    val title: String,
    val iconUrl: String,
    val pointAmount: Long,
    val pointUnit: String,
    val adType: Int,
    val packageName: String,
    val actionText: String
) {
    companion object {
        const val CPI = 1
    }
}

/** Whether the ad's app is already on the device. */
fun AdListVo.isInstalled(context: Context): Boolean = packageName.isNotEmpty() && try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** Whether the user has installed the ad's app (an install ad whose app is on the device). */
fun AdListVo.isInstallComplete(context: Context): Boolean = adType == AdListVo.CPI && isInstalled(context)

@JvmName("isCorrectAdItem")
fun AdListVo.isCorrectItem(context: Context): Boolean = isCorrectItem(this, context)

/** An ad that can be shown: it has an id and a title, and an install ad's app is not on the device yet. */
fun isCorrectItem(item: AdListVo, context: Context): Boolean =
    item.appId > 0 && item.title.isNotEmpty() && !(item.adType == AdListVo.CPI && item.isInstalled(context))

/** An ad the server no longer lists: the repository's ad list, once loaded, doesn't hold it. */
fun isRemoved(item: AdListVo): Boolean =
    TnkCore.offRepository.adList.let { ads -> ads.isNotEmpty() && ads.none { it.appId == item.appId } }
