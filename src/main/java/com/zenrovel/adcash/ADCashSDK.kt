package com.zenrovel.adcash

import android.app.Application
import android.content.Context

object ADCashSDK {

    /**
     * Set up once from the Application: the adcash app id and secret that every loader sends, and
     * the store URL that ads open for the app itself.
     */
    class Builder(private val context: Context, private val appId: String, private val appSecret: String) {
        private var storeUrl: String = ""

        fun setStoreUrl(storeUrl: String) = apply { this.storeUrl = storeUrl }

        fun build() {
            externalRetrieveProperties(context)
            ADCashSettings.adCashAppId = appId
            ADCashSettings.adCashAppSecret = appSecret
            ADCashSettings.storeUrl = storeUrl
            ADCashSettings.printout.info(scope = "ADCashSDK") { "build { appId: $appId, storeUrl: $storeUrl }" }
        }

        companion object {
            /**
             * Lets a host SDK (point-home) hand its application over before the app builds adcash.
             */
            fun externalRetrieveProperties(application: Context) {
                ADCashSettings.appContext = application.applicationContext
            }
        }
    }
}
