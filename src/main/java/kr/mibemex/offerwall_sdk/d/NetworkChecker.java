/*
 * Static connectivity check that reports offline when the ConnectivityManager service is absent,
 * there is no active network, or the active network is not connected.
 */
package kr.mibemex.offerwall_sdk.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    /** True when no network is connected. */
    public static boolean isOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
