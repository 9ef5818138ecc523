/*
 * Holds the app's name, its vendor and an optional store URL.
 */
package com.zenrovel.pointhome.repository.settings

data class AppData(val name: String = "", val vendor: String = "", val storeUrl: String? = null)
