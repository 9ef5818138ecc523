// Stand-in for the Channel.io chat SDK's entry point: keeps the application it was started with.
package com.zoyi.channel.plugin.android;

import android.app.Application;
import android.content.Context;

public final class ChannelIO {
    private static Application application;

    private ChannelIO() {
    }

    public static void initialize(Application app) {
        application = app;
    }

    public static Context getAppContext() {
        return application;
    }
}
