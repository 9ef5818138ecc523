/*
 * Names each backend whose base URL ServerUrlSettings maps.
 */
package com.zenvitec.lib.endpoint

enum class ServerDomain {
    BASE,
    INQUIRY,
    AUTH,
    LOTTERY,
    BUZZSCREEN_BASE,
    BOOSTER_API,
    POINTHUB_API,
    HEADLINE_NEWS,
    WEATHER
}
