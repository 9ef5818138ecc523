package com.zenvitec.buzzad.benefit.annotation

/** Marks an API that may still change. */
@Retention(AnnotationRetention.BINARY)
annotation class BuzzExperimentalApi
