// Stand-in for Firebase: keeps the apps that were initialized in this process.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> apps = new ArrayList<>();
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(apps);
    }

    /**
     * Replaces any earlier app, whereas Firebase throws when the default app already exists.
     */
    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        apps.clear();
        FirebaseApp app = new FirebaseApp(options);
        apps.add(app);
        return app;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
