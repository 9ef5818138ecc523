/*
 * Extends ImageLoader with a display call that uses a default placeholder and with a preload that
 * skips empty URLs; the context constructor builds its adapter through UilAdapterFactory.
 */
package com.zenvitec.buzzscreen.sdk.image

import android.content.Context
import android.widget.ImageView
import com.zenvitec.buzzscreen.sdk.R
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.adapter.uil.UilAdapterFactory
import com.zenvitec.imageloader.imageLoaderOptions

class BuzzScreenImageLoader : ImageLoader {
    constructor(adapter: ImageLoaderAdapter) : super(adapter)
    constructor(context: Context) : this(
        UilAdapterFactory(context).create(),
    )

    /**
     * Sets the width and height bounds and the FIT_XY scale type before loading, so the image is
     * stretched to fill the view; the same default drawable shows while loading and on error.
     */
    fun displayImageWithOption(urlString: String?, imageView: ImageView, maxWidth: Int, minHeight: Int) {
        val options = imageLoaderOptions {
            imageOptions {
                setLoadingImageResourceId(R.drawable.ic_image_default)
                setErrorImageResourceId(R.drawable.ic_image_default)
            }
        }
        imageView.maxWidth = maxWidth
        imageView.minimumHeight = minHeight
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        displayImage(urlString, imageView, options)
    }

    override fun preloadImage(url: String?) {
        // Null or empty URLs return here and never reach the base preload.
        if (url.isNullOrEmpty()) return

        super.preloadImage(url)
    }
}
