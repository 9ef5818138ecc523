package com.zenvitec.booster.internal.library.sentrylight.dto

/**
 * The crash-report server's answer to a stored event: the id it filed the event under.
 */
internal data class SentryStoreResponse(
    val id: String?,
)
