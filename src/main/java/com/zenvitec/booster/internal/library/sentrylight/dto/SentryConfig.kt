package com.zenvitec.booster.internal.library.sentrylight.dto

/**
 * Where crash events are stored, read from a DSN: the server's host, the project's id and the
 * public key sent in the auth header.
 */
data class SentryConfig(
    val host: String,
    val projectId: String,
    val sentryKey: String,
)
