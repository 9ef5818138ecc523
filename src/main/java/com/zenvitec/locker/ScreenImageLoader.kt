/*
 * Loads an image URL into an ImageView and tracks progress in imageLoadStatus. displayImage first
 * calls readyToDisplayImage, which refuses while loading or after completion and drops the request
 * if the view is gone. For an empty or "default" URL it shows the fallback resource and marks the
 * load complete. Otherwise the shared BuzzLocker loader fetches the image, with a listener that
 * updates the status and forwards each event to the caller's listener. The fallback resource and
 * the ratio cap must be set before displayImage to take effect.
 */
package com.zenvitec.locker

import android.text.TextUtils
import android.widget.ImageView
import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions
import com.zenvitec.lib.BuzzLog
import java.lang.ref.WeakReference

internal open class ScreenImageLoader(
    imageUrl: String?,
    imageView: ImageView,
    highQuality: Boolean
) {

    protected var imageUrl: String?
    protected var highQuality: Boolean = false
    /**
     * Zero means no fallback image is shown.
     */
    private var emptyUrlImageResourceId: Int = 0
    /**
     * Zero or less means no cap, since the loader then adds no processor.
     */
    private var maxHeightToWidthRatio: Float = 0f
    /**
     * Held weakly so a pending load does not keep the view alive; each use checks for null.
     */
    protected var wrImageView: WeakReference<ImageView>
    protected var imageLoadStatus: ImageLoadStatus

    enum class ImageLoadStatus {
        INIT,
        LOADING,
        FAILED,
        COMPLETED
    }

    init {
        this.imageUrl = imageUrl
        this.highQuality = highQuality
        wrImageView = WeakReference(imageView)
        imageLoadStatus = ImageLoadStatus.INIT
    }

    private fun showFallbackImage() {
        // The fallback is shown only if a resource was set and the view still exists; a null URL
        // makes the loader show the empty-URL resource.
        if (emptyUrlImageResourceId != 0) {
            val imageView: ImageView? = wrImageView.get()
            if (null != imageView) {
                BuzzLog.w(TAG, "Cannot load image: $imageUrl")

                val imageOptions: Options = imageLoaderOptions {
                    imageOptions {
                        setEmptyUrlImageResourceId(emptyUrlImageResourceId)
                    }
                }

                BuzzScreen.getInstance().imageLoader
                        .displayImage(null, imageView, imageOptions)
            }
        }
    }

    protected fun createImageLoaderListener(l: Options.ImageLoaderListener?): Options.ImageLoaderListener? {
        return object : Options.ImageLoaderListener {

            override fun onError(e: Exception) {
                showFallbackImage()
                // FAILED is not blocked by readyToDisplayImage, so a later displayImage call
                // retries.
                imageLoadStatus = ImageLoadStatus.FAILED

                if (null != l) {
                    l.onError(e)
                }
            }

            override fun onSuccess() {
                imageLoadStatus = ImageLoadStatus.COMPLETED

                if (null != l) {
                    l.onSuccess()
                }
            }

            override fun onStart() {
                imageLoadStatus = ImageLoadStatus.LOADING

                if (null != l) {
                    l.onStart()
                }
            }
        }
    }

    open fun displayImage() {
        displayImage(null)
    }

    protected fun readyToDisplayImage(): Boolean {
        // COMPLETED and LOADING both block, so repeated calls neither restart a running load nor
        // reload a finished one.
        if (imageLoadStatus === ImageLoadStatus.COMPLETED || imageLoadStatus === ImageLoadStatus.LOADING) {
            BuzzLog.d(TAG, "imageLoadStatus $imageLoadStatus")
            return false
        }

        val imageView: ImageView? = wrImageView.get()
        if (null == imageView) {
            return false
        }

        if (TextUtils.isEmpty(imageUrl) || "default" == imageUrl) {
            BuzzLog.d(TAG, "default image url")
            showFallbackImage()
            // Marking COMPLETED stops later calls from showing the fallback again.
            imageLoadStatus = ImageLoadStatus.COMPLETED

            return false
        }

        return true
    }

    /**
     * Lets callers reset the status, for example to INIT, so displayImage will load again.
     */
    fun setImageLoadingStatus(status: ImageLoadStatus) {
        this.imageLoadStatus = status
    }

    fun setImageResourceOnEmpty(imageResourceOnEmpty: Int) {
        emptyUrlImageResourceId = imageResourceOnEmpty
    }

    fun setMaxHeightToWidthRatio(ratio: Float) {
        maxHeightToWidthRatio = ratio
    }

    open fun displayImage(l: Options.ImageLoaderListener?) {
        if (!readyToDisplayImage()) {
            return
        }

        val imageView: ImageView? = wrImageView.get()
        if (null != imageView) {
            val imageLoader: BuzzLockerImageLoader = BuzzLocker.getInstance().imageLoader
            imageLoader.displayImageWithOption(
                imageUrl, imageView, createImageLoaderListener(l),
                highQuality, maxHeightToWidthRatio
            )
        }
    }

    companion object {
        val TAG = ScreenImageLoader::class.java.name
    }
}
