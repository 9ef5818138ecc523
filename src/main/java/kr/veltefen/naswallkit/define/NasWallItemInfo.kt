/*
 * Holds an item's id, name, integer price and unit string.
 */
package kr.veltefen.naswallkit.define

class NasWallItemInfo(
    val id: Int,
    val name: String,
    val price: Int,
    val unit: String
)
