// Stand-in for the Kakao SDK's UserApiClient (sign-in service): logs in with a new unsigned ID token for the device's one local account (the same after a log-out), no Kakao server.
package com.kakao.sdk.user;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.user.model.AccessTokenInfo;
import com.kakao.sdk.user.model.ScopeInfo;
import com.kakao.sdk.user.model.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Unlike the Kakao SDK, where loginWithKakaoTalk opens KakaoTalk, loginWithKakaoAccount opens a
 * Kakao sign-in web page and loginWithNewScopes asks the user for more consent, all three here
 * store a token and call back at once on the caller's thread, ignoring context and scopes.
 */
public class UserApiClient {
    private static final UserApiClient INSTANCE = new UserApiClient();
    private final String account = "kakao-" + UUID.randomUUID();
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
        token = new OAuthToken(idToken(account));
        callback.invoke(token, null);
    }

    /** An unsigned ID token naming the account, as the app's server reads it: subject and e-mail. */
    static String idToken(String subject) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String claims = "{\"sub\":\"" + subject + "\",\"email\":\"" + subject + "@kakao.local\",\"email_verified\":true}";
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
    }

    public void accessTokenInfo(Function2<? super AccessTokenInfo, ? super Throwable, Unit> callback) {
        if (token == null) {
            callback.invoke(null, new ClientError(ClientErrorCause.TokenNotFound, "no token"));
        } else {
            callback.invoke(new AccessTokenInfo(token.getAccessToken()), null);
        }
    }

    public void scopes(List<String> scopes, Function2<? super ScopeInfo, ? super Throwable, Unit> callback) {
        // Echoes the requested scopes as if all were agreed, or an empty list for null, where the
        // real SDK asks Kakao's server.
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
