/*
 * Options holds one ImageOptions and an optional listener. Callers fill them through
 * imageLoaderOptions and imageOptions blocks, and the adapter reads the internal fields. A
 * resource id of zero or a null config or processor means the setting is not set.
 */
package com.zenvitec.imageloader

import android.graphics.Bitmap

/** How one image is loaded: its placeholders, decoding and processing, and who hears the outcome. */
class Options {
    interface ImageLoaderListener {
        fun onStart()

        fun onSuccess()

        fun onError(e: Exception)
    }

    interface BitmapProcessor {
        fun process(bitmap: Bitmap): Bitmap
    }

    class ImageOptions {
        internal var config: Bitmap.Config? = null
        internal var processor: BitmapProcessor? = null
        /**
         * Fed into the disk cache key of the processed bitmap, so processors that give different
         * output need different keys.
         */
        internal var processorKey: String = ""
        internal var loadingResId = 0
        internal var errorResId = 0
        /**
         * Shown instead of a load when the url is null or empty.
         */
        internal var emptyUrlResId = 0

        fun setBitmapConfig(bitmapConfig: Bitmap.Config?) { config = bitmapConfig }
        fun setBitmapProcessor(bitmapProcessor: BitmapProcessor?) { processor = bitmapProcessor }
        fun setBitmapProcessorKey(key: String) { processorKey = key }
        fun setLoadingImageResourceId(resId: Int) { loadingResId = resId }
        fun setErrorImageResourceId(resId: Int) { errorResId = resId }
        fun setEmptyUrlImageResourceId(resId: Int) { emptyUrlResId = resId }
    }

    internal val image = ImageOptions()
    internal var listener: ImageLoaderListener? = null

    fun imageOptions(block: ImageOptions.() -> Unit) {
        image.block()
    }

    fun setImageLoaderListener(imageLoaderListener: ImageLoaderListener?) {
        listener = imageLoaderListener
    }
}

/**
 * Example: imageLoaderOptions { imageOptions { setErrorImageResourceId(id) } } returns a new
 * Options with only the error image set.
 */
fun imageLoaderOptions(block: Options.() -> Unit): Options = Options().apply(block)
