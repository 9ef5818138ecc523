package com.zenvitec.buzzad.benefit.presentation.di

/** Hands out each native unit's component (the SDK's provider registered as "BuzzAdBenefit"). */
interface NativeComponentProvider {
    fun getNativeComponent(unitId: String): NativeComponent
}
