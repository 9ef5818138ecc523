package com.zenvitec.buzzbenefit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A view that displays either a remote image (via Glide) or a Lottie animation (JSON URL).
 *
 * - If the URL ends with `.json`, it loads a Lottie animation via [LottieAnimationView].
 * - Otherwise, it loads a static image via Glide.
 *
 * If the host Activity is finishing, image loading is skipped and the fallback resource is shown.
 */
class ImageOrLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val lottieView = LottieAnimationView(context)
    /**
     * An empty value means no URL has been loaded yet.
     */
    private var url: String = ""

    /**
     * This is read each time an animation starts, so a change only affects later loads.
     */
    var repeatCount: Int = LottieDrawable.INFINITE

    init {
        // Both children fill the frame, and callers toggle visibility so only one shows at a time.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Sets the URL to load. If the URL ends with `.json`, it is treated as a Lottie animation.
     * Otherwise, it is loaded as a static image via Glide.
     *
     * @param url The URL to load. If empty, the fallback resource is shown.
     * @param fallbackResId Resource to use when [url] is empty or when loading fails.
     */
    fun setUrl(url: String, @DrawableRes fallbackResId: Int) {
        if (url.isEmpty()) {
            this.url = ""
            setResource(fallbackResId)
            return
        }
        // Repeating the last URL returns early, so rebinding the same URL neither reloads nor
        // restarts a running animation.
        if (this.url == url) {
            return
        }
        this.url = url

        if (url.endsWith(".json")) {
            imageView.visibility = GONE
            lottieView.visibility = VISIBLE
            // The listener is set before the load starts, so a failed fetch or parse falls back to
            // fallbackResId.
            lottieView.setFailureListener { showFallbackResource(fallbackResId, it) }
            lottieView.setAnimationFromUrl(url)
            lottieView.playAnimation()
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.repeatCount = repeatCount
        } else {
            imageView.visibility = VISIBLE
            lottieView.visibility = GONE
            val activity = findActivity(context)
            // For a finishing Activity no Glide request is started and the fallback is shown
            // instead.
            if (activity != null && activity.isFinishing) {
                setResource(fallbackResId)
                return
            }
            try {
                Glide.with(context)
                    .load(url)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            setResource(fallbackResId)
                            // Returning true marks the failure as handled, so the fallback set
                            // here is what the image view shows.
                            return true
                        }

                        // Returning false lets Glide put the loaded drawable into imageView
                        // itself.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean,
                        ): Boolean = false
                    })
                    .into(imageView)
            } catch (_: IllegalArgumentException) {
                // Glide could not start the load
                setResource(fallbackResId)
            }
        }
    }

    /**
     * Finds the Activity from the given context, unwrapping ContextWrapper if necessary.
     */
    private fun findActivity(ctx: Context): Activity? {
        var context = ctx
        var depth = 0
        // Walks at most 10 wrapper levels. If no Activity is found, null is returned and the Glide
        // load goes ahead.
        while (context is ContextWrapper && depth < 10) {
            if (context is Activity) return context
            context = context.baseContext
            depth++
        }
        return null
    }

    private fun showFallbackResource(@DrawableRes resId: Int, e: Throwable) {
        setResource(resId)
    }

    private fun setResource(@RawRes @DrawableRes resId: Int) {
        // A raw resource is played as a Lottie animation and any other type is shown as a
        // drawable. An id that is not a valid resource makes this lookup throw.
        if (context.resources.getResourceTypeName(resId) == "raw") {
            imageView.visibility = GONE
            lottieView.visibility = VISIBLE
            lottieView.setAnimation(resId)
            lottieView.playAnimation()
            lottieView.repeatMode = LottieDrawable.RESTART
            lottieView.repeatCount = repeatCount
        } else {
            imageView.visibility = VISIBLE
            lottieView.visibility = GONE
            imageView.setImageResource(resId)
        }
    }
}
