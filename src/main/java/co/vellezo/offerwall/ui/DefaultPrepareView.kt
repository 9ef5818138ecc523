/*
 * Reward intro screen showing a title, a counter that counts up to the reward amount, and an
 * optional frame animation, then fading itself out. On attach it works out its display time from
 * the drawable's frames, schedules an automatic hide on the main looper and starts the drawable.
 * Every hide path (tap, timer or a direct hideAnimated call) fades alpha to 0 over 200 ms, then
 * sets GONE and invokes onPrepareViewHide. The owner calls showReward to fill in the title and
 * counter.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.utils.CountAnimationTextView
import vellezo.offerwall.VellezoSdk
import java.text.DecimalFormat

class DefaultPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PrepareView(context, attrs, defStyleAttr) {
    /**
     * Auto-hide delay in ms; onAttachedToWindow replaces it when the drawable is an
     * AnimationDrawable.
     */
    var duration: Long = 1800
    var textAnimationDuration: Long = 1000
    /**
     * Read from the SDK config at construction; when null, no image is set on the counter view.
     */
    var drawable: Drawable?

    init {
        drawable = VellezoSdk.config.prepareDrawable
        val view = LayoutInflater.from(context).inflate(R.layout.view_prepare, null)
        addView(view)
        view.setOnClickListener { hideAnimated() }
    }

    fun hideAnimated() {
        val view = findViewById<ImageView>(R.id.view_counter_anim)!!
        try {
            // If the view has no running View animation, the null access throws and is caught, so
            // hiding still proceeds.
            view.animation.cancel()
        } catch (ignored: Exception) {
        }
        animate().alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction { hideView() }
    }

    private fun hideView() {
        visibility = View.GONE
        onPrepareViewHide?.invoke()
    }

    override fun showReward(rewardName: String?, extra: String?, amount: Int) {
        with(findViewById<TextView>(R.id.lbl_title)!!) {
            if (rewardName != null) {
                text = "지금 받을 수 있는 $rewardName!"
            }
        }
        // A configured title text overrides the reward-based title set just above.
        VellezoSdk.config.titleText?.let {
            findViewById<TextView>(R.id.lbl_title)!!.text = it
        }
        with(findViewById<CountAnimationTextView>(R.id.lbl_counter)!!) {
            this.setAnimationDuration(this@DefaultPrepareView.textAnimationDuration)
            this.setNumberFormat(DecimalFormat("#,###"))
            // Counts from 0 up to amount over textAnimationDuration ms with thousands grouping, so
            // 12500 is shown as 12,500.
            this.animateTo(0, amount)
        }
    }

    private fun startCounterAnimation() {
        val counter = findViewById<ImageView>(R.id.view_counter_anim)!!
        try {
            val animationDrawable = drawable
            when (animationDrawable) {
                is AnimationDrawable -> {
                    // One-shot plays the frames once instead of looping, so the image stays still
                    // until the timed hide.
                    animationDrawable.isOneShot = true
                    // This runs on a worker thread, so attaching and starting the drawable is
                    // posted to the view's thread.
                    counter.post { // run on ui thread.
                        counter.setBackgroundDrawable(animationDrawable)
                        animationDrawable.start()
                    }
                }
                else -> {
                    if (animationDrawable != null) {
                        counter.post { counter.setImageDrawable(animationDrawable) }
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
            // do nothing.
        } catch (e: Exception) {
            // do nothing.
        }
    }

    fun startAnimation() {
        Thread { startCounterAnimation() }.start()
    }

    private fun scheduleAutoHide() {
        // The Handler is bound to the main looper, so the delayed hide runs on the UI thread even
        // though a worker thread schedules it.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Skips the fade when the view is already GONE, for example after a tap hid it
                // early.
                if (visibility != View.GONE) {
                    hideAnimated()
                }
            },
            duration)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            if (drawable is AnimationDrawable) {
                val animationDrawable = drawable as AnimationDrawable
                val numOfFrames = animationDrawable.numberOfFrames
                var framesDuration: Long = 0
                for (idx in 0 until numOfFrames) {
                    framesDuration += animationDrawable.getDuration(idx).toLong()
                }
                // Example: 20 frames of 80 ms give 1600 + 500 = 2100 ms, so the fade begins half a
                // second after the last frame.
                duration = framesDuration + 500
            }
        } catch (ignored: Exception) {
        }
        try {
            Thread { scheduleAutoHide() }.start()
        } catch (ignored: Exception) {
        }
        startAnimation()
    }
}
