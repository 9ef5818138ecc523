/*
 * Persists the app's settings, account fields, counters and one-time flags as key-value pairs in a
 * single private SharedPreferences file, one string key per value. A synchronized factory keeps
 * one shared instance and rebuilds it when the application context hands back a different
 * SharedPreferences object. Each getter reads its key with a fixed default, so an absent key
 * yields that default rather than null. Each setter writes one key in its own editor through
 * apply, which updates memory at once and disk later. Many methods are aliases that forward to
 * another accessor, so several names read the same stored key.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.zalsatix.aos.biz.base.AppConfig;

import org.joda.time.DateTime;

import java.util.UUID;

/**
 * The app's settings and the signed-in user's data, kept in one SharedPreferences file. The app
 * reaches it as AppPreferences.getInstance(context) (also getPreferences / from).
 */
public class AppPreferences {

    /**
     * Every instance, whether shared or built through the public constructor, opens this one file
     * name, so they all see the same keys; changing the string points the class at a new, empty
     * file and leaves the old values unread.
     */
    private static final String FILE_NAME = "zzal_app_preferences";
    /**
     * The shared instance handed out by getInstance; it is only read and replaced inside that
     * synchronized method.
     */
    private static AppPreferences instance;

    /**
     * Obtained through the application context; the Context passed to the constructor is not
     * itself stored, and every read and write in this class goes through this one object.
     */
    private final SharedPreferences prefs;

