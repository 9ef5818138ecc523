/*
 * Translates between domain models and the Covi SDK's types. The VAST ad's media file becomes a
 * VideoAd, SDK errors become domain exceptions, and the auto-play and gender enums become the
 * SDK's string codes.
 */
package com.zenvitec.lib.covi.internal.covi.service

import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdUnknownException
import kr.co.dorlaro.coviad.AdError
import kr.co.dorlaro.coviad.vast.VastAd

class Mapper {

    fun map(vastAd: VastAd): VideoAd {
        return VideoAd(
                videoUrl = vastAd.mediaFile.url,
                durationMs = vastAd.mediaFile.durationMs,
                videoWidth = vastAd.mediaFile.width,
                videoHeight = vastAd.mediaFile.height
        )
    }

    fun map(adError: AdError): Throwable {
        val adErrorCode = adError.code
        // The message keeps both the code and the text. For example, code E100 gives "E100: "
        // followed by the SDK's message.
        val errorMessage = "${adError.code}: ${adError.message}"

        // E001 to E004 are grouped as invalid parameters and E100 as no fill. Any other code falls
        // to VideoAdUnknownException.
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
            // ON_WIFI sends the same value as DISABLED, so the SDK cannot tell them apart.
            // CoviVideoViewService passes the AutoPlay value and a Wi-Fi checker to the controller
            // separately.
            AutoPlay.ON_WIFI -> "ctp"
        }
    }

    fun map(gender: LoadVideoAdParams.Gender): String {
        return when (gender) {
            LoadVideoAdParams.Gender.MALE -> "M"
            LoadVideoAdParams.Gender.FEMALE -> "F"
        }
    }

}
