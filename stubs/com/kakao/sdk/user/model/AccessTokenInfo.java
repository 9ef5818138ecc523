// Stand-in for the Kakao SDK's AccessTokenInfo (sign-in service): what the stored token is.
package com.kakao.sdk.user.model;

public class AccessTokenInfo {
    private final String accessToken;

    public AccessTokenInfo(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
