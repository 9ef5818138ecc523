/*
 * Checks that changing the BASE ServerUrl at run time redirects the running benefit SDK. After the
 * fixture's SDK has a session on its first AdServer, BASE is pointed at a second server. A profile
 * update for another user must then get its session only from the second server, and the SDK's
 * stored session key must match it. The finally block restores BASE and stops the second server.
 */
package com.zenvitec.lib.endpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvitec.adserver.AdServer;
import com.zenvitec.adserver.BenefitSdkFixture;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the benefit SDK keeps its first set-up for the process.
@Config(instrumentedPackages = "com.zenvitec.lib.endpoint.ServerUrlSettings")
public class ServerUrlSettingsTest {
    /** Once the app's SDK runs, pointing its base domain at another server sends its next requests there. */
    @Test
    public void theRunningSdkFollowsTheBaseDomainItIsPointedAt() throws Exception {
        AdServer first = BenefitSdkFixture.adServer();
        // Waiting for the fixture user's session keeps the SDK's start-up requests from reaching
        // the second server.
        BenefitSdkFixture.await(() -> first.sessionOf(BenefitSdkFixture.USER_ID) != null);
        AdServer second = new AdServer();
        // BASE is static, shared state, so its value is saved for the finally block.
        ServerUrl base = ServerUrlSettings.get(ServerDomain.BASE);
        try {
            ServerUrlSettings.set(ServerDomain.BASE, new ServerUrl(second.baseUrl()));
            BuzzBenefitInternal.updateUserProfileAndSession(new UserProfileInternal("user-9"), null);
            BenefitSdkFixture.await(() -> second.sessionOf("user-9") != null);

            assertTrue(second.requests().toString(), second.requests().contains("sessions"));
            // The session key the SDK stores is the one the second server issued.
            assertEquals(second.sessionOf("user-9"), BuzzBenefitInternal.getUserProfile().getSessionKey());
            // The first server never saw user-9, so no request for it went to the old address.
            assertNull(first.sessionOf("user-9"));
        } finally {
            ServerUrlSettings.set(ServerDomain.BASE, base);
            second.stop();
        }
    }
}
