package com.zenrovel.pointhome.advertise.entity

/** Where the page places a banner over itself, in the page's pixels. */
data class BannerPositionEntity(val xPosition: Int, val yPosition: Int, val width: Int, val height: Int, val bgColor: String)
