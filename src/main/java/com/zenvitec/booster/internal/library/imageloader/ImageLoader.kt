package com.zenvitec.booster.internal.library.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the booster's images (banners, icons) from their URLs. */
object ImageLoader {
    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }
}
