package com.zenvitec.booster.internal.feature.campaign.di

import javax.inject.Scope

/** Lives as long as one referral screen. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReferralScope
