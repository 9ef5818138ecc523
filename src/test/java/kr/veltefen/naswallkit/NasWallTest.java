/*
 * Runs the NasWall SDK against a local NasServer. setUp resets the SDK's static state: the
 * client's server URL, the loaded flag and config, and the battery monitor's state. setUp also
 * answers binds to the advertising id service with a Binder and sends a sticky battery broadcast.
 * Each test starts the SDK through the initialize helper before it opens the popup, lists or joins
 * ads, or reads points. Every asynchronous answer is awaited by idling the main looper in 20 ms
 * steps, up to 500 times.
 */
package kr.veltefen.naswallkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kr.veltefen.naswallkit.define.NasWallAdInfo;
import kr.veltefen.naswallkit.define.NasWallAdListType;
import kr.veltefen.naswallkit.define.NasWallError;
import kr.veltefen.naswallkit.obfuscated.BatteryMonitor;
import kr.veltefen.naswallkit.obfuscated.NasWallClient;
import kr.veltefen.naswallkit.obfuscated.NasWallConfig;
import kr.veltefen.naswallkit.obfuscated.PlayerState;
import kr.veltefen.naswallkit.obfuscated.Utils;
import kr.veltefen.naswallkit.server.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NasWallTest {
    /**
     * The key that initialize accepts in these tests; the literal key in the second test is
     * refused instead.
     */
    private static final String APP_KEY = "0123456789abcdef0123456789abcdef";
    private static final String USER_ID = "user-7";
    /**
     * The bind action the ad id Binder below answers. The second test declares it unbindable to
     * make the start fail.
     */
    private static final String AD_ID_ACTION = "com.google.android.gms.ads.identifier.service.START";

    private NasServer server;

    @Before
    public void setUp() throws Exception {
        server = new NasServer();
        // Set before any SDK call, so that every request in the test goes to this test's server.
        NasWallClient.serverUrl = server.configUrl();
        // The SDK keeps its state in statics: each test starts it afresh.
        NasWallConfig.INSTANCE.setLoaded(false);
        // With no config and the loaded flag false, initialize fetches the config anew rather than
        // reusing the previous test's.
        NasWallClient.INSTANCE.setConfig(null);
        BatteryMonitor.state = PlayerState.Idle;
        Application app = RuntimeEnvironment.getApplication();
        // The device's ad id service and its battery state, as the SDK reads them at start.
        Intent adIdService = new Intent(AD_ID_ACTION)
                .setPackage("com.google.android.gms");
        // Robolectric hands this Binder to any bind with the ad id action and package. Its reply
        // writes no exception and then an id string.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(adIdService,
                new ComponentName("com.google.android.gms", "AdIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeNoException();
                        reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
                        return true;
                    }
                });
        // Sticky, so a receiver registered later during the start still gets the battery state.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Initialised and opened as OfferwallLauncher's NasWallProvider does it: the popup loads the wall page. */
    @Test
    public void initializeThenOpenPopupOfferWallLoadsTheWallPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NasWallError initError = initialize(host, APP_KEY);
        // A null error means the start succeeded; if not, the message shows the error.
        assertNull(String.valueOf(initError), initError);

        AtomicBoolean opened = new AtomicBoolean();
        // The first callback records whether the open succeeded; the second lambda only returns
        // Unit.
        NasWall.openPopupOfferWall(host, error -> {
            opened.set(error == null);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        // Runs any work the open posted, so the started Intent is there to read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(host).getNextStartedActivity();
        assertNotNull(popup);
        assertEquals(NasWallActivity.class.getName(), popup.getComponent().getClassName());

        Activity wall = Robolectric.buildActivity(NasWallActivity.class, popup).setup().get();
        AtomicReference<WebView> webView = new AtomicReference<>();
        // The WebView is looked up again on each try, and the wait ends once it exists and has
        // loaded a URL.
        await(() -> {
            webView.set(find(wall.getWindow().getDecorView()));
            return webView.get() != null && shadowOf(webView.get()).getLastLoadedUrl() != null;
        });
        // The server holds a key for the user only if the config request reached it.
        String key = server.keyOf(USER_ID);
        assertNotNull(server.requests().toString(), key);
        // The first request is the config fetch, carrying the app key and the user id.
        assertTrue(server.requests().get(0), server.requests().get(0).startsWith("config?key=" + APP_KEY + "&ud=" + USER_ID));
        // The wall URL is the config URL with /config replaced by /offerwall, plus the app key and
        // owtid=3.
        assertEquals(server.configUrl().replace("/config", "/offerwall?key=" + APP_KEY + "&owtid=3"),
                shadowOf(webView.get()).getLastLoadedUrl());
        assertTrue(opened.get());
    }

    /** The start rules NasWallProvider's ready flag rests on; the popup answers "not configured" until a start succeeds. */
    @Test
    public void initializeRefusesAWrongKeyOrAMissingAdIdAndThePopupThenAnswersNotConfigured() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A key the server does not accept is answered with -101.
        assertEquals(-101, initialize(host, "naswall_app_key").getCode());
        // With the ad id service unbindable, even the valid key is refused, this time with -106.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(AD_ID_ACTION);
        assertEquals(-106, initialize(host, APP_KEY).getCode());

        AtomicReference<NasWallError> openError = new AtomicReference<>();
        // No start has succeeded in this test, so the open answers -103 and starts no activity.
        NasWall.openPopupOfferWall(host, error -> {
            openError.set(error);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        await(() -> openError.get() != null);
        assertEquals(-103, openError.get().getCode());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** A host app lists the ads, joins one, and once its app is installed, joining reports it and credits the user. */
    @Test
    public void aJoinedAdIsCreditedOnceItsAppIsInstalledAndThePointCallsAnswerTheBalance() throws Exception {
        // Two ads, of 500 and 900; only the first comes back in the BASIC list.
        server.addAd(1, 31, "게임 설치", "설치 후 실행하세요", 500, "com.example.game");
        server.addAd(2, 32, "쇼핑 적립", "구매하세요", 900, "com.example.shop");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS);
        shadowOf(AccountManager.get(app)).addAccount(new Account("user7@example.com", "com.google"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(initialize(host, APP_KEY));

        List<NasWallAdInfo> ads = call(handler -> NasWall.adList(NasWallAdListType.BASIC, handler));
        assertEquals(1, ads.size());
        assertEquals("게임 설치", ads.get(0).getTitle());
        assertEquals("500원", ads.get(0).rewardText());

        // Starts as a non-null placeholder, so the wait ends only when joinAd answers with null,
        // meaning success.
        AtomicReference<NasWallError> joined = new AtomicReference<>(new NasWallError(0, "not answered"));
        NasWall.joinAd(host, ads.get(0), error -> { joined.set(error); return Unit.INSTANCE; });
        await(() -> joined.get() == null);
        // Before the app is installed, the join opens its store page from the application.
        assertEquals("market://details?id=com.example.game", shadowOf(app).getNextStartedActivity().getDataString());
        // Nothing has been credited yet.
        assertEquals("0원", call(NasWall::userPoint).toString());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // Installing the package in the shadow package manager lets the second join see the app as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(game);
        NasWall.joinAd(host, ads.get(0), error -> Unit.INSTANCE);
        // The wait is for the click report to reach the server, not for the join's callback.
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("adClick?")));
        // After the report, userPoint and totalPoint both answer the ad's 500.
        assertEquals("500원", call(NasWall::userPoint).toString());
        assertEquals("500원", call(NasWall::totalPoint).toString());
    }

    /** The SDK's requests take an answer with status 200 as a success and any other status as an error. */
    @Test
    public void aRequestAnsweredWith200HasNoErrorAndOneAnsweredWith404HasOne() throws Exception {
        List<Object> answers = new ArrayList<>();
        // fetchUrl hands its completion a body and an error. Only the error is kept, and null
        // means success.
        Function2<String, NasWallError, Unit> completion = (body, error) -> {
            answers.add(error);
            return Unit.INSTANCE;
        };
        Utils.fetchUrl(server.configUrl() + "?key=" + APP_KEY + "&ud=" + USER_ID, false, completion);
        await(() -> answers.size() == 1);
        // A path the server does not serve, so this answer must carry an error.
        Utils.fetchUrl(server.configUrl().replace("/config", "/nowhere"), false, completion);
        await(() -> answers.size() == 2);
        assertNull(answers.get(0));
        assertNotNull(answers.get(1));
    }

    /** Makes one of NasWall's result calls and waits for its result, which must come without an error. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<Function2<Object, NasWallError, Unit>> entry) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // An error is stored as its message, so the result is non-null once any answer comes.
        entry.accept((value, error) -> {
            result.set(error != null ? error.getMessage() : value);
            return Unit.INSTANCE;
        });
        await(() -> result.get() != null);
        // A String result means the call answered with an error, and the assertion shows its
        // message.
        assertFalse(String.valueOf(result.get()), result.get() instanceof String);
        // An unchecked cast, so the caller's type must match what the entry really returns.
        return (T) result.get();
    }

    /** Calls initializeNasServer as NasWallProvider does and waits for its answer. */
    private static NasWallError initialize(Activity host, String appKey) throws Exception {
        AtomicReference<NasWallError> result = new AtomicReference<>();
        // A separate flag is needed because success is answered with a null error, which the
        // result reference alone cannot tell apart from no answer yet.
        AtomicBoolean done = new AtomicBoolean();
        NasWall.initializeNasServer(host, appKey, USER_ID, false, false, error -> {
            result.set(error);
            done.set(true);
            return Unit.INSTANCE;
        });
        await(done::get);
        return result.get();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 tries of 20 ms, about ten seconds. Each try idles the main looper so that
        // posted callbacks can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
