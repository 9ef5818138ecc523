/*
 * Holds the app's fixed keys and its mutable settings as static fields of one class that is never
 * instantiated. The final fields are set when the class is first loaded, including the device
 * model and release from Build and the picker maps built in a static block. The non-final fields
 * keep their initial value (null, 1, "1.0" or "") until other code assigns them. Nested classes
 * group the keys by use: transitions, intent extras, events, item ids, picker options and share
 * links.
 */
package com.zalsatix.aos.biz.base;

import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.domain.VersionInfo;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's shared settings: fixed keys and ids, and the values that AppApplication loads from the
 * manifest's meta-data and the screens keep from the server's answers.
 */
public final class AppConfig {

    public static boolean loggable = true;
    public static final String APP_NAME_UPPER = "ZZAL";
    /**
     * appNameUpper and logTag are compile-time copies of APP_NAME_UPPER, so every use of them
     * holds the same text.
     */
    public static final String appNameUpper = APP_NAME_UPPER;
    public static final String logTag = APP_NAME_UPPER;
    public static final String realmFileName = "zzal.realm";
    public static final String fingerprintKeyName = "zzal_fingerprint_key";

    /**
     * These stay at 1 and "1.0" until something assigns the installed version, so readers before
     * that see these defaults.
     */
    public static int versionCode = 1;
    public static String appVersion = "1.0";
    /**
     * Read from Build once, at class load, and unchanged while the process runs.
     */
    public static final String deviceModel = Build.MODEL;
    public static final String androidRelease = Build.VERSION.RELEASE;

    /** Loaded from the manifest by AppApplication. */
    public static String awsS3Domain, awsIdentityPoolId, awsBucketName, awsBucketKey, fileProvider;
    public static String fingerprintKey;
    public static String storeUrl, storeMdCode, storeGubun, storePhoneGubun, storeEnv, storeGate, storeCardYn,
            storeTopLayer, storeLayerColorNum, storeCallbackSchemas;
    public static String naverClientId, naverClientSecret, googleIdTokenRequest;
    /**
     * Starts as an empty string, unlike its neighbours, which stay null until assigned.
     */
    public static String googleWebClientId = "";

    /** Kept from the server's answers. */
    public static VersionInfo sharedConfig;
    /**
     * Raw List types carry no element type, so readers cast each item themselves; all of them are
     * null until assigned.
     */
    public static List playstoreProviders, onestoreProviders, externalProviderList;
    public static List offerwallExternalPlaystoreProviders, offerwallExternalOnestoreProviders;
    public static List sharedListF, sharedListG, sharedListH;

    public static final String[] sourceNames = {"playstore", "onestore", "naver", "kakao", "band"};
    /**
     * Eight drawable ids whose order is what any index into the array selects.
     */
    public static final int[] itemIconIds = {R.drawable.ic_item_gg, R.drawable.ic_item_ht, R.drawable.ic_item_kkp,
            R.drawable.ic_item_kkt, R.drawable.ic_item_mun, R.drawable.ic_item_nmt, R.drawable.ic_item_zzp,
            R.drawable.ic_item_boom};

