/*
 * Game portal screen that inflates its layout, sets the header title and back action, and clears
 * the game portal flag in settings. Callers open it through startWithParams, which passes an event
 * id and a parameter as extras, expects a result under request code 3600 and applies a slide-in
 * transition. An inner broadcast receiver finishes the screen when it gets the point home widget
 * close action, unless the screen is already finishing. On destroy it asks PointHomeUtil to stop
 * the widget service for the held widget field.
 */
package com.zalsatix.aos.ui.game.gameportal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.zenrovel.pointhome.builder.PointHomeWidget;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import app.core.PointHomeUtil;
import app.ui.binding.GamePortalBinding;

public class ZZalGamePortalActivity extends ZZalGamePortalBaseActivity {

    private static final String TAG = ZZalGamePortalActivity.class.getSimpleName();

    private GamePortalBinding binding;

    private final PortalCloseReceiver closeReceiver2 = new PortalCloseReceiver();
    private PointHomeWidget pointHomeWidget;

    private void onBackClicked(View view) {
        finish();
    }

    public static void start(Activity activity) {
        startWithParams(activity, "", "");
    }

    /**
     * Empty strings, not nulls, are what start passes for both extras. overridePendingTransition
     * must follow startActivityForResult directly on the calling activity so that the slide
     * animation applies to this launch.
     */
    public static void startWithParams(Activity activity, String event, String param) {
        Intent intent = new Intent(activity, ZZalGamePortalActivity.class);
        intent.putExtra("intent_param_event_id", event);
        intent.putExtra("intent.param", param);
        activity.startActivityForResult(intent, 3600);
        Pair transition = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition((Integer) transition.first, (Integer) transition.second);
    }

    private void init() {
        // The base class already clears this flag in its onCreate, so it is cleared a second time
        // here.
        settings.setGamePortalFlag(false);
        binding.componentHeaderView.setTitle(getString(R.string.zzal_game_title));
        binding.componentHeaderView.setBack(v -> onBackClicked(v));
    }

    @Override
    public void onBackPressed() {
        // Plain delegation, so back simply finishes the screen with the default behaviour.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GamePortalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, using whatever widget instance the field holds at that
        // point.
        PointHomeUtil.stopWidgetService(pointHomeWidget);
    }

    /**
     * Reacts to one action only and finishes the portal screen when that action arrives.
     */
    private class PortalCloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A screen that is already closing is left alone, so finish is not called twice.
            if (isFinishing()) {
                return;
            }
            // Broadcasts with no intent or an empty action are dropped before the string
            // comparison, which keeps the equals call from hitting a null.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if (intent.getAction().equals("zzal.action.pointhome.widget.sdk.close")) {
                if (AppConfig.loggable) {
                    Log.i(AppConfig.appNameUpper, TAG + " GamePortalReceiver::onReceive -> ZZAL_POINTHOME__WIDGET_SDK_CLOSE");
                }
                finish();
            }
        }
    }
}
