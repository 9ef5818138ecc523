package com.zenrovel.adcash.platform.provider.adpopcorn

/**
 * The network that AdPopcorn SSP mediated an ad from, by its number.
 */
enum class APsspNetworkUnit(val number: Int) {
    UNKNOWN(-1),
    ADPOPCORN(0),
    APPLOVIN(1),
    PANGLE(2),
    VUNGLE(3);

    companion object {
        fun of(number: Int) = entries.firstOrNull { it.number == number } ?: UNKNOWN
    }
}
