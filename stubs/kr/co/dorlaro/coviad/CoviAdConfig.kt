/*
 * Stand-in for the coviad video ad SDK's request settings (an outside ad SDK, absent here): what
 * one VAST ad is asked for with.
 */
package kr.co.dorlaro.coviad

class CoviAdConfig private constructor(
    val mode: String?,
    val pcode: String?,
    val category: String?,
    val playType: String?,
    val age: Int,
    val gender: String?,
    val adId: String?,
) {
    class Builder {
        private var mode: String? = null
        private var pcode: String? = null
        private var category: String? = null
        private var playType: String? = null
        private var age: Int = 0
        private var gender: String? = null
        private var adId: String? = null

        fun setMode(mode: String) = apply { this.mode = mode }
        fun setPcode(pcode: String) = apply { this.pcode = pcode }
        fun setCategory(category: String) = apply { this.category = category }
        fun setPlayType(playType: String) = apply { this.playType = playType }
        fun setAge(age: Int) = apply { this.age = age }
        fun setGender(gender: String) = apply { this.gender = gender }
        fun setAdId(adId: String) = apply { this.adId = adId }
        fun build() = CoviAdConfig(mode, pcode, category, playType, age, gender, adId)
    }
}
