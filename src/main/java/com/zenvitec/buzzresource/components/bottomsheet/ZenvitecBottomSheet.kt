/*
 * Shows a caller-chosen fragment inside an animated bottom-sheet card over a dimmed background,
 * hosted in its own activity. The static startActivity packs a provider class and two flags into
 * the intent; onCreate reads them, picks a layout, builds the fragment through getFragment and
 * slides the card in, committing the fragment when the slide starts. Closing goes through the
 * overridden finish: the first call while resumed only starts the slide-out, and the animation's
 * end sets exitAnimationEnded and calls finish again, which then really finishes. A day/night
 * switch while open rebuilds the fragment through refreshBottomSheetContainer.
 */
package com.zenvitec.buzzresource.components.bottomsheet

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.zenvitec.buzzresource.R
import com.zenvitec.buzzresource.extensions.WindowInsetsUtil

/**
 * Bottom Sheet Activity입니다.
 * [ZenvitecBottomSheetFragmentProvider]를 사용하여 Bottom Sheet내부의 Fragment를 제공할 수 있습니다.
 */
open class ZenvitecBottomSheet : AppCompatActivity() {

    /**
     * Stays false until the slide-out has completed or the sheet closes without animation; while
     * false, finish() in the resumed state animates instead of finishing.
     */
    private var exitAnimationEnded = false
    /**
     * Last night-mode state seen, so a configuration change only rebuilds the fragment when
     * day/night actually flips.
     */
    private var currentNightModeOn = false
    private val allowDismiss: Boolean by lazy {
        // A missing extra or a non-Boolean value both count as true, so dismissal by back press or
        // background tap is allowed by default.
        intent.extras?.get(KEY_ALLOW_DISMISS) as? Boolean ?: true
    }

    private lateinit var bottomSheetBackground: View
    private lateinit var bottomSheetHeader: FrameLayout
    private lateinit var bottomSheetCardView: CardView
    /**
     * Stays null in the wrap-content layout, so setTopMarginWithDp has nothing to adjust there.
     */
    private var topMargin: Guideline? = null

    /**
     * Returns null when the extra is missing, is not a Class, cannot be instantiated without
     * arguments, or is not a ZenvitecBottomSheetFragmentProvider. Callers then close the sheet
     * without animation.
     */
    protected open fun getFragment(): Fragment? {
        val fragmentProviderClass = try {
            intent.extras?.get(KEY_FRAGMENT_PROVIDER)
                ?.let {
                    // A non-Class extra throws ClassCastException here, which the catch turns into
                    // null.
                    it as Class<*>
                }
        } catch (e: Exception) {
            null
        } ?: return null

        val fragmentProvider = try {
            // Fails when the class has no accessible no-argument constructor or does not implement
            // the provider interface; either way the method returns null.
            fragmentProviderClass.newInstance() as ZenvitecBottomSheetFragmentProvider
        } catch (e: Exception) {
            return null
        }

        // The provider receives all intent extras, including the three KEY_ entries as well as the
        // caller's bundle.
        return fragmentProvider.getFragment(this, intent.extras)
    }

    protected fun setHeaderView(view: View) {
        bottomSheetHeader.removeAllViews()
        bottomSheetHeader.addView(view)
    }

    protected fun clearHeaderView() {
        bottomSheetHeader.removeAllViews()
    }

    protected fun refreshBottomSheetContainer() {
        val fragment = getFragment()
        if (fragment == null) {
            finishWithoutAnimation()
        } else {
            fillBottomSheetContainer(fragment)
        }
    }

    /**
     * Calls super.finish directly, so no exit animation plays whatever the lifecycle state.
     */
    protected fun forceFinish() {
        if (lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            super.onCreate(null)
        }

        super.finish()
    }

    override fun finish() {
        val isResumedState = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        // Example: a tap in the resumed state starts the slide-out; its onAnimationEnd sets
        // exitAnimationEnded and calls finish again, which now takes the else branch.
        if (!exitAnimationEnded && isResumedState) {
            hideBottomSheet()
            hideBackgroundWithAnimation()
        } else {
            super.finish()
            // Zero resources suppress the system transition, leaving only this class's own
            // animations visible.
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        if (allowDismiss) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Example: opened in day mode (false), then switched to UI_MODE_NIGHT_YES, so the fragment
        // is rebuilt once and the flag becomes true; a repeated YES does nothing.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                if (currentNightModeOn) {
                    refreshBottomSheetContainer()
                }
                currentNightModeOn = false
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                if (!currentNightModeOn) {
                    refreshBottomSheetContainer()
                }
                currentNightModeOn = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound before anything below, since finish and the animations use the
        // lateinit fields.
        setBottomSheetContentView()
        setBottomSheetBackgroundView()
        overridePendingTransition(0, 0)
        // Seeds the flag so the first configuration change is compared against the real starting
        // mode.
        checkCurrentNightModeOn()

        val fragment = getFragment()
        if (fragment == null) {
            // During onCreate the state is below RESUMED, so this finishes at once with no
            // transition.
            finishWithoutAnimation()
        } else {
            showBackgroundWithAnimation()
            showBottomSheet(fragment)
        }

        with(WindowInsetsUtil) { setupBottomSheetWindowInsets(R.id.container) }
    }

