/*
 * Checks and requests runtime permissions and sends the user to system settings through dialogs.
 * Before Android M every check passes and requests do nothing, since permissions are granted at
 * install there. The multi-permission checks leave out POST_NOTIFICATIONS, so a refused
 * notification permission never counts as a denial. hasNotificationPermission checks that
 * permission on its own. The dialog helpers do nothing when the activity is already finishing.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalsatix.aos.R;

import paging.MessageDialog;

public abstract class PermissionUtils {
    /**
     * Close dismisses the dialog and, when finishOnDeny is set, shows a dialog that finishes the
     * activity. Config opens the settings screen named by settingsAction for this package, using
     * requestCode, so the caller can check the permission again in onActivityResult.
     */
    public static void showSettingsDialog(final Activity activity, final int descriptionResId, final String settingsAction, final int requestCode, final boolean finishOnDeny) {
        if (!activity.isFinishing()) {
            MessageDialog messageDialog = new MessageDialog(activity);
            messageDialog.setCancelable(false);
            messageDialog.setMessageRes(descriptionResId);
            messageDialog.setNegativeButton(R.string.button_text_close, (dialog, which) -> {
                dialog.dismiss();
                if (finishOnDeny) {
                    showFinishDialog(activity, R.string.permission_deny_close_message);
                }
            });
            messageDialog.setPositiveButton(R.string.button_text_config, (dialog, which) -> {
                dialog.dismiss();
                Intent intent = new Intent(settingsAction);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, requestCode);
            });
            messageDialog.show();
        }
    }

    /**
     * Its only button dismisses the dialog and finishes the activity.
     */
    private static void showFinishDialog(final Activity activity, int descriptionResId) {
        if (!activity.isFinishing()) {
            MessageDialog messageDialog = new MessageDialog(activity);
            messageDialog.setCancelable(false);
            messageDialog.setMessageRes(descriptionResId);
            messageDialog.setPositiveButton(R.string.alert_button_confirm, (dialog, which) -> {
                dialog.dismiss();
                activity.finish();
            });
            messageDialog.show();
        }
    }

    /**
     * Returns true on every path, whether or not the app is exempt, so the result never blocks the
     * caller. isIgnoringBatteryOptimizations needs API 23, hence the early return.
     */
    public static boolean checkBatteryOptimization(final Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

        boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());

        if (!isIgnoringBatteryOptimizations) {
            if (!activity.isFinishing()) {
                // Shown only while the app is still under battery optimization. Its positive
                // choice does nothing, and the negative choice opens settings.
                DialogHelper.createTwoButtonTextDialog(activity, "앱이 원활히 동작하도록 배터리 최적화에서 제외해주세요.\n(선택 사항)", new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {
                        try {
                            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

                            // The state is read again at click time. While the app is still
                            // optimized, its own exemption request screen opens; otherwise the
                            // general optimization list opens.
                            if (powerManager != null
                                    && !powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                                // 배터리 최적화 무시 설정 페이지 바로 열기
                                Intent secondaryIntent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                secondaryIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                                activity.startActivity(secondaryIntent);
                            } else {
                                // 배터리 최적화 설정 페이지 열기
                                Intent secondaryIntent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                                activity.startActivity(secondaryIntent);
                            }
                        } catch (Exception e) {
                            // 오류 발생 시 배터리 최적화 설정 페이지로 대체
                            e.printStackTrace();
                            // Any failure opening the request screen falls back to the general
                            // battery optimization settings.
                            Intent secondaryIntent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            activity.startActivity(secondaryIntent);
                        }
                    }
                }).show();
            }
        }
        return true;
    }


    public static boolean hasNotificationPermission(final Activity activity) {
        // Before TIRAMISU (API 33) notifications need no runtime grant, so this reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the two arrays from onRequestPermissionsResult by index, so they must be the same
     * length. Notification entries are skipped, so {CAMERA, POST_NOTIFICATIONS} with {GRANTED,
     * DENIED} gives true. Empty arrays give true.
     */
    public static boolean isPermissionResultGranted(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.POST_NOTIFICATIONS)) {
                continue;
            }
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Below Android M any permission counts as held.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(final Context context, final String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Skips POST_NOTIFICATIONS and returns false at the first other permission not granted; an
        // empty array gives true.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static void requestPermission(final Activity activity, final String permission, final int requestCode) {
        // Does nothing before Android M, so no result follows in that case. Otherwise the result
        // comes to the activity's onRequestPermissionsResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        // Same as requestPermission, but for several permissions in one request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
