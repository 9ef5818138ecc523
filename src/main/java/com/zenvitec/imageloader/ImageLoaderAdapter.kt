package com.zenvitec.imageloader

import android.widget.ImageView

/** The image library that an ImageLoader draws through. */
interface ImageLoaderAdapter {
    fun displayImage(url: String?, imageView: ImageView, options: Options?)

    fun preloadImage(url: String)
}
