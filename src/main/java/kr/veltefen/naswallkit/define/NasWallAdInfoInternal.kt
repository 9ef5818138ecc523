/*
 * Carries each ad's internal values: four strings, three integers and one boolean.
 */
package kr.veltefen.naswallkit.define

class NasWallAdInfoInternal(
    val ak: String,
    val atcid: Int,
    val ajsid: Int,
    val tctid: Int,
    val ioclt: Boolean,
    val us: String,
    val pid: String,
    val mk: String,
)
