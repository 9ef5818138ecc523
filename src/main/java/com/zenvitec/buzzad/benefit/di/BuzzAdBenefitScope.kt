package com.zenvitec.buzzad.benefit.di

import javax.inject.Scope

/** One instance for the lifetime of the benefit SDK's component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzAdBenefitScope
