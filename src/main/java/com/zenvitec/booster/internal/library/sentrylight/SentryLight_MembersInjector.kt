package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI

/** Sets SentryLight's injected field, as DaggerSentryLightComponent calls it. */
internal object SentryLight_MembersInjector {
    @JvmStatic
    fun injectSentryAPI(instance: SentryLight, sentryAPI: SentryAPI) {
        instance.sentryAPI = sentryAPI
    }
}
