/*
 * Checks that the app's offerwall provider sets up the Vellezo SDK from AppPreferences and opens
 * its list. Before each test a server is started on the port of the app's config_vellezo_server
 * URL, and the SDK is reset onto it. Each test stores a user in AppPreferences, runs
 * VellezoProvider.initialize and then configureUser, and reads back the SDK's params and the
 * started activity. The first test also waits for the SDK's tag request to reach the server.
 */
package vellezo.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.core.OfferwallLauncher;
import com.zalsatix.aos.R;
import co.vellezo.offerwall.server.OfferwallServer;
import co.vellezo.offerwall.ui.activity.OfwListActivity;
import prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the SDK keeps the context of its first set-up for the
// process, and other tests set it up first with their own application.
@Config(application = Application.class, instrumentedPackages = "vellezo.offerwall")
public class OfwSdkTest {
    private OfferwallServer server;

    @Before
    public void startTheStandInWhereTheAppsSettingPointsTheSdk() throws Exception {
        String setting = RuntimeEnvironment.getApplication().getString(R.string.config_vellezo_server);
        // Only the port is taken from the setting, so the server listens where the app's resource
        // points the SDK.
        server = new OfferwallServer(Uri.parse(setting).getPort());
        // Each case sets the SDK up again on its own application.
        SdkTestSupport.useStandIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void setsUpTheUserAndOpensTheOfferwallList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setUserId("user-7");
        prefs.setBirthDate("19900101");
        prefs.setGenderType(2);

        OfferwallLauncher.OfferwallProviders.VellezoProvider.initialize(app, "pub-key");
        OfferwallLauncher.OfferwallProviders.VellezoProvider.configureUser(app);

        VellezoParams params = VellezoSdk.INSTANCE.getParams();
        assertEquals("user-7", params.getUid());
        // Birth date 19900101 is expected as year 1990, and gender type 2 as FEMALE.
        assertEquals(1990, params.getBirthYear());
        assertEquals(Gender.FEMALE, params.getGender());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OfwListActivity.class.getName(), started.getComponent().getClassName());
        // The list is started with the application passed in, a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Setting up fetched the tag list from the server the SDK was pointed at, with the app key.
        String tags = null;
        // The tag request may arrive later, so the server's log is polled up to 150 rounds 100 ms
        // apart, about 15 seconds in all.
        for (int i = 0; i < 150 && tags == null; i++) {
            for (String request : server.requests()) {
                if (request.startsWith("GET /tags?")) tags = request;
            }
            if (tags == null) Thread.sleep(100);
        }
        assertNotNull(tags);
        assertTrue(tags, tags.contains("app_id=pub-key"));
    }

    @Test
    public void aUserWithNoBirthDateStillGetsTheOfferwallList() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setUserId("user-9");
        prefs.setGenderType(1);

        OfferwallLauncher.OfferwallProviders.VellezoProvider.initialize(app, "pub-key");
        OfferwallLauncher.OfferwallProviders.VellezoProvider.configureUser(app);

        VellezoParams params = VellezoSdk.INSTANCE.getParams();
        assertEquals("user-9", params.getUid());
        // With no birth date stored, the year expected is 1800; gender type 1 is expected as MALE.
        assertEquals(1800, params.getBirthYear());
        assertEquals(Gender.MALE, params.getGender());
        assertEquals(OfwListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
