// Stand-in for Google sign-in's entry point: a signed-out service; the sign-in screen comes back cancelled.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static class GoogleSignInApi {
        /** Set by a test to act as a user who signs in. */
        public GoogleSignInResult testResult;

        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return testResult != null ? testResult : new GoogleSignInResult(null, new Status(12501));
        }

        public PendingResult<Status> signOut(GoogleApiClient client) {
            testResult = null;
            return new PendingResult<>(new Status(0));
        }
    }
}
