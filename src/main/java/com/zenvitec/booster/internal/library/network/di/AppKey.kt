package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The app key the host set BuzzBooster up with. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppKey
