package com.zenrovel.adcash

import android.content.Context
import com.zenrovel.adcash.platform.library.printout.PrintOut

/**
 * What ADCashSDK.Builder set: the app's credentials, its store URL and the application context.
 */
object ADCashSettings {
    var appContext: Context? = null
    var adCashAppId: String = ""
    var adCashAppSecret: String = ""
    var storeUrl: String = ""
    var isVerified: Boolean = false
    val printout: PrintOut by lazy { PrintOut("ADCASH") }
}
