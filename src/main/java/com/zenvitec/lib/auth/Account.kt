package com.zenvitec.lib.auth

/** The user that a session is asked for: the app's id and the user's id in it. */
data class Account(val appId: String, val userId: String)
