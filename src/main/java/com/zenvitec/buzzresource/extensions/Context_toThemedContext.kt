package com.zenvitec.buzzresource.extensions

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

/**
 * AppCompatDelegate 의 기본 야간 모드를 uiMode 에 명시적으로 반영한 Context 를 만든다.
 */
internal fun Context.toThemedContext(): Context {
    // Clears only the night bits so the other uiMode fields survive; the chosen night flag is then
    // ORed back in.
    val newUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    // 현재 다크모드 적용여부 확인
    val isDarkMode = AppCompatDelegate.getDefaultNightMode()

    // Any other default mode, such as follow-system or unspecified, keeps the current uiMode
    // unchanged.
    val appliedNightMode = when (isDarkMode) {
        // 라이트모드 적용
        AppCompatDelegate.MODE_NIGHT_NO -> newUiMode or Configuration.UI_MODE_NIGHT_NO
        // 다크모드 적용
        AppCompatDelegate.MODE_NIGHT_YES -> newUiMode or Configuration.UI_MODE_NIGHT_YES
        // 시스템 설정 따라감
        else -> resources.configuration.uiMode
    }

    // The configuration is copied so the shared resources configuration is not changed.
    val themeConfig = Configuration(resources.configuration)
    themeConfig.uiMode = appliedNightMode
    return this.createConfigurationContext(themeConfig)
}
