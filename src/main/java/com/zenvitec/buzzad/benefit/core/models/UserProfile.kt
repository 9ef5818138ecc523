package com.zenvitec.buzzad.benefit.core.models

/** The signed-in user as the app describes them; userId is empty until the app signs in. */
open class UserProfile(
    val userId: String,
    val adId: String = "",
    val birthYear: Int? = null,
)
