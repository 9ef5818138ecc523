/*
 * Reacts to the main PointHome widget's open, close and failure events, as set up by
 * OpenPointHomeCallback. Only onOpened does work: it hands the landing value captured at build
 * time to MainNewActivity.handleLandingValue. Close and failure only log when logging is on.
 */
package com.zalsatix.aos.ui.main;

import android.util.Log;

import com.zalsatix.aos.biz.base.AppConfig;

import app.core.PointHomeUtil;

class OpenPointHomeListener implements PointHomeUtil.WidgetStateCallback {
    final OpenPointHomeCallback callback;

    OpenPointHomeListener(OpenPointHomeCallback callback) {
        this.callback = callback;
    }

    @Override public void onOpenFailed() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, MainNewActivity.TAG + "=> openPointHome::onBuildCompleted::PointHomeUtil.OpenCallback() -> onFailed");
        }
    }

    @Override public void onClosed() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, MainNewActivity.TAG + "=> openPointHome::onBuildCompleted::PointHomeUtil.OpenCallback() -> onClosed");
        }
    }

    @Override public void onOpened() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, MainNewActivity.TAG + "=> openPointHome::onBuildCompleted::PointHomeUtil.OpenCallback() -> onOpened { landingValue: " + callback.landingValue + " }");
        }
        // Runs after the widget is showing. For example, "103600" starts the game portal, while an
        // empty value does nothing.
        callback.activity.handleLandingValue(callback.landingValue);
    }
}
