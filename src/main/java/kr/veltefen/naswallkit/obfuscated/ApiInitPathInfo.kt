/*
 * Holds one path string per API endpoint; InstallCheckLoader joins installCheckList to the
 * config's base URL through buildUrl.
 */
package kr.veltefen.naswallkit.obfuscated

data class ApiInitPathInfo(
    val offerWall: String,
    val offerWallCs: String,
    val adList: String,
    val adListMoney: String,
    val adDescription: String,
    val adJoin: String,
    val adComplete: String,
    val userPoint: String,
    val itemList: String,
    val purchaseItem: String,
    val installCheckList: String
)
