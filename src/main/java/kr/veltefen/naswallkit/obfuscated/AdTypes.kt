package kr.veltefen.naswallkit.obfuscated

/**
 * Codes an ad list row carries (atcid, ajsid, tctid). NasWallController routes a join by the named
 * values; any other code reads as UNKNOWN.
 */
enum class AdActionType(val value: Int) {
    UNKNOWN(-1),
    APP_DOWNLOAD(12);

    companion object {
        fun fromValue(value: Int): AdActionType? = entries.firstOrNull { it.value == value }
    }
}

enum class AdSubType(val value: Int) {
    UNKNOWN(-1),
    JOIN(1);

    companion object {
        fun fromValue(value: Int): AdSubType? = entries.firstOrNull { it.value == value }
    }
}

enum class AdTrackingType(val value: Int) {
    UNKNOWN(-1),
    NOT_USE(0);

    companion object {
        fun fromValue(value: Int): AdTrackingType? = entries.firstOrNull { it.value == value }
    }
}
