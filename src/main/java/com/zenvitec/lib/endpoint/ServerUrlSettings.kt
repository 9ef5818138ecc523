/*
 * Keeps one process-wide, mutable map from each ServerDomain to its base ServerUrl, seeded with
 * defaults; set replaces a domain's URL for every later get.
 */
package com.zenvitec.lib.endpoint

object ServerUrlSettings {
    private val serverUrls = mutableMapOf<ServerDomain, ServerUrl>().apply {
        put(ServerDomain.BASE, ServerUrl("https://api.ads.example/benefit"))
        put(ServerDomain.INQUIRY, ServerUrl("https://api.ads.example/benefit/offerwall/inquiry"))
        put(ServerDomain.AUTH, ServerUrl("https://api.ads.example/benefit"))
        put(ServerDomain.LOTTERY, ServerUrl("https://api.ads.example/benefit"))
        put(ServerDomain.BOOSTER_API, ServerUrl("https://api.ads.example/booster"))
        put(ServerDomain.POINTHUB_API, ServerUrl("https://pointhub.ads.example/benefit"))
        put(ServerDomain.BUZZSCREEN_BASE, ServerUrl("https://api.ads.example/benefit"))
        put(ServerDomain.HEADLINE_NEWS, ServerUrl("https://api.news-provider.example"))
        put(ServerDomain.WEATHER, ServerUrl("https://api.weather-provider.example/"))
    }

    @JvmStatic
    fun get(domain: ServerDomain): ServerUrl {
        // getValue throws for an absent key, but the initial map fills all nine domains and set
        // never removes one.
        return serverUrls.getValue(domain)
    }

    @JvmStatic
    fun set(domain: ServerDomain, url: ServerUrl) {
        serverUrls[domain] = url
    }

    @JvmStatic
    fun get(domain: ServerDomain, relativeUrl: String): ServerUrl {
        // Plain concatenation: the booster base plus "/v1" gives ".../booster/v1", while "v1"
        // without a slash would join the last path segment.
        return serverUrls.getValue(domain).relativeUrl(relativeUrl)
    }
}
