package com.zenrovel.pointhome.repository.settings

/**
 * The pages the app opens: every page by its service key (view, as JSON) and the main one.
 */
data class OpenPage(private val view: String = "", private val pointHome: String = "") {
    val raw: String
        get() = view
    val pointhome: String
        get() = pointHome
}
