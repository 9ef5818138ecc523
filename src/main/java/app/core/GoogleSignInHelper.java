/*
 * Handles Google sign-in and the logout step for whichever social login provider is stored in
 * AppPreferences. A sign-in intent is built from fixed options, and its result goes to
 * handleSignInResult. That method fetches an OAuth token on a background task and hands it to a
 * TokenCallback, or hands over null on failure. Providers are stored as numeric codes that
 * getProviderCode, getProviderName and getProviderLabelRes translate. Logout dispatches on the
 * stored code to a provider-specific step that reports through a BooleanCallback.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import com.kakao.sdk.user.UserApiClient;
import kotlin.Unit;

import prefs.AppPreferences;

public abstract class GoogleSignInHelper {

    /**
     * Receives whether the provider logout step succeeded.
     */
    public interface BooleanCallback {
        void onComplete(boolean success);
    }
    public static String lastToken = "";


    public interface TokenCallback {
        void onToken(String token);
    }


    /**
     * A null or unsuccessful result reports null at once on the calling thread. A successful one
     * starts a TokenFetchTask, whose token arrives later on the main thread through onPostExecute.
     */
    public static void handleSignInResult(Context context, GoogleSignInResult result, TokenCallback callback) {
        if (result != null && result.isSuccess()) {
            // 로그인 계정으로 토큰 발급 요청
            new TokenFetchTask(context, result.getSignInAccount(), callback).execute();
        } else {
            // 실패 시 null 전달하여 시도 종료
            callback.onToken(null);
        }
    }

    /**
     * Builds a new, not yet connected client on each call, with the Google sign-in API and the
     * options from getSignInOptions.
     */
    public static GoogleApiClient getGoogleApiClient(Context context) {
        return new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, getSignInOptions())
                .build();
    }

    /**
     * Creates a throwaway client only to obtain the sign-in activity intent.
     */
    public static Intent getSignInIntent(Context context) {
        GoogleApiClient googleApiClient = getGoogleApiClient(context);

        return Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
    }

    /**
     * Default sign-in, plus the account email and an ID token for the web client id in AppConfig.
     */
    public static GoogleSignInOptions getSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppConfig.googleWebClientId) // 토큰이 필요하다면 유지하세요.
                .requestEmail()
                .build();
    }

    /**
     * Matching is exact and case-sensitive: "kakao" gives 10004, while "Kakao", null, empty or any
     * other name gives -1. These codes are the ones switched on by getProviderLabelRes and
     * logoutProvider.
     */
    public static int getProviderCode(String value) {
        if (!TextUtils.isEmpty(value)) {
            switch (value) {
                case "google":
                    return 10001;

                case "kakao":
                    return 10004;

                case "naver":
                    return 10005;
            }
        }
        return -1;
    }

    /** The provider's name for a stored code, as getProviderCode reads it; null for an unknown code. */
    public static String getProviderName(int code) {
        switch (code) {
            case 10001:
                return "google";

            case 10004:
                return "kakao";

            case 10005:
                return "naver";
        }
        return null;
    }

    /**
     * Reads the stored provider code from AppPreferences and maps it to a string resource. Any
     * other code, including -1, yields 0, which is never a valid resource id.
     */
    public static int getProviderLabelRes(Context context) {
        AppPreferences pref = AppPreferences.getInstance(context.getApplicationContext());
        switch (pref.getLoginProvider()) {
            case 10001:
                return R.string.login_provider_google;

            case 10004:
                return R.string.login_provider_kakao;

            case 10005:
                return R.string.login_provider_naver;

            default:
                return 0;
        }
    }

    /**
     * Google 계정으로 OAuth 토큰을 백그라운드에서 발급
     */
    public static class TokenFetchTask extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final GoogleSignInAccount account;
        private final TokenCallback callback;

        public TokenFetchTask(Context context, GoogleSignInAccount account, TokenCallback callback) {
            this.context = context;
            this.account = account;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Without an android.accounts.Account on the sign-in account there is nothing to
                // request a token for, so null is returned.
                if (account.getAccount() != null) {
                    // This is a blocking token request, so it must stay off the main thread. The
                    // scope string asks for email and profile access. Any exception, including
                    // those asking for user consent, is printed and turned into null.
                    return GoogleAuthUtil.getToken(
                            context,
                            account.getAccount(),
                            "oauth2:email profile",
                            new Bundle()
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String token) {
            // Runs on the main thread with the token or null, so the callback may touch views.
            callback.onToken(token);
        }
    }

    /**
     * Serves as the Kotlin logout callback: it drops the error and returns null for the Unit
     * result.
     */
    private static Unit ignoreError(Throwable throwable) {
        return null;
    }

    /**
     * Signs out on the client that getGoogleApiClient returns. When that client is not connected
     * yet, the sign-out runs from onConnected. The callback gets the sign-out status, or false if
     * the connection is suspended.
     */
    public static void signOutGoogle(Context context, BooleanCallback callback) {
        GoogleApiClient googleApiClient = GoogleSignInHelper.getGoogleApiClient(context);

        if (googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    callback.onComplete(status.isSuccess());
                }
            });
        } else {
            googleApiClient.connect();
            googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(Bundle bundle) {
                    Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            callback.onComplete(status.isSuccess());
                        }
                    });
                }

                @Override
                public void onConnectionSuspended(int i) {
                    callback.onComplete(false);
                }
            });
        }
    }

    /**
     * Starts the Kakao SDK logout and ignores its outcome through ignoreError. It reports true
     * right away without waiting for the logout to finish.
     */
    public static void reportFailureAndComplete(BooleanCallback callback) {
        UserApiClient.getInstance().logout(GoogleSignInHelper::ignoreError);
        callback.onComplete(true);
    }

    /**
     * Reports success with no provider SDK call; logoutProvider uses it for the naver code.
     */
    public static void completeSuccessfully(BooleanCallback callback) {
        callback.onComplete(true);
    }

    /**
     * Dispatches on the stored provider code. The google code signs out through the Google API
     * client and the kakao code runs the SDK logout. The naver code and any unknown code just
     * report true.
     */
    public static void logoutProvider(Context context, BooleanCallback callback) {
        AppPreferences pref = AppPreferences.getInstance(context.getApplicationContext());

        switch (pref.getLoginProvider()) {
            case 10001:
                signOutGoogle(context, callback);
                break;

            case 10004:
                reportFailureAndComplete(callback);
                break;

            case 10005:
                completeSuccessfully(callback);
                break;

            default:
                callback.onComplete(true);
                break;
        }
    }

    /**
     * Forwards the provider logout result unchanged to the caller's callback.
     */
    public static void logout(Context context, BooleanCallback callback) {
        logoutProvider(context, new BooleanCallback() {
            @Override
            public void onComplete(boolean success) {
                callback.onComplete(success);
            }
        });
    }
}
