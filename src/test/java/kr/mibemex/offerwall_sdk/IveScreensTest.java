/*
 * Starts the IVE SDK's declared screens and its join service directly by Intent under Robolectric.
 * Each test gets a fresh IveServer whose URL is set into ApiClient beforehand, and the server is
 * stopped afterwards. Most tests first call getEarnAdPoints through hostSetsUp, which sets the SDK
 * up for the user and leaves one request on the server; later request counts start from that
 * baseline. Answers from the permission screen and the join service are broadcasts, caught by
 * receivers registered on LocalBroadcastManager and awaited with Screens.waitFor.
 */
package kr.mibemex.offerwall_sdk;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.ScreenTexts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kr.mibemex.offerwall_sdk.b.CpsAd;
import kr.mibemex.offerwall_sdk.b.CpsBanner;
import kr.mibemex.offerwall_sdk.screens.ads.cps.banner.all.CpsAllBannerActivity;
import kr.mibemex.offerwall_sdk.screens.inquiry.InquiryActivity;
import kr.mibemex.offerwall_sdk.screens.permission.PermissionActivity;
import kr.mibemex.offerwall_sdk.server.IveServer;
import kr.mibemex.offerwall_sdk.services.AdJoinService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The IVE offerwall's screens and service that its manifest declares, started by their Intents in the running app
 * once a host app has set the SDK up for its user: the inquiry form, the CPS banners, the permission screen and the
 * join service.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the SDK keeps its device info for the process.
@Config(instrumentedPackages = "kr.mibemex.offerwall_sdk.core")
public class IveScreensTest {
    private IveServer server;
    /**
     * The running test's Robolectric application, taken in setUp so that every helper and Intent
     * in the test uses it.
     */
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new IveServer();
        kr.mibemex.offerwall_sdk.e.ApiClient.serverUrl = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The host app sets the SDK up for its user, as IveOfferwall's entries do, and the server knows the device. */
    private void hostSetsUp(String userId) throws Exception {
        AtomicReference<Boolean> answered = new AtomicReference<>();
        // The call is used only to set the SDK up, so the value of success is ignored.
        IveOfferwall.getEarnAdPoints(app, new IveOfferwall.UserData(userId), (success, point, msg) -> answered.set(success));
        // This waits until the callback has run at all. Afterwards the server holds exactly one
        // request, the baseline the inquiry and join tests count from.
        waitFor(() -> answered.get() != null);
    }

    private List<Intent> broadcasts(String action) {
        List<Intent> heard = new ArrayList<>();
        // The returned list fills as matching broadcasts arrive after this call; anything sent
        // before registration is not in it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(action));
        return heard;
    }

    @Test
    public void anInquiryGoesToTheServerForTheUserAndClosesTheForm() throws Exception {
        hostSetsUp("ive-user-7");
        Activity screen = Robolectric.buildActivity(InquiryActivity.class, new Intent(app, InquiryActivity.class))
                .setup().get();
        // The send button is clicked twice: first with the form empty, then with text.
        Button send = screen.findViewById(R.id.kr_mibemex_offerwall_sdk_inquiry_send);

        // Nothing typed: nothing is sent.
        send.performClick();
        // Lets any work the click posted run, so the count below reflects it; the server still
        // holds only the setup request.
        Screens.settle();
        assertEquals(1, server.received().size());

        ((EditText) screen.findViewById(R.id.kr_mibemex_offerwall_sdk_inquiry_content)).setText("포인트가 안 들어왔어요");
        send.performClick();
        // A successful send closes the form, and that is what the wait watches for.
        waitFor(screen::isFinishing);
        // Index 1 is the inquiry, right after the setup request at index 0.
        String sent = server.received().get(1);
        assertTrue(sent, sent.startsWith("POST /sdk/inquiry "));
        assertTrue(sent, sent.contains("uid=ive-user-7"));
        // The typed text is sent URL-encoded in the request, and only its start is checked.
        assertTrue(sent, sent.contains("content=%ED%8F%AC%EC%9D%B8%ED%8A%B8"));
        // The server records each inquiry as the user id, a colon and the text.
        assertEquals(List.of("ive-user-7: 포인트가 안 들어왔어요"), server.inquiries());
    }

