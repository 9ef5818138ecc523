/*
 * Maps each fixed error case of the AHSSP provider, a numeric code plus message, onto the shared
 * AdsviserError type through the companion's of() call.
 */
package com.zenrovel.adcash.platform.provider.adhouse

import com.zenrovel.adcash.platform.provider.basement.AdsviserError

@Suppress("unused")
internal enum class AHsspErrorUnit(
    val code: Int,
    val message: String,
) {
    SSP_NO_AD(9400, "no_ad"),
    BLOCKED(9999, "Unknown Sever Error. Fail Call campaign"),

    EXCEPTION(1000, "adcash unknown exception"),
    NEED_AGE_VERIFICATION(1100, "need age verification"),
    INVALID_APID_TYPE(1200, "invalid apid type"),
    NOT_EXISTS_APID_CAMPAIGN(1300, "not exists apid campaign"),
    NOT_LOADED(1400, "advertise is not loaded(loader is not ready)"),
    LOAD_TIMEOUT(1500, "advertise Load Timeout"),

    DISCONNECT_SERVER(2000, "exception(server) network is disconnected"),
    UNKNOWN_SERVER_ERROR(2001, "ad network unknown server error");

    internal companion object {
        /**
         * Copies code and message unchanged and sets blocked only for BLOCKED, so SSP_NO_AD (9400)
         * yields blocked false; every result carries network code "AHSSP" and an empty network
         * message.
         */
        fun of(errorUnit: AHsspErrorUnit): AdsviserError {
            return AdsviserError(
                code = errorUnit.code,
                message = errorUnit.message,
                blocked = (errorUnit == AHsspErrorUnit.BLOCKED),
                networkCode = "AHSSP",
                networkMessage = ""
            )
        }
    }
}
