/*
 * Checks, under Robolectric and against a local backend, that showAsFloatingButton passes its
 * layout to the callback and places it as the first child of the host's SDK container. It also
 * checks that the layout's coin text is then filled from the server's answer. setUp starts the
 * server and initializes the SDK with a key and secret before each test, and tearDown stops the
 * server, so each test gets its own backend.
 */
package com.zenrovel.pointhome.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import backend.BackendServer;

import com.zalsatix.aos.R;
import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.button.FloatingButtonLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingButtonTest {
    /**
     * Started in setUp and stopped in tearDown, so there is one server per test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        PointHomeSDK.initializer(RuntimeEnvironment.getApplication(), "app-key", "app-secret", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The point-home button over the host screen: it shows the user's gettable coins from the point-home server. */
    @Test
    public void floatingButtonIsShownWithTheUsersCoins() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the layout out to the test.
        FloatingButtonLayout[] created = {null};
        // The callback returns Unit.INSTANCE because, seen from Java, it is a Kotlin function type
        // returning Unit.
        PointHomeActivityBuilder.with(host).userKey("member-7").showAsFloatingButton(null, layout -> {
            created[0] = layout;
            return Unit.INSTANCE;
        });
        assertNotNull(created[0]);
        ViewGroup container = host.findViewById(R.id.ph_sdk_container);
        // assertSame checks identity: the very layout given to the callback must be the
        // container's first child.
        assertSame(created[0], container.getChildAt(0));

        TextView coin = created[0].findViewById(R.id.ph_fb_tv_coin);
        // The loop polls for up to 15 seconds. The coin text starts empty and is only set when the
        // server's answer runs on the main looper, which Robolectric runs only when idled, so each
        // pass sleeps 10 ms and then drains the looper.
        long end = System.currentTimeMillis() + 15_000;
        while (coin.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test backend gives 0 gettable coins, so the text must read "0" and be visible, not
        // left empty or hidden.
        assertEquals("0", coin.getText().toString());
        assertEquals(View.VISIBLE, coin.getVisibility());
    }
}
