/*
 * Turns a text flag into a visibility state; matching is exact and case-sensitive, so "True" maps
 * to UNKNOWN.
 */
package com.zenvitec.buzzad.benefit.privacy.data

enum class PrivacyPolicyUiState {
    VISIBLE,
    INVISIBLE,
    UNKNOWN;

    companion object {
        fun map(value: String): PrivacyPolicyUiState {
           return when (value) {
                "true" -> VISIBLE
                "false" -> INVISIBLE
                else -> UNKNOWN
            }
        }
    }
}
