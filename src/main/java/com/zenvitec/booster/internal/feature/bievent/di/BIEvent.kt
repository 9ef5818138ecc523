package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Qualifier

/** Marks the bindings of the BI event pipeline (its repository and its own local store). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BIEvent
