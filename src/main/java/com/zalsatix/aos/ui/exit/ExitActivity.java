/*
 * Screen whose only work, once created, is to call the application's finishAllActivities with
 * itself. It sets no content view and returns the no-transition pair, so its own exit shows no
 * animation.
 */
package com.zalsatix.aos.ui.exit;

import android.os.Bundle;
import android.util.Pair;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

public class ExitActivity extends AppBaseActivity {

    public static final String TAG = ExitActivity.class.getSimpleName();

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppApplication) getApplication()).finishAllActivities(this);
    }
}
