/*
 * Tests the Gad offerwall reached from the app's main screen. Each test signs a user up and in on
 * a Backend server, fixes ANDROID_ID, and points NetworkModule.serverUrl at a fresh GadServer,
 * clearing it afterwards. open() follows the "gpa" landing through ProductExternalActivity to
 * GadDialogActivity, and tap() opens an ad's detail. The tests follow the fragment in
 * R.id.fragment_full through joining app, web and mission ads, completing a performed ad once,
 * inquiries, reopening the help desk and hiding a swiped ad, reading outcomes from toasts and the
 * server's request record.
 */
package com.ralnezo.sdk.ui;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.provider.Settings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.module.NetworkModule;
import com.ralnezo.sdk.server.GadServer;
import com.ralnezo.sdk.ui.fragment.AdDetailFragment;
import com.ralnezo.sdk.ui.fragment.AdMissionFragment;
import com.ralnezo.sdk.ui.fragment.GadPerformFragment;
import com.ralnezo.sdk.ui.fragment.InquiryFragment;
import com.ralnezo.sdk.ui.fragment.JsBridge;
import com.google.gson.JsonObject;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.aos.ui.offerwall.ProductExternalActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The Gad offerwall, opened from the app's offerwall screen: its list of the ad server's ads, and an ad's detail. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the SDK keeps one repository, set up once, for the process.
@Config(instrumentedPackages = "com.ralnezo.sdk")
public class GadDialogActivityTest {
    private BackendServer backend;
    /**
     * Started for each test in signIn and stopped in stop, after NetworkModule.serverUrl is
     * cleared.
     */
    private GadServer gad;
    /**
     * The signed-up user's JSON; its "userID" must appear as uid in join requests.
     */
    private JSONObject session;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        BenefitSdkFixture.adServer();
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // A fixed ANDROID_ID is put in place before any screen of the offerwall is opened.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        session = Screens.signUp(backend, "kakao-gad", "광고사람");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), session);
        gad = new GadServer("P");
        // serverUrl is static, so it is set for each test here and set back to null in stop() so
        // no later test reaches a stopped server.
        NetworkModule.serverUrl = gad.url();
    }

    @After
    public void stop() {
        NetworkModule.serverUrl = null;
        gad.stop();
        backend.stop();
    }

    /** The offerwall screen's "gpa" landing opens Gad's list; a tapped ad opens its detail. */
    @Test
    public void theAppOpensTheListAndAnAdsDetail() throws Exception {
        gad.addAd("ad-1", 1, "게임 설치하기", 300, "https://store.example/game", "GAD");
        gad.addAd("ad-2", 4, "설문 참여하기", 50, "https://survey.example/1", "GAD");
        GadDialogActivity list = open();

        waitFor(() -> ScreenTexts.shows(list, "게임 설치하기"));
        assertTrue(ScreenTexts.shows(list, "300 P"));
        assertTrue(ScreenTexts.shows(list, "설문 참여하기"));
        // The list is fetched with a GET under /media/ whose path contains /advertisements.
        assertTrue(gad.received().stream().anyMatch(r -> r.startsWith("GET /media/")
                && r.contains("/advertisements")));

        ScreenTexts.clickable(list, "설문 참여하기").performClick();
        // A tapped row puts AdDetailFragment in fragment_full; the wait is on the fragment, and
        // the layout pass lets its button and points be found.
        waitFor(() -> list.getSupportFragmentManager().findFragmentById(R.id.fragment_full) instanceof AdDetailFragment);
        Screens.layout(list.getWindow().getDecorView());
        waitFor(() -> ScreenTexts.shows(list, "참여하기") && ScreenTexts.shows(list, "50 P"));
    }

    /** An app ad: joining opens its store page and turns the button to the reward check, which needs the app. */
    @Test
    public void joiningAnAppAdOpensItsStoreThenChecksTheApp() throws Exception {
        JsonObject ad = gad.addAd("ad-1", 1, "게임 설치하기", 300, "https://store.example/game", "GAD");
        // The ad's "app" object names a package; with it, joining must open the store link and
        // turn the button into the reward check.
        JsonObject app = new JsonObject();
        app.addProperty("packageName", "com.example.game");
        ad.add("app", app);
        GadDialogActivity list = open();
        Fragment detail = tap(list, "게임 설치하기");

        ScreenTexts.clickable(list, "참여하기").performClick();
        waitFor(() -> ScreenTexts.shows(list, "적립 확인"));
        // The store link is started as ACTION_VIEW, and the join must be a POST for ad-1 carrying
        // this user's id as uid.
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/game", store.getDataString());
        String uid = "uid=" + session.getString("userID");
        assertTrue(gad.received().stream().anyMatch(r -> r.startsWith("POST /media/gpa_media_key/advertisements/ad-1/join")
                && r.contains(uid)));

        // Not installed: no reward is asked for.
        ScreenTexts.clickable(list, "적립 확인").performClick();
        // The package is not installed in the sandbox, so the check shows the not-installed toast,
        // keeps the detail added and sends no complete request.
        assertEquals("앱이 설치되어 있지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isAdded());
        assertFalse(gad.received().stream().anyMatch(r -> r.contains("/complete")));
    }

    /** The SDK's own web ad is performed in the app; when its page reports it done, the reward is asked for once. */
    @Test
    public void aPerformedAdIsCompletedOnce() throws Exception {
        gad.addAd("ad-2", 4, "설문 참여하기", 50, "https://survey.example/1", "GAD");
        // The script served for "4" returns true from shouldOverrideUrlLoading for any URL
        // containing "blocked".
        gad.setScript("4", "function shouldOverrideUrlLoading(url) { return url.indexOf('blocked') >= 0; }");
        GadDialogActivity list = open();
        tap(list, "설문 참여하기");

        ScreenTexts.clickable(list, "참여하기").performClick();
        waitFor(() -> list.getSupportFragmentManager().findFragmentById(R.id.fragment_full) instanceof GadPerformFragment);
        GadPerformFragment perform = (GadPerformFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_full);
        // The perform fragment fetches that script from /scripts/4; after settling, running it
        // through perform.script must return Boolean.TRUE for a blocked URL.
        waitFor(() -> gad.received().stream().anyMatch(r -> r.startsWith("GET /scripts/4")));
        Screens.settle();
        assertEquals(Boolean.TRUE, perform.script.run("shouldOverrideUrlLoading('https://survey.example/blocked')"));

        // A JsBridge made on the fragment calls setValid as the page would when the ad is done;
        // the success toast and exactly one complete request must follow.
        new JsBridge(perform).setValid("true");
        waitFor(() -> "참여가 완료되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, gad.received().stream().filter(r -> r.contains("/advertisements/ad-2/complete")).count());

        // Back on its detail, the done ad can't be joined again.
        waitFor(() -> list.getSupportFragmentManager().findFragmentById(R.id.fragment_full) instanceof AdDetailFragment);
        Screens.layout(list.getWindow().getDecorView());
        // A second join on the done ad only shows the already-completed toast, and the complete
        // count stays at 1.
        ScreenTexts.clickable(list, "참여하기").performClick();
        waitFor(() -> "이미 참여를 완료한 광고입니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, gad.received().stream().filter(r -> r.contains("/advertisements/ad-2/complete")).count());
    }

    /** A mission ad: joining opens its page with the user's account; once it is going on, its proof form opens. */
    @Test
    public void aMissionGoingOnOpensItsProofForm() throws Exception {
        JsonObject ad = gad.addAd("ad-3", 3, "리뷰 쓰기", 100, "https://mission.example/review", "GAD");
        // The detail's "require" text is what the proof form shows later.
        ad.getAsJsonObject("detail").addProperty("require", "리뷰 화면을 찍어 올려 주세요.");
        GadDialogActivity list = open();
        tap(list, "리뷰 쓰기");

        ScreenTexts.clickable(list, "참여하기").performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The first join opens the mission page with the user's email appended as a query
        // parameter.
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().startsWith("https://mission.example/review?email="));

        // Joined before: the server says the mission is going on.
        ScreenTexts.clickable(list, "참여하기").performClick();
        waitFor(() -> "이미 진행 중인 미션입니다.".equals(ShadowToast.getTextOfLatestToast()));
        // Back closes the detail; tapping the ad again must now open AdMissionFragment because the
        // mission is going on.
        list.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();

        tap(list, "리뷰 쓰기");
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.fragment_full) instanceof AdMissionFragment);
        waitFor(() -> ScreenTexts.shows(list, "리뷰 화면을 찍어 올려 주세요."));
        // Submitting without an image shows the attach-image toast, and no /mission request is
        // sent.
        ScreenTexts.clickable(list, "제출하기").performClick();
        assertEquals("이미지를 첨부해 주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(gad.received().stream().anyMatch(r -> r.contains("/mission")));
    }

    /** The help desk's inquiry about a joined ad reaches the server. */
    @Test
    public void anInquiryAboutAJoinedAdIsSent() throws Exception {
        gad.addAd("ad-1", 4, "설문 참여하기", 50, "https://tunnel.example/1", "GAD");
        GadDialogActivity list = open();
        tap(list, "설문 참여하기");
        // Joining first makes ad-1 a joined ad, so its title appears among the inquiry's choices.
        ScreenTexts.clickable(list, "참여하기").performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        list.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();

        Screens.layout(list.getWindow().getDecorView());
        ScreenTexts.clickable(list, "고객센터").performClick();
        Screens.settle();
        Screens.layout(list.getWindow().getDecorView());
        // The InquiryFragment is a child of the help-desk fragment in fragment_full, so it is
        // found by scanning that fragment's children; if more than one matched, the last would
        // win.
        InquiryFragment inquiry = null;
        for (Fragment f : list.getSupportFragmentManager().findFragmentById(R.id.fragment_full).getChildFragmentManager().getFragments()) {
            if (f instanceof InquiryFragment) inquiry = (InquiryFragment) f;
        }
        // Copied into an effectively final local so the lambdas below can use it.
        InquiryFragment form = inquiry;
        // The three choices must load before the spinner is expanded; the choice whose text is the
        // joined ad's title is then clicked by its position.
        waitFor(() -> form.binding.spinnerQuestion.getItems().size() == 3);
        form.binding.spinnerQuestion.expand();
        ListView choices = form.binding.spinnerQuestion.getListView();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if ("설문 참여하기".equals(String.valueOf(choices.getAdapter().getItem(i)))) {
                choices.performItemClick(null, i, i);
            }
        }
        form.binding.edit.setText("적립이 안 됐어요");
        form.binding.inquire.performClick();
        waitFor(() -> ScreenTexts.dialog().contains("문의 완료"));
        // The POST must name ad-1 as its category and carry the typed text percent-encoded in the
        // content field.
        assertTrue(gad.received().stream().anyMatch(r -> r.startsWith("POST /media/gpa_media_key/inquiries")
                && r.contains("category=ad-1") && r.contains("content=%EC%A0%81%EB%A6%BD")));
    }

    /** The help desk, closed and opened again, shows its inquiry form again. */
    @Test
    public void theHelpDeskOpenedAgainShowsItsInquiryForm() throws Exception {
        gad.addAd("ad-1", 4, "설문 참여하기", 50, "https://survey.example/1", "GAD");
        GadDialogActivity list = open();
        waitFor(() -> ScreenTexts.shows(list, "설문 참여하기"));
        // Two rounds, so the form's image-attach option must show on the second opening, after
        // back closed it, just as on the first.
        for (int i = 0; i < 2; i++) {
            Screens.layout(list.getWindow().getDecorView());
            ScreenTexts.clickable(list, "고객센터").performClick();
            Screens.settle();
            Screens.layout(list.getWindow().getDecorView());
            assertTrue(ScreenTexts.shows(list, "이미지 첨부"));
            list.getOnBackPressedDispatcher().onBackPressed();
            Screens.settle();
        }
    }

    /** An ad swiped away and confirmed is hidden: the list drops it, also when it is loaded again. */
    @Test
    public void aSwipedAwayAdIsHidden() throws Exception {
        gad.addAd("ad-1", 4, "설문 참여하기", 50, "https://survey.example/1", "GAD");
        gad.addAd("ad-2", 4, "퀴즈 풀기", 30, "https://quiz.example/1", "GAD");
        GadDialogActivity list = open();
        waitFor(() -> ScreenTexts.shows(list, "퀴즈 풀기"));
        Screens.layout(list.getWindow().getDecorView());

        View row = ScreenTexts.clickable(list, "퀴즈 풀기");
        // The row's parent's parent is taken as the RecyclerView, and y is the vertical centre of
        // the row's parent within it.
        RecyclerView ads = (RecyclerView) row.getParent().getParent();
        float y = ((View) row.getParent()).getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A finger-like drag: DOWN at x=100, MOVEs at 120, 160 and so on up to 1000 (23 moves,
        // event time rising with x), then UP at 1000 at 1200 ms.
        ads.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int x = 120; x <= 1000; x += 40) {
            ads.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        ads.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_UP, 1000, y, 0));
        // The confirm dialog quotes the ad's title, and its positive button confirms the hiding.
        waitFor(() -> ScreenTexts.dialog().contains("'퀴즈 풀기' 광고를 숨기시겠습니까?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> !ScreenTexts.shows(list, "퀴즈 풀기"));
        assertTrue(ScreenTexts.shows(list, "설문 참여하기"));
        // A new activity built from a plain ACTION_AD_LIST intent must still leave out the hidden
        // ad, so hiding outlives the first activity.
        GadDialogActivity again = Robolectric.buildActivity(GadDialogActivity.class,
                new Intent(Gad.ACTION_AD_LIST).setClassName(list, GadDialogActivity.class.getName())).setup().get();
        Screens.layout(again.getWindow().getDecorView());
        waitFor(() -> ScreenTexts.shows(again, "설문 참여하기"));
        assertFalse(ScreenTexts.shows(again, "퀴즈 풀기"));
    }

    /** Taps an ad of the list and waits for its detail. */
    private Fragment tap(GadDialogActivity list, String title) throws Exception {
        // Waits until the title's row can be clicked, then returns the fragment filling
        // fragment_full, which the tests use as the ad's detail.
        waitFor(() -> ScreenTexts.clickable(list, title) != null);
        ScreenTexts.clickable(list, title).performClick();
        Screens.settle();
        Screens.layout(list.getWindow().getDecorView());
        return list.getSupportFragmentManager().findFragmentById(R.id.fragment_full);
    }

    private GadDialogActivity open() throws Exception {
        // Cleared first so the wait below sees the value the main screen loads, not one left from
        // an earlier test.
        AppConfig.offerwallExternalPlaystoreProviders = null;
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNewActivity.class)).setup().get();
        waitFor(() -> AppConfig.offerwallExternalPlaystoreProviders != null);
        // Activities the main screen started during setup are dropped, so the next started
        // activity is the landing's.
        shadowOf(main).clearNextStartedActivities();

        // The "gpa" landing makes the main screen start ProductExternalActivity, which starts the
        // Gad list intent checked below.
        LandingUtil.requestLanding(main, "100210", "gpa");
        ProductExternalActivity screen = Robolectric.buildActivity(ProductExternalActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent offerwall = shadowOf(screen).getNextStartedActivity();
        assertEquals(Gad.ACTION_AD_LIST, offerwall.getAction());
        // The class name is set on the intent so Robolectric can build GadDialogActivity from it.
        offerwall.setClassName(screen, GadDialogActivity.class.getName());
        GadDialogActivity list = Robolectric.buildActivity(GadDialogActivity.class, offerwall).setup().get();
        Screens.layout(list.getWindow().getDecorView());
        return list;
    }
}
