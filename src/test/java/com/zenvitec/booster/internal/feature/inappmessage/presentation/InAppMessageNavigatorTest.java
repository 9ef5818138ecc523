/*
 * Checks in-app messages under Robolectric against a local booster server that holds two messages
 * for user-1. After init, setting the user makes the booster start the message screen from the
 * application context. The test builds that screen, closes the first message, skips the rest for
 * today, and then sets the same user again. It finally checks that neither a new screen nor a new
 * request follows.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvitec.booster.R;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.server.BoosterServer;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrl;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenvitec.booster")
public class InAppMessageNavigatorTest {
    private BoosterServer server;

    @After
    public void tearDown() {
        server.stop();
    }


    /**
     * Once the host sets a user, the user's messages open over the app one at a time; "not today" closes them, and
     * they are not asked for again that day. The set-up also installs the booster's crash reporter.
     */
    @Test
    public void showsTheUsersMessagesUntilSkippedForTheDay() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", true, 60000);
        server.addInAppMessage("app-key", "user-1", "m-1", null, "봄맞이 이벤트", null);
        server.addInAppMessage("app-key", "user-1", "m-2", null, "출석 체크", null);
        Application app = RuntimeEnvironment.getApplication();
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, new ServerUrl(server.url()));
        BuzzBooster.init(app, new BuzzBoosterConfig("app-key", null));
        // The default uncaught-exception handler is process-wide, so after init it stays in place
        // for the rest of the process.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof SentryLight);

        BuzzBooster.getInstance().setUserId("user-1");
        // The screen is started from the application, not from an activity, so the wait uses the
        // application's shadow.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InAppMessageActivity.class.getName(), started.getComponent().getClassName());
        InAppMessageActivity activity = Robolectric.buildActivity(InAppMessageActivity.class, started).setup().get();
        TextView title = activity.findViewById(R.id.bst_in_app_message_title);
        assertEquals("봄맞이 이벤트", title.getText().toString());
        // Closing shows the next message in the same screen, so the title view read earlier now
        // holds the second title.
        activity.findViewById(R.id.bst_in_app_message_close).performClick();
        assertEquals("출석 체크", title.getText().toString());
        activity.findViewById(R.id.bst_in_app_message_skip_today).performClick();
        assertTrue(activity.isFinishing());

        // Request count before setting the user again; an unchanged count afterwards shows the
        // messages were not fetched again.
        int asked = server.received.size();
        BuzzBooster.getInstance().setUserId("user-1");
        // The sleep and looper idle give any work triggered by setUserId time to run before
        // checking that no screen was started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(asked, server.received.size());
    }
}
