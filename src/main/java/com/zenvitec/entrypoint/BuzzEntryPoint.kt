package com.zenvitec.entrypoint

import android.content.Context
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitComponent

/** The entry points (fab, banner, popup) into the benefit hub; init joins them to the SDK. */
class BuzzEntryPoint private constructor(val context: Context, val component: BuzzAdBenefitComponent) {
    companion object {
        @Volatile
        var instance: BuzzEntryPoint? = null
            private set

        fun init(context: Context, component: BuzzAdBenefitComponent) {
            instance = BuzzEntryPoint(context.applicationContext, component)
        }
    }
}
