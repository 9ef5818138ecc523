package com.zenvitec.buzzscreen.sdk.content.domain.model

/**
 * Base model for ContentChannel data
 *
 * @property id Channel Id
 * @property name Name of the Channel
 * @property category Category of the Channel
 * @property iconUrl URL of a Channel Icon image
 */
data class ContentChannel(
    val id: String,
    val name: String,
    val category: String,
    val iconUrl: String
)
