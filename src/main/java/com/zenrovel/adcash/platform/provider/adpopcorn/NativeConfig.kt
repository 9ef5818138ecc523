package com.zenrovel.adcash.platform.provider.adpopcorn

/**
 * The host's native layout for one network: the layout, its root view and the views each part goes in.
 */
data class NativeConfig(
    val layoutId: Int,
    val viewId: Int,
    val titleId: Int? = null,
    val descriptionId: Int? = null,
    val iconId: Int? = null,
    val mediaId: Int? = null,
    val ctaId: Int? = null,
)
