package app.core;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.zalsatix.aos.R;

/**
 * Utility for handling device lock screen status detection and automatic dismissal.
 */
public abstract class DeviceUnlockHelper {

    /**
     * Check if the device is currently unlocked.
     * @param context Context to access system services
     * @return true if device is unlocked, false if locked
     */
    private static boolean isKeyguardUnlocked(Activity context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // With no KeyguardManager the device counts as unlocked, so runWhenUnlocked runs the
        // action directly.
        if (km == null) {
            // Fallback: assume unlocked
            return true;
        }
        // API 23 and up asks whether the device is locked. Older versions fall back to the
        // keyguard input-restriction check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return !km.isDeviceLocked();
        } else {
            return !km.inKeyguardRestrictedInputMode();
        }
    }

    /**
     * Execute the given action depending on current lock state.
     * - If unlocked: action runs immediately
     * - If locked: attempt to dismiss keyguard; on success, action runs; otherwise show guidance and do nothing
     * @param context Host Activity context (will be used to request dismiss)
     * @param action Runnable to execute after unlock
     */
    public static void runWhenUnlocked(final Activity context, final Runnable action) {
        // When unlocked, the action runs synchronously on the calling thread before this method
        // returns.
        if (isKeyguardUnlocked(context)) {
            action.run();
            return;
        }

        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km == null) {
            Toast.makeText(context, R.string.lock_screen_please_unlock_first, Toast.LENGTH_SHORT).show();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up the action runs later, and only from onDismissSucceeded. An error
            // shows a toast and a cancel does nothing, so the action may never run.
            km.requestDismissKeyguard(context, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                    Toast.makeText(context, R.string.lock_screen_cannot_dismiss_keyguard, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDismissSucceeded() {
                    action.run();
                }

                @Override
                public void onDismissCancelled() {
                    // User cancelled the dismissal; do nothing
                }
            });
        } else {
            // Below API 26: programmatic dismiss not supported.
            Toast.makeText(context, R.string.lock_screen_please_unlock_first, Toast.LENGTH_SHORT).show();
        }
    }
}
