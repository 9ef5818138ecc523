// Stand-in for Google Play services' auth: no account can give a token here.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GoogleAuthUtil {
    public static String getToken(Context context, Account account, String scope, Bundle extras) throws IOException {
        throw new IOException("Google Play services are not available");
    }
}
