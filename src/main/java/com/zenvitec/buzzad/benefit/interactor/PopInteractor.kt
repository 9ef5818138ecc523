package com.zenvitec.buzzad.benefit.interactor

import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider
import com.zenvitec.buzzad.benefit.pop.PopConfigInternal
import com.zenvitec.buzzbenefit.BuzzBenefitConfig

/**
 * Joins the optional pop module: it is integrated when its entry class is linked into the app.
 */
object PopInteractor {
    private const val POP_ENTRY_CLASS = "com.zenvitec.buzzad.benefit.pop.BuzzAdPop"
    private var provider: BuzzAdBenefitProvider? = null

    @JvmStatic
    fun isPopIntegrated(): Boolean =
        runCatching { Class.forName(POP_ENTRY_CLASS) }.isSuccess

    @JvmStatic
    fun initPopProvider(buzzAdBenefitProvider: BuzzAdBenefitProvider) {
        provider = buzzAdBenefitProvider
    }

    @JvmStatic
    fun hasPopConfig(config: BuzzBenefitConfig): Boolean =
        config.getUnitConfig(PopConfigInternal::class.java) != null
}