    @Test
    public void aTappedCpsBannerOpensItsAdsInThePointName() throws Exception {
        hostSetsUp("ive-user-8");
        // Two banners: the first has no ads, and the second has one CPS ad of 1500.
        ArrayList<CpsAd> shoes = new ArrayList<>();
        shoes.add(new CpsAd("31", "운동화 구매", 1500));
        ArrayList<CpsBanner> banners = new ArrayList<>();
        banners.add(new CpsBanner("식품 기획전", new ArrayList<>()));
        banners.add(new CpsBanner("신발 기획전", shoes));
        // The banners travel as parcelables, together with the point name that follows each
        // reward.
        Intent intent = new Intent(app, CpsAllBannerActivity.class)
                .putParcelableArrayListExtra("bundle_key_cps_banner_list", banners)
                .putExtra("bundle_key_point_name", "캐시");
        Activity all = Robolectric.buildActivity(CpsAllBannerActivity.class, intent).setup().get();
        // The first banner's title is shown without any tap.
        assertTrue(ScreenTexts.shows(all, "식품 기획전"));

        ListView list = Screens.layout(all.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list));
        // Row 1 is the second banner, so its ads open in a new screen, which Screens.next builds
        // from the started Intent.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity ads = Screens.next(all);
        Screens.layout(ads.findViewById(R.id.kr_mibemex_offerwall_sdk_ad_list));
        assertEquals("신발 기획전", ads.getTitle().toString());
        // The opened screen takes the banner's title and shows each ad as its title, two spaces,
        // +reward and the point name.
        assertTrue(ScreenTexts.shows(ads, "운동화 구매  +1500캐시"));
    }

    @Test
    public void thePermissionScreenAsksForTheSdksPermissionsAndFinishesWithTheAnswer() throws Exception {
        // Registered before the screen starts, so no answer can be missed.
        List<Intent> heard = broadcasts("kr.mibemex.action.permission_check");
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class)).setup().get();
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without the permissions, the screen first shows a dialog with the SDK's request text.
        assertTrue(ScreenTexts.dialog().contains(app.getString(R.string.kr_mibemex_offerwall_sdk_request_permission)));

        why.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The request uses code 1 and asks for exactly AppPermissions.PERMISSIONS, in order.
        assertEquals(1, asked.requestCode);
        assertEquals(List.of(AppPermissions.PERMISSIONS), List.of(asked.requestedPermissions));
        // Nothing is broadcast until the user answers the request.
        assertTrue(heard.isEmpty());

        // The user denies: the answer goes out as not granted, and the screen closes.
        screen.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> !heard.isEmpty());
        // The default of true makes this check fail if the extra is missing.
        assertEquals(false, heard.get(0).getBooleanExtra("bundle_key_permission_granted", true));
        assertTrue(screen.isFinishing());

        // Once they are granted, the screen answers at once and closes.
        shadowOf(app).grantPermissions(AppPermissions.PERMISSIONS);
        PermissionActivity again = Robolectric.buildActivity(PermissionActivity.class,
                new Intent(app, PermissionActivity.class)).setup().get();
        // The second screen's answer is the second intent in the same list.
        waitFor(() -> heard.size() == 2);
        // Here the default is false, so a missing extra fails the check.
        assertEquals(true, heard.get(1).getBooleanExtra("bundle_key_permission_granted", false));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theJoinServiceReportsAJoinedAdOnceAndTheUserIsCredited() throws Exception {
        // The ad the service will credit, worth 300 points.
        server.addAd("41", "앱 설치", 300, "com.example.game", 1);
        hostSetsUp("ive-user-9");
        // The joined ad as the SDK keeps it.
        app.getSharedPreferences("kr.mibemex.offerwall_sdk.ads", Context.MODE_PRIVATE).edit()
                .putString("joined_ads", "[{\"ads_idx\":\"41\",\"package\":\"com.example.game\",\"type\":1,"
                        + "\"status\":\"NONE\"}]").commit();
        // Registered before the service starts, so the completion broadcast is caught.
        List<Intent> heard = broadcasts("kr.mibemex.action.ad_complete");
        // The service learns which package was installed through this extra.
        Intent installed = new Intent(app, AdJoinService.class).putExtra("bundle_key_package_name", "com.example.game");

        // startId 1. The test waits for the completion broadcast rather than for the service
        // itself.
        Robolectric.buildService(AdJoinService.class, installed).create().startCommand(0, 1);
        waitFor(() -> !heard.isEmpty());
        assertEquals("41", heard.get(0).getStringExtra("bundle_key_ad_index"));
        // The broadcast carries ad index 41 and status S.
        assertEquals("S", heard.get(0).getStringExtra("bundle_key_ad_complete_status"));
        // The server credited the ad's 300 points, and the report was the second request after
        // setup.
        assertEquals(300L, server.point("ive-user-9"));
        assertTrue(server.received().get(1).startsWith("POST /sdk/ad/complete "));

        // Reported: the same package's next install is not sent again.
        Robolectric.buildService(AdJoinService.class, installed).create().startCommand(0, 2);
        // Nothing should arrive here, so settle takes the place of a wait, and the counts must
        // stay at two requests and one broadcast.
        Screens.settle();
        assertEquals(2, server.received().size());
        assertEquals(1, heard.size());
    }
}
