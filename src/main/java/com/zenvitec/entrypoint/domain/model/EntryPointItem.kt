package com.zenvitec.entrypoint.domain.model

/** One entry point into the benefit hub: its image and the page a tap opens. */
data class EntryPointItem(
    val id: String,
    val imageUrl: String,
    val landingUrl: String,
)
