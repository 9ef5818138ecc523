package com.zenvitec.buzzcore.utils.params.annotation

/** The server path that the params are sent to. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Params(val path: String)
