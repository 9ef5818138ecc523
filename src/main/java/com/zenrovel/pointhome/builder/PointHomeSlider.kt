/*
 * Hosts a PointHomePresenter inside a bottom sheet that opens from a floating button or from
 * dashboardOpen/serviceOpen and closes by hiding the sheet. The open paths prepare the presenter,
 * set PointHomeSDK.caller and then emit on sheetShape. A collector started in init takes each
 * emission, resizes the content container to the openRate or the full height, expands the sheet
 * and switches its rounded corners on or off. Sheet state callbacks notify dashboardStateListener,
 * attach or detach a window-insets listener on the activity decor view, and hide or show the
 * floating button. SDK lifecycle events are passed on to the presenter, and the destroy event
 * cancels the shared coroutine job.
 */
package com.zenrovel.pointhome.builder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.button.FloatingButtonLayout
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.databinding.PhDashboardContentViewBinding
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.PointHomeDataValidate
import com.zenrovel.pointhome.view.PointHomePresenter
import com.zenrovel.pointhome.view.RootViewInsetsCallback
import com.zenrovel.pointhome.view.base.BaseFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

//region === [final] PointHomeSlider class ===
@SuppressLint("ViewConstructor")
class PointHomeSlider(
    context: Context,
    attrs: AttributeSet? = null,
    internal val buttonLayout: FloatingButtonLayout? = null,
    internal val openRate: SlideHeight,
    internal val serviceData: PointHomeServiceData,
) : BaseFrameLayout<PhDashboardContentViewBinding>(context, attrs), PointHomeSDK.SdkLifecycleObserver {
    /**
     * Assigned by initializeBottomSheetBehavior during init; the presenter callbacks and click
     * handlers read it only after construction, so they never see it unassigned.
     */
    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    var dashboardStateListener: DashboardStateListener? = null
    private var rootViewInsetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null
    /**
     * Remembers whether the host last asked for the floating button to be visible; the
     * STATE_HIDDEN branch re-shows the button only while this is true, and it starts as true.
     */
    private var floatingLastVisible = true
    /**
     * Holds no replay and no buffer, so emit suspends until the collector launched in init takes
     * the value; true means full parent height and false means the openRate height.
     */
    private val _sheetShape = MutableSharedFlow<Boolean>()
    val sheetShape: SharedFlow<Boolean> = _sheetShape.asSharedFlow()
    /**
     * Every coroutine in this view runs on the main thread under this job, so cancelling it on
     * ON_DESTROYED also stops the sheetShape collector and any pending emits.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    internal val pointHomePresenter: PointHomePresenter

    init {
        // The closedCallback hides the sheet, which runs the STATE_HIDDEN teardown;
        // inWebBrowsingMode passes its flag on as the sheet shape, so true switches to full
        // height.
        pointHomePresenter = PointHomePresenter(
            context = context,
            serviceData = serviceData,
            closedCallback = {
                LogTracer.d { "$TAG closedCallback invoked: Hiding bottom sheet" }
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            },
            inWebBrowsingMode = { state ->
                scope.launch {
                    LogTracer.d { "$TAG inWebBrowsingMode called with state=$state" }
                    updateSheetShapeState(state)
                }
            }
        )
        LogTracer.d { "$TAG init block called" }
        // Must run before anything reads bottomSheetBehavior; it leaves the sheet hidden until one
        // of the open paths expands it.
        initializeBottomSheetBehavior()
        binding.phContentContainer.addView(pointHomePresenter, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The cast throws ClassCastException when the view is built with a context that is not an
        // Activity; the same cast is repeated for the decor view and lifecycle logging.
        PointHomeSDK.register(context as Activity, this)

        buttonLayout?.apply {
            // Errors that are not already a PointHomeError are reported to the listener as a
            // generic EXCEPTION.
            onInitError = { error ->
                LogTracer.e { "$TAG FloatingButtonLayout onInitError: $error" }
                dashboardStateListener?.openFail(error as? PointHomeError ?: PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
            setOnClickListener {
                scope.launch {
                    LogTracer.d { "$TAG FloatingButton clicked, starting service setup" }
                    // Reads the floating button layout's own serviceData, not the slider's, and
                    // skips the validation flow that dashboardOpen runs; a missing pointhome link
                    // is reported as EXCEPTION.
                    this@apply.serviceData.appSettingData?.openPage?.pointhome?.let {
                        pointHomePresenter.startServiceSetup(it)
                        // The shape emit is launched separately, so the collector later resizes
                        // the container to openRate and sets STATE_EXPANDED again after this
                        // direct expansion.
                        updateSheetShapeState(false)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        PointHomeSDK.caller = PointHomeSDK.CallResource.BUTTON
                    } ?: run {
                        LogTracer.e { "$TAG AppSetting is Null" }
                        dashboardStateListener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                    }
                }
            }
        }

        // Lives as long as the scope; both branches use the default animate=false, so each
        // emission resizes the container at once and then expands the sheet.
        scope.launch {
            sheetShape.collect { state ->
                LogTracer.d { "$TAG sheetShape state changed to $state" }
                if (state) {
                    animateHeightToParent()
                } else {
                    animateHeightToDefault()
                }
            }
        }
    }

    /**
     * Sizes the container as a fraction of binding.root's current height, e.g. a root of 2000 px
     * and rate 0.98 gives (2000 * 0.98).toInt() = 1960 px. A root that is not laid out yet has
     * height 0, so the target is 0. Every failure is logged and swallowed, and onAnimationEnd is
     * skipped when the size cannot be applied.
     */
    private fun animateHeight(
        targetRate: Double,
        animate: Boolean,
        onAnimationEnd: () -> Unit
    ) {
        LogTracer.d { "$TAG animateHeight called with targetRate=$targetRate, animate=$animate" }

        try {
            val parentHeight = binding.root.height
            val targetHeight = (parentHeight * targetRate).toInt()

            if (animate) {
                try {
                    val layoutParams = binding.phContentContainer.layoutParams
                    // The animation always starts from the full parent height, not from the
                    // container's current height, so it shrinks from full size toward the target.
                    val animator = ValueAnimator.ofInt(parentHeight, targetHeight).apply {
                        duration = ANIMATION_DURATION_MS
                        addUpdateListener {
                            try {
                                // Mutates the layout params captured before the animation in
                                // place, so requestLayout is needed for each frame to take effect.
                                layoutParams.height = it.animatedValue as Int
                                binding.phContentContainer.requestLayout()
                            } catch (e: Exception) {
                                LogTracer.e { "$TAG Error during onAnimationUpdate: ${e.localizedMessage}" }
                            }
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                LogTracer.d { "$TAG animateHeight animation ended" }
                                try {
                                    onAnimationEnd()
                                } catch (e: Exception) {
                                    LogTracer.e { "$TAG onAnimationEnd callback failed: ${e.localizedMessage}" }
                                }
                            }
                        })
                    }
                    animator.start()
                } catch (e: Exception) {
                    LogTracer.e { "$TAG Error starting animation: ${e.localizedMessage}" }
                    // If the animator cannot be started, the final height is applied directly and
                    // the callback still runs, so the sheet still expands.
                    try {
                        val fallbackParams = binding.phContentContainer.layoutParams
                        fallbackParams.height = targetHeight
                        binding.phContentContainer.requestLayout()
                        onAnimationEnd()
                    } catch (e: Exception) {
                        LogTracer.e { "$TAG Fallback layout/apply callback failed: ${e.localizedMessage}" }
                    }
                }
            } else {
                try {
                    // Reassigning layoutParams through the setter triggers the relayout, so no
                    // separate requestLayout is needed on this path.
                    val layoutParams = binding.phContentContainer.layoutParams.apply {
                        height = targetHeight
                    }
                    binding.phContentContainer.layoutParams = layoutParams
                    onAnimationEnd()
                } catch (e: Exception) {
                    LogTracer.e { "$TAG Error applying height without animation or calling callback: ${e.localizedMessage}" }
                }
            }
        } catch (e: Exception) {
            LogTracer.e { "$TAG Unexpected error in animateHeight: ${e.localizedMessage}" }
        }
    }

    private fun animateHeightToDefault(animate: Boolean = false) {
        LogTracer.d { "$TAG animateHeightToDefault called" }
        // Runs after the resize: the sheet is expanded and the top corners are rounded for the
        // partial-height shape.
        animateHeight(openRate.rate, animate) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            applyRoundedCorners()
            LogTracer.d { "$TAG animateHeightToDefault finished" }
        }
    }

    private fun animateHeightToParent(animate: Boolean = false) {
        LogTracer.d { "$TAG animateHeightToParent called" }
        // At full height the outline clipping is removed, so the content fills the parent with
        // square corners.
        animateHeight(SlideHeight.FULL.rate, animate) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            removeRoundedCorners()
            LogTracer.d { "$TAG animateHeightToParent finished" }
        }
    }

    private fun applyRoundedCorners() {
        LogTracer.d { "$TAG applyRoundedCorners called" }
        val background = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is 16 dp converted to pixels for the current density, e.g. density
                // 2.75 gives 44 px.
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                ).toInt()
                // Extends past the bottom edge so only the top corners appear rounded
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }
        binding.phContentContainer.outlineProvider = background
        // Without clipToOutline the outline would only affect shadows, and the content would not
        // be clipped to the rounded shape.
        binding.phContentContainer.clipToOutline = true
    }

    private fun initializeBottomSheetBehavior() {
        try {
            LogTracer.d { "$TAG initializeBottomSheetBehavior called" }
            // BottomSheetBehavior.from throws when the container's layout params do not carry a
            // BottomSheetBehavior; the error is logged and rethrown, so construction fails.
            // Dragging is off and skipCollapsed is on, so only code moves the sheet, between
            // hidden and expanded.
            bottomSheetBehavior = BottomSheetBehavior.from(binding.phContentContainer).apply {
                isHideable = true
                isFitToContents = true
                isDraggable = false
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HIDDEN
                addBottomSheetCallback(SheetStateCallback())
            }
        } catch (e: Exception) {
            LogTracer.e(TAG) { "Error in initializeBottomSheetBehavior: ${e.message}" }
            throw e
        }
    }

    private fun removeRoundedCorners() {
        LogTracer.d { "$TAG removeRoundedCorners called" }
        binding.phContentContainer.outlineProvider = null
        binding.phContentContainer.clipToOutline = false
    }

    private inner class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Ignores the event and returns true only while the sheet is expanded, so the background
         * layer consumes touches then and lets them pass through in other states.
         */
        private fun View.isExpanded(event: MotionEvent): Boolean {
            return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // A NaN offset counts as fully open, and the clamp maps offsets for the hiding range
            // to 0, e.g. -0.4 becomes 0, so the background fades out as the sheet hides.
            val normalizedSlideOffset = (if (slideOffset.isNaN()) 1f else slideOffset).coerceIn(0f, 1f)
            binding.phBackgroundLayer.apply {
                setAlpha(normalizedSlideOffset)
                // The touch listener is installed again on every slide callback; each new one
                // replaces the previous one.
                setOnTouchListener { view, event -> view.isExpanded(event) }
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HALF_EXPANDED -> LogTracer.i { "$TAG STATE_HALF_EXPANDED" }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // A null caller skips the dashboardOpen notification, while the other
                    // expansion steps still run.
                    PointHomeSDK.caller?.let {
                        dashboardStateListener?.dashboardOpen(caller = it)
                    }
                    // Runs on every expansion; registerWindowInsetsListener reuses one callback
                    // instance, so repeated expansions do not stack listeners.
                    registerWindowInsetsListener()
                    buttonLayout?.floatingButtonHide()
                    LogTracer.i { "$TAG STATE_EXPANDED" }
                }

                BottomSheetBehavior.STATE_COLLAPSED -> LogTracer.i { "$TAG STATE_COLLAPSED" }
                BottomSheetBehavior.STATE_DRAGGING -> LogTracer.i { "$TAG STATE_DRAGGING" }
                BottomSheetBehavior.STATE_SETTLING -> LogTracer.i { "$TAG STATE_SETTLING" }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    PointHomeSDK.caller?.let {
                        dashboardStateListener?.dashboardClose(caller = it)
                    }
                    // Hiding tears the service down, so each later open must call
                    // startServiceSetup again, which all the open paths do.
                    pointHomePresenter.clearWebViewFocus()
                    pointHomePresenter.destroyService()
                    unregisterWindowInsetsListener()
                    // The floating button comes back only if the host has not hidden it through
                    // floatingButtonVisible(false).
                    if (floatingLastVisible) {
                        buttonLayout?.floatingButtonShow()
                    }
                    LogTracer.i { "$TAG STATE_HIDDEN" }
                }
            }
        }
    }

    private fun unregisterWindowInsetsListener() {
        LogTracer.d { "$TAG unregisterWindowInsetsListener called" }
        // Clears the decor view's insets listener only when this view installed one, then drops
        // the reference so the next expansion installs it again.
        if (rootViewInsetsListener != null) {
            val rootView = (context as Activity).window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
            rootViewInsetsListener = null
        }
    }

    /**
     * Launches the emit instead of suspending the caller; the actual resize happens later, when
     * the collector from init receives the value.
     */
    internal fun updateSheetShapeState(isFullHeight: Boolean) {
        LogTracer.d { "$TAG updateSheetShapeState: $isFullHeight" }
        scope.launch {
            _sheetShape.emit(isFullHeight)
        }
    }

    fun dashboardClose() {
        LogTracer.d { "$TAG dashboardClose() called" }
        // Sets caller before hiding so the STATE_HIDDEN callback reports a native close to
        // dashboardClose.
        PointHomeSDK.caller = PointHomeSDK.CallResource.NATIVE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun dashboardOpen() {
        LogTracer.d { "$TAG dashboardOpen() called" }
        // A second open while the sheet is expanded is ignored without an openFail report.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            LogTracer.w { "$TAG dashboardOpen(): already DashBoard Open" }
            return
        }
        scope.launch {
            try {
                // Every result emitted by the validation flow is handled; success with a pointhome
                // link starts the service, while a missing link is reported only when the result
                // also has an error.
                PointHomeDataValidate.handleResultRequests(serviceData).collect { result ->
                    if (result.isSuccess) {
                        serviceData.appSettingData?.openPage?.pointhome?.let { linkId ->
                            LogTracer.d { "$TAG dashboardOpen() starting serviceSetup with $linkId" }
                            pointHomePresenter.startServiceSetup(linkId)
                            PointHomeSDK.caller = PointHomeSDK.CallResource.NATIVE
                            // DEFAULT keeps the openRate height with rounded corners; any other
                            // openRate opens at full height.
                            if(openRate == SlideHeight.DEFAULT){
                                updateSheetShapeState(isFullHeight = false)
                            } else {
                                updateSheetShapeState(isFullHeight = true)
                            }
                        } ?: run {
                            LogTracer.e { "$TAG AppSetting is Null" }
                            if (result.error != null) {
                                dashboardStateListener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                            }
                        }
                    } else {
                        // A failed result without an error object produces no callback.
                        if (result.error != null) {
                            dashboardStateListener?.openFail(result.error)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception during validation or setup, including a failure in
                // startServiceSetup, is reported to the listener as a generic EXCEPTION.
                LogTracer.e { "$TAG dashboardOpen:: Error in startServiceSetup $e" }
                dashboardStateListener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    /**
     * floatingLastVisible changes only inside the show/hide callbacks, so it stays unchanged if
     * the button layout never invokes them.
     */
    fun floatingButtonVisible(state: Boolean) {
        LogTracer.d { "$TAG floatingButtonVisible called with state=$state" }
        if (state) {
            buttonLayout?.floatingButtonShow {
                floatingLastVisible = true
                LogTracer.d { "$TAG Floating button shown" }
            }
        } else {
            buttonLayout?.floatingButtonHide {
                floatingLastVisible = false
                LogTracer.d { "$TAG Floating button hidden" }
            }
        }
    }

    val floatingButtonVisibility: Boolean
        get() {
            // Reports false when no button layout was supplied.
            val visibility = buttonLayout?.isShow ?: false
            LogTracer.d { "$TAG getFloatingButtonVisibility() returns $visibility" }
            return visibility
        }

    override fun onLifecycleEvent(
        event: PointHomeSDK.LifecycleEvent
    ) {
        when (event) {
            PointHomeSDK.LifecycleEvent.ON_RESUMED -> {
                LogTracer.d { "$TAG Lifecycle ${(context as Activity).localClassName} :: onResume" }
                pointHomePresenter.onResumed()
            }

            PointHomeSDK.LifecycleEvent.ON_PAUSED -> {
                LogTracer.d { "$TAG Lifecycle ${(context as Activity).localClassName} :: onPause" }
                pointHomePresenter.onPaused()
            }

            PointHomeSDK.LifecycleEvent.ON_DESTROYED -> {
                LogTracer.d { "$TAG Lifecycle ${(context as Activity).localClassName} :: onDestroyed" }
                // Unregisters first so no later lifecycle events reach this view; the listener is
                // cleared and the job cancelled last, stopping the shape collector and pending
                // open coroutines.
                PointHomeSDK.unregister(context as Activity, this)
                pointHomePresenter.onDestroyed()
                buttonLayout?.destroyed()
                dashboardStateListener = null
                job.cancel()
            }

            else -> {}
        }
    }

    internal fun registerWindowInsetsListener() {
        LogTracer.d { "$TAG registerWindowInsetsListener called" }
        if (rootViewInsetsListener == null) {
            // The insets callback is created once and kept, and the same instance is attached to
            // the decor view on every call.
            rootViewInsetsListener = RootViewInsetsCallback(
                systemBars = WindowInsetsCompat.Type.systemBars(),
                ime = WindowInsetsCompat.Type.ime(),
                view = pointHomePresenter
            )
        }
        val rootView = (context as Activity).window.decorView
        ViewCompat.setOnApplyWindowInsetsListener(rootView, rootViewInsetsListener)
    }

    fun sendMessage(message: JSONObject) {
        LogTracer.d { "$TAG sendMessage() called with message: $message" }
        // The JSON is forwarded to the presenter unchanged.
        pointHomePresenter.sendMessageToIFrame(message)
    }

    /**
     * Looks up key in the openPage raw JSON and opens that link; a missing or empty value is
     * reported as INVALID_PARAM. isFullScreen true opens at full height, false at openRate height.
     */
    fun serviceOpen(
        key: String,
        isFullScreen: Boolean = true,
    ) {
        LogTracer.d { "$TAG serviceOpen() called with key=$key, isFullScreen=$isFullScreen" }
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            LogTracer.w { "$TAG serviceOpen(): already DashBoard Open" }
            return
        }
        scope.launch {
            try {
                PointHomeDataValidate.handleResultRequests(serviceData).collect { result ->
                    if (result.isSuccess) {
                        serviceData.appSettingData?.openPage?.raw?.let {
                            // Malformed raw JSON makes the JSONObject constructor throw, which the
                            // catch below reports as EXCEPTION.
                            val link = JSONObject(it).toStringValue(key, "")
                            if (link.isNotEmpty()) {
                                LogTracer.d { "$TAG serviceOpen() starting serviceSetup with $link" }
                                pointHomePresenter.startServiceSetup(link)
                                PointHomeSDK.caller = PointHomeSDK.CallResource.NATIVE
                                updateSheetShapeState(isFullScreen)
                            } else {
                                dashboardStateListener?.openFail(PointHomeError.of(PointHomeErrorUnit.INVALID_PARAM))
                            }
                        } ?: run {
                            LogTracer.e { "$TAG AppSetting is Null" }
                            if (result.error != null) {
                                dashboardStateListener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                            }
                        }
                    } else {
                        if (result.error != null) {
                            dashboardStateListener?.openFail(result.error)
                        }
                    }
                }
            } catch (e: Exception) {
                LogTracer.e { "$TAG serviceOpen:: Error in startServiceSetup $e" }
                dashboardStateListener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    // Enum class to represent slide height states
    enum class SlideHeight(val rate: Double) {
        FULL(1.0), // Full height
        /**
         * With a 2000 px parent this gives (2000 * 0.98).toInt() = 1960 px, leaving a strip above
         * the sheet.
         */
        DEFAULT(0.98) // Default height (98% of parent)
    }

    companion object {
        private const val TAG = "[PointHomeSlider]"
        /**
         * The length of the height animation, used only when animateHeight is called with animate
         * set to true.
         */
        private const val ANIMATION_DURATION_MS = 300L
    }
}
//endregion
