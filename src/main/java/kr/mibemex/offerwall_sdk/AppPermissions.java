package kr.mibemex.offerwall_sdk;

import android.Manifest;

/** The runtime permissions PermissionActivity asks for. */
public final class AppPermissions {
    public static final String[] PERMISSIONS = {Manifest.permission.GET_ACCOUNTS};

    private AppPermissions() {
    }
}
