package com.zenvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.dagger.base.Injection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenvitecSdkTest {
    /** Set up as AppApplication does it: the login is asked for, and once the session is ready the remote configs are fetched. */
    @Test
    public void initializeSetsUpTheSdkAndFetchesRemoteConfigsOnceTheSessionIsReady() throws Exception {
        AdServer adServer = BenefitSdkFixture.adServer();

        assertNotNull(BuzzBenefitInternal.getInstance());
        if (BenefitSdkFixture.appId().equals(BenefitSdkFixture.APP_ID)) {
            assertEquals(1, BenefitSdkFixture.loginRequests.get());
        }
        assertTrue(Injection.INSTANCE.getProviderMap().containsKey("BuzzAdBenefit"));
        // The user signed in last (the fixture's, or a screen's that ran before in this process) holds the session the server granted.
        assertNotNull(BuzzBenefitInternal.getUserProfile().getSessionKey());
        assertEquals(adServer.sessionOf(BuzzBenefitInternal.getUserProfile().getUserId()), BuzzBenefitInternal.getUserProfile().getSessionKey());
        String remoteConfigs = "remote_configs?app_id=" + BenefitSdkFixture.appId();
        BenefitSdkFixture.await(() -> adServer.requests().contains(remoteConfigs));
        assertTrue(adServer.requests().toString(), adServer.requests().contains(remoteConfigs));
    }
}