    /**
     * Callers may also construct directly; such an instance is separate from the shared one but is
     * backed by the same file name.
     */
    public AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds the shared instance on the first call and rebuilds it whenever stale reports that the
     * context now yields another SharedPreferences object. Being synchronized, two threads calling
     * together cannot both build one.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null || instance.stale(context)) instance = new AppPreferences(context);
        return instance;
    }

    /**
     * Alias of getInstance, returning the same shared instance and applying the same staleness
     * check.
     */
    public static AppPreferences getPreferences(Context context) {
        return getInstance(context);
    }

    /**
     * Another alias of getInstance, with identical behaviour.
     */
    public static AppPreferences from(Context context) {
        return getInstance(context);
    }

    /** A new Application (a new test run) gets a fresh instance. */
    private boolean stale(Context context) {
        // Compares by identity, not by content: the cached instance counts as stale only when
        // getSharedPreferences for this file name returns an object other than the one held in
        // prefs.
        return prefs != context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, including installId and firstOpen, so afterwards getInstallId
     * makes a new id and isFirstOpen is true again; unlike clearUserData it also drops the
     * device's settings and notification toggles.
     */
    public void clearAll() {
        prefs.edit().clear().apply();
    }

    /** Sign-out: drops the user's account data, keeps the device's settings. */
    public void clearUserData() {
        // Removes each listed account key, then writes joinCase as 0 and sessionFlag as false in
        // the same editor, so one apply carries the whole sign-out. Keys not named here, such as
        // installId, fcmToken, googleAdId, password, emailVerified, userPhoneNumber and the
        // notification toggles, keep their values. Because birthDate and location are removed,
        // getBirthYear, getJoinOption, getResidence and getRegion return empty strings afterwards.
        prefs.edit().remove("userId").remove("zzalId").remove("accessToken").remove("authToken")
                .remove("nickname").remove("email").remove("photo").remove("birthDate").remove("genderType")
                .remove("location").remove("loginProvider").remove("providerUserId").remove("balance")
                .putInt("joinCase", 0).putBoolean("sessionFlag", false).apply();
    }

    /**
     * After this, getPointText returns the empty default until a new value is stored.
     */
    public void clearPointText() {
        prefs.edit().remove("pointText").apply();
    }

    /**
     * Marks the intro as passed: isFirstOpen, which defaults to true, reads false from now on
     * until clearAll empties the file.
     */
    public void prepareIntro() {
        prefs.edit().putBoolean("firstOpen", false).apply();
    }

    /**
     * Stores the wall-clock time in milliseconds since the epoch, so the stored value moves with
     * any change the user makes to the device clock.
     */
    public void updateLockScreenSnooze() {
        prefs.edit().putLong("lockScreenSnoozeTime", System.currentTimeMillis()).apply();
    }

    /**
     * Read back by isOfferwallShown, which reports false until this has stored true.
     */
    public void saveOfferwallState(boolean shown) {
        prefs.edit().putBoolean("offerwallShown", shown).apply();
    }

    /** Marks today's lock-screen mission done; isLockScreenMissionCompleted is true for the rest of the day. */
    public void setLockScreenMissionCompleted() {
        // Stores only the day, formatted with Joda-Time in the default time zone as eight digits,
        // year then month then day; the time of day is dropped.
        prefs.edit().putString("lockScreenMissionDate", new DateTime().toString("yyyyMMdd")).apply();
    }

    public boolean isLockScreenMissionCompleted() {
        // Formats today the same way and compares the strings, so the result turns false after
        // local midnight. The empty default never equals an eight-digit string, so the answer is
        // false until the first call to setLockScreenMissionCompleted.
        return new DateTime().toString("yyyyMMdd").equals(prefs.getString("lockScreenMissionDate", ""));
    }

    /** The provider code, such as "10001" (Google); getLoginProvider gives -1 when none is kept. */
    public void setLoginProvider(String provider) {
        // Stores the code as text; getLoginProvider and getLastLoginType parse it back into an
        // int.
        prefs.edit().putString("loginProvider", provider).apply();
    }

    public int getLoginProvider() {
        try {
            // An absent key falls back to the string "-1", which parses to -1; a stored "10001"
            // yields 10001.
            return Integer.parseInt(prefs.getString("loginProvider", "-1"));
        } catch (NumberFormatException e) {
            // Text that is not a whole number or lies outside the int range, such as "abc" or
            // "99999999999", throws here and is also reported as -1, so callers cannot tell it
            // apart from no provider at all.
            return -1;
        }
    }

    /** The day of the last lock-screen landing, read back as "yyyyMMdd" by getLandingDate. */
    public void setLandingTime(DateTime time) {
        // Only the calendar day of the given time survives, formatted in the zone that DateTime
        // carries; two landings on the same day store the same value.
        prefs.edit().putString("landingDate", time.toString("yyyyMMdd")).apply();
    }

    public String getLandingDate() {
        // Returns the empty string until setLandingTime has run, and compares as plain text with
        // any other eight-digit day.
        return prefs.getString("landingDate", "");
    }

    /** Birth date as the server sends it ("yyyyMMdd" or "yyyy-MM-dd"); the year is its first four digits. */
    public void setBirthDate(String birthDate) {
        prefs.edit().putString("birthDate", birthDate).apply();
    }

    public String getBirthYear() {
        // Reads the same key that setJoinOption writes, so a value stored through either setter is
        // parsed here.
        String birthDate = prefs.getString("birthDate", "");
        // Takes the first four characters whatever follows, so both server formats give the year;
        // for "12345678" this yields "1234", and a value shorter than four characters, or missing,
        // yields the empty string.
        return birthDate != null && birthDate.length() >= 4 ? birthDate.substring(0, 4) : "";
    }

    public String getBirthYearText() {
        // Same value as getBirthYear, with no extra formatting applied.
        return getBirthYear();
    }

    /** 1 is male, 2 female. */
    public void setGenderType(int genderType) {
        prefs.edit().putInt("genderType", genderType).apply();
    }

    public int getGender() {
        // The default 0, returned when nothing is stored or after clearUserData removes the key,
        // is neither of the two known codes.
        return prefs.getInt("genderType", 0);
    }

    public String getUserGender() {
        int gender = getGender();
        // Any value other than 1 or 2, including the unset 0, becomes the empty string rather than
        // an error.
        return gender == 1 ? "M" : gender == 2 ? "F" : "";
    }

    public String getUserName() {
        // Alias: the user name is the stored nickname, empty until setNickname runs and again
        // after sign-out.
        return getNickname();
    }

    public void setPhoneNumber(String phoneNumber) {
        // Writes the userPhoneNumber key through setUserPhoneNumber, so both setter names change
        // the same stored value.
        setUserPhoneNumber(phoneNumber);
    }

    public String getPhoneNumber() {
        // Reads the same key as getUserPhoneNumber; clearUserData does not remove it.
        return getUserPhoneNumber();
    }

    /** A random id made once for this installation. */
    public String getInstallId() {
        // TextUtils.isEmpty treats an empty string and a missing key alike, so either one leads to
        // a new id being made.
        String id = prefs.getString("installId", "");
        if (TextUtils.isEmpty(id)) {
            // A random version 4 UUID, 36 characters with hyphens, with no link to the device's
            // hardware.
            id = UUID.randomUUID().toString();
            // Persisted before returning so later calls reuse it; clearUserData keeps this key,
            // but clearAll removes it and the next call then makes a different id.
            prefs.edit().putString("installId", id).apply();
        }
        return id;
    }

    public String getGoogleIid() {
        // Alias of getGoogleAdId; getAdvertisingId and getStoredAdId read the same googleAdId key.
        return getGoogleAdId();
    }

    public String getAdvertisingId() {
        return getGoogleAdId();
    }

    public String getStoredAdId() {
        return getGoogleAdId();
    }

    public boolean hasStoredAdId() {
        // True once setGoogleAdId has stored a non-empty value; an empty string counts as no
        // stored id.
        return !TextUtils.isEmpty(getGoogleAdId());
    }

    public boolean getStoredAdIdLimit() {
        // Reads the flag written by setLimitAdTrackingEnabled, false when it was never stored.
        return prefs.getBoolean("limitAdTrackingEnabled", false);
    }

    public String getDeviceId() {
        // Prefers the stored deviceImei when it is non-empty; otherwise falls back to
        // getInstallId, which may create and persist the install id as a side effect of this read.
        return TextUtils.isEmpty(getDeviceImei()) ? getInstallId() : getDeviceImei();
    }

    public String getPushToken() {
        // Both push-token names read the fcmToken key that setFcmToken writes.
        return getFcmToken();
    }

    public String getDeviceToken() {
        return getFcmToken();
    }

    public String getProviderUserId() {
        // Emptied by clearUserData; getLoginUserId returns this same value.
        return prefs.getString("providerUserId", "");
    }

    public String getLoginToken() {
        // Alias: the login token is the stored accessToken, so it is empty after sign-out.
        return getAccessToken();
    }

    public String getLoginUserId() {
        // Alias of getProviderUserId, not of getUserId.
        return getProviderUserId();
    }

    public int getZzalBalanceCached() {
        // Alias of getBalance, the cached int stored under balance.
        return getBalance();
    }

    /** The server's calls name the signed-in user by these; all are the user id. */
    public String getUserToken() {
        // Each of these aliases returns the userId key unchanged, so after clearUserData every one
        // of them gives the empty string.
        return getUserId();
    }

    public String getServiceToken() {
        return getUserId();
    }

    public String getUserKey() {
        return getUserId();
    }

    public String getPlayerId() {
        return getUserId();
    }

    public String getAnalyticsUserId() {
        return getUserId();
    }

    public String getEventParameter() {
        return getUserId();
    }

    public String getMemberIdx() {
        return getUserId();
    }

    public String getSettingsKey() {
        return getUserId();
    }

    public String getDeviceModel() {
        // Not stored in the file: read from a static field of AppConfig at call time, so clearAll
        // has no effect on it.
        return AppConfig.deviceModel;
    }

    public String getOsVersion() {
        // Comes from the platform's user-visible release string, not from the preferences file.
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        // Same AppConfig field as getVersion; neither is kept in the file.
        return AppConfig.appVersion;
    }

    public String getVersion() {
        return AppConfig.appVersion;
    }

    public String getLockPassword() {
        // Alias: reads the password key set by setPassword; clearUserData leaves it in place.
        return getPassword();
    }

    public String getResidence() {
        // Residence, region and selected service all read the single location key.
        return getLocation();
    }

    public String getRegion() {
        return getLocation();
    }

    public boolean isFirstOpen() {
        // Defaults to true, so a fresh file, or one emptied by clearAll, counts as a first open
        // until prepareIntro stores false.
        return prefs.getBoolean("firstOpen", true);
    }

    public void setGuideFirst(boolean guideFirst) {
        prefs.edit().putBoolean("guideFirst", guideFirst).apply();
    }

    public boolean isGuideFirstLaunch() {
        // Defaults to true until setGuideFirst stores false.
        return prefs.getBoolean("guideFirst", true);
    }

    public String getAccessToken() {
        // Written by setAccessToken and removed by clearUserData, after which the empty default
        // comes back.
        return prefs.getString("accessToken", "");
    }

    public int getAlarmMode() {
        return prefs.getInt("alarmMode", 0);
    }

    public boolean getAppInfoBadge() {
        return prefs.getBoolean("appInfoBadge", false);
    }

    public String getAuthToken() {
        return prefs.getString("authToken", "");
    }

    public int getBalance() {
        // Held as an int; 0 when never set or after clearUserData removes the key.
        return prefs.getInt("balance", 0);
    }

    public String getBalanceDate() {
        return prefs.getString("balanceDate", "");
    }

    public int getChanceViewCount() {
        return prefs.getInt("chanceViewCount", 0);
    }

    public String getClientInfo() {
        return prefs.getString("clientInfo", "");
    }

    public String getCountryCode() {
        return prefs.getString("countryCode", "");
    }

    public String getDeviceImei() {
        // Empty unless setDeviceImei stored a value; getDeviceId uses that emptiness to choose
        // between this and the install id.
        return prefs.getString("deviceImei", "");
    }

    public String getDeviceKey() {
        return prefs.getString("deviceKey", "");
    }

    public int getEffectMode() {
        return prefs.getInt("effectMode", 0);
    }

    public int getEjectType() {
        return prefs.getInt("ejectType", 0);
    }

    public String getFcmToken() {
        // Kept across sign-out, since clearUserData does not name fcmToken.
        return prefs.getString("fcmToken", "");
    }

    public boolean getGGulFullNoti() {
        return prefs.getBoolean("gGulFullNoti", false);
    }

    public long getGgulAccumulateTime() {
        return prefs.getLong("ggulAccumulateTime", 0L);
    }

    public int getGgulEffectMode() {
        return prefs.getInt("ggulEffectMode", 0);
    }

    public int getGoldenTicketCount() {
        return prefs.getInt("goldenTicketCount", 0);
    }

    public String getGoogleAdId() {
        // The key behind getGoogleIid, getAdvertisingId, getStoredAdId and hasStoredAdId.
        return prefs.getString("googleAdId", "");
    }

    public String getHiddenAdvertises() {
        return prefs.getString("hiddenAdvertises", "");
    }

    public long getInstallTimestamp() {
        return prefs.getLong("installTimestamp", 0L);
    }

    public int getJackpotTicketCount() {
        return prefs.getInt("jackpotTicketCount", 0);
    }

    public int getJoinCase() {
        // clearUserData writes 0 here explicitly rather than removing the key, which reads the
        // same as an unset value.
        return prefs.getInt("joinCase", 0);
    }

    public String getJoinEmail() {
        return prefs.getString("joinEmail", "");
    }

    public String getJoinName() {
        return prefs.getString("joinName", "");
    }

    public String getJoinProfileImage() {
        return prefs.getString("joinProfileImage", "");
    }

    public String getJoinProviderId() {
        return prefs.getString("joinProviderId", "");
    }

    public String getJoinProviderToken() {
        return prefs.getString("joinProviderToken", "");
    }

    public int getJoinStep() {
        return prefs.getInt("joinStep", 0);
    }

    /** Sign-up's answers, kept while the join steps run (JoinActivity sends them). */
    public void setJoinOption(String value) {
        // Writes the birthDate key, the same one setBirthDate uses, so a later call to either
        // replaces the other's value.
        prefs.edit().putString("birthDate", value).apply();
    }

    public String getJoinOption() {
        // Reads birthDate, so it returns whichever of setBirthDate or setJoinOption wrote last.
        return prefs.getString("birthDate", "");
    }

    public void setSelectedService(String value) {
        // The selected service shares the location key with setLocation, so each overwrites the
        // other.
        setLocation(value);
    }

    public String getSelectedService() {
        return getLocation();
    }

    public String getJoinKey() {
        // Alias: returns the stored userId, empty after sign-out.
        return getUserId();
    }

    public void setServiceTermsAgreed(boolean value) {
        // hasAgreedTerms reads agreedTerms, a key separate from the serviceTermsAgreed written
        // here.
        prefs.edit().putBoolean("serviceTermsAgreed", value).apply();
    }

    public void setPromotionAgreed(boolean value) {
        prefs.edit().putBoolean("promotionAgreed", value).apply();
    }

    public boolean isPromotionAgreed() {
        return prefs.getBoolean("promotionAgreed", false);
    }

    /** What the log-in kept of an account that the server has yet to create (setEmail, setEmailVerified, setPhoto). */
    public String getEmail() {
        return prefs.getString("email", "");
    }

    public boolean isEmailVerified() {
        // Not removed by clearUserData, so it keeps its last value across sign-out while email is
        // removed.
        return prefs.getBoolean("emailVerified", false);
    }

    public String getPhoto() {
        return prefs.getString("photo", "");
    }

    public int getLandingMinute() {
        return prefs.getInt("landingMinute", 0);
    }

    public String getLanguageCode() {
        return prefs.getString("languageCode", "");
    }

    public int getLastLoginType() {
        // Parsed from the loginProvider string, so unset or unparsable values give -1; the int
        // that setLoginType stores under loginType is a separate key.
        return getLoginProvider();
    }

    /** The version whose optional update the user put off (setSkippedVersionCode). */
    public int getLastOptionalPopup() {
        // 0, the default, means no version has been skipped yet.
        return prefs.getInt("skippedVersionCode", 0);
    }

    public long getLimitAdTrackingDialogTime() {
        return prefs.getLong("limitAdTrackingDialogTime", 0L);
    }

    public String getLocation() {
        // The location key is shared by getResidence, getRegion, getSelectedService and
        // setSelectedService.
        return prefs.getString("location", "");
    }

    public boolean getLockScreenActive() {
        return prefs.getBoolean("lockScreenActive", false);
    }

    public int getLockScreenButtonType() {
        return prefs.getInt("lockScreenButtonType", 0);
    }

    public int getLockScreenType() {
        return prefs.getInt("lockScreenType", 0);
    }

    public int getLockScreenVideoPlayType() {
        return prefs.getInt("lockScreenVideoPlayType", 0);
    }

    public int getLoginDescCase() {
        return prefs.getInt("loginDescCase", 0);
    }

    public String getLoginOkWerules() {
        return prefs.getString("loginOkWerules", "");
    }

    public String getLuckTodayKey() {
        return prefs.getString("luckTodayKey", "");
    }

    public int getNewsViewCount() {
        return prefs.getInt("newsViewCount", 0);
    }

    public String getNickname() {
        return prefs.getString("nickname", "");
    }

    public int getNormalTicketCount() {
        return prefs.getInt("normalTicketCount", 0);
    }

    public boolean getNoticeBadge() {
        return prefs.getBoolean("noticeBadge", false);
    }

    public int getNotificationAlarmMode() {
        return prefs.getInt("notificationAlarmMode", 0);
    }

    public String getOfferWallLocation() {
        return prefs.getString("offerWallLocation", "");
    }

    public String getOfferWallOfferType() {
        return prefs.getString("offerWallOfferType", "");
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public String getPointText() {
        // Emptied by clearPointText; clearUserData leaves it in place.
        return prefs.getString("pointText", "");
    }

    public int getPotCountToday() {
        return prefs.getInt("potCountToday", 0);
    }

    public int getPotCountTotal() {
        return prefs.getInt("potCountTotal", 0);
    }

    public String getRecommendNickname() {
        return prefs.getString("recommendNickname", "");
    }

    public String getRecommendUserId() {
        return prefs.getString("recommendUserId", "");
    }

    public String getReferrerUrl() {
        return prefs.getString("referrerUrl", "");
    }

    public String getRemovedAdvertiseIds() {
        return prefs.getString("removedAdvertiseIds", "");
    }

    /** The ZZallot draws' jackpot tickets, as last fetched (stored under the jackpot count). */
    public int getSavedTicketCount() {
        return getJackpotTicketCount();
    }

    public int getTicketCount() {
        return prefs.getInt("ticketCount", 0);
    }

    public int getTotalTicketCount() {
        return prefs.getInt("totalTicketCount", 0);
    }

    public String getUserId() {
        // The account id behind the many user-id aliases; empty after clearUserData.
        return prefs.getString("userId", "");
    }

    public String getUserLanguage() {
        return prefs.getString("userLanguage", "");
    }

    public String getUserPhoneNumber() {
        // Read by getPhoneNumber as well; clearUserData does not remove it.
        return prefs.getString("userPhoneNumber", "");
    }

    public String getUtmCampaign() {
        // The five utm values are separate keys, each empty until its own setter runs.
        return prefs.getString("utmCampaign", "");
    }

    public String getUtmContent() {
        return prefs.getString("utmContent", "");
    }

    public String getUtmMedium() {
        return prefs.getString("utmMedium", "");
    }

    public String getUtmSource() {
        return prefs.getString("utmSource", "");
    }

    public String getUtmTerm() {
        return prefs.getString("utmTerm", "");
    }

    /** The ZZAL balance last stored from the server (setBalance). */
    public int getZzalAmount() {
        return getBalance();
    }

    public String getZzalId() {
        return prefs.getString("zzalId", "");
    }

    public boolean hasAgreedTerms() {
        return prefs.getBoolean("agreedTerms", false);
    }

    public boolean isAutoTimeDialogShown() {
        return prefs.getBoolean("autoTimeDialogShown", false);
    }

    public boolean isDndOn() {
        return prefs.getBoolean("dndOn", false);
    }

    public boolean isEffectMuted() {
        return prefs.getBoolean("effectMuted", false);
    }

    public boolean isEffectOff() {
        return prefs.getBoolean("effectOff", false);
    }

    /** Nothing stores a refusal: fingerprint authentication is allowed. */
    public boolean isFingerprintAuthAllowed() {
        return prefs.getBoolean("fingerprintAuthAllowed", true);
    }

    public boolean isFingerprintEnabled() {
        return prefs.getBoolean("fingerprintEnabled", false);
    }

    public boolean isFirstNewsPick() {
        // Defaults to true, so a read before any write reports true.
        return prefs.getBoolean("firstNewsPick", true);
    }

    public boolean isFirstParticipate1() {
        return prefs.getBoolean("firstParticipate1", false);
    }

    public boolean isFirstParticipate10() {
        return prefs.getBoolean("firstParticipate10", false);
    }

    public boolean isFirstParticipate25() {
        return prefs.getBoolean("firstParticipate25", false);
    }

    public boolean isFirstParticipate5() {
        return prefs.getBoolean("firstParticipate5", false);
    }

    public boolean isFirstWinDone() {
        return prefs.getBoolean("firstWinDone", false);
    }

    public boolean isGgullet600FirstParticipate() {
        return prefs.getBoolean("ggullet600FirstParticipate", false);
    }

    public boolean isGgullet600NoticeVisible() {
        return prefs.getBoolean("ggullet600NoticeVisible", false);
    }

    public boolean isGgullet900FirstParticipate() {
        return prefs.getBoolean("ggullet900FirstParticipate", false);
    }

    public boolean isGgullet900NoticeVisible() {
        return prefs.getBoolean("ggullet900NoticeVisible", false);
    }

    public boolean isGoogleAdIdAgreed() {
        return prefs.getBoolean("googleAdIdAgreed", false);
    }

    public boolean isGoogleGift100FirstParticipate() {
        return prefs.getBoolean("googleGift100FirstParticipate", false);
    }

    public boolean isGoogleGift100NoticeVisible() {
        return prefs.getBoolean("googleGift100NoticeVisible", false);
    }

    public boolean isGuestMode() {
        return prefs.getBoolean("guestMode", false);
    }

    public boolean isKakaoFriendAlertEnabled() {
        // Defaults to true: the alert is on until setKakaoFriendAlertEnabled stores false.
        return prefs.getBoolean("kakaoFriendAlertEnabled", true);
    }

    public boolean isLockScreenEnabled() {
        return prefs.getBoolean("lockScreenEnabled", false);
    }

    public boolean isLockScreenSettingRequested() {
        return prefs.getBoolean("lockScreenSettingRequested", false);
    }

    public boolean isLockScreenVibrate() {
        return prefs.getBoolean("lockScreenVibrate", false);
    }

    public boolean isMarried() {
        return prefs.getBoolean("married", false);
    }

    public boolean isNewAdvertiseAlarmPending() {
        return prefs.getBoolean("newAdvertiseAlarmPending", false);
    }

    public boolean isNewContainerVisible() {
        // Defaults to true when newContainerVisible is absent from the file.
        return prefs.getBoolean("newContainerVisible", true);
    }

    public boolean isNormalTo100000ZzalFirstParticipate() {
        return prefs.getBoolean("normalTo100000ZzalFirstParticipate", false);
    }

    public boolean isNormalTo100000ZzalWelcomeVisible() {
        return prefs.getBoolean("normalTo100000ZzalWelcomeVisible", false);
    }

    public boolean isNormalTo100ZzalFirstParticipate() {
        return prefs.getBoolean("normalTo100ZzalFirstParticipate", false);
    }

    public boolean isNormalTo100ZzalWelcomeVisible() {
        return prefs.getBoolean("normalTo100ZzalWelcomeVisible", false);
    }

    public boolean isNormalToHoneyFirstParticipate() {
        return prefs.getBoolean("normalToHoneyFirstParticipate", false);
    }

    public boolean isNormalToHoneyWelcomeVisible() {
        return prefs.getBoolean("normalToHoneyWelcomeVisible", false);
    }

    public boolean isNotificationAccumulate() {
        // Each notification toggle defaults to false, so a category reads as off until its own
        // setter stores true.
        return prefs.getBoolean("notificationAccumulate", false);
    }

    public boolean isNotificationEvent() {
        return prefs.getBoolean("notificationEvent", false);
    }

    public boolean isNotificationGame() {
        return prefs.getBoolean("notificationGame", false);
    }

    public boolean isNotificationGgulpot() {
        return prefs.getBoolean("notificationGgulpot", false);
    }

    public boolean isNotificationItem() {
        return prefs.getBoolean("notificationItem", false);
    }

    public boolean isNotificationNewAdvertise() {
        return prefs.getBoolean("notificationNewAdvertise", false);
    }

    public boolean isNotificationNewAdvertiseCpa() {
        return prefs.getBoolean("notificationNewAdvertiseCpa", false);
    }

    public boolean isNotificationNewAdvertiseCpe() {
        return prefs.getBoolean("notificationNewAdvertiseCpe", false);
    }

    public boolean isNotificationNewAdvertiseCpfl() {
        return prefs.getBoolean("notificationNewAdvertiseCpfl", false);
    }

    public boolean isNotificationNewAdvertiseCpi() {
        return prefs.getBoolean("notificationNewAdvertiseCpi", false);
    }

    public boolean isNotificationNewAdvertiseCpif() {
        return prefs.getBoolean("notificationNewAdvertiseCpif", false);
    }

    public boolean isNotificationNewAdvertiseCpl() {
        return prefs.getBoolean("notificationNewAdvertiseCpl", false);
    }

    public boolean isNotificationNewAdvertiseCpns() {
        return prefs.getBoolean("notificationNewAdvertiseCpns", false);
    }

    public boolean isNotificationNewAdvertiseCpq() {
        return prefs.getBoolean("notificationNewAdvertiseCpq", false);
    }

    public boolean isNotificationNewAdvertiseCpr() {
        return prefs.getBoolean("notificationNewAdvertiseCpr", false);
    }

    public boolean isNotificationNewAdvertiseCpv() {
        return prefs.getBoolean("notificationNewAdvertiseCpv", false);
    }

    public boolean isNotificationNewAdvertiseEvent() {
        return prefs.getBoolean("notificationNewAdvertiseEvent", false);
    }

    public boolean isNotificationNotice() {
        return prefs.getBoolean("notificationNotice", false);
    }

    public boolean isNotificationShop() {
        return prefs.getBoolean("notificationShop", false);
    }

    public boolean isNotificationSponsorAccumulate() {
        return prefs.getBoolean("notificationSponsorAccumulate", false);
    }

    public boolean isNotificationSponsorAdditionAccumulate() {
        return prefs.getBoolean("notificationSponsorAdditionAccumulate", false);
    }

    public boolean isNotificationSponsorGift() {
        return prefs.getBoolean("notificationSponsorGift", false);
    }

    public boolean isNotificationSponsorRegister() {
        return prefs.getBoolean("notificationSponsorRegister", false);
    }

    public boolean isOfferwallEnabled() {
        // Defaults to true when offerwallEnabled is absent from the file.
        return prefs.getBoolean("offerwallEnabled", true);
    }

    public boolean isOfferwallShown() {
        // Separate from isOfferwallEnabled: this reports what saveOfferwallState last stored.
        return prefs.getBoolean("offerwallShown", false);
    }

    public boolean isPasswordEnabled() {
        return prefs.getBoolean("passwordEnabled", false);
    }

    public boolean isPendingNotifyPermission() {
        return prefs.getBoolean("pendingNotifyPermission", false);
    }

    public boolean isPendingOverlayPermission() {
        return prefs.getBoolean("pendingOverlayPermission", false);
    }

    public boolean isPrivacyPolicyAgree() {
        return prefs.getBoolean("privacyPolicyAgree", false);
    }

    public boolean isSubMenuGuideShown() {
        return prefs.getBoolean("subMenuGuideShown", false);
    }

    public boolean isTutorial1Closed() {
        return prefs.getBoolean("tutorial1Closed", false);
    }

    public boolean isTutorial2Closed() {
        return prefs.getBoolean("tutorial2Closed", false);
    }

    public boolean isTutorial3Closed() {
        return prefs.getBoolean("tutorial3Closed", false);
    }

    public boolean isTutorial4Closed() {
        return prefs.getBoolean("tutorial4Closed", false);
    }

    public boolean isTutorialCase1Shown() {
        return prefs.getBoolean("tutorialCase1Shown", false);
    }

    public boolean isTutorialCase2Shown() {
        return prefs.getBoolean("tutorialCase2Shown", false);
    }

    public boolean isTutorialCase3Shown() {
        return prefs.getBoolean("tutorialCase3Shown", false);
    }

    public boolean isTutorialCase4Shown() {
        return prefs.getBoolean("tutorialCase4Shown", false);
    }

    public boolean isTutorialDone() {
        return prefs.getBoolean("tutorialDone", false);
    }

    public boolean isVibrationEnabled() {
        // Defaults to true when vibrationEnabled is absent from the file.
        return prefs.getBoolean("vibrationEnabled", true);
    }

    public boolean isVideoApplyTimezone() {
        return prefs.getBoolean("videoApplyTimezone", false);
    }

    public boolean isWelcomeNoticeShown() {
        return prefs.getBoolean("welcomeNoticeShown", false);
    }

    public void setAccessToken(String value) {
        // Each setter opens its own editor and applies it, so the new value is visible to getters
        // on this instance at once while the disk write happens in the background; several setters
        // in a row are separate writes, not one atomic update.
        prefs.edit().putString("accessToken", value).apply();
    }

    public void setAccountFlag(boolean value) {
        prefs.edit().putBoolean("accountFlag", value).apply();
    }

    public void setActivityVisible(boolean value) {
        prefs.edit().putBoolean("activityVisible", value).apply();
    }

    public void setAdsyncVersion(int value) {
        // Each set*Version method stores under a lowercase name ending in Version, which
        // getOfferwallVersion rebuilds from an offerwall key.
        prefs.edit().putInt("adsyncVersion", value).apply();
    }

    public void setAlarmMode(int value) {
        prefs.edit().putInt("alarmMode", value).apply();
    }

    public void setAlineVersion(int value) {
        prefs.edit().putInt("alineVersion", value).apply();
    }

    public void setAppInfoBadge(boolean value) {
        prefs.edit().putBoolean("appInfoBadge", value).apply();
    }

    public void setAppallVersion(int value) {
        prefs.edit().putInt("appallVersion", value).apply();
    }

    public void setAuthToken(String value) {
        prefs.edit().putString("authToken", value).apply();
    }

    public void setAutoTimeDialogShown(boolean value) {
        prefs.edit().putBoolean("autoTimeDialogShown", value).apply();
    }

    public void setBalance(int value) {
        // Read back by getBalance, getZzalAmount and getZzalBalanceCached.
        prefs.edit().putInt("balance", value).apply();
    }

    public void setBalanceDate(String value) {
        prefs.edit().putString("balanceDate", value).apply();
    }

    public void setCarrierName(String value) {
        prefs.edit().putString("carrierName", value).apply();
    }

    public void setChanceViewCount(int value) {
        prefs.edit().putInt("chanceViewCount", value).apply();
    }

    public void setClickAdWidgetHeight(int value) {
        prefs.edit().putInt("clickAdWidgetHeight", value).apply();
    }

    public void setClickAdWidgetOpenSuccess(String value) {
        prefs.edit().putString("clickAdWidgetOpenSuccess", value).apply();
    }

    public void setDeviceImei(String value) {
        // A non-empty value here makes getDeviceId return it instead of the install id.
        prefs.edit().putString("deviceImei", value).apply();
    }

    public void setEffectMode(int value) {
        prefs.edit().putInt("effectMode", value).apply();
    }

    public void setEffectMuted(boolean value) {
        prefs.edit().putBoolean("effectMuted", value).apply();
    }

    public void setEffectOff(boolean value) {
        prefs.edit().putBoolean("effectOff", value).apply();
    }

    public void setEjectPending(boolean value) {
        prefs.edit().putBoolean("ejectPending", value).apply();
    }

    public void setEmail(String value) {
        prefs.edit().putString("email", value).apply();
    }

    public void setEmailVerified(boolean value) {
        prefs.edit().putBoolean("emailVerified", value).apply();
    }

    public void setFcmToken(String value) {
        // Read by getFcmToken, getPushToken and getDeviceToken.
        prefs.edit().putString("fcmToken", value).apply();
    }

    /** A successful set-up turns the fingerprint lock on: the same setting as setFingerprintEnabled. */
    public void setFingerprintAuthenticated(boolean value) {
        setFingerprintEnabled(value);
    }

    public void setFingerprintEnabled(boolean value) {
        // Also reached through setFingerprintAuthenticated; isFingerprintEnabled reads this key,
        // while isFingerprintAuthAllowed uses a separate one.
        prefs.edit().putBoolean("fingerprintEnabled", value).apply();
    }

    public void setFirstNewsPick(boolean value) {
        prefs.edit().putBoolean("firstNewsPick", value).apply();
    }

    public void setFirstParticipate1(boolean value) {
        // The four firstParticipate flags are independent keys, each false until its own setter
        // stores true.
        prefs.edit().putBoolean("firstParticipate1", value).apply();
    }

    public void setFirstParticipate10(boolean value) {
        prefs.edit().putBoolean("firstParticipate10", value).apply();
    }

    public void setFirstParticipate25(boolean value) {
        prefs.edit().putBoolean("firstParticipate25", value).apply();
    }

    public void setFirstParticipate5(boolean value) {
        prefs.edit().putBoolean("firstParticipate5", value).apply();
    }

    public void setFirstWinDone(boolean value) {
        prefs.edit().putBoolean("firstWinDone", value).apply();
    }

    public void setFlexVersion(int value) {
        prefs.edit().putInt("flexVersion", value).apply();
    }

    public void setForeground(boolean value) {
        prefs.edit().putBoolean("foreground", value).apply();
    }

    public void setFreeViewCount(int value) {
        prefs.edit().putInt("freeViewCount", value).apply();
    }

    public void setGamePortalFlag(boolean value) {
        prefs.edit().putBoolean("gamePortalFlag", value).apply();
    }

    public void setGamePortalUrl(String value) {
        prefs.edit().putString("gamePortalUrl", value).apply();
    }

    public void setGameScreenFlag(boolean value) {
        prefs.edit().putBoolean("gameScreenFlag", value).apply();
    }

    public void setGgulAccumulateTime(long value) {
        prefs.edit().putLong("ggulAccumulateTime", value).apply();
    }

    public void setGgullet600FirstParticipate(boolean value) {
        prefs.edit().putBoolean("ggullet600FirstParticipate", value).apply();
    }

    public void setGgullet600NoticeVisible(boolean value) {
        prefs.edit().putBoolean("ggullet600NoticeVisible", value).apply();
    }

    public void setGgullet900FirstParticipate(boolean value) {
        prefs.edit().putBoolean("ggullet900FirstParticipate", value).apply();
    }

    public void setGgullet900NoticeVisible(boolean value) {
        prefs.edit().putBoolean("ggullet900NoticeVisible", value).apply();
    }

    public void setGoldenTicketCount(int value) {
        prefs.edit().putInt("goldenTicketCount", value).apply();
    }

    public void setGoogleAdId(String value) {
        // Storing an empty string makes hasStoredAdId false again.
        prefs.edit().putString("googleAdId", value).apply();
    }

    public void setGoogleAdIdAgreed(boolean value) {
        prefs.edit().putBoolean("googleAdIdAgreed", value).apply();
    }

    public void setGoogleAdIdUpdateRequired(boolean value) {
        prefs.edit().putBoolean("googleAdIdUpdateRequired", value).apply();
    }

    public void setGoogleGift100FirstParticipate(boolean value) {
        prefs.edit().putBoolean("googleGift100FirstParticipate", value).apply();
    }

    public void setGoogleGift100NoticeVisible(boolean value) {
        prefs.edit().putBoolean("googleGift100NoticeVisible", value).apply();
    }

    public void setGpaVersion(int value) {
        prefs.edit().putInt("gpaVersion", value).apply();
    }

    public void setGuestMode(boolean value) {
        // Guest mode is not touched by clearUserData.
        prefs.edit().putBoolean("guestMode", value).apply();
    }

    public void setHiddenAdvertises(String value) {
        prefs.edit().putString("hiddenAdvertises", value).apply();
    }

    public void setInstallTimestamp(long value) {
        prefs.edit().putLong("installTimestamp", value).apply();
    }

    public void setInventoryBadge(boolean value) {
        prefs.edit().putBoolean("inventoryBadge", value).apply();
    }

    public void setInviteBadge(boolean value) {
        prefs.edit().putBoolean("inviteBadge", value).apply();
    }

    public void setInviteUserId(String value) {
        prefs.edit().putString("inviteUserId", value).apply();
    }

    public void setIscreenVersion(int value) {
        prefs.edit().putInt("iscreenVersion", value).apply();
    }

    public void setJackpotTicketCount(int value) {
        // Also read through getSavedTicketCount.
        prefs.edit().putInt("jackpotTicketCount", value).apply();
    }

    public void setJoinCase(int value) {
        // clearUserData writes 0 here on sign-out.
        prefs.edit().putInt("joinCase", value).apply();
    }

    public void setJoinCompletePending(boolean value) {
        prefs.edit().putBoolean("joinCompletePending", value).apply();
    }

    public void setJoinGuidePending(boolean value) {
        prefs.edit().putBoolean("joinGuidePending", value).apply();
    }

    public void setKakaoFriendAlertEnabled(boolean value) {
        prefs.edit().putBoolean("kakaoFriendAlertEnabled", value).apply();
    }

    public void setLandingMinute(int value) {
        prefs.edit().putInt("landingMinute", value).apply();
    }

    public void setLastFeedDayOfYear(int value) {
        prefs.edit().putInt("lastFeedDayOfYear", value).apply();
    }

    public void setLimitAdTrackingDialogTime(long value) {
        prefs.edit().putLong("limitAdTrackingDialogTime", value).apply();
    }

    public void setLimitAdTrackingEnabled(boolean value) {
        // Read by getStoredAdIdLimit.
        prefs.edit().putBoolean("limitAdTrackingEnabled", value).apply();
    }

    public void setLocation(String value) {
        // Also written by setSelectedService; removed by clearUserData.
        prefs.edit().putString("location", value).apply();
    }

    public void setLockScreenActive(boolean value) {
        prefs.edit().putBoolean("lockScreenActive", value).apply();
    }

    public void setLockScreenButtonType(int value) {
        prefs.edit().putInt("lockScreenButtonType", value).apply();
    }

    public void setLockScreenDisplay(boolean value) {
        prefs.edit().putBoolean("lockScreenDisplay", value).apply();
    }

    public void setLockScreenEnabled(boolean value) {
        prefs.edit().putBoolean("lockScreenEnabled", value).apply();
    }

    public void setLockScreenRunning(boolean value) {
        prefs.edit().putBoolean("lockScreenRunning", value).apply();
    }

    public void setLockScreenSettingRequested(boolean value) {
        prefs.edit().putBoolean("lockScreenSettingRequested", value).apply();
    }

    public void setLockScreenType(int value) {
        prefs.edit().putInt("lockScreenType", value).apply();
    }

    public void setLockScreenVibrate(boolean value) {
        prefs.edit().putBoolean("lockScreenVibrate", value).apply();
    }

    public void setLockScreenVideoPlayType(int value) {
        prefs.edit().putInt("lockScreenVideoPlayType", value).apply();
    }

    public void setLoginOkWerules(String value) {
        prefs.edit().putString("loginOkWerules", value).apply();
    }

    public void setLoginType(int value) {
        // Stored as an int under loginType; getLastLoginType reads loginProvider instead of this
        // key.
        prefs.edit().putInt("loginType", value).apply();
    }

    public void setManualShown(boolean value) {
        // Writes manualShown, while shouldShowManual reads showManual, so the two are separate
        // keys.
        prefs.edit().putBoolean("manualShown", value).apply();
    }

    public void setMarried(boolean value) {
        prefs.edit().putBoolean("married", value).apply();
    }

    public void setMissionBadge(boolean value) {
        prefs.edit().putBoolean("missionBadge", value).apply();
    }

    public void setMissionUpdated(boolean value) {
        prefs.edit().putBoolean("missionUpdated", value).apply();
    }

    public void setNasVersion(int value) {
        prefs.edit().putInt("nasVersion", value).apply();
    }

    public void setNaverPlaceWidgetHeight(int value) {
        prefs.edit().putInt("naverPlaceWidgetHeight", value).apply();
    }

    public void setNaverPlaceWidgetOpenSuccess(String value) {
        prefs.edit().putString("naverPlaceWidgetOpenSuccess", value).apply();
    }

    public void setNewAdvertiseAlarmPending(boolean value) {
        prefs.edit().putBoolean("newAdvertiseAlarmPending", value).apply();
    }

    public void setNewsViewCount(int value) {
        prefs.edit().putInt("newsViewCount", value).apply();
    }

    public void setNickname(String value) {
        // Also what getUserName returns; removed on sign-out.
        prefs.edit().putString("nickname", value).apply();
    }

    public void setNormalTicketCount(int value) {
        prefs.edit().putInt("normalTicketCount", value).apply();
    }

    public void setNormalTo100000ZzalFirstParticipate(boolean value) {
        prefs.edit().putBoolean("normalTo100000ZzalFirstParticipate", value).apply();
    }

    public void setNormalTo100000ZzalWelcomeVisible(boolean value) {
        prefs.edit().putBoolean("normalTo100000ZzalWelcomeVisible", value).apply();
    }

    public void setNormalTo100ZzalFirstParticipate(boolean value) {
        prefs.edit().putBoolean("normalTo100ZzalFirstParticipate", value).apply();
    }

    public void setNormalTo100ZzalWelcomeVisible(boolean value) {
        prefs.edit().putBoolean("normalTo100ZzalWelcomeVisible", value).apply();
    }

    public void setNormalToHoneyFirstParticipate(boolean value) {
        prefs.edit().putBoolean("normalToHoneyFirstParticipate", value).apply();
    }

    public void setNormalToHoneyWelcomeVisible(boolean value) {
        prefs.edit().putBoolean("normalToHoneyWelcomeVisible", value).apply();
    }

    public void setNoticeBadge(boolean value) {
        prefs.edit().putBoolean("noticeBadge", value).apply();
    }

    public void setNotificationAccumulate(boolean value) {
        prefs.edit().putBoolean("notificationAccumulate", value).apply();
    }

    public void setNotificationEvent(boolean value) {
        prefs.edit().putBoolean("notificationEvent", value).apply();
    }

    public void setNotificationGame(boolean value) {
        prefs.edit().putBoolean("notificationGame", value).apply();
    }

    public void setNotificationGgulpot(boolean value) {
        prefs.edit().putBoolean("notificationGgulpot", value).apply();
    }

    public void setNotificationItem(boolean value) {
        prefs.edit().putBoolean("notificationItem", value).apply();
    }

    public void setNotificationNewAdvertise(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertise", value).apply();
    }

    public void setNotificationNewAdvertiseCpa(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpa", value).apply();
    }

    public void setNotificationNewAdvertiseCpe(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpe", value).apply();
    }

    public void setNotificationNewAdvertiseCpfl(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpfl", value).apply();
    }

    public void setNotificationNewAdvertiseCpi(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpi", value).apply();
    }

    public void setNotificationNewAdvertiseCpif(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpif", value).apply();
    }

    public void setNotificationNewAdvertiseCpl(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpl", value).apply();
    }

    public void setNotificationNewAdvertiseCpns(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpns", value).apply();
    }

    public void setNotificationNewAdvertiseCpq(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpq", value).apply();
    }

    public void setNotificationNewAdvertiseCpr(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpr", value).apply();
    }

    public void setNotificationNewAdvertiseCpv(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseCpv", value).apply();
    }

    public void setNotificationNewAdvertiseEvent(boolean value) {
        prefs.edit().putBoolean("notificationNewAdvertiseEvent", value).apply();
    }

    public void setNotificationNotice(boolean value) {
        prefs.edit().putBoolean("notificationNotice", value).apply();
    }

    public void setNotificationShop(boolean value) {
        prefs.edit().putBoolean("notificationShop", value).apply();
    }

    public void setNotificationSponsorAccumulate(boolean value) {
        prefs.edit().putBoolean("notificationSponsorAccumulate", value).apply();
    }

    public void setNotificationSponsorAdditionAccumulate(boolean value) {
        prefs.edit().putBoolean("notificationSponsorAdditionAccumulate", value).apply();
    }

    public void setNotificationSponsorGift(boolean value) {
        prefs.edit().putBoolean("notificationSponsorGift", value).apply();
    }

    public void setNotificationSponsorRegister(boolean value) {
        prefs.edit().putBoolean("notificationSponsorRegister", value).apply();
    }

    public void setNotifyBadge(boolean value) {
        prefs.edit().putBoolean("notifyBadge", value).apply();
    }

    public void setOfferWallLocation(String value) {
        prefs.edit().putString("offerWallLocation", value).apply();
    }

    public void setOfferWallOfferType(String value) {
        prefs.edit().putString("offerWallOfferType", value).apply();
    }

    public void setOriginProvider(String value) {
        prefs.edit().putString("originProvider", value).apply();
    }

    public void setPanelShown(boolean value) {
        prefs.edit().putBoolean("panelShown", value).apply();
    }

    public void setPassword(String value) {
        // Read by getPassword and getLockPassword; clearUserData leaves it in place.
        prefs.edit().putString("password", value).apply();
    }

    public void setPasswordEnabled(boolean value) {
        prefs.edit().putBoolean("passwordEnabled", value).apply();
    }

    public void setPendingNotifyPermission(boolean value) {
        prefs.edit().putBoolean("pendingNotifyPermission", value).apply();
    }

    public void setPendingOverlayPermission(boolean value) {
        prefs.edit().putBoolean("pendingOverlayPermission", value).apply();
    }

    public void setPhoto(String value) {
        // Removed by clearUserData.
        prefs.edit().putString("photo", value).apply();
    }

    public void setPotCountToday(int value) {
        prefs.edit().putInt("potCountToday", value).apply();
    }

    public void setPrivacyPolicyAgree(boolean value) {
        prefs.edit().putBoolean("privacyPolicyAgree", value).apply();
    }

    public void setProductListBadge(boolean value) {
        prefs.edit().putBoolean("productListBadge", value).apply();
    }

    public void setProfileLastUpdateDateTime(String value) {
        prefs.edit().putString("profileLastUpdateDateTime", value).apply();
    }

    public void setProviderUserId(String value) {
        // Also returned by getLoginUserId; removed on sign-out.
        prefs.edit().putString("providerUserId", value).apply();
    }

    public void setRecommendNickname(String value) {
        prefs.edit().putString("recommendNickname", value).apply();
    }

    public void setRecommendRewarded(boolean value) {
        prefs.edit().putBoolean("recommendRewarded", value).apply();
    }

    public void setRecommendUserId(String value) {
        prefs.edit().putString("recommendUserId", value).apply();
    }

    public void setRemovedAdvertiseIds(String value) {
        prefs.edit().putString("removedAdvertiseIds", value).apply();
    }

    public void setRouletteGuideShown(boolean value) {
        prefs.edit().putBoolean("rouletteGuideShown", value).apply();
    }

    public void setSessionFlag(boolean value) {
        // clearUserData writes false here in the same editor as its removals.
        prefs.edit().putBoolean("sessionFlag", value).apply();
    }

    public void setShowZzallotNew(boolean value) {
        // Read by shouldShowZzallotNew, which reports true until this stores false.
        prefs.edit().putBoolean("showZzallotNew", value).apply();
    }

    public boolean isShowZzimTutorial() {
        return prefs.getBoolean("showZzimTutorial", true);
    }

    public void setShowZzimTutorial(boolean value) {
        // Paired with isShowZzimTutorial, which reports true until this stores false.
        prefs.edit().putBoolean("showZzimTutorial", value).apply();
    }

    public void setSignupRewarded(boolean value) {
        prefs.edit().putBoolean("signupRewarded", value).apply();
    }

    public void setSkippedVersionCode(int value) {
        // Read back through getLastOptionalPopup.
        prefs.edit().putInt("skippedVersionCode", value).apply();
    }

    public void setSocialBadge(boolean value) {
        prefs.edit().putBoolean("socialBadge", value).apply();
    }

    public void setSponsorAlert(boolean value) {
        prefs.edit().putBoolean("sponsorAlert", value).apply();
    }

    public void setSponsorBadge(boolean value) {
        prefs.edit().putBoolean("sponsorBadge", value).apply();
    }

    public void setSponsorCount(int value) {
        prefs.edit().putInt("sponsorCount", value).apply();
    }

    public void setSubMenuGuideShown(boolean value) {
        prefs.edit().putBoolean("subMenuGuideShown", value).apply();
    }

    public void setTempLogCategory(String value) {
        // The five tempLog setters write separate string keys.
        prefs.edit().putString("tempLogCategory", value).apply();
    }

    public void setTempLogData(String value) {
        prefs.edit().putString("tempLogData", value).apply();
    }

    public void setTempLogDetail(String value) {
        prefs.edit().putString("tempLogDetail", value).apply();
    }

    public void setTempLogLabel(String value) {
        prefs.edit().putString("tempLogLabel", value).apply();
    }

    public void setTempLogMessage(String value) {
        prefs.edit().putString("tempLogMessage", value).apply();
    }

    public void setTnkVersion(int value) {
        prefs.edit().putInt("tnkVersion", value).apply();
    }

    public void setTutorial1Closed(boolean value) {
        prefs.edit().putBoolean("tutorial1Closed", value).apply();
    }

    public void setTutorial2Closed(boolean value) {
        prefs.edit().putBoolean("tutorial2Closed", value).apply();
    }

    public void setTutorial3Closed(boolean value) {
        prefs.edit().putBoolean("tutorial3Closed", value).apply();
    }

    public void setTutorial4Closed(boolean value) {
        prefs.edit().putBoolean("tutorial4Closed", value).apply();
    }

    public void setTutorialCase1Shown(boolean value) {
        prefs.edit().putBoolean("tutorialCase1Shown", value).apply();
    }

    public void setTutorialCase2Shown(boolean value) {
        prefs.edit().putBoolean("tutorialCase2Shown", value).apply();
    }

    public void setTutorialCase3Shown(boolean value) {
        prefs.edit().putBoolean("tutorialCase3Shown", value).apply();
    }

    public void setTutorialCase4Shown(boolean value) {
        prefs.edit().putBoolean("tutorialCase4Shown", value).apply();
    }

    public void setUseGiftBadge(boolean value) {
        prefs.edit().putBoolean("useGiftBadge", value).apply();
    }

    public void setUserId(String value) {
        // Source for every user-id alias; clearUserData removes it.
        prefs.edit().putString("userId", value).apply();
    }

    public void setUserLanguage(String value) {
        prefs.edit().putString("userLanguage", value).apply();
    }

    public void setUserOperatorName(String value) {
        prefs.edit().putString("userOperatorName", value).apply();
    }

    public void setUserPhoneNumber(String value) {
        // Also written by setPhoneNumber.
        prefs.edit().putString("userPhoneNumber", value).apply();
    }

    public void setUtmCampaign(String value) {
        prefs.edit().putString("utmCampaign", value).apply();
    }

    public void setUtmContent(String value) {
        prefs.edit().putString("utmContent", value).apply();
    }

    public void setUtmMedium(String value) {
        prefs.edit().putString("utmMedium", value).apply();
    }

    public void setUtmSource(String value) {
        prefs.edit().putString("utmSource", value).apply();
    }

    public void setUtmTerm(String value) {
        prefs.edit().putString("utmTerm", value).apply();
    }

    public void setVellezoVersion(int value) {
        prefs.edit().putInt("vellezoVersion", value).apply();
    }

    /** The provider version last opened, stored by the set*Version of its offerwall key (0 if none). */
    public int getOfferwallVersion(String offerwallKey) {
        // Lowercases the key and appends Version: "NAS" or "Nas" becomes nasVersion, the key
        // setNasVersion writes. A key that matches no stored version returns 0, and a null key
        // throws NullPointerException.
        return prefs.getInt(offerwallKey.toLowerCase() + "Version", 0);
    }

    public void setVideoApplyTimezone(boolean value) {
        prefs.edit().putBoolean("videoApplyTimezone", value).apply();
    }

    public boolean isWillShowWelcomeNotification() {
        // False until setWillShowWelcomeNotification stores true; a separate key from
        // welcomeNoticeShown.
        return prefs.getBoolean("willShowWelcomeNotification", false);
    }

    public void setWillShowWelcomeNotification(boolean value) {
        prefs.edit().putBoolean("willShowWelcomeNotification", value).apply();
    }

    public void setWelcomeNoticeShown(boolean value) {
        prefs.edit().putBoolean("welcomeNoticeShown", value).apply();
    }

    public void setZzalId(String value) {
        // Removed by clearUserData.
        prefs.edit().putString("zzalId", value).apply();
    }

    public void setZzalPlusClicked(boolean value) {
        prefs.edit().putBoolean("zzalPlusClicked", value).apply();
    }

    public boolean shouldShowManual() {
        // Defaults to true when showManual is absent from the file.
        return prefs.getBoolean("showManual", true);
    }

    public boolean shouldShowZzallotNew() {
        // Reads the key that setShowZzallotNew writes.
        return prefs.getBoolean("showZzallotNew", true);
    }

    public boolean isShowPlaceTutorial() {
        // Defaults to true until setShowPlaceTutorial stores false.
        return prefs.getBoolean("showPlaceTutorial", true);
    }

    public void setShowPlaceTutorial(boolean value) {
        prefs.edit().putBoolean("showPlaceTutorial", value).apply();
    }

    public boolean isShowProductZzimTutorial() {
        return prefs.getBoolean("showProductZzimTutorial", true);
    }

    public void setShowProductZzimTutorial(boolean value) {
        prefs.edit().putBoolean("showProductZzimTutorial", value).apply();
    }

    public float getExchangeRate() {
        // Returns 0f when no rate has been stored.
        return prefs.getFloat("exchangeRate", 0f);
    }

    public void setExchangeRate(double value) {
        // Narrowed from double to float before storing, which keeps about seven significant
        // decimal digits; getExchangeRate returns that float, so a value read back may differ from
        // the double passed in.
        prefs.edit().putFloat("exchangeRate", (float) value).apply();
    }
}
