package com.zenvitec.buzzad.benefit.core.ad.domain.model

/** The last click on priority content, stored and sent as its payload. */
enum class PriorityContentClickEvent(val payload: String) {
    NATIVE_OVERLAY_CLICK("native_overlay_click"),
    ;

    companion object {
        /** The event a stored payload names, or null for none or an unknown one. */
        fun fromPayload(payload: String?): PriorityContentClickEvent? = entries.firstOrNull { it.payload == payload }
    }
}
