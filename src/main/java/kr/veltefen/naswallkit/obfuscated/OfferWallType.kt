package kr.veltefen.naswallkit.obfuscated

/**
 * The offer wall type id (owtid) sent with an offer wall page request.
 */
enum class OfferWallType(val owtid: Int) {
    SDK_BUILT_IN_POPUP(3),
    SDK_BUILT_IN_EMBED(4)
}
