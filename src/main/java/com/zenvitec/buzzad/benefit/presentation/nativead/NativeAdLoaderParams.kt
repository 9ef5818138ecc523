/*
 * Created only through its Builder, which starts from one ad, image types on and no refresh.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

/** What one ad request asks for. */
class NativeAdLoaderParams private constructor(
    val count: Int,
    val imageTypesEnabled: Boolean,
    val refresh: Boolean,
) {
    class Builder {
        private var count: Int = 1
        private var imageTypesEnabled = true
        private var refresh = false

        /**
         * A null count keeps the current value, so count(null) after count(5) still asks for 5.
         */
        fun count(count: Int?) = apply { if (count != null) this.count = count }
        fun imageTypesEnabled(enabled: Boolean) = apply { imageTypesEnabled = enabled }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun build() = NativeAdLoaderParams(count, imageTypesEnabled, refresh)
    }
}
