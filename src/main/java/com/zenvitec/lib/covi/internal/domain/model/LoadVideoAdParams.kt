package com.zenvitec.lib.covi.internal.domain.model

/**
 * What a video ad is asked for with; the loaded ad is kept under videoAdKey for its player.
 */
data class LoadVideoAdParams(
    val videoAdKey: String,
    val pcode: String,
    val category: String,
    val autoPlay: AutoPlay,
    val age: Int,
    val gender: Gender,
    val adId: String,
) {
    enum class Gender {
        MALE,
        FEMALE
    }
}
