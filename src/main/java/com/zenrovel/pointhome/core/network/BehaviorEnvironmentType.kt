/*
 * Server environments by their text; from matches that text ignoring case and returns null when
 * nothing matches.
 */
package com.zenrovel.pointhome.core.network

enum class BehaviorEnvironmentType(val value: String) {
    LIVE("live"),
    DEV("dev");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
