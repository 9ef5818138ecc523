/*
 * Checks the referral screen under Robolectric against a local booster server seeded with user-2's
 * code "FRIEND7". The booster is initialised as user-1, and the screen is opened from the
 * navigator with the "referral" destination. Views are found by their shown text through the
 * ScreenTexts helpers, and the result is read from the server's stored referrer.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import static com.zenvitec.testing.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zenvitec.booster.external.BuzzBooster;
import com.zenvitec.booster.external.BuzzBoosterConfig;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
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
@Config(application = android.app.Application.class, instrumentedPackages = "com.zenvitec.booster")
public class ReferralActivityTest {
    private BoosterServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The "referral" destination's screen takes a friend's code: an unknown one is refused, a friend's is kept as the user's referrer. */
    @Test
    public void aFriendsCodeIsVerifiedThenAuthorized() throws Exception {
        server = BoosterServer.start(0);
        server.addApp("app-key", true, 60000);
        server.addReferralCode("app-key", "user-2", "FRIEND7");
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, new ServerUrl(server.url()));
        BuzzBooster.init(RuntimeEnvironment.getApplication(), new BuzzBoosterConfig("app-key", null));
        BuzzBooster.getInstance().setUserId("user-1");
        Intent referral = new ActivityNavigator(RuntimeEnvironment.getApplication())
                .getTargetIntent(key -> key.equals("destination") ? "referral" : null);
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class, referral).setup().get();
        View submit = ScreenTexts.clickable(activity, "등록하기");
        ViewGroup screen = (ViewGroup) submit.getParent();
        // The code field is found as the sibling just before the submit button, so the layout must
        // keep it in that place.
        EditText code = (EditText) screen.getChildAt(screen.indexOfChild(submit) - 1);

        code.setText("NOPE");
        submit.performClick();
        waitFor(() -> ScreenTexts.shows(activity, "없는 추천인 코드예요"));
        // A refused code leaves user-1 with no referrer on the server.
        assertNull(server.referrer("app-key", "user-1"));

        code.setText("FRIEND7");
        submit.performClick();
        waitFor(() -> ScreenTexts.shows(activity, "추천인을 등록했어요"));
        // The referrer is stored as the app key and the code owner's id joined by "/".
        assertEquals("app-key/user-2", server.referrer("app-key", "user-1"));
    }
}
