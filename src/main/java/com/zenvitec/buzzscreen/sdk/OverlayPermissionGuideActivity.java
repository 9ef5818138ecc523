/*
 * Takes the user to the system's draw-over-other-apps setting and reports the outcome once.
 * Dismissing, returning from settings and failing to open settings all end in report. report calls
 * onGranted only if no error occurred and the permission is now held, otherwise onFailed, and then
 * it finishes.
 */
package com.zenvitec.buzzscreen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.zenvitec.buzzscreen.sdk.databinding.ViewOverlayPermissionGuideBannerBinding;

/**
 * The overlay permission's guide, which BuzzScreen.showOverlayPermissionGuideDialogIfNeeded opens:
 * it tells why the lock screen draws over other apps, opens that setting and, once the user is
 * back (or dismisses it), tells the listener whether the permission is held.
 */
public class OverlayPermissionGuideActivity extends Activity {
    private static final int REQUEST_CODE = 1003;
    /**
     * This is static, so it is one slot: a second request made before the first reports replaces
     * the first listener.
     */
    static BuzzScreen.OverlayPermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewOverlayPermissionGuideBannerBinding binding = ViewOverlayPermissionGuideBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnDismiss.setOnClickListener(v -> report(null));
        binding.btnSettings.setOnClickListener(v -> {
            try {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), REQUEST_CODE);
            } catch (RuntimeException e) {
                report(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, because report reads the permission from canDrawOverlays.
        if (requestCode == REQUEST_CODE) report(null);
    }

    private void report(RuntimeException error) {
        BuzzScreen.OverlayPermissionListener pending = listener;
        // The listener is cleared before it is called, so each listener hears at most one answer.
        listener = null;
        if (pending != null && error == null && Settings.canDrawOverlays(this)) {
            pending.onGranted();
        } else if (pending != null) {
            pending.onFailed(error != null ? error : new IllegalStateException("overlay permission not granted"));
        }
        finish();
    }
}
