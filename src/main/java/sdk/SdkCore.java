/*
 * Gives SDK code the application context through one shared instance; the context is read from the
 * application on each call, not stored.
 */
package sdk;

import android.content.Context;

import com.zalsatix.aos.biz.base.AppApplication;

/**
 * The SDK's shared state: the running application's context.
 */
public final class SdkCore {

    private static final SdkCore INSTANCE = new SdkCore();

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppApplication.getAppContext();
    }
}
