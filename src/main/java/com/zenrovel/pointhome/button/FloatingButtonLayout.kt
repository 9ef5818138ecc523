/*
 * A frame layout that hosts a draggable floating button plus a drop zone, and hands drag, show and
 * hide mechanics to a FloatingViewHolder whose callbacks update this layout. A drag start fades
 * the drop zone in when the button is shown. Move, over and exit switch isCloseCashButton, the
 * drop-zone texts and the delete icon, and a hover over the zone also vibrates. Dropping onto the
 * zone hides the button and clears useOverlayButton, so later show and refresh calls on this
 * instance return early. A finished drag saves the position to PrefRepository.FloatingButton, and
 * floatingButtonShow reads it back. A click acts on the button's coinState.
 */
package com.zenrovel.pointhome.button

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.databinding.AvtcbLyComponentFloatingButtonBinding
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.FloatingButtonState
import com.zenrovel.pointhome.view.base.BaseFrameLayout

@SuppressLint("ViewConstructor")
class FloatingButtonLayout(
    context: Context,
    val serviceData: PointHomeServiceData,
    attrs: AttributeSet? = null,
) : BaseFrameLayout<AvtcbLyComponentFloatingButtonBinding>(
    context,
    attrs = attrs
) {
    companion object {
        private const val TAG = "[FloatingButtonLayout]"
    }

    /**
     * True only while the dragged button is over the drop zone. Move, exit and floatingButtonShow
     * clear it, and floatingButtonHide sets it to its isDropAction argument once the hide
     * finishes.
     */
    internal var isCloseCashButton = false

    /**
     * Kept here instead of on the View itself because setOnClickListener is overridden. It is
     * invoked only from actionFloatingButton in the Success state, with the button view as
     * argument.
     */
    private var onButtonClickListener: OnClickListener? = null

    /**
     * Receives coinState.error when the button is clicked while its coin state is Error.
     */
    var onInitError: ((Any?) -> Unit)? = null
    /**
     * Only actionDropEnter sets this to false, and nothing in this class sets it back. Once it is
     * false, floatingButtonShow and floatingButtonRefresh do nothing.
     */
    private var useOverlayButton = true

    private lateinit var activity: Activity

    private val buttonSize = PointF(10f, 10f)

    internal lateinit var floatingViewHolder: FloatingViewHolder

    /**
     * The context must be an Activity. The activity property is lateinit and is read right below,
     * so any other context throws UninitializedPropertyAccessException.
     */
    init {
        if (context is Activity) {
            this.activity = context
        }
        this.floatingViewHolder = FloatingViewHolder(
            activity = activity,
            buttonView = binding.avtCpBaseOverlayCashButtonView,
            buttonViewSize = buttonSize,
            holderView = this@FloatingButtonLayout,
            exitView = binding.avtCpBaseDropZoneView,
            actionCallback = object : IFloatingViewCallback {
                override fun actionClick() {
                    LogTracer.d { "[FloatingButtonLayout] actionClick" }
                    this@FloatingButtonLayout.actionFloatingButton()
                    // The fade lasts 400 ms, and the zone becomes GONE only in the end action, so
                    // it stays laid out while it fades.
                    binding.avtCpBaseWrapDragZone.animate().setDuration(400).alpha(0f)
                        .withEndAction { binding.avtCpBaseWrapDragZone.visibility = GONE }.start()
                }

                override fun actionDropEnter() {
                    LogTracer.d { "[FloatingButtonLayout] actionDropEnter" }
                    // The lambda runs as the hide callback, so the zone is removed and the overlay
                    // is disabled only after the holder finishes hiding.
                    floatingViewHolder.hide {
                        binding.avtCpBaseWrapDragZone.visibility = GONE
                        useOverlayButton = false
                    }
                }

                override fun actionDropExit() {
                    LogTracer.d { "[FloatingButtonLayout] actionDropExit" }
                    // This resets the drop-zone texts and delete icon the same way actionMove
                    // does.
                    isCloseCashButton = false
                    binding.avtCpTvDropZoneInfo.setText("\ubc84\ud2bc\uc744 \uc6d0\ud558\ub294 \uc704\uce58\ub85c \uc774\ub3d9\ud574\ubcf4\uc138\uc694.")
                    binding.avtCpTvDropZoneInfoDescription.setText("")
                    binding.avtCpIvDropZoneDelete.visibility = GONE
                }

                override fun actionDropOver() {
                    LogTracer.d { "[FloatingButtonLayout] actionDropOver" }
                    // Marks the button as over the drop zone, shows the delete icon and the
                    // alternative texts, and gives short haptic feedback.
                    isCloseCashButton = true
                    binding.avtCpTvDropZoneInfo.setText("\ubc84\ud2bc\uc744 \uc7a0\uc2dc \uc228\uae30\uc2dc\uaca0\uc2b5\ub2c8\uae4c?")
                    binding.avtCpTvDropZoneInfoDescription.setText("* \uc571\uc744 \ub2e4\uc2dc \uc2e4\ud589\ud558\uc2dc\uba74 \ubc84\ud2bc\uc774 \ub178\ucd9c\ub429\ub2c8\ub2e4.")
                    binding.avtCpIvDropZoneDelete.visibility = VISIBLE

                    this@FloatingButtonLayout.requestVibrate()
                }

                override fun actionFinished(position: PointF) {
                    LogTracer.i {
                        """
                        [FloatingButtonLayout] actionFinished {
                            paramPosition {
                                X: ${position.x},
                                Y: ${position.y}
                            },
                            viewPosition {
                                X: ${binding.avtCpBaseOverlayCashButtonView.x},
                                Y: ${binding.avtCpBaseOverlayCashButtonView.y}
                            },
                            savedPosition {
                                X: ${PrefRepository.FloatingButton.positionX},
                                Y: ${PrefRepository.FloatingButton.positionY}
                            }
                        }
                        """.trimIndent()
                    }

                    // These saved coordinates are what floatingButtonShow later uses as the
                    // button's position.
                    PrefRepository.FloatingButton.run {
                        this.positionX = position.x
                        this.positionY = position.y
                    }
                }

                override fun actionMove(position: PointF) {
                    LogTracer.d { "[FloatingButtonLayout] actionMove at position=$position" }
                    isCloseCashButton = false
                    binding.avtCpTvDropZoneInfo.setText("\ubc84\ud2bc\uc744 \uc6d0\ud558\ub294 \uc704\uce58\ub85c \uc774\ub3d9\ud574\ubcf4\uc138\uc694.")
                    binding.avtCpTvDropZoneInfoDescription.setText("")
                    binding.avtCpIvDropZoneDelete.visibility = GONE
                }

                override fun actionRelease(position: PointF) {
                    LogTracer.d { "[FloatingButtonLayout] actionRelease at position=$position" }
                    // Restores full opacity on release before the drop zone fades out.
                    floatingViewHolder.setButtonAlpha(1f)
                    binding.avtCpBaseWrapDragZone.animate().setDuration(400).alpha(0f)
                        .withEndAction { binding.avtCpBaseWrapDragZone.visibility = GONE }.start()
                }

                override fun actionStart(position: PointF) {
                    LogTracer.d { "[FloatingButtonLayout] actionStart at position=$position" }
                    floatingViewHolder.setButtonAlpha(1f)
                    // The zone is shown only if the button is currently shown. Alpha is set to 0
                    // before VISIBLE so it fades in from transparent instead of flashing.
                    if (this@FloatingButtonLayout.isShow) {
                        binding.avtCpBaseWrapDragZone.alpha = 0f
                        binding.avtCpBaseWrapDragZone.visibility = VISIBLE
                        binding.avtCpBaseWrapDragZone.animate()
                            .setDuration(400)
                            .alpha(1f)
                            .start()
                    }
                }
            }
        )
        binding.avtCpBaseOverlayCashButtonView.buttonProfileRequest(serviceData)
    }

    private fun actionFloatingButton() {
        // Loading ignores the click. Error re-requests the profile and reports the error through
        // onInitError. Success forwards the click to the stored listener.
        when (val coinState = binding.avtCpBaseOverlayCashButtonView.floatingButtonState.coinState.value) {
            is FloatingButtonState.CoinState.Loading -> {
                LogTracer.d {
                    "[FloatingButtonLayout] actionFloatingButton: Loading state, no action taken"
                }
            }

            is FloatingButtonState.CoinState.Error -> {
                LogTracer.e {
                    "[FloatingButtonLayout] actionFloatingButton: Error state - ${coinState.error}"
                }
                binding.avtCpBaseOverlayCashButtonView.floatingButtonState.buttonProfileRequest(
                    serviceData
                )
                onInitError?.invoke(coinState.error)
            }

            is FloatingButtonState.CoinState.Success -> {
                LogTracer.d { "[FloatingButtonLayout] actionFloatingButton: Success state" }
                this.onButtonClickListener?.onClick(binding.avtCpBaseOverlayCashButtonView)
            }
        }
    }

    private fun isShowCondition(): Boolean {
        LogTracer.i {
            """
            [FloatingButtonLayout] -> isShowCondition {
                isShow: ${this@FloatingButtonLayout.isShow},
                isCloseCashButton: $isCloseCashButton,
                binding.avtCpBaseOverlayCashButtonView.isVisible: ${(binding.avtCpBaseOverlayCashButtonView.visibility == VISIBLE)} 
            }
            """.trimIndent()
        }

        // Returns false only when the button is flagged as over the drop zone. The log block above
        // only reports state and does not affect the result.
        return when {
            isCloseCashButton -> false
            else -> true
        }
    }

    override fun setOnClickListener(onButtonClickListener: OnClickListener?) {
        this.onButtonClickListener = onButtonClickListener
    }

    /**
     * Maps a boolean onto floatingButtonShow or floatingButtonHide, each with its default
     * arguments.
     */
    fun floatingButtonVisible(isShow: Boolean) {
        if (isShow) {
            this.floatingButtonShow()
        } else if (!isShow) {
            this.floatingButtonHide()
        }
    }

    fun getFloatingButtonVisibility(): Boolean {
        return isShow
    }

    private fun requestVibrate() {
        LogTracer.d { "[FloatingButtonLayout] requestVibrate" }
        // API 31 and later go through VibratorManager's default vibrator with a 35 ms one-shot at
        // amplitude 100 on the 1–255 scale. Older versions use Vibrator.vibrate(35) with no
        // amplitude control. A null service is skipped silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                ?.defaultVibrator?.vibrate(VibrationEffect.createOneShot(35, 100))
        } else {
            (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
                ?.vibrate(35)
        }
    }

    /**
     * Reflects the holder's state, not this layout's own visibility.
     */
    internal val isShow: Boolean
        get() = floatingViewHolder.isShow()

    internal fun destroyed() {
        LogTracer.d { "[FloatingButtonLayout] destroyed: stopping observation" }
        // Stops the button view's state observation. Call this when the layout is torn down.
        binding.avtCpBaseOverlayCashButtonView.stopObserving()
    }

    internal fun floatingButtonHide(
        isDropAction: Boolean = false,
        hideCallback: () -> Unit = {}
    ) {
        LogTracer.i { "[FloatingButtonLayout] -> hide()" }
        // Both the flag update and hideCallback run inside the holder's hide completion, so they
        // happen after the hide and not immediately.
        floatingViewHolder.hide {
            isCloseCashButton = isDropAction
            hideCallback.invoke()
        }
    }

    internal fun floatingButtonShow(
        useAnimate: Boolean = true,
        callback: () -> Unit = {}
    ) {
        if (useOverlayButton.not()) {
            LogTracer.i { "[FloatingButtonLayout] -> state { useOverlayButton is False }" }
            return
        }
        val view = binding.avtCpBaseOverlayCashButtonView
        // The profile request is sent before any early return below, so the button's data is
        // requested again even when it is already visible.
        view.floatingButtonState.buttonProfileRequest(serviceData)
        LogTracer.i {
            """
            [FloatingButtonLayout] -> show@ButtonView {
                x: ${view.x},
                y: ${view.y},
                isVisible: ${view.visibility == VISIBLE}
            }
            """.trimIndent()
        }
        // Cleared before isShowCondition is consulted, so any earlier drop-zone hover flag does
        // not carry into this check.
        isCloseCashButton = false
        if (!isShowCondition()) {
            return
        }
        // If the view is already visible, nothing is re-shown and callback is never invoked.
        if (view.visibility == VISIBLE) {
            LogTracer.i { "[FloatingButtonLayout] -> state { already show button }" }
            return
        }
        // Shows at the position last saved by actionFinished, at full opacity. Animation is
        // optional, and callback runs through the holder's completion lambda.
        floatingViewHolder.show(
            alpha = 1f,
            position = PointF(
                PrefRepository.FloatingButton.positionX,
                PrefRepository.FloatingButton.positionY
            ),
            isAnimation = useAnimate
        ) { callback() }
    }

    /**
     * Applies the same useOverlayButton guard as floatingButtonShow, but only re-requests the
     * button's profile and logs. It leaves visibility and position untouched.
     */
    internal fun floatingButtonRefresh() {
        if (useOverlayButton.not()) {
            LogTracer.i { "[FloatingButtonLayout] -> state { useOverlayButton is False }" }
            return
        }
        val view = binding.avtCpBaseOverlayCashButtonView
        view.floatingButtonState.buttonProfileRequest(serviceData)
        LogTracer.i {
            """
            [FloatingButtonLayout] -> show@ButtonView {
                x: ${view.x},
                y: ${view.y},
                isVisible: ${view.visibility == VISIBLE}
            }
            """.trimIndent()
        }
    }

}
