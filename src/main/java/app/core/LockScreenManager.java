package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.UserProfile;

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

    /**
     * Gives the lock screen the user's profile, for the content it picks. A null or empty value,
     * or a gender other than 1 (male) or 2 (female), leaves that item as it was.
     */
    public static void updateUserProfile(String userId, String birthYear, int gender, String region) {
        UserProfile profile = BuzzScreen.getInstance().getUserProfile();
        if (!TextUtils.isEmpty(userId)) profile.setUserId(userId);
        if (birthYear != null && birthYear.matches("\\d{4}")) profile.setBirthYear(Integer.parseInt(birthYear));
        if (gender == 1 || gender == 2) profile.setGender(gender == 1 ? "M" : "F");
        if (!TextUtils.isEmpty(region)) profile.setRegion(region);
    }

    /**
     * Hands the video autoplay choice kept in the settings (1 always, 2 on Wi-Fi, 3 never; 0 when
     * none was kept yet, which leaves the SDK's own default) to the lock screen as it opens.
     */
    public static void configureLockScreen() {
        int type = AppPreferences.getInstance(BuzzScreen.getInstance().getContext()).getLockScreenVideoPlayType();
        if (type == 1) BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.ENABLED);
        else if (type == 2) BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.ON_WIFI);
        else if (type == 3) BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.DISABLED);
    }
}
