package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Scope

/** One BI event database and repository for the booster's BI component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BoosterBIScope
