package app.core;

import android.app.Activity;
import android.content.Context;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import prefs.AppPreferences;

/** Turns the lock screen (BuzzScreen) on and off as the user's setting says. */
public final class LockScreenManager {

    private LockScreenManager() {
    }

    /** After the server took the "lock screen on" setting: turns it on here too. */
    public static void ensureLockScreen(Context context) {
        AppPreferences.getInstance(context).setLockScreenEnabled(true);
        if (!BuzzScreen.getInstance().isActivated()) BuzzScreen.getInstance().activate();
    }

    /** Shows the lock screen now, from the lock-screen button. */
    public static void promptLockScreen(Activity activity) {
        BuzzScreen.getInstance().showLockScreen();
    }

    /** On sign-out the lock screen goes off. */
    public static void logoutLockScreen() {
        BuzzScreen.getInstance().deactivate();
    }
}
