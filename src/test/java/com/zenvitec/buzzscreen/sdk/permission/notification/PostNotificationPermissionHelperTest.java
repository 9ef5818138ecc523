/*
 * Checks that the notification permission is asked for only once. The helper launches the
 * permission screen, the screen requests POST_NOTIFICATIONS, and the result is fed back by hand to
 * reach the helper's observer. A second call is expected to emit without launching anything.
 */
package com.zenvitec.buzzscreen.sdk.permission.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zenvitec.buzzscreen.sdk.PreferenceStore;
import com.zenvitec.permission.BuzzPermission;
import com.zenvitec.permission.GrantStatus;
import com.zenvitec.permission.internal.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostNotificationPermissionHelperTest {
    @Test
    public void asksForNotificationsOnceThroughThePermissionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The preference store is built on the real application, so the "already asked" record is
        // what the second call reads.
        PostNotificationPermissionHelper helper = new PostNotificationPermissionHelper(
                app, new PostNotificationPreferenceStore(new PreferenceStore(app)), new BuzzPermission());

        // test() subscribes right away, and the request is expected to launch PermissionActivity
        // straight from that subscription.
        TestObserver<GrantStatus> result = helper.requestPostNotificationPermissionIfNeeded().test();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        // The recorded intent is replayed into a built activity, which makes the real permission
        // request.
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // Robolectric shows no dialog, so the denial is delivered straight into the activity's
        // result callback.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        result.assertValue(GrantStatus.DENIED);
        assertTrue(screen.isFinishing());

        // Once asked, the helper does not ask again.
        shadowOf(app).clearNextStartedActivities();
        // The second call emits GRANTED and starts no activity, even though the first ask was
        // denied.
        helper.requestPostNotificationPermissionIfNeeded().test().assertValue(GrantStatus.GRANTED);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
