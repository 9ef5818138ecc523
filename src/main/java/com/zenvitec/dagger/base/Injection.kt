package com.zenvitec.dagger.base

/**
 * Where each SDK module registers its component provider under its name ("BuzzAdBenefit", ...),
 * for the screens that look it up.
 */
object Injection {
    val providerMap: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
