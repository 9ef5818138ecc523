/*
 * Chooses the Roulette implementation on each call: IntegratedRoulette when
 * Roulette.isIntegrated() reports true, otherwise UnintegratedRoulette.
 */
package com.zenvitec.buzzscreen.sdk.roulette

import com.zenvitec.buzzscreen.sdk.roulette.interactor.IntegratedRoulette
import com.zenvitec.buzzscreen.sdk.roulette.interactor.Roulette
import com.zenvitec.buzzscreen.sdk.roulette.interactor.UnintegratedRoulette

internal class RouletteFactory {
    companion object {
        fun create(): Roulette =
            if (Roulette.isIntegrated()) {
                IntegratedRoulette()
            } else {
                UnintegratedRoulette()
            }
    }
}
