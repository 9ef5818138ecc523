/*
 * One install-check row that InstallCheckLoader.parseData builds from the JSON fields ad_key,
 * package_id and url_scheme.
 */
package kr.veltefen.naswallkit.obfuscated

data class ApiInstallCheckInfo(
    val adKey: String,
    val packageId: String,
    val urlScheme: String
)
