package com.zenvitec.lib.covi.internal.domain.model

/**
 * What is kept of a video ad between its players: whether it was played to the end.
 */
data class PersistentVideoStatus(
    var isFinished: Boolean = false,
)
