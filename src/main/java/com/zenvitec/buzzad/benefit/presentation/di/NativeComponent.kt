/*
 * Fills a NativeOverlayService's three dependencies by hand: a preferences-backed store, a config
 * provider and the priority content use case. The preferences file is named after the unit, so
 * each native unit keeps its own stored state.
 */
package com.zenvitec.buzzad.benefit.presentation.di

import android.content.Context
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.PriorityContentApi
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitComponent
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayService
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeOverlayConfigProvider

/** One native unit's objects, made by hand the way Dagger would inject them. */
class NativeComponent(private val unitId: String, private val component: BuzzAdBenefitComponent) {
    fun inject(service: NativeOverlayService) {
        // For unit "123" the file is "zenvitec_native_123". Each inject call builds new objects,
        // and only this file is shared between calls for one unit.
        service.dataStore = DataStore(component.context.getSharedPreferences("zenvitec_native_$unitId", Context.MODE_PRIVATE))
        service.overlayConfigProvider = NativeOverlayConfigProvider()
        // The API is created from the component's shared Retrofit instance.
        service.requestPriorityContentUseCase =
            RequestPriorityContentUseCase(component.retrofit.create(PriorityContentApi::class.java))
    }
}
