package com.zenrovel.pointhome.advertise.entity

/** Where the page places a native ad over itself, with its close button and backdrop. */
data class NativePositionEntity(
    val closeDelay: Long,
    val xPosition: Int,
    val yPosition: Int,
    val width: Int,
    val closeButtonSize: Int,
    val closeMargin: Int,
    val backdrop: Boolean,
    val closeButton: Boolean,
)
