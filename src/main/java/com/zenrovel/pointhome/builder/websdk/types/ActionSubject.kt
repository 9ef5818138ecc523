/*
 * Maps lowercase strings to action subjects; fromValue matches case-sensitively and returns null
 * for null or unknown input.
 */
package com.zenrovel.pointhome.builder.websdk.types

enum class ActionSubject(val value: String) {
    ADID("adid"),
    TOKEN("token"),
    REQUEST("request"),
    EXPIRE("expire"),
    SETTING("setting");

    companion object {
        fun fromValue(value: String?): ActionSubject? = entries.firstOrNull { it.value == value }
    }
}
