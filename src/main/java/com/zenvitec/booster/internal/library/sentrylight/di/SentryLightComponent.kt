package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig

/** Hands SentryLight its store API, built for the config read from its DSN. */
interface SentryLightComponent {
    fun inject(sentryLight: SentryLight)

    interface Builder {
        fun setSentryConfig(config: SentryConfig): Builder

        fun build(): SentryLightComponent
    }
}
