/*
 * Static helpers for runtime permissions: one checks whether a set is granted, the other shows a
 * message dialog before the system prompt.
 */
package kr.mibemex.offerwall_sdk.d;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells the user why, then asks; the answer comes to the activity's onRequestPermissionsResult
     * under requestCode either way.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, int messageResId) {
        // The dialog cannot be dismissed with back or an outside tap and has only an OK button.
        // The system request is therefore made only after the user taps OK.
        new AlertDialog.Builder(activity)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> ActivityCompat.requestPermissions(activity, permissions, requestCode))
                .show();
    }
}
