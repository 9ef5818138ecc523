/*
 * Sets up and opens the offerwall SDKs, each wrapped in its own nested provider class. initAllSdks
 * feeds five of them the app keys from resources and the user id, gender and age kept in
 * AppPreferences. Brabelor, the game platform and NasWall remember in static flags that set-up
 * ran, and their show methods refuse with a toast or a log until it has. resetInitFlags clears
 * those flags so a new user can be set up again. ALine, TNK, Flex and Rewardrop read the user data
 * only when opened.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brabelor.lib.BrabelorSession;
import com.ralnezo.sdk.Gad;
import com.rewardrop.offerwall.Rewardrop;
import com.zalsatix.aos.R;
import com.tnkfactory.ad.TnkOfferwall;

import kr.evvaria.offerwall.ALineOfferWallActivity;
import kr.veltefen.naswallkit.NasWall;
import kr.veltefen.naswallkit.define.NasWallError;

import net.flexplatform.sdk.FlexOfferwall;

import org.joda.time.DateTime;

import kotlin.Unit;

import prefs.AppPreferences;

import vellezo.offerwall.Gender;
import vellezo.offerwall.OfwSdk;
import vellezo.offerwall.ServerConfig;
import vellezo.offerwall.VellezoEnvironment;

public abstract class OfferwallLauncher {

    /**
     * Builds a Play Store market URI from the package name in the invite remote config's dynamic
     * link settings.
     */
    public static String getMarketUrl() {
        return String.format("market://details?id=%s", RemoteConfigLoader.getInviteRemoteConfig().dynamicLink.googlePackageName);
    }

    public abstract static class OfferwallProviders {

        public static boolean enabled;

        public static void prepare() {
        }

        /**
         * Counts age as current year minus birth year plus one, so a birth year ten years back
         * gives 11. An empty or non-numeric birth year returns 0. Brabelor skips an age of 0,
         * while Gad and Rewardrop pass it on.
         */
        static int getUserAge(final Context context) {
            AppPreferences pref = AppPreferences.getInstance(context);
            String birthYearStr = pref.getBirthYear();
            int age = 0;

            if (!TextUtils.isEmpty(birthYearStr)) {
                try {
                    int birthYear = Integer.parseInt(birthYearStr);
                    int currentYear = DateTime.now().getYear();
                    age = (currentYear - birthYear) + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return age;
        }

        /*
         * SDK 초기화
         */
        public static void initAllSdks(Context context) {
            // Each provider reads the user data at this moment, so this call needs the user id and
            // profile already stored. NasWall initializes only when the context is an Activity.
            OfferwallProviders.GadProvider.initialize(context, context.getString(R.string.config_gpa_media_key));
            OfferwallProviders.VellezoProvider.initialize(context, context.getString(R.string.config_vellezo_pub_app_key));
            OfferwallProviders.BrabelorProvider.initialize(context);
            OfferwallProviders.GamePlatformProvider.initialize(context);
            OfferwallProviders.NasWallProvider.initialize(context);
        }

        /**
         * Clears the guards so the next initAllSdks runs those setups again with the current user
         * id. Gad and Vellezo have no guard and run on every call.
         */
        public static void resetInitFlags() {
            // NasWall's initializing flag is not cleared here, so a set-up still in flight keeps a
            // new one from starting.
            BrabelorProvider.initialized       = false;
            GamePlatformProvider.initialized= false;
            NasWallProvider.ready          = false;
        }



        public abstract static class ALineProvider {
            public static void openOfferwall(final Activity activity) {
                // The title bar text is set before show so the opened screen uses it. The stored
                // user id goes as the second argument.
                ALineOfferWallActivity.setTitleBar("에이라인");
                ALineOfferWallActivity.show(activity, AppPreferences.getInstance(activity).getUserId(), "");
            }
        }


        public abstract static class GadProvider {

            public static void initialize(final Context context, String appMediaKey) {

                AppPreferences pref = AppPreferences.getInstance(context);
                String userId = pref.getUserId();
                // Any gender code other than 1 is sent as "F", including 0.
                String gender = pref.getGender() == 1 ? "M" : "F";
                int age = getUserAge(context);

                // Gad.init runs before setUserInfo, and both run on every initAllSdks call.
                Gad.init(context, appMediaKey, userId);
                Gad.setUserInfo(gender, age);
            }

            public static void showAdList(Context context) {
                Gad.showAdList(context);
            }

        }

        public abstract static class VellezoProvider  {

            public static void initialize(Context context, String vellezoPubAppKey) {
                String server = context.getResources().getString(R.string.config_vellezo_server);
                boolean debugModeEnabled = context.getResources().getBoolean(R.bool.config_vellezo_debug_enabled);
                boolean allowPrivacyEnabled = context.getResources().getBoolean(R.bool.config_vellezo_is_tester);
                // Compared case-insensitively; a server address points the test environment's hosts at
                // that server, and any other value than production or staging selects Development. The
                // server is chosen before the set-up, which fetches the tag list from it.
                if (server.equalsIgnoreCase("production")) {
                    OfwSdk.setServer(VellezoEnvironment.Production);
                } else if (server.equalsIgnoreCase("staging")) {
                    OfwSdk.setServer(VellezoEnvironment.Staging);
                } else if (server.startsWith("http")) {
                    ServerConfig.setMockEnv(new ServerConfig.UrlInfo(server, server, server, server, server,
                            server + "/topics/ofw_lumberjack"));
                    OfwSdk.setServer(VellezoEnvironment.Test);
                } else {
                    OfwSdk.setServer(VellezoEnvironment.Development);
                }
                // Debug mode and tracking are applied after init. Tracking takes its value from
                // the config_vellezo_is_tester resource.
                OfwSdk.init(context, vellezoPubAppKey);
                OfwSdk.setDebugMode(debugModeEnabled);
                OfwSdk.setTrackingEnabled(allowPrivacyEnabled);
            }

            public static void configureUser(Context context) {
                AppPreferences pref = AppPreferences.getInstance(context);
                // Sets the user each time the offerwall is opened, so a changed user id takes
                // effect without running initialize again.
                OfwSdk.setUserData(AppPreferences.getInstance(context).getUserId());
                // An empty stored birth year (no birth date) is not passed on; the SDK keeps the one it has.
                if (!TextUtils.isEmpty(pref.getBirthYear())) {
                    // A stored birth year that is not a number makes parseInt throw here, before
                    // the gender is set and the offerwall is shown.
                    OfwSdk.setBirthYear(Integer.parseInt(pref.getBirthYear()));
                }
                // Codes 0, 1 and 2 map to unknown, male and female; any other code leaves the
                // SDK's gender as it was.
                switch (pref.getGender()) {
                    case 0:
                        OfwSdk.setGender(Gender.UNKNOWN);
                        break;
                    case 1:
                        OfwSdk.setGender(Gender.MALE);
                        break;
                    case 2:
                        OfwSdk.setGender(Gender.FEMALE);
                }
                // Opens only after the user data above is set, so the offerwall shows with the
                // current user.
                OfwSdk.showOfferwall();
            }

        }


        public abstract static class TnkProvider {
            public static void openOfferwall(final Activity activity) {

                Log.i("TNK_DEBUG", "====== TNK OFFERWALL START ======");

                // A null activity stops here before any SDK object is made.
                if (activity == null) {
                    Log.e("TNK_DEBUG", "Activity is null. Cannot start TNK offerwall.");
                    return;
                }

                try {
                    // 1) TnkOfferwall 객체 생성
                    Log.i("TNK_DEBUG", "Creating TnkOfferwall instance...");
                    TnkOfferwall offerwall = new TnkOfferwall(activity);
                    // 2) UserID 조회
                    String userId = AppPreferences.getInstance(activity).getUserId();

                    // A missing or blank user id is replaced by "guest_" plus the current epoch
                    // milliseconds, so each such launch gets a different name.
                    if (userId == null || userId.trim().isEmpty()) {
                        userId = "guest_" + System.currentTimeMillis();
                        Log.w("TNK_DEBUG", "UserID is empty. Using temporary ID: " + userId);
                    } else {
                        Log.i("TNK_DEBUG", "Using UserID: " + userId);
                    }

                    // 3) User Name 설정
                    offerwall.setUserName(userId);
                    Log.i("TNK_DEBUG", "setUserName() called.");

                    // 4) COPPA 설정
                    offerwall.setCOPPA(false);
                    Log.i("TNK_DEBUG", "setCOPPA(false) called.");

                    // 5) SDK 버전 로그
                    try {
                        // getPackage() or the manifest version can be missing. Any failure here is
                        // swallowed so the launch continues.
                        String version = TnkOfferwall.class.getPackage().getImplementationVersion();
                        Log.i("TNK_DEBUG", "TNK SDK Version: " + version);
                    } catch (Exception ignored) {}

                    // 6) 오퍼월 실행
                    Log.i("TNK_DEBUG", "Calling startOfferwallActivity()...");
                    offerwall.startOfferwallActivity(activity);
                    Log.i("TNK_DEBUG", "startOfferwallActivity() invoked successfully.");

                } catch (Throwable t) {
                    // Throwable is caught, so even errors thrown by the SDK are only logged and
                    // the caller keeps running.
                    Log.e("TNK_DEBUG", "TNK Offerwall launch failed!", t);
                }
                Log.i("TNK_DEBUG", "====== TNK OFFERWALL END ======");
            }
        }


        public abstract static class GamePlatformProvider {

            private static boolean initialized;

            static void initialize(Context context) {
                // Runs the set-up once until resetInitFlags clears the flag.
                if (!initialized) {
                    // The key is a fixed literal lowercased to "playproduct", so only the first
                    // case runs. The other cases differ only in the app key they pass.
                    String productKey = "playProduct".toLowerCase();

                    switch (productKey) {
                        case "playproduct":
                        case "onestoreproduct":
                            ac.b_2.e().f(context, "YOUR_PLAY_PRODUCT_APP_KEY", AppPreferences.getInstance(context).getUserId());
                            break;

                        case "playstage":
                            ac.b_2.e().f(context, "YOUR_PLAY_STAGE_APP_KEY", AppPreferences.getInstance(context).getUserId());
                            break;

                        case "playdevelop":
                            ac.b_2.e().f(context, "YOUR_PLAY_DEVELOP_APP_KEY", AppPreferences.getInstance(context).getUserId());
                            break;

                        case "playtest":
                            ac.b_2.e().f(context, "YOUR_PLAY_TEST_APP_KEY", AppPreferences.getInstance(context).getUserId());
                            break;
                    }

                    // The flag is set whichever branch ran, so showList afterwards goes straight
                    // to the SDK call.
                    initialized = true;
                }
            }

            public static void showList(Activity activity) {
                // A missing set-up and a false result from the SDK call both show the same error
                // toast.
                if (initialized) {
                    if (!ac.b_2.e().h(activity)) {
                        Toast.makeText(activity, "SDK initialization error.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "SDK initialization error.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public abstract static class BrabelorProvider {

            private static boolean initialized;

            /**
             * Guarded by initialized, so a repeat call does nothing until resetInitFlags.
             */
            static void initialize(final Context context) {
                initializeSdk(context);
            }

            private static void initializeSdk(Context context) {
                if (!initialized) {
                    BrabelorSession.init(context);
                    BrabelorSession.setUserId(AppPreferences.getInstance(context).getUserId());
                    // Gender code 1 is sent as "M" and every other code as "F".
                    BrabelorSession.setGender(AppPreferences.getInstance(context).getGender() == 1 ? "M" : "F");
                    int age = getUserAge(context);

                    // An age of 0 from getUserAge means no usable birth year, so no age is sent.
                    if (age > 0) {
                        BrabelorSession.setAge(age);
                    }
                    initialized = true;
                }
            }

            public static void showAdList(Activity activity) {
                // Shows the list only after initializeSdk has run; otherwise the user gets an
                // error toast.
                if (initialized) {
                    BrabelorSession.showAdsyncList(activity, "애드싱크");
                } else {
                    Toast.makeText(activity, "SDK initialization error.", Toast.LENGTH_SHORT).show();
                }
            }

        }

        public abstract static class FlexProvider {

            public static void openOfferwall(final Activity activity) {
                // The offer code comes from resources and the user key is the stored user id.
                String offerCode = activity.getString(R.string.config_ofw_flex_offercode);
                String userId = AppPreferences.getInstance(activity).getUserId();
                int statusBarHeight = 0;
                int navigationBarHeight = 0;
                // Only on VANILLA_ICE_CREAM (API 35) and later are the status and navigation bar
                // heights sent as top and bottom padding. Earlier versions send 0 for both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    statusBarHeight = getStatusBarHeight(activity);
                    navigationBarHeight = getNavigationBarHeight(activity);
                }

                Intent intent = new Intent(activity, FlexOfferwall.class);
                // Every extra is a string, including the padding values in dp.
                intent.putExtra("offercode", offerCode);
                intent.putExtra("userkey", userId);
                intent.putExtra("screenMode", "full");
                intent.putExtra("paddingTOP", String.valueOf(statusBarHeight));
                intent.putExtra("paddingLEFT", "0");
                intent.putExtra("paddingRIGHT", "0");
                intent.putExtra("paddingBOTTOM", String.valueOf(navigationBarHeight));

                activity.startActivity(intent);
            }

            private static int getStatusBarHeight(Context context) {
                int result = 0;
                // Looks up the platform's status_bar_height dimension by name; a missing resource
                // gives 0.
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                }
                // Converts pixels to dp, rounding: 63 px at density 2.625 gives 24.
                return Math.round(result / context.getResources().getDisplayMetrics().density);
            }

            private static int getNavigationBarHeight(Context context) {
                int result = 0;
                int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                }
                // Uses the same conversion as getStatusBarHeight, so 126 px at density 2.625 gives
                // 48. A missing navigation_bar_height resource gives 0.
                return Math.round(result / context.getResources().getDisplayMetrics().density);
            }
        }


        public abstract static class NasWallProvider {
            /**
             * ready is set only after the server reports success. initializing turns away a second
             * start while one is pending.
             */
            static boolean ready;
            static boolean initializing;

            static void initialize(final Context context) {
                // Returns while a set-up is pending or done, so repeated initAllSdks calls start
                // at most one.
                if (ready || initializing) return;

                // An Activity is needed to reach its window. From any other context nothing
                // starts, and a later call can try again.
                if (!(context instanceof Activity)) {
                    Log.e("NAS", "Init skipped: context is not activity");
                    return;
                }

                Activity activity = (Activity) context;
                View decorView = activity.getWindow().getDecorView();

                // Marked before posting, so another call that arrives before the posted task runs
                // is turned away.
                initializing = true;

                if (decorView != null) {
                    // Posting runs the server set-up later on the UI thread, after the view is
                    // attached if it is not yet.
                    decorView.post(() -> initServer(context));
                }
            }

            private static void initServer(final Context context) {
                try {
                    // The result arrives in onInitResult. A synchronous exception clears
                    // initializing so a later initialize can retry.
                    NasWall.initializeNasServer(
                            context,
                            context.getString(R.string.config_ofw_naswall_app_key),
                            AppPreferences.getInstance(context).getUserId(),
                            false,
                            false,
                            error -> onInitResult(error)
                    );
                } catch (Exception e) {
                    initializing = false;
                    Log.e("NAS", "Init exception: " + e.getMessage());
                }
            }

            private static Unit onInitResult(NasWallError error) {
                // Cleared on either outcome. Only a null error marks the SDK ready, so after a
                // failure the next initialize starts over.
                initializing = false;
                if (error == null) {
                    ready = true;
                    Log.d("NAS", "Production init success");
                } else {
                    Log.e("NAS", "Production init failed: " + error);
                }
                // The Kotlin callback needs a Unit result, so null is returned.
                return null;
            }

            public static void showOfferWall(final Activity activity) {
                // Refuses with only a log when set-up has not succeeded; unlike the other
                // providers, no toast is shown.
                if (!ready) {
                    Log.e("NAS", "Show failed: NAS not initialized");
                    return;
                }
                // Opening is posted to the decor view so the popup is created on the UI thread.
                activity.getWindow().getDecorView().post(() ->
                        openOfferWall(activity)
                );
            }

            private static void openOfferWall(Activity activity) {
                try {
                    // Open errors come back through onOfferWallResult and closing through
                    // onOfferWallClosed; both only log.
                    NasWall.openPopupOfferWall(
                            activity,
                            error -> onOfferWallResult(error),
                            () -> onOfferWallClosed()
                    );
                } catch (Exception e) {
                    Log.e("NAS", "Show exception: " + e.getMessage());
                }
            }

            private static Unit onOfferWallResult(NasWallError error) {
                if (error != null) {
                    Log.e("NAS", "OfferWall open failed: " + error);
                }
                return null;
            }

            private static Unit onOfferWallClosed() {
                Log.d("NAS", "OfferWall closed");
                return null;
            }
        }


        public abstract static class RewardropProvider {
            public static void openOfferwall(final Activity activity) {
                AppPreferences pref = AppPreferences.getInstance(activity);

                // Codes 0, 1 and 2 set the user with no, male or female gender, each with the age
                // from getUserAge. Any other code skips setUser, yet the offerwall still opens.
                switch (pref.getGender()) {
                    case 0:
                        Rewardrop.setUser(new Rewardrop.UserData(pref.getUserId(), getUserAge(activity), Rewardrop.Gender.NONE));
                        break;
                    case 1:
                        Rewardrop.setUser(new Rewardrop.UserData(pref.getUserId(), getUserAge(activity), Rewardrop.Gender.MALE));
                        break;
                    case 2:
                        Rewardrop.setUser(new Rewardrop.UserData(pref.getUserId(), getUserAge(activity), Rewardrop.Gender.FEMALE));
                        break;
                }

                Rewardrop.open(activity);
            }
        }
    }
}
