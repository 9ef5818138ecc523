package kr.veltefen.naswallkit.define

/**
 * The kind of an ad in a NasWall ad list.
 */
enum class NasWallAdCategory {
    APP
}
