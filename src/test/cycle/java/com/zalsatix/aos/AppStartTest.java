package com.zalsatix.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
    public void launcherOpensTheIntroScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        String screen = describe(activity);
        System.out.println(screen);
        assertEquals("com.zalsatix.aos.ui.intro.IntroMainActivity", activity.getClass().getName());
        assertTrue(screen, screen.contains("짤(시즌2)"));
    }

    /** The activity, then each shown text and button of its window, a line each. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: ").append(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean button = view instanceof Button || view.isClickable();
            out.append(button ? "  [button] " : "  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
