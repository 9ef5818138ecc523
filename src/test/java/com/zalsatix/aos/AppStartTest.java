/*
 * Starts the app as the launcher would, against a local backend. It follows the intents each
 * screen records, building every next activity by hand from the recorded intent. One test takes a
 * new user from the intro through the join guide to the log-in. The other stores a signed-up user
 * in the preferences and expects the lock-screen intro, then, after that screen's OK result, the
 * main screen. describe turns a window's view tree into a text listing that the first test prints
 * and searches.
 */
package com.zalsatix.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import backend.Backend;
import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import prefs.AppPreferences;

/**
 * The app's start: the manifest's application (AppApplication) and its launcher activity, against the stand-in
 * backend. README's start command runs this class and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void launcherOpensTheIntroWhichTakesANewUserThroughTheJoinGuideToTheLogIn() throws Exception {
        // The manifest's launcher intent, so the test follows whatever the manifest declares
        // rather than a hard-coded activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(describe(intro));
        assertEquals("com.zalsatix.aos.ui.intro.IntroMainActivity", intro.getClass().getName());

        // A new user sees the join guide first.
        ShadowActivity shadow = shadowOf(intro);
        // getNextStartedActivity takes the intro's first started intent off the shadow's queue, so
        // later calls see only what follows.
        Intent guideIntent = shadow.getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> guideClass = (Class<? extends Activity>) Class.forName(guideIntent.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(guideClass, guideIntent).setup().get();
        String screen = describe(guide);
        System.out.println(screen);
        assertEquals("com.zalsatix.aos.ui.join.JoinGuideActivity", guide.getClass().getName());
        assertTrue(screen, screen.contains("가입 시작"));

        // Start, tapped twice, ends the guide; with no account on the device the intro goes on to the log-in.
        View start = guide.findViewById(guide.getResources().getIdentifier("btn_start", "id", guide.getPackageName()));
        start.performClick();
        // A single tap does not end the guide: the assertion below needs the second one to finish
        // it.
        start.performClick();
        assertTrue(guide.isFinishing());
        // Hands the guide's result code to the intro as onActivityResult, which is what moves the
        // intro on.
        shadow.receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);
        Intent next = null;
        // Polls for up to 15 s of real time. Each round sleeps 5 ms for background threads and
        // advances the main looper by 100 ms of fake time, until the intro starts something. If
        // nothing starts in time, next stays null and the getComponent call below throws.
        for (long end = System.currentTimeMillis() + 15_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            // idleFor moves the paused looper's clock forward, so delayed posts run without
            // waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadow.getNextStartedActivity();
        }
        assertEquals("com.zalsatix.aos.ui.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signedInUserGoesThroughTheLockScreenIntroToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the "intro" account on the backend before the preferences are prepared for the
        // intro.
        Backend.signUp("intro");
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Both preference calls happen before the intro is built, so the intro reads them when it
        // is created.
        prefs.prepareIntro();
        prefs.setJoinCase(1);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");

        Activity intro = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName("com.zalsatix.aos.ui.intro.IntroMainActivity")).setup().get();
        ShadowActivity shadow = shadowOf(intro);
        // verifyLogin runs 750 ms after the permissions are seen, then waits on the token call.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 15_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The shadow is peeked twice, once to test for null and once for the intent. Peeking
            // does not take the entry off the queue.
            next = shadow.peekNextStartedActivityForResult() == null ? null : shadow.peekNextStartedActivityForResult().intent;
        }
        // Notifications are off until the lock screen turns them on: the lock-screen intro comes first (code 1004).
        assertEquals("com.zalsatix.aos.ui.intro.IntroLockScreenActivity", next.getComponent().getClassName());
        // Takes the lock-screen intent off the queue, so the next getNextStartedActivity returns
        // what the intro starts after the result.
        shadow.getNextStartedActivity();
        // RESULT_OK from the lock-screen intro is what sends the intro on to the main screen.
        shadow.receiveResult(next, Activity.RESULT_OK, null);
        assertEquals("com.zalsatix.aos.ui.main.MainNewActivity", shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** The activity, then each shown text and button of its window, a line each. */
    static String describe(Activity activity) {
        // The first line names the activity's class. The view lines follow in tree order.
        StringBuilder out = new StringBuilder("screen: ").append(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A clickable TextView is marked as a button too, so tappable labels show up with
            // their text.
            boolean button = view instanceof Button || view.isClickable();
            out.append(button ? "  [button] " : "  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, in child order, so the listing reads in layout order.
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
