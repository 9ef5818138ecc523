package com.zenvitec.entrypoint.domain.model

/** What the floating button shows beside its image: a message bubble and a tooltip, each optional. */
data class FabData(
    val message: Label?,
    val tooltip: Label?,
) {
    /** A text with its colours as "#RRGGBB" strings; a missing colour keeps the layout's. */
    data class Label(
        val text: String?,
        val textColor: String? = null,
        val backgroundColor: String? = null,
    )
}
