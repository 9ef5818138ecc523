/*
 * Maps lowercase strings to action types; fromValue returns null unless a value matches exactly.
 */
package com.zenrovel.pointhome.builder.websdk.types

enum class ActionType(val value: String) {
    REQUEST("request"),
    AUTH("auth"),
    OPEN("open");

    companion object {
        fun fromValue(value: String?): ActionType? = entries.firstOrNull { it.value == value }
    }
}
