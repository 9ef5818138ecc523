package com.zenrovel.adcash.loader

import com.zenrovel.adcash.ADCashSettings
import com.zenrovel.adcash.AppKeySetting
import com.zenrovel.adcash.biz.interact.ADCashInteractor
import com.zenrovel.adcash.platform.provider.basement.AdsviserAgeVerifier

/**
 * What every loader sends with its ad-unit request: the app key, the store URL and the age check.
 */
open class BaseUnitConfig {
    private var appKeySetting: AppKeySetting? = null
    internal var storeUrl: String = ADCashSettings.storeUrl
        private set
    internal val ageVerifier = AdsviserAgeVerifier()

    internal val interactor: ADCashInteractor
        get() = ADCashInteractor(appKeySetting)

    fun setAppKeySetting(appKeySetting: AppKeySetting) {
        this.appKeySetting = appKeySetting
    }

    fun externalStoreUrl(storeUrl: String) {
        this.storeUrl = storeUrl
    }
}
