// Stand-in for the Kakao SDK's AuthApiClient (sign-in service): answers whether a Kakao token is stored.
package com.kakao.sdk.auth;

import com.kakao.sdk.user.UserApiClient;

public class AuthApiClient {
    private static final AuthApiClient INSTANCE = new AuthApiClient();

    public static AuthApiClient getInstance() {
        return INSTANCE;
    }

    public boolean hasToken() {
        return UserApiClient.getInstance().currentToken() != null;
    }
}
