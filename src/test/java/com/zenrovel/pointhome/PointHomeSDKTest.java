package com.zenrovel.pointhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.Backend;
import backend.BackendServer;

import com.zenrovel.pointhome.builder.PointHomeService;
import com.zenrovel.pointhome.builder.UserProfileCallback;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PointHomeSDKTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Initialised as PointHomeUtil.initialize does; then the user's cash and golden keys come from the point-home server. */
    @Test
    public void initializedSdkSignsInAndFetchesTheUsersResources() throws Exception {
        boolean[] initialized = {false};
        PointHomeSDK.initializer(RuntimeEnvironment.getApplication(), "app-key", "app-secret", new PointHomeSDK.InitializationListener() {
            @Override
            public void onSuccess() {
                initialized[0] = true;
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        assertTrue(initialized[0]);

        JSONObject[] result = {null};
        PointHomeService.getUserProfile("member-7", new PointHomeService.Resource[]{PointHomeService.Resource.CASH, PointHomeService.Resource.BUTTON},
                new UserProfileCallback() {
                    @Override
                    public void success(JSONObject profile) {
                        result[0] = profile;
                    }

                    @Override
                    public void fail(PointHomeError reason) {
                        throw new AssertionError(reason.getErrorMessage());
                    }
                });
        long end = System.currentTimeMillis() + 15_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        assertEquals(0, result[0].getJSONObject("cash").getInt("balance"));
        assertEquals(3, result[0].getJSONObject("button").getInt("gettableCash"));
        assertEquals("member-7", server.received("POST /pointhome/session/signin").get(0).getString("userKey"));
    }
}
