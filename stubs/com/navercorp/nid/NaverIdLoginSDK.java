// Stand-in for the Naver login SDK (sign-in service): authenticates on the device with a new unsigned ID token for a new local account, no Naver server.
package com.navercorp.nid;

import android.content.Context;
import android.util.Base64;

import com.navercorp.nid.oauth.NidOAuthErrorCode;
import com.navercorp.nid.oauth.OAuthLoginCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Unlike the Naver SDK, which signs in through the Naver app or a web page, authenticate calls
 * back at once on the caller's thread and fails only when initialize gave no client ID;
 * showDevelopersLog ignores its flag.
 */
public final class NaverIdLoginSDK {
    public static final NaverIdLoginSDK INSTANCE = new NaverIdLoginSDK();

    private String clientId;
    private String accessToken;
    private NidOAuthErrorCode lastErrorCode = NidOAuthErrorCode.NONE;
    private String lastErrorDescription = "";

    public void initialize(Context context, String clientId, String clientSecret, String clientName) {
        this.clientId = clientId;
    }

    public void showDevelopersLog(boolean show) {
    }

    public void authenticate(Context context, OAuthLoginCallback callback) {
        if (clientId == null || clientId.isEmpty()) {
            lastErrorCode = NidOAuthErrorCode.NOT_INITIALIZED;
            lastErrorDescription = "not initialized";
            callback.onFailure(-1, lastErrorDescription);
            return;
        }
        String subject = "naver-" + UUID.randomUUID();
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String claims = "{\"sub\":\"" + subject + "\",\"email\":\"" + subject + "@naver.local\",\"email_verified\":true}";
        accessToken = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
        lastErrorCode = NidOAuthErrorCode.NONE;
        lastErrorDescription = "";
        callback.onSuccess();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public NidOAuthErrorCode getLastErrorCode() {
        return lastErrorCode;
    }

    public String getLastErrorDescription() {
        return lastErrorDescription;
    }
}
