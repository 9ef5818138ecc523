package com.zenrovel.adcash.platform.provider.adpopcorn

import android.content.Context
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.zenrovel.adcash.platform.library.printout.PrintOut

object Settings {
    val printout: PrintOut by lazy { PrintOut("ADCASH:Provider:AdPopcorn") }

    /**
     * The SSP is initialised once for each app key; then the loader goes on.
     */
    fun initSSP(context: Context, placementAppKey: String, placementId: String, initialized: () -> Unit) {
        printout.info(sourceName = "Settings") { "initSSP { appKey: $placementAppKey, placementId: $placementId }" }
        if (AdPopcornSSP.isInitialized(placementAppKey)) {
            initialized()
        } else {
            AdPopcornSSP.init(context, placementAppKey) { initialized() }
        }
    }

    /**
     * The SSP's code for a blocked app or placement.
     */
    fun verifyBlocked(errorCode: SSPErrorCode?) = errorCode?.errorCode == SSPErrorCode.BLOCKED
}
