package com.zenvitec.dagger.base.qualifier

import javax.inject.Qualifier

/** Marks the app id (the app key) where it is injected. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppId
