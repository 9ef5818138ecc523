package com.zenvitec.entrypoint.domain.model

/** One entry point into the benefit hub: its image, the page a tap opens and, for the floating button, its message and tooltip. */
data class EntryPointItem(
    val id: String,
    val imageUrl: String,
    val landingUrl: String,
    val message: FabData.Label? = null,
    val tooltip: FabData.Label? = null,
) {
    /** The floating button's texts, or null when the item has neither a message nor a tooltip. */
    fun convertToFabData(): FabData? =
        if (message == null && tooltip == null) null else FabData(message, tooltip)
}
