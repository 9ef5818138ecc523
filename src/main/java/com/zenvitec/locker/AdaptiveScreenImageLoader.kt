/*
 * Loads a screen image into an ImageView and adapts tall images to the shape of the device's
 * portrait screen. It reuses ScreenImageLoader's readiness check and listener wrapping, but passes
 * its own bitmap processor instead of the plain height-to-width cap. The processor works on the
 * loaded bitmap. It picks a scale type from the ratio of screen height, below the status bar, to
 * screen width, and queues that scale type on the view. On shorter screens it instead crops the
 * middle band of the bitmap.
 */
package com.zenvitec.locker

import android.graphics.Bitmap
import android.widget.ImageView
import com.zenvitec.buzzcore.utils.DeviceUtils
import com.zenvitec.buzzcore.utils.DrawingUtils
import com.zenvitec.imageloader.Options
import com.zenvitec.lib.BuzzLog

internal class AdaptiveScreenImageLoader(imageUrl: String?, imageView: ImageView, highQuality: Boolean) : ScreenImageLoader(imageUrl, imageView, highQuality) {

    override fun displayImage() {
        displayImage(null)
    }

    override fun displayImage(listener: Options.ImageLoaderListener?) {
        if (!readyToDisplayImage()) {
            return
        }
        val imageView = wrImageView.get() ?: return

        val imageLoader: BuzzLockerImageLoader = BuzzLocker.getInstance().getImageLoader()
        // TAG is passed as the processor key that goes with this processor.
        imageLoader.displayImageWithOption(
            imageUrl,
            imageView,
            createImageLoaderListener(listener),
            highQuality,
            ScaleTypeBitmapProcessor(imageView),
            TAG
        )
    }

    /**
     * Crops or rescales long-shaped images depending on the screen's aspect ratio.
     */
    private class ScaleTypeBitmapProcessor(private val imageView: ImageView) : Options.BitmapProcessor {
        override fun process(bitmap: Bitmap): Bitmap {
            val imageWidth = bitmap.width.toFloat()
            val imageHeight = bitmap.height.toFloat()
            var processed: Bitmap? = null


            // Only images at least 1.8 times taller than wide are changed; for example, 1000x2000
            // gives 2.0 and qualifies, while 1000x1500 is returned as is.
            if (0 < imageWidth && LONG_SHAPED_IMAGE_THRESHOLD_RATIO <= imageHeight / imageWidth) {
                val screenSize = DeviceUtils.getPortraitScreenSize(imageView.context)
                val heightByStatusBar = screenSize.y.toFloat() - DrawingUtils.getStatusBarHeight(imageView.context).toFloat()

                val screenWidth = screenSize.x.toFloat()
                val screenHeight = heightByStatusBar

                if (0 < screenWidth) {
                    val ratio = screenHeight / screenWidth

                    var scaleType = ImageView.ScaleType.FIT_XY
                    // A screen ratio of 2.16 or more keeps FIT_XY, from 1.7 up to 2.16 uses
                    // CENTER_CROP, and below 1.7 the bitmap is cropped and shown with FIT_XY.
                    if (LONG_SHAPED_VIEW_THRESHOLD_RATIO <= ratio) {
                        // keep FIT_XY
                    } else if (LONG_SHAPED_VIEW_BASE_RATIO <= ratio) {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        try {
                            // Cuts a centered band 1.7 times the width tall; a 1000x2000 bitmap
                            // gives 1700 rows starting at y = 150.
                            val imageViewHeight = (imageWidth * LONG_SHAPED_VIEW_BASE_RATIO).toInt()
                            val yOffset: Int = ((imageHeight - imageViewHeight) / 2).toInt()

                            processed = Bitmap.createBitmap(bitmap, 0, yOffset, imageWidth.toInt(), imageViewHeight)
                        } catch (e: OutOfMemoryError) {
                            // On OutOfMemoryError, processed stays null and the original bitmap is
                            // returned.
                            BuzzLog.e(TAG, e)
                        }
                    }

                    val fImageView = imageView
                    val fScaleType = scaleType
                    // The scale type is applied through post, so the change runs from the view's
                    // message queue rather than inside process.
                    fImageView.post { fImageView.scaleType = fScaleType }
                }
            }

            if (null != processed) {
                return processed
            }

            return bitmap
        }
    }

    companion object {
        val TAG = AdaptiveScreenImageLoader::class.java.name

        const val LONG_SHAPED_VIEW_THRESHOLD_RATIO = 2.16f
        const val LONG_SHAPED_VIEW_BASE_RATIO = 1.7f
        const val LONG_SHAPED_IMAGE_THRESHOLD_RATIO = 1.8f
    }
}
