/*
 * Drives the offerwall's in-app web activity under Robolectric. Each test gets a fresh
 * OfferwallServer in @Before and stops it in @After. participate() follows the real path: a
 * deep-link intent opens the ad's detail, its call-to-action is tapped, and the web activity is
 * built from the intent the detail starts. The tests check the loaded landing URL, the toolbar
 * title, the participate request, the "SharedWeb" bridge retitling and closing the page, the SDK's
 * own browser link, and a picked file being handed back to the page.
 */
package co.vellezo.offerwall.ui.web;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.server.OfferwallServer;
import co.vellezo.offerwall.ui.activity.OfwDetailActivity;
import vellezo.offerwall.DeepLinkRouter;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.SdkTestSupport;
import vellezo.offerwall.VellezoSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The offerwall's in-app browser, as an ad that lands in the app opens it: its page, the page's bridge and files. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (the extra instrumented package keys it): the offerwall SDK keeps the context of its first set-up.
@Config(application = Application.class, instrumentedPackages = "co.vellezo.offerwall.ui.web")
public class VellezoOfwWebActivityTest {
    /**
     * Created anew for each test and stopped after it, so no server outlives its test.
     */
    private OfferwallServer server;

    @Before
    public void pointTheSdkAtTheStandIn() throws Exception {
        server = new OfferwallServer();
        SdkTestSupport.useStandIn(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the ad's detail the way its list entry links it, taps its button, and opens the browser it starts. */
    private VellezoOfwWebActivity participate() throws Exception {
        // Ad 8 gets a title and 300 points; the button label waited for below contains those
        // points as "300P". landInTheApp(8) is what this class relies on to make the detail start
        // VellezoOfwWebActivity.
        server.addAd(8, "웹 이벤트", 300);
        server.landInTheApp(8);
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is initialised and given a user before the detail opens, the same order used in
        // the points-link test.
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-8");
        // Routing the deep link through DeepLinkRouter gives the detail the same intent an ad's
        // list entry would send.
        Intent detailIntent = DeepLinkRouter.createIntent(app, Uri.parse("vellezo://offerwall/ads/8"));
        // Resumed but not laid out: the detail's layout listener resizes its image on every layout pass, which
        // Robolectric's synchronous frames would run without end.
        OfwDetailActivity detail = Robolectric.buildActivity(OfwDetailActivity.class, detailIntent)
                .create().start().resume().get();
        // waitFor polls until the label shows the ad's points, so the click below lands on a
        // button whose ad has been loaded.
        waitFor(() -> "300P 받기".contentEquals(((android.widget.Button) detail.findViewById(R.id.btn_call_to_action)).getText()));
        detail.findViewById(R.id.btn_call_to_action).performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it
        // off the queue.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(VellezoOfwWebActivity.class.getName(), browser.getComponent().getClassName());
        // Unlike the detail, the browser goes through full setup(), so its WebView and toolbar are
        // in place for the tests.
        return Robolectric.buildActivity(VellezoOfwWebActivity.class, browser).setup().get();
    }

    @Test
    public void anAdThatLandsInTheAppShowsItsPageWhoseBridgeTitlesAndClosesIt() throws Exception {
        VellezoOfwWebActivity browser = participate();
        WebView web = browser.findViewById(R.id.web);
        Toolbar toolbar = browser.findViewById(R.id.toolbar);
        // The WebView must have loaded ad 8's landing URL, and the toolbar must start with the
        // ad's title.
        assertEquals("https://landing.example/ads/8", shadowOf(web).getLastLoadedUrl());
        assertEquals("웹 이벤트", toolbar.getTitle().toString());
        // The failure message lists every recorded request, so a missing participate call shows
        // what was sent instead.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/ads/8/participate")));

        // The bridge is fetched by the name registered on the WebView and called directly, as the
        // page's script would call it.
        bridge.JsBridge page = (bridge.JsBridge) shadowOf(web).getJavascriptInterface("SharedWeb");
        page.setTitle("이벤트 안내");
        // setTitle's effect is idled through the main looper before the toolbar is read, while
        // close() is checked without idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("이벤트 안내", toolbar.getTitle().toString());
        page.close();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void theSdksBrowserLinkCarriesThePointsPage() {
        Application app = RuntimeEnvironment.getApplication();
        OfwSdk.init(app, "pub-key");
        OfwSdk.setUserData("user-8");
        // openInAppBrowser(false) starts its activity from the application, so the started intent
        // is read from the application's shadow; its "url" extra must be the SDK's points URL.
        VellezoSdk.INSTANCE.openInAppBrowser(false);
        assertEquals(VellezoSdk.INSTANCE.getServerUrls().getPointsUrl(),
                shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aFileThePageAsksForIsPickedAndHandedToThePage() throws Exception {
        VellezoOfwWebActivity browser = participate();
        WebView web = browser.findViewById(R.id.web);
        List<Uri[]> handed = new ArrayList<>();
        // The chrome client is called the way the WebView would call it when the page's file input
        // is used; handed collects each Uri array passed back.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // The params ask for one image file with no capture; createIntent returns null, and the
        // chooser the activity starts must still use ACTION_GET_CONTENT.
        chrome.onShowFileChooser(web, (ValueCallback<Uri[]>) handed::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });

        Intent chooser = shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The picked image comes back as RESULT_OK with its URI as data; after idling, exactly one
        // callback holding that single URI must reach the page.
        shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/images/5")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, handed.size());
        assertEquals("content://media/images/5", handed.get(0)[0].toString());
    }
}
