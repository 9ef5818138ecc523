/*
 * Adds two display calls to the generic image loader. The ratio overload turns a positive
 * height-to-width limit into a bitmap processor that trims overly tall images. It then delegates
 * to the general overload, which builds the options: a bitmap config only in high-quality mode,
 * the processor and its key, and the listener.
 */
package com.zenvitec.locker

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.widget.ImageView
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.adapter.uil.UilAdapterFactory
import com.zenvitec.imageloader.imageLoaderOptions

class BuzzLockerImageLoader(adapter: ImageLoaderAdapter) : ImageLoader(adapter) {
    constructor(context: Context) : this(UilAdapterFactory(context).create())

    fun displayImageWithOption(imageUrl: String?, imageView: ImageView, listener: Options.ImageLoaderListener?, highQuality: Boolean, ratio: Float) {
        // A ratio of zero or less passes no processor, so the image is shown as loaded.
        this.displayImageWithOption(imageUrl, imageView, listener, highQuality, if (ratio > 0) object : Options.BitmapProcessor {
            override fun process(bitmap: Bitmap): Bitmap {
                // Trims only bitmaps taller than the ratio allows; with ratio 1.5, a 400x800
                // bitmap becomes a 400x600 center-cropped thumbnail.
                if ((bitmap.height.toFloat() / bitmap.width) > ratio && bitmap.width > 0
                    && (bitmap.width * ratio).toInt() > 0) {
                    try {
                        return ThumbnailUtils.extractThumbnail(bitmap, bitmap.width, (bitmap.width * ratio).toInt())
                    } catch (e: OutOfMemoryError) {
                        // fall back to the original bitmap
                    }
                }
                return bitmap
            }
        } else (null), "com.zenvitec.locker.FIT_HEIGHT_TO_WIDTH_RATIO")
    }

    fun displayImageWithOption(
        imageUrl: String?,
        imageView: ImageView,
        listener: Options.ImageLoaderListener?,
        highQuality: Boolean,
        processor: Options.BitmapProcessor?,
        processKey: String
    ) {
        this.displayImage(imageUrl, imageView, imageLoaderOptions {
            imageOptions {
                // Without high quality no config is set, leaving the bitmap format to the loader.
                setBitmapConfig(if (highQuality) bitmapConfig else null)
                setBitmapProcessor(processor)
                setBitmapProcessorKey(processKey)
            }

            setImageLoaderListener(listener)
        })
    }

    companion object {
        internal val bitmapConfig = Bitmap.Config.ARGB_8888
    }
}
