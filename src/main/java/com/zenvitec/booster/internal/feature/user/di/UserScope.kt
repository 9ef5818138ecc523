package com.zenvitec.booster.internal.feature.user.di

import javax.inject.Scope

/** Lives as long as the signed-in booster user. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserScope
