// Stand-in for the notification-bar SDK's configuration base (outside SDK): the app's com.welrilio.sap.CustomNotibarConfig names each slot's icon, label and action; a slot whose app is missing shows a popup.
package com.welrilio.sap.launcher;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class NotibarConfig {
    /** The app's configuration of the bar, found by its name in the SDK's package. */
    public static final String APP_CONFIG = "com.welrilio.sap.CustomNotibarConfig";

    /** The app's configuration, or null when the app has none. */
    public static NotibarConfig load() {
        try {
            return (NotibarConfig) Class.forName(APP_CONFIG).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public abstract void callNotibar1(Activity activity, String notifierKey);

    public abstract void callNotibar2(Activity activity, String notifierKey);

    public abstract void callNotibar3(Activity activity, String notifierKey);

    public abstract void callNotibar4(Activity activity, String notifierKey);

    public abstract void callNotibar5(Activity activity, String notifierKey);

    public abstract int getNotibarIcon1();

    public abstract int getNotibarIcon2();

    public abstract int getNotibarIcon3();

    public abstract int getNotibarIcon4();

    public abstract int getNotibarIcon5();

    public abstract int getNotibarPopupBg();

    public abstract int getNotibarString1();

    public abstract int getNotibarString2();

    public abstract int getNotibarString3();

    public abstract int getNotibarString4();

    public abstract int getNotibarString5();

    /** Tells that the slot's app is not installed; closing the popup closes the activity. */
    public void showNotfoundPackagePopup(Activity activity, String notifierKey) {
        new AlertDialog.Builder(activity)
                .setMessage("앱을 찾을 수 없습니다.")
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finish())
                .setOnCancelListener(d -> activity.finish())
                .show();
    }
}
