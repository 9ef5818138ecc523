/*
 * Holds a location for display; equality and hashing use code alone, so name, region and the
 * mutable selected flag never affect set or map lookups.
 */
package com.zenvitec.lib.weather.location.presentation.model

data class LocationModel(
    val code: String,
    val name: String,
    val region: String = "",
    var selected: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (other is LocationModel) {
            return code == other.code
        }

        return false
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

}
