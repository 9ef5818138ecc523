/*
 * Wraps Glide in an ImageLoaderAdapter. displayImage turns an Options into a Glide bitmap request,
 * adds a placeholder, error image, decode format and transformation only when each is set, and
 * reports start, success and failure to the options' listener. preloadImage loads a url into
 * Glide's caches through the factory's context, with no view.
 */
package com.zenvitec.imageloader.adapter.uil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.Options
import java.security.MessageDigest

/** Makes the adapter that the SDKs load images with; Glide (which the app ships) does the loading. */
class UilAdapterFactory(private val context: Context) {
    fun create(): ImageLoaderAdapter = object : ImageLoaderAdapter {
        override fun displayImage(url: String?, imageView: ImageView, options: Options?) {
            // A null options means all defaults, so only the plain load runs.
            val opts = options ?: Options()
            val image = opts.image
            // A null or empty url never reaches Glide and no listener is called. With
            // emptyUrlResId at 0 the view keeps whatever it already shows.
            if (url.isNullOrEmpty()) {
                if (image.emptyUrlResId != 0) imageView.setImageResource(image.emptyUrlResId)
                return
            }
            opts.listener?.onStart()
            var request = Glide.with(imageView).asBitmap().load(url)
            if (image.loadingResId != 0) request = request.placeholder(image.loadingResId)
            if (image.errorResId != 0) request = request.error(image.errorResId)
            // Only ARGB_8888 changes the format; any other config, or null, leaves Glide's default
            // decode format.
            if (image.config == Bitmap.Config.ARGB_8888) request = request.format(DecodeFormat.PREFER_ARGB_8888)
            image.processor?.let { processor ->
                request = request.transform(object : BitmapTransformation() {
                    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
                        processor.process(toTransform)

                    // Glide keys cached results of this transformation by processorKey.
                    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                        messageDigest.update(image.processorKey.toByteArray())
                    }
                })
            }
            request.listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    opts.listener?.onError(e ?: Exception("image load failed: $url"))
                    // Returning false lets Glide go on and show the error drawable. A null
                    // GlideException becomes a plain Exception that names the url.
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Returning false lets Glide set the bitmap on the view itself.
                    opts.listener?.onSuccess()
                    return false
                }
            }).into(imageView)
        }

        override fun preloadImage(url: String) {
            Glide.with(context).load(url).preload()
        }
    }
}
