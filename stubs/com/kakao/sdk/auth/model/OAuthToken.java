// Stand-in for the Kakao SDK's OAuthToken (sign-in service): the access token that a login gave.
package com.kakao.sdk.auth.model;

public class OAuthToken {
    private final String accessToken;

    public OAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