    private fun setBottomSheetContentView() {
        // Wrap-content uses a layout without the top guideline, so topMargin stays null.
        if (intent.getBooleanExtra(KEY_WRAP_CONTENT, false)) {
            setContentView(R.layout.zenvitec_activity_zenvitec_bottom_sheet_wrap_content)
        } else {
            setContentView(R.layout.zenvitec_activity_zenvitec_bottom_sheet)
            topMargin = findViewById(R.id.topMargin)
        }
    }

    private fun setBottomSheetBackgroundView() {
        // The non-null assertions fail at startup if either layout lacks one of these ids.
        bottomSheetBackground = findViewById<View>(R.id.bottomSheetBackground)!!
        bottomSheetHeader = findViewById<FrameLayout>(R.id.bottomSheetHeader)!!
        bottomSheetCardView = findViewById<CardView>(R.id.bottomSheetCardView)!!

        bottomSheetBackground.setOnClickListener {
            if (allowDismiss) {
                finish()
            }
        }
    }

    private fun showBottomSheet(fragment: Fragment) {
        val animation =
            AnimationUtils.loadAnimation(this, R.anim.zenvitec_slide_in_from_bottom_to_top).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // The fragment is committed when the slide begins, so the card is filled
                        // as it comes into view.
                        fillBottomSheetContainer(fragment = fragment)
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Clearing the finished animation leaves card.animation null, which
                        // hideBottomSheet checks.
                        bottomSheetCardView.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        bottomSheetCardView.startAnimation(animation)
    }

    private fun hideBottomSheet() {
        // While any animation is still attached, such as the slide-out already running, this
        // returns so repeated finish calls do not restart the exit slide.
        if (bottomSheetCardView.animation != null) return
        val animation =
            AnimationUtils.loadAnimation(this, R.anim.zenvitec_slide_out_from_top_to_bottom)
                .apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            bottomSheetCardView.clearAnimation()
                            // Hidden before finish so the card does not reappear after the
                            // slide-out ends.
                            bottomSheetCardView.visibility = View.GONE
                            exitAnimationEnded = true
                            finish()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                }
        bottomSheetCardView.startAnimation(animation)
    }

    private fun fillBottomSheetContainer(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    private fun showBackgroundWithAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.zenvitec_fade_in_short)
        bottomSheetBackground.startAnimation(animation)
    }

    private fun hideBackgroundWithAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.zenvitec_fade_out_short)
        bottomSheetBackground.startAnimation(animation)
    }

    private fun beginTransition(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun finishWithoutAnimation() {
        // Marks the exit as done so finish skips the slide-out and finishes directly.
        exitAnimationEnded = true
        finish()
    }

    // Nightmode에서 반드시 UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES중 하나가
    // 설정되기 때문에, onConfigurationChanged 호출전에 초기 설정값을 세팅해 주어야 합니다.
    private fun checkCurrentNightModeOn() {
        currentNightModeOn =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Dp기준으로 Bottom Sheet의 상단 마진을 설정합니다.
     *
     * @Note wrapContent가 true일 경우에는 동작하지 않습니다.
     */
    fun setTopMarginWithDp(dp: Float) {
        // Only acts in the default layout; in wrap-content topMargin is null and the call is
        // ignored.
        topMargin?.run {
            // Android에서 guideline이 전달될 경우 percent는 음수이어야 해당 기능이 작동
            setGuidelinePercent(NO_GUIDELINE_PERCENT)
            // Converts dp to pixels: 24dp at density 2.0 gives a 48 px offset from the top.
            setGuidelineBegin((dp * resources.displayMetrics.density).toInt())
        }
    }

    companion object {
        const val KEY_FRAGMENT_PROVIDER =
            "com.zenvitec.buzzresource.components.bottomsheet.KEY_VIEW_PROVIDER"

        const val KEY_ALLOW_DISMISS =
            "com.zenvitec.buzzresource.components.bottomsheet.KEY_ALLOW_DISMISS"

        const val KEY_WRAP_CONTENT =
            "com.zenvitec.buzzresource.components.bottomsheet.KEY_WRAP_CONTENT"

        /**
         * A negative percent stops the guideline from using a percentage, so the pixel begin value
         * takes effect.
         */
        private const val NO_GUIDELINE_PERCENT = -1f

        /**
         * @param fragmentProviderClass Bottom Sheet내부에서 표시할 Fragment를 제공하는 Provider class
         * @param bundle [fragmentProviderClass]에서 사용할 argument bundle
         * @param wrapContent true일 경우 bottom sheet에 Top GuideLine영역을 만들지 않습니다.
         * @param allowDismiss true일 경우에는 메인 화면을 눌러 bottom sheet를 종료하도록 허용합니다.
         */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            context: Context,
            fragmentProviderClass: Class<out ZenvitecBottomSheetFragmentProvider>,
            bundle: Bundle? = null,
            wrapContent: Boolean = false,
            allowDismiss: Boolean = true,
        ) {
            val intent = Intent(context, ZenvitecBottomSheet::class.java).apply {
                putExtra(KEY_FRAGMENT_PROVIDER, fragmentProviderClass)
                putExtra(KEY_WRAP_CONTENT, wrapContent)
                putExtra(KEY_ALLOW_DISMISS, allowDismiss)
                // Needed so a non-activity context such as an application context can start the
                // sheet.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                bundle?.let {
                    // Merged last, so bundle entries using the same KEY_ names overwrite the
                    // values set above.
                    putExtras(bundle)
                }
            }
            context.startActivity(intent)
        }
    }
}
