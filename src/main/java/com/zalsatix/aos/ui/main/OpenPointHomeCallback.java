/*
 * Receives the result of the PointHome widget build started by MainNewActivity.openPointHome. On
 * success it stores the widget on the activity, attaches the widget listener with the landing
 * value and a dashboard listener wrapping this callback, then opens the widget as MAIN with no
 * service key. A failed build is only logged.
 */
package com.zalsatix.aos.ui.main;

import android.util.Log;

import com.zenrovel.pointhome.builder.IViewCallback;
import com.zenrovel.pointhome.builder.PointHomeWidget;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zalsatix.aos.biz.base.AppConfig;

import app.core.PointHomeUtil;

class OpenPointHomeCallback implements IViewCallback {
    /**
     * Package-private final fields, so OpenPointHomeListener can read the activity and landing
     * value later.
     */
    final MainNewActivity activity;
    final String landingValue;

    OpenPointHomeCallback(MainNewActivity activity, String landingValue) {
        this.activity = activity;
        this.landingValue = landingValue;
    }

    @Override public void onBuildCompleted(PointHomeWidget widget) {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, MainNewActivity.TAG + "=> openPointHome::onBuildCompleted  { landingValue: " + landingValue + " }");
        }
        // From here on, onBackPressed can stop this widget's service.
        activity.pointHomeWidget = widget;

        PointHomeUtil.setWidgetListener(activity, widget, landingValue);
        PointHomeUtil.setDashboardListener(widget, new OpenPointHomeListener(OpenPointHomeCallback.this));
        PointHomeUtil.openWidget(PointHomeUtil.WidgetType.MAIN, widget
                , null, PointHomeUtil.ServiceKey.NONE);
    }

    @Override public void onBuildFailed(PointHomeError pointHomeError) {
        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, MainNewActivity.TAG + " => openPointHome -> PointHomeUtil.makeBuilder::onBuildFailed { errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getMessage() + " }");
        }
    }
}
