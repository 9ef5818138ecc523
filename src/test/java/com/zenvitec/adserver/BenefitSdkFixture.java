package com.zenvitec.adserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;
import com.zenvitec.sdk.ZenvitecSdk;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The SDK keeps one set-up per process, so the tests share one ad server and one set-up, made
 * the way AppApplication makes it, with a signed-in user.
 */
public final class BenefitSdkFixture {
    public static final String APP_ID = "310";

    public static String appId() {
        return BuzzBenefitInternal.getInstance().getConfig().getAppId();
    }
    public static final String USER_ID = "user-7";
    public static final AtomicInteger loginRequests = new AtomicInteger();
    private static AdServer adServer;

    private BenefitSdkFixture() {
    }

    public static synchronized AdServer adServer() throws Exception {
        if (adServer == null) {
            adServer = new AdServer();
            ServerUrlSettings.set(ServerDomain.BASE, new ServerUrl(adServer.baseUrl()));
            // The app's Application sets the SDK up once it runs in the test; otherwise this does it the same way.
            if (BuzzBenefitInternal.getInstance() == null) {
                ZenvitecSdk.initialize(RuntimeEnvironment.getApplication(), new BuzzBenefitConfig.Builder(APP_ID).build(), () -> {
                    loginRequests.incrementAndGet();
                    return null;
                });
            }
            BuzzBenefitInternal.updateUserProfileAndSession(new UserProfileInternal(USER_ID), null);
        }
        return adServer;
    }

    /** Runs the main looper until the condition holds or 5 s have passed. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
