/*
 * Codes and messages adcash reports: 9400 to 9999 for SSP outcomes (no ad, exception, blocked),
 * 1000 to 1500 for adcash's own failures.
 */
package com.zenrovel.adcash.platform.provider.basement

enum class AdErrorUnit(val code: Int, val message: String) {
    SSP_NO_AD(9400, "no_ad"),
    SSP_EXCEPTION(9500, "ssp exception"),
    BLOCKED(9999, "Unknown Sever Error. Fail Call campaign"),
    EXCEPTION(1000, "adcash unknown exception"),
    NEED_AGE_VERIFICATION(1100, "need age verification"),
    INVALID_APID_TYPE(1200, "invalid apid type"),
    NOT_EXISTS_APID_CAMPAIGN(1300, "not exists apid campaign"),
    NOT_LOADED(1400, "advertise is not loaded(loader is not ready)"),
    LOAD_TIMEOUT(1500, "advertise Load Timeout"),
}
