package com.zenvitec.booster.external

/** A user action in the booster's screens, as its listeners receive it. */
data class UserEvent(
    val name: String,
    val values: Map<String, Any?>?,
)
