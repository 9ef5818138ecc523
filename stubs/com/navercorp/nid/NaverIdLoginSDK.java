// Stand-in for the Naver login SDK (sign-in service): authenticates on the device with a new local token, no Naver server.
package com.navercorp.nid;

import android.content.Context;

import com.navercorp.nid.oauth.NidOAuthErrorCode;
import com.navercorp.nid.oauth.OAuthLoginCallback;

import java.util.UUID;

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
        accessToken = "naver-" + UUID.randomUUID();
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
