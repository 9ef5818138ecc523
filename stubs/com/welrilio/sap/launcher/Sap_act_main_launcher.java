// Stand-in for the notification-bar SDK's start-up (outside SDK): asks once whether to show the bar, then reports the start.
package com.welrilio.sap.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class Sap_act_main_launcher {
    public interface OnLauncher {
        void onDialogCancelClicked();

        void onDialogOkClicked();

        void onInitSapStartapp();

        void onUnknown();
    }

    public static void initsapStart(Activity activity, String appId, boolean askOnce, boolean showDialog, OnLauncher listener) {
        if (activity == null || activity.isFinishing()) {
            if (listener != null) listener.onUnknown();
            return;
        }
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("sap_notibar", Context.MODE_PRIVATE);
        if (showDialog && !(askOnce && prefs.getBoolean("asked", false))) {
            prefs.edit().putBoolean("asked", true).apply();
            new AlertDialog.Builder(activity)
                    .setMessage("알림바를 켜시겠습니까?")
                    .setPositiveButton(android.R.string.ok, (d, w) -> listener.onDialogOkClicked())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onDialogCancelClicked())
                    .show();
        } else if (listener != null) {
            listener.onInitSapStartapp();
        }
    }
}
