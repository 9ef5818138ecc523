/*
 * Checks that the popup the offerwall server sends with the list links to its ad: a tap starts
 * OfwDetailActivity for that ad and closes the popup. Before each test the SDK is reset onto a
 * fresh OfferwallServer that serves one ad, id 5, and one popup linking to ads/5. The SDK is then
 * set up with a key and a user id. openListWithPopup starts the list screen and waits for the
 * popup's dialog, and the server is stopped after each test.
 */
package offerwall.popup;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalsatix.aos.ui.ScreenTexts;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.server.OfferwallServer;
import co.vellezo.offerwall.ui.activity.OfwDetailActivity;
import co.vellezo.offerwall.ui.activity.OfwListActivity;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.SdkTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The offerwall list's popup, which the server hands out with the list: shown once the list has loaded. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the offerwall SDK keeps the context of its first set-up.
@Config(application = Application.class, instrumentedPackages = "offerwall.popup")
public class PopupDialogFragmentTest {
    private OfferwallServer server;

    @Before
    public void pointTheSdkAtTheStandIn() throws Exception {
        server = new OfferwallServer();
        SdkTestSupport.useStandIn(server);
        server.addAd(5, "앱 설치", 200);
        // The link names ad 5, the id the test later expects in the started intent's AD_ID extra.
        server.addPopup(1, "https://img.example/popup.png", "vellezo://offerwall/ads/5");
        Application app = RuntimeEnvironment.getApplication();
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-5");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the offerwall list as the app does and waits for its popup. */
    private static Dialog openListWithPopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(OfwListActivity.class, new Intent(app, OfwListActivity.class)).setup();
        // The wait ends once a dialog shows this text, so the latest dialog taken next is the
        // popup.
        waitFor(() -> ScreenTexts.dialog().contains("오늘 하루 보지 않기"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aTapOnThePopupOpensTheAdItLinks() throws Exception {
        Dialog popup = openListWithPopup();
        View image = popup.findViewById(R.id.image);
        while (!image.isClickable()) image = (View) image.getParent();
        image.performClick();
        // Idling the main looper runs the work the click posted, so the started activity and the
        // dismissal are visible to the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfwDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("AD_ID", 0));
        assertFalse(popup.isShowing());
    }
}
