package com.zenvitec.buzzad.benefit.extauth.provider

/** The point services a benefit account can be linked to, by the name the SDK shows. */
enum class BuzzAdBenefitExternalAuthProvider(val providerName: String) {
    NAVERPAY("네이버페이"),
}
