/*
 * Builds the header map sent with API requests: client identity and app hash, app version, device
 * details read from AppPreferences and DeviceRegistration, an optional accept-version and an
 * Authorization value chosen by AuthType. The two builders produce the same map except for the
 * Basic credential used when the auth type is not BEARER. Every dynamic value is read through the
 * static ConveyConfiguration.context, so that context has to be set before either method is
 * called.
 */
package app.error;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.util.AppNativeUtil;
import com.zalsatix.library.support.network.ConveyConfiguration;

import java.util.HashMap;

import app.core.DeviceRegistration;
import prefs.AppPreferences;

public abstract class RequestHeaders {

    /**
     * Returns a raw HashMap whose keys and values are all Strings. acceptVersion must not be null,
     * because equals is called on it.
     */
    public static HashMap buildClientHeaders(String acceptVersion, AuthType auth) {
        final String encodedAppHash = AppNativeUtil.getEncodedAppHash(ConveyConfiguration.context);

        final HashMap<String, String> headers = new HashMap<>();

        // Client headers
        headers.put("X-CLIENT-ID", "YOUR_CLIENT_ID");
        headers.put("X-SERVICE-ID", "YOUR_CLIENT_ID");
        headers.put("X-APP-HASH", encodedAppHash);

        // App headers
        headers.put("X-APP-VERSION-NAME", AppConfig.appVersion);
        headers.put("X-APP-VERSION-CODE", AppConfig.versionCode + "");
        headers.put("X-APP-MARKET-NAME", "google-play-store");

        // Device headers
        headers.put("X-DEVICE-VERSION", AppConfig.androidRelease);
        headers.put("X-DEVICE-TYPE", "android");
        headers.put("X-DEVICE-MODEL", AppConfig.deviceModel);
        headers.put("X-DEVICE-PHONE", AppPreferences.getInstance(ConveyConfiguration.context).getPhoneNumber());
        headers.put("X-DEVICE-IID", AppPreferences.getInstance(ConveyConfiguration.context).getInstallId());
        headers.put("X-DEVICE-IMEI", DeviceRegistration.getDeviceId(ConveyConfiguration.context));

        // "0.0.0" means no version is requested, and in that case the header is left out entirely.
        if (!acceptVersion.equals("0.0.0")) {
            headers.put("accept-version", acceptVersion);
        }

        // Per HTTP, this asks the server to close the connection after the response rather than
        // keep it for reuse.
        headers.put("Connection", "close");

        // BEARER sends the stored access token under the "NewBearer" scheme; any other AuthType,
        // including null, falls to Basic. If the stored token is null, String.format writes the
        // text "null" after the scheme.
        if (auth == AuthType.BEARER) {
            headers.put("Authorization", String.format("NewBearer %s", AppPreferences.getInstance(ConveyConfiguration.context).getAccessToken()));
        } else {
            headers.put("Authorization", String.format("Basic %s", "YOUR_BASIC_AUTH_CREDENTIALS"));
        }

        return headers;
    }

    /**
     * Identical to buildClientHeaders except for the Basic credential, so any change to the shared
     * headers has to be made in both methods.
     */
    public static HashMap buildFallbackHeaders(String acceptVersion, AuthType auth) {
        final String encodedAppHash = AppNativeUtil.getEncodedAppHash(ConveyConfiguration.context);

        final HashMap<String, String> headers = new HashMap<>();

        // Client headers
        headers.put("X-CLIENT-ID", "YOUR_CLIENT_ID");
        headers.put("X-SERVICE-ID", "YOUR_CLIENT_ID");
        headers.put("X-APP-HASH", encodedAppHash);

        // App headers
        headers.put("X-APP-VERSION-NAME", AppConfig.appVersion);
        headers.put("X-APP-VERSION-CODE", AppConfig.versionCode + "");
        headers.put("X-APP-MARKET-NAME", "google-play-store");

        // Device headers
        headers.put("X-DEVICE-VERSION", AppConfig.androidRelease);
        headers.put("X-DEVICE-TYPE", "android");
        headers.put("X-DEVICE-MODEL", AppConfig.deviceModel);
        headers.put("X-DEVICE-PHONE", AppPreferences.getInstance(ConveyConfiguration.context).getPhoneNumber());
        headers.put("X-DEVICE-IID", AppPreferences.getInstance(ConveyConfiguration.context).getInstallId());
        headers.put("X-DEVICE-IMEI", DeviceRegistration.getDeviceId(ConveyConfiguration.context));

        if (!acceptVersion.equals("0.0.0")) {
            headers.put("accept-version", acceptVersion);
        }

        headers.put("Connection", "close");

        if (auth == AuthType.BEARER) {
            headers.put("Authorization", String.format("NewBearer %s", AppPreferences.getInstance(ConveyConfiguration.context).getAccessToken()));
        } else {
            headers.put("Authorization", String.format("Basic %s", "YOUR_FALLBACK_BASIC_AUTH_CREDENTIALS"));
        }

        return headers;
    }
}
