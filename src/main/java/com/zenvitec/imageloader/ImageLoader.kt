/*
 * Forwards each call to the adapter. preloadImage drops a null url, but displayImage passes nulls
 * on for the adapter to handle.
 */
package com.zenvitec.imageloader

import android.widget.ImageView

/** Loads images into views through its adapter. */
open class ImageLoader(private val adapter: ImageLoaderAdapter) {
    /**
     * Lets Java callers leave out options.
     */
    @JvmOverloads
    open fun displayImage(url: String?, imageView: ImageView, options: Options? = null) {
        adapter.displayImage(url, imageView, options)
    }

    open fun preloadImage(url: String?) {
        if (url != null) adapter.preloadImage(url)
    }
}
