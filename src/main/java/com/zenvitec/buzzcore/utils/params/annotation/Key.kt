package com.zenvitec.buzzcore.utils.params.annotation

/** The request name under which ParamsBuilder sends the field. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Key(val value: String)
