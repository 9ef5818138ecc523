/*
 * A floating cash button view that mirrors the coin state published by FloatingButtonState. A
 * coroutine started in init on the main dispatcher collects coinState and switches the layout
 * between loading, success and error displays. Success tints the frame with a server colour or a
 * default, and shows a centre icon fetched once from a URL through Coil with SVG support, then
 * reused from customCenterIcon. A mutex-guarded flag lets only one icon fetch run at a time.
 * stopObserving cancels the scope, which ends both collection and any icon load still running.
 */
package com.zenrovel.pointhome.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.zalsatix.aos.R
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.databinding.AvtcbLyCashbuttonWidgetBinding
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.FloatingButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Suppress("unused")
class CashButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseButtonView<AvtcbLyCashbuttonWidgetBinding>(context, attrs) {

    /**
     * Set only when a URL load succeeds. Once it is non-null, updateUI reuses it and never fetches
     * again, even if a later state carries a different iconRes.
     */
    private var customCenterIcon: Drawable? = null
    /**
     * Read and written only under iconLoadingMutex. It is true while a loadCustomIcon coroutine is
     * fetching and is reset in that coroutine's finally block.
     */
    private var isIconLoading = false

    // CoinState 값을 수신하여 UI를 업데이트하는 StateHelper 인스턴스
    internal val floatingButtonState = FloatingButtonState()
    /**
     * The Main dispatcher lets collected states touch views directly. SupervisorJob keeps a
     * failing child, such as an icon load, from cancelling the collector.
     */
    private val jobScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // 미리 정의된 기본 Drawable 리소스
    private val baseFloatingFrame by lazy {
        // Used only as a template. updateTint tints a mutated copy from its constantState, so this
        // drawable itself is never tinted.
        AppCompatResources.getDrawable(context, R.drawable.ph_fb_frame_unit)
            ?: throw IllegalStateException("Drawable resource ph_fb_frame_unit not found")
    }

