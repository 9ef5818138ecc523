// Stand-in for the Kakao SDK's UserApiClient (sign-in service): logs in on the device with a new local token, no Kakao server.
package com.kakao.sdk.user;

import android.content.Context;
import android.content.pm.PackageManager;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.AccessTokenInfo;
import com.kakao.sdk.user.model.ScopeInfo;
import com.kakao.sdk.user.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class UserApiClient {
    private static final UserApiClient INSTANCE = new UserApiClient();
    private OAuthToken token;

    public static UserApiClient getInstance() {
        return INSTANCE;
    }

    public OAuthToken currentToken() {
        return token;
    }

    public boolean isKakaoTalkLoginAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.kakao.talk", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void loginWithKakaoTalk(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        login(callback);
    }

    public void loginWithKakaoAccount(Context context, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        login(callback);
    }

    public void loginWithNewScopes(Context context, List<String> scopes, Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        login(callback);
    }

    private void login(Function2<? super OAuthToken, ? super Throwable, Unit> callback) {
        token = new OAuthToken("kakao-" + UUID.randomUUID());
        callback.invoke(token, null);
    }

    public void accessTokenInfo(Function2<? super AccessTokenInfo, ? super Throwable, Unit> callback) {
        if (token == null) {
            callback.invoke(null, new ClientError(ClientErrorCause.TokenNotFound, "no token"));
        } else {
            callback.invoke(new AccessTokenInfo(token.getAccessToken()), null);
        }
    }

    public void scopes(List<String> scopes, Function2<? super ScopeInfo, ? super Throwable, Unit> callback) {
        callback.invoke(new ScopeInfo(scopes == null ? new ArrayList<>() : scopes), null);
    }

    public void me(Function2<? super User, ? super Throwable, Unit> callback) {
        if (token == null) {
            callback.invoke(null, new ClientError(ClientErrorCause.TokenNotFound, "no token"));
        } else {
            callback.invoke(new User(), null);
        }
    }

    /** Signs out: the token is dropped; the callback gets no error. */
    public void logout(Function1<? super Throwable, Unit> callback) {
        token = null;
        callback.invoke(null);
    }
}
