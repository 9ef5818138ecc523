/*
 * Signs up a new user by real touch events through every screen, from the launcher to an entry in
 * the main screen's menu. It runs on a 360 by 740 dp configuration with native graphics, against a
 * local backend and the benefit SDK fixture. Each step waits for the next activity or join
 * fragment, and Screens.next builds each following activity from the previous one. tap asserts
 * that a control shows, has a size, lies inside the window and, for non-editable text, has words.
 * It then sends a down and up pair at the control's middle, with listen reporting whether a view
 * in the control's subtree received the touch.
 */
package com.zalsatix.aos;

import static com.zalsatix.aos.ui.Screens.settle;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.join.JoinGuideActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.BackendServer;

/**
 * A new user's way from the launcher to the main screen's menu, by touch, on a phone of 360 by 740 dp: each control
 * tapped must have a size, lie on the screen and take the touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    /**
     * Started in setUp and stopped in tearDown. The test also waits on the requests it records.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        BenefitSdkFixture.adServer();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the log-in and the main screen ask for.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_NUMBERS");
        shadowOf(app).grantPermissions(AppConfig.permissionsApi33);
        // Gives TelephonyManager a line number for code that reads the device's phone number.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+821012345678");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aNewUserSignsUpByTouchFromTheLauncherToTheMainScreensMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Activity intro = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();

        // Taken off the intro's queue. The intro's next start, the log-in, is waited for after the
        // guide's result.
        Intent guideIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(JoinGuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(JoinGuideActivity.class, guideIntent).setup().get();
        // The guide needs next once and start twice before it finishes.
        tap(guide, R.id.btn_next);
        tap(guide, R.id.btn_start);
        tap(guide, R.id.btn_start);
        assertTrue(guide.isFinishing());
        // Passes the guide's result code back to the intro, which then starts the log-in.
        shadowOf(intro).receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);

        waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Activity login = Screens.next(intro);
        // The first log-in option's item layout is tapped, not the row itself.
        tap(login, firstRow(login, R.id.rcv_login_list).findViewById(R.id.ly_item));

        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        FragmentActivity join = Screens.next(login);
        // Each join step is a fragment in ly_container, so the walk waits for the expected
        // fragment type before it touches that step.
        waitFor(() -> step(join) instanceof app.join.steps.TermsAgreementFragment);
        tap(join, R.id.tv_term_service);
        tap(join, R.id.tv_term_personal_information);
        tap(join, R.id.tv_term_location);
        tap(join, R.id.bt_next);

        waitFor(() -> step(join) instanceof app.join.steps.PhoneVerifyFragment);
        Fragment phone = step(join);
        type(join, R.id.et_phone_number, "01012345678");
        tap(join, R.id.bt_request_sms);
        // Waits until the backend has recorded the verification request. settle then lets the app
        // handle the reply before the code is typed.
        waitFor(() -> !server.received("POST /account/user/phone/verification").isEmpty());
        settle();
        // The auth code comes from Screens.codeFor applied to the phone step's verificationId
        // field, so the step must already hold the id from the call above.
        type(join, R.id.et_auth_code, Screens.codeFor((String) Screens.field(phone, "verificationId")));
        tap(join, R.id.bt_next);

        waitFor(() -> step(join) instanceof app.join.steps.NicknameFragment);
        type(join, R.id.et_nickname, "걸어서가입");
        tap(join, R.id.bt_request_nickname);
        // The next button is enabled only after the nickname check returns, so tapping earlier
        // would hit a disabled control.
        waitFor(() -> join.findViewById(R.id.bt_next).isEnabled());
        tap(join, R.id.bt_next);

        waitFor(() -> step(join) instanceof app.join.steps.GenderFragment);
        tap(join, R.id.tv_gender_woman);
        tap(join, R.id.bt_next);
        waitFor(() -> step(join) instanceof app.join.steps.MaritalStatusFragment);
        tap(join, R.id.tv_marriage_no);
        tap(join, R.id.bt_next);
        waitFor(() -> step(join) instanceof app.join.steps.OptionListFragment);
        // The first row of the birth-year list. firstRow waits until the list has bound at least
        // one row.
        tap(join, firstRow(join, R.id.rcv_birth_year_list).findViewById(R.id.ly_container));
        tap(join, R.id.bt_next);
        waitFor(() -> step(join) instanceof app.join.steps.ServiceSelectFragment);
        tap(join, firstRow(join, R.id.rcv_residence_list).findViewById(R.id.ly_container));
        tap(join, R.id.bt_next);

        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        Activity complete = Screens.next(join);
        tap(complete, R.id.ly_container_confirm);

        Activity main = Screens.next(complete);
        // Once the account has loaded, the point-home page's menu button, which the page reports by a broadcast, opens the drawer.
        String hamburger = "zzal.action.pointhome.main.click.hamburger";
        // Sending the broadcast before the main screen has registered for this action would reach
        // no receiver, so the test waits for the registration.
        waitFor(() -> shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.getIntentFilter().hasAction(hamburger)));
        AlertDialog notibar = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notification-bar prompt is declined through the dialog's own window. While open, it
        // would cover the main screen and tap would fail.
        tap(notibar.getWindow().getDecorView(), notibar.getButton(DialogInterface.BUTTON_NEGATIVE));
        // setPackage keeps the broadcast inside this app's package.
        app.sendBroadcast(new Intent(hamburger).setPackage(app.getPackageName()));
        // The drawer slides in by animation, so its menu item has its final place only after these
        // frames.
        frames(main);
        tap(main, R.id.bmt_bugger_menu_app_info);
        // The menu entry starts the app-info settings screen.
        assertEquals("com.zalsatix.aos.ui.config.ConfigAppInfoActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Draws the screen for a second, frame by frame, as a display would, so that an animation (the drawer's slide) runs. */
    private static void frames(Activity screen) {
        View window = screen.getWindow().getDecorView();
        // The bitmap takes the window's size in pixels. Bitmap.createBitmap throws if the window
        // has not been laid out yet, because its width or height would be 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms advance the clock by 960 ms, drawing after each step as a display
        // would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    private static Fragment step(FragmentActivity join) {
        // The join step now shown. The steps replace one another in this container.
        return join.getSupportFragmentManager().findFragmentById(R.id.ly_container);
    }

    private static View firstRow(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        // The rows are bound asynchronously, so the first child exists only once the list has laid
        // out a row.
        waitFor(() -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    private static void type(Activity screen, int field, String text) throws InterruptedException {
        // The field is tapped first, so the same size and position checks apply to it. The text is
        // then set directly instead of typed key by key.
        tap(screen, field);
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void tap(Activity screen, int id) throws InterruptedException {
        tap(screen, screen.findViewById(id));
    }

    /** Taps the control's middle through the window, after checking that it shows, has a size and lies on the screen. */
    private static void tap(Activity screen, View control) throws InterruptedException {
        tap(screen.getWindow().getDecorView(), control);
    }

    private static void tap(View window, View control) throws InterruptedException {
        // Settling first lets layout and pending work finish, so the position read below is
        // current.
        settle();
        // getResourceEntryName throws if the control has no id, so every control tapped this way
        // needs a resource id.
        String name = control.getResources().getResourceEntryName(control.getId());
        int[] at = new int[2];
        // Coordinates are relative to the window, the same frame in which dispatchTouchEvent on
        // the decor view reads touch positions.
        control.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + control.getWidth(), at[1] + control.getHeight());
        assertTrue(name + " does not show", control.isShown());
        assertFalse(name + " is 0 px: " + place, place.isEmpty());
        // Example: in a window 360 px wide, a control at x 300 that is 80 px wide ends at 380 and
        // fails this check.
        assertTrue(name + " is off the screen: " + place, new Rect(0, 0, window.getWidth(), window.getHeight()).contains(place));
        // An EditText may be empty before it is typed into, so only other text views must show
        // words.
        if (control instanceof TextView && !(control instanceof EditText)) {
            assertTrue(name + " has no word", ((TextView) control).getText().length() > 0);
        }
        // A one-element array, so the listener lambdas can set the flag.
        boolean[] reached = {false};
        List<Runnable> undo = new ArrayList<>();
        // Wraps the listeners of the whole subtree, so a touch taken by a child inside the control
        // also counts.
        listen(control, reached, undo);
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.centerX(), place.centerY(), 0));
        // Down and up at the same point, 50 ms apart, read as a tap rather than a long press or a
        // drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, place.centerX(), place.centerY(), 0));
        // Puts back every original listener before asserting, even though the touch may already
        // have changed the screen.
        undo.forEach(Runnable::run);
        assertTrue(name + " is covered: the touch at its middle did not reach it", reached[0]);
        settle();
    }

    /** Notes a touch that the control, or a view inside it, takes, keeping the touch listeners that they have. */
    private static void listen(View view, boolean[] reached, List<Runnable> undo) {
        try {
            // View has no public getter for its touch listener, so the private listener holder is
            // read through reflection. A platform without these members ends the test with an
            // AssertionError.
            Method info = View.class.getDeclaredMethod("getListenerInfo");
            info.setAccessible(true);
            Object listeners = info.invoke(view);
            Field field = listeners.getClass().getDeclaredField("mOnTouchListener");
            field.setAccessible(true);
            View.OnTouchListener own = (View.OnTouchListener) field.get(listeners);
            view.setOnTouchListener((v, event) -> {
                reached[0] = true;
                // Returns the original listener's result, or false when there was none. The view's
                // own onTouchEvent then still runs, so clicks behave as before.
                return own != null && own.onTouch(v, event);
            });
            // Restores the exact earlier listener, null included.
            undo.add(() -> view.setOnTouchListener(own));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (view instanceof ViewGroup) {
            // Recurses into children, wrapping and recording an undo for each view in the subtree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) listen(((ViewGroup) view).getChildAt(i), reached, undo);
        }
    }
}
