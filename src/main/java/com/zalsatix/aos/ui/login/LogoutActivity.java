/*
 * Logs the user out and returns to the login screen. When the session is not already logged out,
 * it broadcasts an action to finish other activities, then signs out through GoogleSignInHelper.
 * The sign-out callback resets the stored session and opens LoginActivity with CLEAR_TOP,
 * replacing this screen. Otherwise it opens LoginActivity right away.
 */
package com.zalsatix.aos.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.core.GoogleSignInHelper;
import app.core.IntentBroadcaster;
import app.core.UserDataWriter;

public class LogoutActivity extends AppBaseActivity {

    public final static String TAG = LogoutActivity.class.getSimpleName();

    /**
     * Passed as the sign-out callback. It resets the session before starting the login screen.
     */
    private void logoutAndReturnToLogin(boolean wasGoogleSignIn) {

        UserDataWriter.resetSession(activity);

        Intent intent = new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityAndFinish(intent, AppConfig.TransitionAnimations.noTransition);
    }

    @Override
    public Pair getExitTransition() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!UserDataWriter.isLoggedOut(this)) {

            // 다른 액티비티 종료
            IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.activity.finish");

            GoogleSignInHelper.logout(activity, this::logoutAndReturnToLogin);
        }
        else {
            Intent intent = new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityAndFinish(intent, AppConfig.TransitionAnimations.noTransition);
        }
    }
}
