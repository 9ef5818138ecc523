/*
 * Short-lived screen that checks the SDK's required permission set, asks the user for any
 * permissions it lacks, and reports one yes/no outcome as a local broadcast before closing. When
 * every permission is already held, it broadcasts true and finishes at once. Otherwise the answer
 * from the system dialog arrives in onRequestPermissionsResult, which reduces the grant codes to a
 * single flag.
 */
package kr.mibemex.offerwall_sdk.screens.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kr.mibemex.offerwall_sdk.AppPermissions;
import kr.mibemex.offerwall_sdk.R;
import kr.mibemex.offerwall_sdk.d.Logger;
import kr.mibemex.offerwall_sdk.d.PermissionHelper;

public class PermissionActivity extends AppCompatActivity {
    /**
     * The result goes only to receivers registered with LocalBroadcastManager for this action in
     * the same process.
     */
    private void sendResult(boolean isPermissionGranted) {
        Intent resultIntent = new Intent("kr.mibemex.action.permission_check");
        resultIntent.putExtra("bundle_key_permission_granted", isPermissionGranted);
        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] permissions = AppPermissions.PERMISSIONS;

        if (PermissionHelper.hasPermissions(this, permissions)) {
            sendResult(true);
            finish();
        } else {
            // Request code 1 must match the case in onRequestPermissionsResult, which broadcasts
            // the answer and finishes.
            PermissionHelper.requestPermissions(this, permissions,
                    1, R.string.kr_mibemex_offerwall_sdk_request_permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.debug("PermissionActivity",  "onRequestPermissionResult() requestCode = " + requestCode);

        // Other request codes are logged but ignored, so the activity stays open and sends no
        // broadcast.
        switch (requestCode) {
            case 1: {
                boolean isPermissionAllGranted = allGranted(grantResults);
                sendResult(isPermissionAllGranted);
                finish();
                break;
            }
        }
    }

    /**
     * Returns false at the first entry that is not granted; an empty array yields true.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) return false;
        }

        return true;
    }
}
