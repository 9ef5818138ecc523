package com.zenrovel.adcash.platform.provider.adpopcorn

import com.igaworks.ssp.SSPErrorCode
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.AdsviserError

object APsspErrorUnit {
    fun of(errorCode: AdErrorUnit, errorNetwork: APsspNetworkUnit) = AdsviserError(
        code = errorCode.code,
        message = errorCode.message,
        blocked = errorCode == AdErrorUnit.BLOCKED,
        networkCode = "APSSP:${errorNetwork.name}",
        networkMessage = "",
    )

    /**
     * An SSP error keeps its own code and message as the network's; a missing one counts as no ad.
     */
    fun of(errorCode: SSPErrorCode?, errorNetwork: APsspNetworkUnit) = AdsviserError(
        code = AdErrorUnit.SSP_NO_AD.code,
        message = AdErrorUnit.SSP_NO_AD.message,
        blocked = false,
        networkCode = "APSSP:${errorNetwork.name}:${errorCode?.errorCode ?: ""}",
        networkMessage = errorCode?.errorMessage ?: "",
    )
}
