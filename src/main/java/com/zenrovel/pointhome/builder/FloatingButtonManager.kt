/*
 * Places a floating button over an activity's content view and ties it to SDK lifecycle events.
 * start registers this object as an observer and finds or creates a full-size container inside
 * android.R.id.content. It uses the content view's padding to decide whether the container must
 * pad itself for the system bars, then replaces the container's children with a new
 * FloatingButtonLayout and positions it in a posted task. Resume events show the button again, and
 * destroy drops it and unregisters. An exception during setup is logged and reported to the caller
 * as a null button.
 */
package com.zenrovel.pointhome.builder

import android.app.Activity
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zenrovel.pointhome.PointHomeSDK
import com.zalsatix.aos.R
import com.zenrovel.pointhome.button.FloatingButtonLayout
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData

internal class FloatingButtonManager(
    private val activity: Activity,
    private val serviceData: PointHomeServiceData,
    private val position: PointF?,
    private val onError: () -> Unit,
    private val onClick: () -> Unit
) : PointHomeSDK.SdkLifecycleObserver {

    /**
     * Set only after start has added the layout; ON_RESUMED does nothing while this is null, and
     * ON_DESTROYED clears it.
     */
    private var floatingButton: FloatingButtonLayout? = null

    override fun onLifecycleEvent(event: PointHomeSDK.LifecycleEvent) {
        when (event) {
            PointHomeSDK.LifecycleEvent.ON_RESUMED -> floatingButton?.floatingButtonShow {}
            PointHomeSDK.LifecycleEvent.ON_DESTROYED -> {
                floatingButton = null
                // Pairs with the register call in start so the observer does not outlive the
                // activity.
                PointHomeSDK.unregister(activity, this)
            }
            else -> {}
        }
    }

    fun start(onButtonCreated: (FloatingButtonLayout?) -> Unit) {
        // Registration happens before the try, so the observer stays registered even when setup
        // throws and the callback gets null.
        PointHomeSDK.register(activity, this)
        try {
            // Throwing here routes a missing content view to the catch, which reports a null
            // button.
            val parentViewGroup = activity.findViewById<ViewGroup>(android.R.id.content) ?: run {
                throw Exception("not support ui")
            }

            val decorView: View = activity.window.decorView
            // If the decor view has no root insets yet, all-zero insets are used, so any nonzero
            // padding then counts as already applied.
            val rawInsets = ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE

            LogTracer.d {
                "rawInsets: " +
                        "left=${rawInsets.left}, top=${rawInsets.top}, " +
                        "right=${rawInsets.right}, bottom=${rawInsets.bottom}"
            }

            // Whether the parent view already applies the insets as its own padding
            val isTopInsetApplied = if (parentViewGroup.paddingTop == 0) {
                // Zero padding always counts as not applied, even when the bar inset is also zero.
                false
            } else {
                // For example, paddingTop 63 with a top inset of 63 counts as applied, while
                // paddingTop 40 against 63 does not.
                parentViewGroup.paddingTop >= rawInsets.top
            }

            val isBottomInsetApplied = if (parentViewGroup.paddingBottom == 0) {
                false
            } else {
                parentViewGroup.paddingBottom >= rawInsets.bottom
            }

            // Reusing the container by id means repeated start calls on one activity share a
            // single container; removeAllViews below swaps out the old button.
            val mainContainer = parentViewGroup.findViewById<FrameLayout>(R.id.ph_sdk_container)
                ?: FrameLayout(activity).apply {
                    id = R.id.ph_sdk_container
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Lets children draw inside the parent's padding area instead of being clipped
                    // at it.
                    parentViewGroup.clipToPadding = false
                    parentViewGroup.addView(this)
                }

            LogTracer.d {
                "parentViewGroup InsetState: " +
                        "topApplied=$isTopInsetApplied, value: ${parentViewGroup.paddingTop} " +
                        "bottomApplied=$isBottomInsetApplied, value: ${parentViewGroup.paddingBottom}"
            }

            // If either edge is unpadded, the container pads all four edges from the system-bar
            // insets and consumes them so its children do not receive them again.
            if (!isTopInsetApplied || !isBottomInsetApplied) {
                // Edge-to-Edge 환경으로 판단되면 mainContainer에 모든 padding을 처리합니다.
                ViewCompat.setOnApplyWindowInsetsListener(mainContainer) { view, windowInsets ->
                    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    LogTracer.d { "onApplyWindowInsets: left=${insets.left}, top=${insets.top}, right=${insets.right}, bottom=${insets.bottom}" }
                    LogTracer.d { "before padding: paddingLeft=${view.paddingLeft}, paddingTop=${view.paddingTop}, paddingRight=${view.paddingRight}, paddingBottom=${view.paddingBottom}" }
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                    LogTracer.d { "after padding: paddingLeft=${view.paddingLeft}, paddingTop=${view.paddingTop}, paddingRight=${view.paddingRight}, paddingBottom=${view.paddingBottom}" }
                    WindowInsetsCompat.CONSUMED
                }
                // Triggers a new insets pass so the listener runs even if insets were dispatched
                // before it was attached.
                ViewCompat.requestApplyInsets(mainContainer)
            }
            val floatButtonLayout = FloatingButtonLayout(activity, serviceData).apply {
                onInitError = { onError.invoke() }
                setOnClickListener { onClick.invoke() }
            }
            // Clearing first keeps exactly one button in the container when start runs again.
            mainContainer.removeAllViews()
            mainContainer.addView(floatButtonLayout)

            floatingButton = floatButtonLayout

            // 플로팅 버튼 위치 설정
            val fabPosition: PointF = if (position == null || PrefRepository.FloatingButton.positionX != 10f || PrefRepository.FloatingButton.positionY != 10f)  {
                PointF(PrefRepository.FloatingButton.positionX, PrefRepository.FloatingButton.positionY)
            } else {
                position
            }
            // Positioning is deferred to the parent's message queue, after the layout has been
            // added.
            parentViewGroup.post {
                floatButtonLayout.floatingViewHolder.setButtonPosition(fabPosition)
            }
            // The caller gets the button before the posted positioning has run.
            onButtonCreated.invoke(floatButtonLayout)
        } catch (e: Exception) {
            LogTracer.e { "[FloatingButtonManager] Exception while showing button: ${e.message}" }
            onButtonCreated.invoke(null)
        }
    }
}