    /**
     * Fallback centre icon for a non-zero balance, used when there is no icon URL or the load
     * fails.
     */
    private val baseCoinIcon by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ph_fb_ic_coin_on)
            ?: throw IllegalStateException("Drawable resource ph_fb_ic_coin_on not found")
    }

    /**
     * Fallback centre icon for a zero or unparsable balance.
     */
    private val baseCoinOffIcon by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ph_fb_ic_coin_off)
            ?: throw IllegalStateException("Drawable resource ph_fb_ic_coin_off not found")
    }

    /**
     * Default tint for a non-zero balance when the server colour is empty or invalid.
     */
    private val defaultPaleBlueColor by lazy {
        ContextCompat.getColor(context, R.color.avtcb_clr_pale_blue)
    }

    /**
     * Tint for the loading state and for zero balances, where any server colour is ignored.
     */
    private val defaultOffColor by lazy {
        ContextCompat.getColor(context, R.color.avtcb_clr_off)
    }

    private val defaultErrorColor by lazy {
        ContextCompat.getColor(context, R.color.avtcb_clr_fill_error)
    }

    private val iconLoadingMutex = Mutex() // 아이콘 로딩 상태 관리

    init {
        LogTracer.d { "$TAG init: Start collecting coinState" }
        // Runs until stopObserving cancels jobScope. Each emission fully resets which child views
        // are visible.
        jobScope.launch {
            floatingButtonState.coinState.collect { coinState ->
                when (coinState) {
                    is FloatingButtonState.CoinState.Loading -> {
                        LogTracer.d { "$TAG coinState: Loading" }
                        showLoading()
                    }

                    is FloatingButtonState.CoinState.Success -> {
                        LogTracer.d { "$TAG coinState: Success with value ${coinState.coinValue}" }
                        showSuccess(coinState)
                    }

                    is FloatingButtonState.CoinState.Error -> {
                        LogTracer.e { "$TAG coinState: Error ${coinState.error}" }
                        showError(coinState.error)
                    }
                }
            }
        }
    }


    /**
     * Cancelling first lets repeated calls restart cleanly. The icon starts 50 px lower and
     * transparent, then after a 500 ms delay slides up and fades in over 300 ms.
     */
    private fun animateIcon() {
        val iconView = binding.phFbIvCenterIcon
        iconView.animate().cancel()
        iconView.translationY = ANIMATION_DISTANCE
        iconView.alpha = 0f
        iconView.visibility = VISIBLE

        iconView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .setStartDelay(ANIMATION_START_DELAY)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Currently only retints the frame and cover through updateTint.
     */
    private fun applyColorToViews(color: Int) {
        updateTint(color)
    }

    /**
     * Builds a fresh ImageLoader with an SVG decoder for each call and runs the request on the IO
     * dispatcher. allowHardware(false) keeps the result off hardware bitmaps. The success callback
     * is switched back to Main because it sets views.
     */
    private suspend fun getButtonIcon(
        context: Context,
        url: String,
        success: (Drawable) -> Unit,
        fail: () -> Unit
    ) {
        withContext(Dispatchers.IO) { // IO 스레드에서 실행
            // 1) ImageLoader 생성: SVG 디코딩 지원, 크로스페이드 OFF
            val imageLoader = ImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .crossfade(false)
                .build()

            // 2) ImageRequest 생성: listener + 콜백
            val request = ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        LogTracer.d { "$TAG SVG load start: $url" }
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        fail()
                        LogTracer.e { "$TAG SVG load fail: $url – ${result.throwable.message}" }
                    }

                    override fun onCancel(request: ImageRequest) {
                    }
                })
                .build()

            // 3) 요청 실행: 결과는 Success 또는 Error
            when (val result = imageLoader.execute(request)) {
                is SuccessResult -> {
                    val drawable = result.drawable
                    LogTracer.d { "$TAG SVG load success: $url" }

                    // 4) 최종 성공 콜백 및 애니메이션 시작 (메인 스레드에서 실행)
                    withContext(Dispatchers.Main) {
                        success(drawable)
                    }
                }

                is ErrorResult -> {
                    LogTracer.e { "$TAG SVG decode fail: $url – ${result.throwable.message}" }
                    withContext(Dispatchers.Main) {
                        fail()
                    }
                }
            }
        }
    }


    /**
     * The check and set happen inside one lock, so only one fetch runs at a time. A call made
     * while a fetch is running returns at once and is not queued, so its fallbackIcon is never
     * shown. For example, two quick Success emissions give one network load.
     */
    private fun loadCustomIcon(
        imageUrl: String,
        fallbackIcon: Drawable,
    ) {
        jobScope.launch {
            iconLoadingMutex.withLock {
                if (isIconLoading) {
                    LogTracer.d { "$TAG loadCustomIcon: already loading, skip" }
                    return@launch
                }
                isIconLoading = true
            }

            try {
                getButtonIcon(
                    context = context,
                    url = imageUrl,
                    success = { drawable ->
                        LogTracer.d { "$TAG loadCustomIcon: success loading icon" }
                        customCenterIcon = drawable
                        setIconWithAnimation(drawable)
                    },
                    fail = {
                        LogTracer.e { "$TAG loadCustomIcon: failed loading icon, using fallback" }
                        setIconWithAnimation(fallbackIcon)
                    }
                )
            } finally {
                // Resetting in finally clears the flag even when the coroutine is cancelled or the
                // load throws, so later states can try again.
                iconLoadingMutex.withLock {
                    isIconLoading = false
                }
            }
        }
    }

    /**
     * An empty string returns the default without parsing. "#FF3366" parses to that colour, while
     * a malformed value such as "#12" throws IllegalArgumentException and also yields the default.
     */
    private fun parseColorOrDefault(colorRes: String, defaultColor: Int): Int {
        var result = defaultColor
        if (colorRes.isNotEmpty()) {
            try {
                result = Color.parseColor(colorRes)
            } catch (e: IllegalArgumentException) {
                LogTracer.e { "$TAG parseColorOrDefault: Invalid color format: $colorRes, using default" }
            }
        }
        return result
    }


    private fun setIconWithAnimation(drawable: Drawable) {
        binding.phFbIvCenterIcon.setImageDrawable(drawable)
        animateIcon()
    }

    /**
     * Hides the spinner, icon and coin views, then picks an icon from the numeric code. For
     * example, 9002 maps to NO_CONNECT and the no-connect icon, while an unknown 1234 maps to
     * GENERIC_ERROR and the generic error icon. Any exception while creating the drawable falls
     * back to the generic icon.
     */
    private fun showError(error: PointHomeError) {
        LogTracer.e { "$TAG showError: error code = ${error.errorCode}" }
        binding.phFbIvStateholder.visibility = VISIBLE
        updateTint(defaultErrorColor)

        binding.progressBar.visibility = GONE
        binding.phFbIvCenterIcon.visibility = GONE
        binding.phFbBgCoverHole.visibility = GONE
        binding.phFbTvCoin.visibility = GONE

        val errorCode = ServiceErrorCode.fromCode(error.errorCode)

        val errorIconResId = when (errorCode) {
            ServiceErrorCode.NO_CONNECT -> R.drawable.ph_fb_ic_service_no_connect
            ServiceErrorCode.ERROR_1000, ServiceErrorCode.ERROR_2000, ServiceErrorCode.ERROR_5000 -> R.drawable.ph_fb_ic_service_error
            ServiceErrorCode.INSPECTION -> R.drawable.ph_fb_ic_service_inspection
            else -> R.drawable.ph_fb_ic_service_error // 기본 에러 아이콘
        }

        try {
            // Android 버전에 따라 적절한 방법으로 Drawable 설정
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.phFbIvStateholder.setImageDrawable(
                    VectorDrawableCompat.create(context.resources, errorIconResId, context.theme)
                )
            } else {
                binding.phFbIvStateholder.setImageDrawable(
                    AppCompatResources.getDrawable(context, errorIconResId)
                )
            }
        } catch (e: Exception) {
            LogTracer.e { "$TAG showError Exception setting drawable: $e" }
            // 예외 발생 시 기본 에러 아이콘 사용
            binding.phFbIvStateholder.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ph_fb_ic_service_error)
            )
        }
    }

    /**
     * Only the progress bar stays visible, and the frame takes the off colour.
     */
    private fun showLoading() {
        LogTracer.d { "$TAG showLoading: Updating UI to loading state" }
        updateTint(defaultOffColor)

        binding.progressBar.visibility = VISIBLE
        binding.phFbIvCenterIcon.visibility = GONE
        binding.phFbBgCoverHole.visibility = GONE
        binding.phFbIvStateholder.visibility = GONE
        binding.phFbTvCoin.visibility = GONE
    }

    private fun showSuccess(success: FloatingButtonState.CoinState.Success) {
        LogTracer.d { "$TAG showSuccess: Updating UI with success state, coinValue=${success.coinValue}" }
        try {
            binding.progressBar.visibility = GONE
            binding.phFbIvCenterIcon.visibility = VISIBLE
            binding.phFbBgCoverHole.visibility = VISIBLE
            binding.phFbIvStateholder.visibility = GONE
            binding.phFbTvCoin.visibility = VISIBLE

            // toIntOrNull decides the branch. "0" is zero and "12" is non-zero, but "", "1,200"
            // and "3000000000" all return null and are treated as zero. Zero uses the off colour
            // and off icon and passes an empty colour so the server colour is ignored.
            val isZero = success.coinValue.toIntOrNull()?.let { it == 0 } ?: true
            if (isZero) {
                updateUI(
                    colorRes = "",
                    iconUrl = success.iconRes,
                    default = defaultOffColor,
                    defaultIcon = baseCoinOffIcon
                )
            } else {
                updateUI(
                    colorRes = success.colorRes,
                    iconUrl = success.iconRes,
                    default = defaultPaleBlueColor,
                    defaultIcon = baseCoinIcon
                )
            }
            // The raw string is shown unchanged, even when it was treated as zero above.
            binding.phFbTvCoin.text = success.coinValue
        } catch (e: Exception) {
            LogTracer.e { "$TAG showSuccess Exception : $e" }
        }
    }

    // 컬러만 변경하는 메서드
    private fun updateTint(
        @ColorInt fillColor: Int,
    ) {
        // newDrawable().mutate() gives this view its own tint state. If constantState is null the
        // frame image is left unchanged, but the cover background is still filled.
        try {
            baseFloatingFrame.constantState?.newDrawable()?.mutate()?.let { frameDrawable ->
                DrawableCompat.setTint(frameDrawable, fillColor)
                binding.phFbIvFrame.setImageDrawable(frameDrawable)
            }
            binding.phFbBgCoverFrame.setBackgroundColor(fillColor)
        } catch (e: Exception) {
            LogTracer.e { "$TAG updateTint Exception : $e" }
        }
    }

    /**
     * ‘색상 + 아이콘’을 한 번에 갱신하지만, 공통 로직만 뽑아냄.
     */
    private fun updateUI(colorRes: String, iconUrl: String, default: Int, defaultIcon: Drawable) {
        // parseColorOrDefault falls back to the given default for an empty or invalid colour.
        val successColor = parseColorOrDefault(colorRes, default)
        applyColorToViews(successColor)

        if (iconUrl.isNotEmpty()) {
            try {
                // With a cached custom icon, the cached drawable is shown even for a zero balance,
                // instead of the off icon passed as defaultIcon.
                if (customCenterIcon == null) {
                    LogTracer.d { "$TAG updateUI: loading custom icon from $iconUrl" }
                    loadCustomIcon(iconUrl, defaultIcon)
                } else {
                    LogTracer.d { "$TAG updateUI: using cached custom icon" }
                    setIconWithAnimation(customCenterIcon!!)
                }
            } catch (e: Exception) {
                LogTracer.e { "$TAG updateUI: failed loading custom icon, fallback to default" }
                setIconWithAnimation(defaultIcon)
            }
        } else {
            setIconWithAnimation(defaultIcon)
        }
    }

    /**
     * The result comes back asynchronously as coinState emissions handled by the collector in
     * init.
     */
    fun buttonProfileRequest(serviceData: PointHomeServiceData) {
        LogTracer.d { "$TAG buttonProfileRequest called" }
        floatingButtonState.buttonProfileRequest(serviceData)
    }

    internal fun stopObserving() {
        LogTracer.d { "$TAG stopObserving: Cancelling jobScope" }
        // A cancelled scope cannot be restarted, so this view shows no further state changes
        // afterwards.
        jobScope.cancel()
    }

    enum class ServiceErrorCode(val code: Int) {
        ERROR_1000(code = 1000),
        ERROR_2000(code = 2000),
        ERROR_5000(code = 5000),
        NO_CONNECT(code = 9002),
        INSPECTION(code = 5003),        /** 서비스 점검중 */
        GENERIC_ERROR(code = -1);       /** 기타 오류 */

        companion object {
            /**
             * Performs a linear search over the entries. Any code not listed, including -1 itself,
             * resolves to GENERIC_ERROR.
             */
            fun fromCode(code: Int): ServiceErrorCode {
                return entries.find { it.code == code } ?: GENERIC_ERROR
            }
        }
    }

    companion object {
        private const val TAG = "[CashButtonView]"
        /**
         * translationY is in pixels, so the slide distance does not scale with screen density.
         */
        private const val ANIMATION_DISTANCE = 50f
        private const val ANIMATION_DURATION = 300L
        private const val ANIMATION_START_DELAY = 500L
    }
}
