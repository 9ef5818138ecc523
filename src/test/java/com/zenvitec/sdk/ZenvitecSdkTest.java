package com.zenvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenvitecSdkTest {
    private AdServer adServer;

    @After
    public void tearDown() {
        if (adServer != null) adServer.stop();
    }

    /** As AppApplication does it: the SDK is set up, asks for the login, and fetches its remote configs once a session is ready. */
    @Test
    public void initializeSetsUpTheSdkAndFetchesRemoteConfigsOnceTheSessionIsReady() throws Exception {
        adServer = new AdServer();
        ServerUrlSettings.set(ServerDomain.BASE, new ServerUrl(adServer.baseUrl()));
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger loginRequests = new AtomicInteger();

        ZenvitecSdk.initialize(app, new BuzzBenefitConfig.Builder("app-1").build(), () -> {
            loginRequests.incrementAndGet();
            return null;
        });

        assertEquals(1, loginRequests.get());
        assertNotNull(BuzzBenefitInternal.getInstance());
        assertEquals("app-1", BuzzBenefitInternal.getInstance().getConfig().getAppId());
        assertTrue(Injection.INSTANCE.getProviderMap().containsKey("BuzzAdBenefit"));

        BuzzBenefitInternal.updateUserProfileAndSession(new UserProfileInternal("user-7", null, null), null);

        assertEquals(adServer.sessionOf("user-7"), BuzzBenefitInternal.getUserProfile().getSessionKey());
        long deadline = System.currentTimeMillis() + 5000;
        while (adServer.requests().stream().noneMatch(r -> r.startsWith("remote_configs?app_id=app-1"))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(adServer.requests().toString(), adServer.requests().contains("remote_configs?app_id=app-1"));
    }
}