    public static final String[] basicPermissions = {"android.permission.READ_PHONE_STATE"};
    public static final String[] phonePermissions = {"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"};
    /**
     * The legacy set asks to read and write external storage, permissionsApi30 drops the write,
     * and permissionsApi33 replaces storage with READ_MEDIA_IMAGES and POST_NOTIFICATIONS,
     * permissions that Android 13 introduced.
     */
    public static final String[] permissionsLegacy = {"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] permissionsApi30 = {"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] permissionsApi33 = {"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS", "android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"};
    public static final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};

    /** The framework's animations (Debian's aapt can't link app anims pinned at type 0x01). */
    public static final class TransitionAnimations {
        /**
         * Each pair is (enter, exit) animation ids; an id of 0 means no animation in Android's
         * transition calls.
         */
        public static final Pair<Integer, Integer> noTransition = new Pair<>(0, 0);
        public static final Pair<Integer, Integer> slideEnterAnim = new Pair<>(android.R.anim.slide_in_left, android.R.anim.fade_out);
        public static final Pair<Integer, Integer> slideExitAnim = new Pair<>(android.R.anim.fade_in, android.R.anim.slide_out_right);
        public static final Pair<Integer, Integer> popupEnterAnim = new Pair<>(android.R.anim.fade_in, android.R.anim.fade_out);
        /**
         * The upper-case names point at the same Pair objects, so either name gives identical
         * animations.
         */
        public static final Pair<Integer, Integer> SLIDE_ENTER_ANIM = slideEnterAnim;
        public static final Pair<Integer, Integer> SLIDE_EXIT_ANIM = slideExitAnim;
    }

    public static final class OfferwallTransitionAnimations {
        public static final Pair<Integer, Integer> noTransition = TransitionAnimations.noTransition;
    }

    public static final class IntentKeys {
        public static final String referrerExtra = "referrer";
        public static final String referrerPasswordExtra = "referrer_password";
        public static final String referrerFingerprintExtra = "referrer_fingerprint";
        public static final String referrerStoreExtra = "referrer_store";
    }

    public static final class EventKeys {
        public static final String inventoryChanged = "inventory_changed";
        public static final String inventoryUpdate = "inventory_update";
    }

    /** Item ids of the server's tickets and coupons. */
    public static final class ApiKeys {
        public static final String apiKey1 = "ITEM_TICKET_RED";
        public static final String apiKey2 = "ITEM_TICKET_BLUE";
        public static final String apiKey3 = "ITEM_BOX_RANDOM";
        public static final String apiKey4 = "GAME_ZZALLOT";
        public static final String yellowTicketItemId = "ITEM_TICKET_YELLOW";
    }

    public static final class TicketItemIds {
        public static final String normalTicketId = "ITEM_TICKET_NORMAL";
        public static final String honeyTicketId = "ITEM_TICKET_HONEY";
        public static final String jackpotTicketId = "ITEM_TICKET_JACKPOT";
    }

    public static final class ServiceIds {
        public static final String fixedId = "200";
    }

    public static final class PlaceholderIcons {
        public static final int emptyThumbIcon = R.drawable.icon_empty_thumb;
    }

    public static final class PickerOptions {
        /** The birth years, newest first (the join step and the birth-date pop-up read it); the key is sent as birthDate. */
        public static final Map<String, String> regionOptions = new LinkedHashMap<>();
        /** The residences, by region code (the join step, the profile and the residence pop-up read it). */
        public static final Map<String, String> yearOptions = new LinkedHashMap<>();
        static {
            // The loop below keys these 17 names "1" to "17" in array order, so the first name
            // gets "1" and the last gets "17".
            String[] regions = {"서울", "부산", "대구", "인천", "광주", "대전", "울산", "세종", "경기", "강원",
                    "충북", "충남", "전북", "전남", "경북", "경남", "제주"};
            // The region names go into yearOptions; with i = 0 it stores key "1" with the first
            // name.
            for (int i = 0; i < regions.length; i++) yearOptions.put(String.valueOf(i + 1), regions[i]);
            // The birth years go into regionOptions, each with key and value the same string. They
            // run from the device's current year at class load down to 1930 inclusive, so the map
            // holds (current year − 1929) entries. LinkedHashMap keeps this newest-first order.
            for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1930; year--) regionOptions.put(String.valueOf(year), String.valueOf(year));
        }
    }

    public static final class ShareLinks {
        public static final String baseUrl = "https://zzal.page.link";

        /**
         * Uri.encode escapes the id, so an id holding "&" or "=" stays a single userID value.
         */
        public static Uri inviteLink(String userId) {
            return Uri.parse("https://zzal.page.link/invite?userID=" + Uri.encode(userId));
        }

        /** The Play Store link, its referrer carrying the utm values that InstallReferrerHandler reads back. */
        public static Uri campaignLink(String referrerPrefix, String campaign, String source, String medium, String userId) {
            // The utm string is encoded as a whole after userId was already encoded on its own, so
            // the id is escaped twice. For example, "a b" becomes "a%20b" and then "a%2520b", and
            // reads back as "a%20b" after one decoding. referrerPrefix is used unchanged.
            return Uri.parse(referrerPrefix + Uri.encode("utm_source=" + source + "&utm_medium=" + medium
                    + "&utm_campaign=" + campaign + "&utm_content=" + Uri.encode(userId)));
        }
    }

    /**
     * The private constructor leaves the class as a holder of static members only.
     */
    private AppConfig() {
    }
}
