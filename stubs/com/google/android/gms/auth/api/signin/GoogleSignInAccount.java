// Stand-in for Google sign-in: a signed-in account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

/**
 * Holds only an email and ID token, unlike Play services' fuller account.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    public GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
