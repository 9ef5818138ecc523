// Stand-in for Firebase: the options read from the app's resources.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    public static FirebaseOptions fromResource(Context context) {
        return new FirebaseOptions();
    }
}
