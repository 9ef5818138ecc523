package com.zenvitec.lib.covi.internal.covi.service

import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdUnknownException
import rn.e_2
import rn.f_2

class Mapper {

    fun map(vastAd: e_2): VideoAd {
        return VideoAd(
                videoUrl = vastAd.c().g(),
                durationMs = vastAd.c().a(),
                videoWidth = vastAd.c().d(),
                videoHeight = vastAd.c().e()
        )
    }

    fun map(adError: f_2): Throwable {
        val adErrorCode = adError.a()
        val errorMessage = "${adError.a()}: ${adError.b()}"

        // E001 to E004 map to the invalid-parameter exception and E100 to no fill; any other code
        // becomes VideoAdUnknownException. Messages keep the code, as "E100: text".
        return when (adErrorCode) {
            "E001" -> VideoAdInvalidParameterException(errorMessage)
            "E002" -> VideoAdInvalidParameterException(errorMessage)
            "E003" -> VideoAdInvalidParameterException(errorMessage)
            "E004" -> VideoAdInvalidParameterException(errorMessage)
            "E100" -> VideoAdNoFillException(errorMessage)
            else -> VideoAdUnknownException(errorMessage)
        }
    }

    fun map(autoPlay: AutoPlay): String {
        return when (autoPlay) {
            AutoPlay.ENABLED -> "atp"
            AutoPlay.DISABLED -> "ctp"
            // ON_WIFI sends the same value as DISABLED; the Wi-Fi check happens outside this
            // mapping.
            AutoPlay.ON_WIFI -> "ctp"
        }
    }

    fun map(gender: LoadVideoAdParams.Gender): String {
        // The when has no else, so a new Gender value will not compile until mapped here.
        return when (gender) {
            LoadVideoAdParams.Gender.MALE -> "M"
            LoadVideoAdParams.Gender.FEMALE -> "F"
        }
    }

}
