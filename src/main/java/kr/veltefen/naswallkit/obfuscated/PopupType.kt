package kr.veltefen.naswallkit.obfuscated

/**
 * Which offer wall page a NasWallContainerView hosts; the ordinal picks the endpoint and owtid.
 */
enum class PopupType {
    POPUP_OFFER_WALL, EMBED_OFFER_WALL, SDK_BUILT_IN_POPUP;

    /** Every type but the embedded wall is a popup with its own close button. */
    fun hasCloseButton(): Boolean = this != EMBED_OFFER_WALL

    fun showsCloseButton(): Boolean = hasCloseButton()

    companion object {
        /** Reads the "type" extra: an entry name, or the lower-case forms NasWallController sends. */
        fun parse(raw: String): PopupType =
            if (raw.equals("popup_cs", ignoreCase = true)) SDK_BUILT_IN_POPUP else valueOf(raw.uppercase())
    }
}
