package com.zenvitec.buzzcore.utils.params.annotation

/** ParamsBuilder refuses params whose field so marked is null. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Required
