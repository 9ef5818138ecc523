/*
 * Drives the ALine offerwall activity under Robolectric the way the app reaches it. The provider
 * starts the wall from a host activity, and the test rebuilds the activity from that started
 * Intent. The test then talks to the wall page through the WebChromeClient's onJsAlert and reads
 * each answer back as the URL the WebView last loaded. Package add and remove broadcasts change
 * the install check's answer, and the close command or a refusal button must leave the activity
 * finishing.
 */
package kr.evvaria.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.OfferwallLauncher;
import prefs.AppPreferences;

/** The ALine offerwall that the app's external offerwall list opens: its wall page and the page's commands. */
@RunWith(RobolectricTestRunner.class)
public class ALineOfferWallActivityTest {
    /**
     * The first test grants these to the application before the wall opens. The second test passes
     * the same seven entries back as the request's permissions.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    /** The ALine provider opens the wall for the signed-in user, as the external offerwall list does. */
    private static ActivityController<ALineOfferWallActivity> open() {
        // The user id is stored before the provider runs, and the wall later reports this same id
        // through getUid.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId("aline-user-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OfferwallLauncher.OfferwallProviders.ALineProvider.openOfferwall(host);
        // The provider only starts an Intent from the host, so the test takes it from the host's
        // shadow and checks its target before building the real activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ALineOfferWallActivity.class.getName(), intent.getComponent().getClassName());
        // Only create() runs here, so each caller moves the activity on through start, resume and
        // visible itself.
        return Robolectric.buildActivity(ALineOfferWallActivity.class, intent).create();
    }

    /** The page's alert() carrying a command, as the wall page sends it; hands back what the page is called with. */
    private static String command(ALineOfferWallActivity wall, String command) {
        WebView web = findWebView(wall);
        // Calls the page's alert hook directly, with the command as the message. The JsResult
        // callback does nothing, because the reply the test reads is the URL loaded afterwards.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", command, new JsResult(result -> { }));
        // Idling lets any work the command posted run before the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    private static WebView findWebView(Activity wall) {
        ViewGroup content = wall.findViewById(android.R.id.content);
        // Depends on the layout shape: the content frame's first child is a group whose first
        // child is the WebView, and any other shape breaks this cast.
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void theWallLoadsItsPageForTheUserAndAnswersTheInstallCheckFromThePackageEvents() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<ALineOfferWallActivity> controller = open();
        ALineOfferWallActivity wall = controller.get();
        // The wall page is already loaded after create() alone, before start and resume.
        assertEquals("https://wall.example/?type=app&v=1.9", shadowOf(findWebView(wall)).getLastLoadedUrl());
        controller.start().resume().visible();
        assertEquals("aline-user-1", ALineOfferWallActivity.getUid());

        // The answer is matched as a substring, so the spacing inside the expected JSON fragment
        // must match exactly.
        assertTrue(command(wall, "aline://is_appinstalled/com.example.game").contains("\"data\": false"));
        // A package-added broadcast for the same package turns the answer to true. The looper idle
        // delivers it before the next command.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(command(wall, "aline://is_appinstalled/com.example.game").contains("\"data\": true"));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(command(wall, "aline://is_appinstalled/com.example.game").contains("\"data\": false"));

        command(wall, "aline://close");
        // The looper clock is moved on 10 ms rather than only idled, so work the close command
        // posts with a short delay runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(wall.isFinishing());
    }

    @Test
    public void aRefusedPermissionShowsTheRefusalAndItsButtonClosesTheWall() {
        ALineOfferWallActivity wall = open().start().resume().visible().get();
        // Nothing was granted in this test, and the result goes straight to the activity with
        // request code 100.
        wall.onRequestPermissionsResult(100, PERMISSIONS, new int[PERMISSIONS.length]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("충전소 권한을 거부하여"));
        // Clicking the dialog's positive button and idling must finish the wall.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wall.isFinishing());
    }
}
