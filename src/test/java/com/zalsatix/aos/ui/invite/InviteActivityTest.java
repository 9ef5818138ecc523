/*
 * Checks what the invite screens hand to the system share sheet, with no backend. Setup stores a
 * user ID and nickname and overwrites the friend and event pages of the remote invite config with
 * known titles and templates, so each test can assert on exact text. The templates use ##NICK##,
 * ##NEWLINE## and ##URL## placeholders, which the screens replace with the nickname, a line break
 * and an invite link carrying utm campaign and content parameters.
 */
package com.zalsatix.aos.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalsatix.aos.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.LandingUtil;
import app.core.RemoteConfigLoader;
import config.InviteConfig;
import prefs.AppPreferences;

/** The invite screens hand the user's invite link, with the page's own text and campaign, to the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Before
    public void signedIn() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId("user-7");
        prefs.setNickname("초대왕");
        // The config objects are changed in place, so these values hold for every screen opened in
        // the test.
        config(RemoteConfigLoader.getInviteRemoteConfig().friend, "친구 초대", "##NICK##님이 초대해요##NEWLINE####URL##");
        config(RemoteConfigLoader.getInviteRemoteConfig().event, "쿠폰 초대", "##NICK##님의 쿠폰 선물 ##URL##");
    }

    private static void config(InviteConfig page, String title, String content) {
        page.inviteWindowTitle = title;
        page.inviteContent = content;
    }

    /** The share sheet the screen started last: its title and the shared text. */
    private static String[] shared(android.app.Activity screen) {
        // getNextStartedActivity also removes the intent, so call this once per share.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which is where the shared text
        // is.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return new String[]{chooser.getStringExtra(Intent.EXTRA_TITLE), send.getStringExtra(Intent.EXTRA_TEXT)};
    }

    @Test
    public void theInviteScreenSharesTheFriendInviteAndOpensTheCodeEntry() {
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();

        screen.findViewById(R.id.tv_invite_request).performClick();
        String[] share = shared(screen);
        assertEquals("친구 초대", share[0]);
        // With the nickname 초대왕 the friend template gives the nickname line, a newline, then the
        // link.
        assertTrue(share[1], share[1].startsWith("초대왕님이 초대해요\nhttps://"));
        // The link names the friend campaign and carries user-7, the stored user ID, as its
        // content.
        assertTrue(share[1], share[1].contains("utm_campaign=friend") && share[1].contains("utm_content=user-7"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(R.id.tv_invite_registration).performClick();
        assertEquals(InviteRegistrationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCouponInviteSharesTheEventText() {
        InviteActivity from = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The landing code is resolved from an invite screen, and the intent it starts builds the
        // coupon invite screen.
        LandingUtil.requestLanding(from, "101802", null);
        InviteCouponActivity screen = Robolectric.buildActivity(InviteCouponActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        screen.findViewById(R.id.btn_invite).performClick();
        String[] share = shared(screen);
        assertEquals("쿠폰 초대", share[0]);
        // The event template has no line break, so the link follows the text after a single space.
        assertTrue(share[1], share[1].startsWith("초대왕님의 쿠폰 선물 https://") && share[1].contains("utm_campaign=snowcoupon"));
    }
}
