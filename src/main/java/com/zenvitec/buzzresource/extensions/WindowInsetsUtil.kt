package com.zenvitec.buzzresource.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zenvitec.buzzresource.BuzzBenefitColorTheme

/**
 * BuzzBenefit 에서 사용되는 WindowInset 패딩 처리 유틸리티
 */
object WindowInsetsUtil {
    /**
     * 하단 바텀시트에 모서리가 있는 Activity에 적용하는 WindowInset 처리
     */
    @JvmStatic
    fun Activity.setupBottomSheetWindowInsets(
        layoutId: Int,
    ) {
        // A top override of 0 keeps the sheet flush with the screen top. Because the override is
        // non-null, the status bar styling is skipped.
        baseSetupWindowInsets(this, layoutId, 0)
    }

    /**
     * 일반적인 Activity에 적용하는 WindowInset 처리
     */
    @JvmStatic
    @JvmOverloads
    fun Activity.setupWindowInsets(
        layoutId: Int = android.R.id.content,
    ) {
        // With a null override, the real top inset is applied and the status bar is styled for
        // light or dark mode.
        baseSetupWindowInsets(this, layoutId, null)
    }

    /**
     * 공통 WindowInset 처리 로직
     */
    private fun baseSetupWindowInsets(
        activity: Activity,
        layoutId: Int = android.R.id.content,
        topOverride: Int? = null, // null: 상태바 유지, number: 해당 픽셀 적용
    ) {
        val mainLayout = activity.findViewById<View>(layoutId)!!
        // This runs on every insets dispatch and replaces the view's own padding rather than
        // adding to it.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                insets.left,
                topOverride ?: insets.top,
                insets.right,
                insets.bottom,
            )

            if (topOverride == null) {
                val isLightMode = BuzzBenefitColorTheme.isLightMode(activity.applicationContext)
                applyStatusBarStyle(view, activity.window, if (isLightMode) Color.WHITE else Color.BLACK, isLightMode)
            }

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }

    /**
     * 상태바 스타일 적용 (버전별 처리)
     */
    private fun applyStatusBarStyle(
        view: View,
        window: Window,
        statusBarColor: Int,
        isLightMode: Boolean,
    ) {
        when {
            // The padded top area sits under the status bar, so the view background serves as the
            // bar color.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                // Android 15+: 상태바 색상 커스텀 불가, 배경색으로 처리
                view.setBackgroundColor(statusBarColor)
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = isLightMode
                }
            }

            // Below API 23 the bar stays black, because dark status bar icons are not available
            // there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // Android 6.0+: 상태바 색상 설정 가능
                window.statusBarColor = statusBarColor
                WindowInsetsControllerCompat(window, window.decorView).apply {
                    isAppearanceLightStatusBars = isLightMode
                }
            }

            else -> {
                // Android 6.0 미만: 상태바 색상 검은색 고정
                window.statusBarColor = Color.BLACK
            }
        }
    }
}
