package com.zenvitec.buzzad.benefit.nativead.domain

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContent

/** What the native overlay shows: its content's type and its Lottie image. */
data class NativeOverlayContent(
    val contentType: String,
    val imageUrl: String,
) {
    companion object {
        private const val LOCAL_DEFAULT_CONTENT_TYPE = "local_default"

        fun fromPriorityContentResponse(response: PriorityContent) =
            NativeOverlayContent(response.contentType, response.imageUrl)

        /** The content shown when the server cannot be reached: no image of its own. */
        fun getLocalDefault() = NativeOverlayContent(LOCAL_DEFAULT_CONTENT_TYPE, "")
    }
}
