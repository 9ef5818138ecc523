package kr.veltefen.naswallkit.define

/**
 * The ad lists NasWall.adList can load.
 */
enum class NasWallAdListType {
    BASIC,
    CPS,
    CPQ
}
