/*
 * Copies account data from server responses into AppPreferences and reads it back to decide login
 * state. Sign-up and login both store the token, user id and zzal id, empty the temporary log
 * fields and clear the session flag; login also clears the account flag. Profile and settings
 * responses are copied field by field where present. resetSession logs out the lock screen, wipes
 * the preferences while keeping a few device-level values, and deletes all data in the default
 * Realm.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.biz.entity.network.response.account.LoginResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.biz.entity.network.response.account.UserInfoResponse;

import io.realm.Realm;

import prefs.AppPreferences;

public abstract class UserDataWriter {

	/**
	 * 로그인 정보 저장
	 */
	public static void saveLoginInfo(final Context context, final SignUpResponse res) {

		final AppPreferences setting = AppPreferences.getInstance(context.getApplicationContext());

		// These three values are what hasAccountInfo checks; each must be non-empty for the user
		// to count as logged in.
		setting.setAuthToken(res.authToken);
		setting.setUserId(res.userID);
		setting.setZzalId(res.zzalID);

		// 임시 로그 데이터 초기화
		setting.setTempLogData("");
		setting.setTempLogDetail("");
		setting.setTempLogMessage("");
		setting.setTempLogCategory("");
		setting.setTempLogLabel("");

		// The session flag ends false after sign-up, as it does after login and resetSession.
		AppPreferences.getInstance(context.getApplicationContext()).setSessionFlag(false);
	}


	/**
	 * 토큰 및 사용자 정보 저장
	 */
	public static void saveAuthInfo(final Context context, final LoginResponse res) {

		// Login writes the same three identity values as sign-up, which hasAccountInfo checks
		// afterward.
		final AppPreferences setting = AppPreferences.getInstance(context.getApplicationContext());

		setting.setAuthToken(res.authToken);
		setting.setUserId(res.userID);
		setting.setZzalId(res.zzalID);
		// Unlike saveLoginInfo, login also sets the account flag to false.
		setting.setAccountFlag(false);

		// 임시 로그 데이터 초기화
		setting.setTempLogData("");
		setting.setTempLogDetail("");
		setting.setTempLogMessage("");
		setting.setTempLogCategory("");
		setting.setTempLogLabel("");

		AppPreferences.getInstance(context.getApplicationContext()).setSessionFlag(false);
	}


	/**
	 * 유저 프로필 정보 저장
	 */
	public static void saveUserProfile(final Context context, final UserInfoResponse res) {

		final AppPreferences setting = AppPreferences.getInstance(context.getApplicationContext());

		// Email is written even when the profile entity is null.
		setting.setEmail(res.email);

		if (res.userProfileEntity != null) {
			// Profile fields are written only when the profile entity exists; otherwise the stored
			// profile values stay.
			setting.setNickname(res.userProfileEntity.nickname);
			// genderType must be non-null whenever a profile is present, since getValue is called
			// on it.
			setting.setGenderType(res.userProfileEntity.genderType.getValue());
			setting.setMarried(res.userProfileEntity.isMarried);
			setting.setBirthDate(res.userProfileEntity.birthDate);
			setting.setLocation(res.userProfileEntity.location);
			setting.setPhoto(res.userProfileEntity.photo);

			// A null or empty last update time is stored as an empty string.
			setting.setProfileLastUpdateDateTime(TextUtils.isEmpty(res.userProfileEntity.lastUpdateDateTime) ? "" : res.userProfileEntity.lastUpdateDateTime);
		}

		//ggul reward
		if (res.userRewardEntity != null) {
			// Without a reward entity the stored reward flags keep their earlier values.
			setting.setSignupRewarded(res.userRewardEntity.signupRewarded);
			setting.setRecommendRewarded(res.userRewardEntity.recommendRewarded);
		}
	}


	/**
	 * 유저 세팅 값 저장
	 */
	public static void saveUserSettings(final Context context, final UserInfoResponse res) {

		final AppPreferences setting = AppPreferences.getInstance(context.getApplicationContext());

		// A null or empty map leaves every setting unchanged, lockscreen display included.
		if (res.userSettings != null && res.userSettings.size() > 0) {

			// Only lockscreen display is forced to false when its key is missing; any other
			// missing key keeps its stored value. A key that is present must map to a non-null
			// string, as equals is called on it.
			if (res.userSettings.containsKey("lockscreen_display"))
				setting.setLockScreenDisplay(res.userSettings.get("lockscreen_display").equals("true"));
			else
				setting.setLockScreenDisplay(false);

			if (res.userSettings.containsKey("lockscreen_video_play_type")) {
				String playType = res.userSettings.get("lockscreen_video_play_type");
				// Play type mapping: always gives 1, wifi gives 2, any other string gives 3.
				if (playType.equals("always")) {
					setting.setLockScreenVideoPlayType(1);
				} else if (playType.equals("wifi")) {
					setting.setLockScreenVideoPlayType(2);
				} else {
					setting.setLockScreenVideoPlayType(3);
				}
			}

			if (res.userSettings.containsKey("notification_notice")) {
				// Each notification flag is true only for the exact lower-case string true; TRUE
				// or 1 gives false.
				boolean isEnable = res.userSettings.get("notification_notice").equals("true");
				setting.setNotificationNotice(isEnable);
			}


			if (res.userSettings.containsKey("notification_event")) {
				boolean isEnable = res.userSettings.get("notification_event").equals("true");
				setting.setNotificationEvent(isEnable);
			}

			if (res.userSettings.containsKey("notification_shop")) {
				boolean isEnable = res.userSettings.get("notification_shop").equals("true");
				setting.setNotificationShop(isEnable);
			}

			if (res.userSettings.containsKey("notification_accumulate")) {
				boolean isEnable = res.userSettings.get("notification_accumulate").equals("true");
				setting.setNotificationAccumulate(isEnable);
			}


			//ggulpot
			if (res.userSettings.containsKey("notification_ggulpot")) {
				boolean isEnable = res.userSettings.get("notification_ggulpot").equals("true");
				setting.setNotificationGgulpot(isEnable);
			}
			if (res.userSettings.containsKey("notification_sponsor_accumulate")) {
				boolean isEnable = res.userSettings.get("notification_sponsor_accumulate").equals("true");
				setting.setNotificationSponsorAccumulate(isEnable);
			}
			if (res.userSettings.containsKey("notification_sponsor_addition_accumulate")) {
				boolean isEnable = res.userSettings.get("notification_sponsor_addition_accumulate").equals("true");
				setting.setNotificationSponsorAdditionAccumulate(isEnable);
			}
			if (res.userSettings.containsKey("notification_sponsor_gift")) {
				boolean isEnable = res.userSettings.get("notification_sponsor_gift").equals("true");
				setting.setNotificationSponsorGift(isEnable);
			}
			if (res.userSettings.containsKey("notification_sponsor_register")) {
				boolean isEnable = res.userSettings.get("notification_sponsor_register").equals("true");
				setting.setNotificationSponsorRegister(isEnable);
			}

			// The advertise flags follow the same rule, one preference per ad type key.
			if (res.userSettings.containsKey("notification_new_advertise")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise").equals("true");
				setting.setNotificationNewAdvertise(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpi")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpi").equals("true");
				setting.setNotificationNewAdvertiseCpi(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpfl")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpfl").equals("true");
				setting.setNotificationNewAdvertiseCpfl(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpif")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpif").equals("true");
				setting.setNotificationNewAdvertiseCpif(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpa")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpa").equals("true");
				setting.setNotificationNewAdvertiseCpa(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpq")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpq").equals("true");
				setting.setNotificationNewAdvertiseCpq(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpv")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpv").equals("true");
				setting.setNotificationNewAdvertiseCpv(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpr")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpr").equals("true");
				setting.setNotificationNewAdvertiseCpr(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpe")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpe").equals("true");
				setting.setNotificationNewAdvertiseCpe(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpl")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpl").equals("true");
				setting.setNotificationNewAdvertiseCpl(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_cpns")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_cpns").equals("true");
				setting.setNotificationNewAdvertiseCpns(isEnable);
			}

			if (res.userSettings.containsKey("notification_new_advertise_event")) {
				boolean isEnable = res.userSettings.get("notification_new_advertise_event").equals("true");
				setting.setNotificationNewAdvertiseEvent(isEnable);
			}

		}

	}


	/**
	 * 사용자의 인증 정보가 저장되어 있는지 체크한다.
	 *
	 * @return true - 사용자가 비로그인 상태이다.
	 */
	public static boolean isLoggedOut(final Context context) {
		// The inverse of hasAccountInfo: missing any of the three ids counts as logged out.
		return !hasAccountInfo(context);
	}

	/**
	 * 인증 정보가 있는지 체크한다.
	 *
	 * @return 인증 정보가 있으면 true를 반환한다. 그렇지 않다면 false를 반환한다.
	 */
	public static boolean hasAccountInfo(final Context context) {
		// Reads the three values that saveLoginInfo and saveAuthInfo write.
		final AppPreferences appPreferences = AppPreferences.getInstance(context.getApplicationContext());

		final String authToken = appPreferences.getAuthToken();
		final String userId = appPreferences.getUserId();
		final String zzalId = appPreferences.getZzalId();

		// TextUtils.isEmpty treats null as empty, so a null value also makes this false.
		return (!TextUtils.isEmpty(authToken))
				&& (!TextUtils.isEmpty(userId))
				&& (!TextUtils.isEmpty(zzalId));
	}

	public static void resetSession(Context context) {
		// The lock screen is logged out before any preference is cleared.
		LockScreenManager.logoutLockScreen();
		AppPreferences pref = AppPreferences.getInstance(context.getApplicationContext());

		// These values are read before clearAll and written back after it, so lock screen type and
		// button type, language, offer wall settings, video timezone, guest mode and the Werules
		// login value survive a logout.
		int currentLockScreenType = pref.getLockScreenType();
		int currentLockScreenButtonType = pref.getLockScreenButtonType();

		String userLanguage = pref.getUserLanguage();
		String offerWallLocation = pref.getOfferWallLocation();
		String offerWallOfferType = pref.getOfferWallOfferType();

		boolean isVideoApplyTimezone = pref.isVideoApplyTimezone();
		boolean isGuestMode = pref.isGuestMode();
		String loginOK_Werules = pref.getLoginOkWerules();

        /*
            clear all session values
         */
		pref.clearAll();

		// Restoring must follow clearAll, or the wipe would erase these values again.
		pref.setLockScreenType(currentLockScreenType);
		pref.setLockScreenButtonType(currentLockScreenButtonType);

		pref.setUserLanguage(userLanguage);
		pref.setOfferWallLocation(offerWallLocation);
		pref.setOfferWallOfferType(offerWallOfferType);
		pref.setVideoApplyTimezone(isVideoApplyTimezone);
		pref.setGuestMode(isGuestMode);
		// The session flag is not among the saved values; it is set to false after the clear.
		pref.setSessionFlag(false);
		pref.setLoginOkWerules(loginOK_Werules);

		try {
			// All objects in the default Realm are deleted in one transaction; an exception is
			// recorded to Crashlytics and the preferences stay cleared.
			Realm realm = Realm.getDefaultInstance();
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm realm) {
					realm.deleteAll();
				}
			});
			realm.close();
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}


	//////////////////////////////////////////////////////////////////////////
	// Public
	//////////////////////////////////////////////////////////////////////////

	/**
	 * 회원가입 체크
	 */
	public static boolean isSignUpComplete(final Context context) {
		// Sign-up counts as complete once the server has named the account (the log-in keeps its user id) and the
		// log-in's provider and token are kept to log in again with.
		String userId = AppPreferences.getInstance(context.getApplicationContext()).getUserId();
		int provider = AppPreferences.getInstance(context.getApplicationContext()).getLoginProvider();
		String token = AppPreferences.getInstance(context.getApplicationContext()).getLoginToken();

		// Example: a stored user id with provider 0 gives false; all three must hold, with
		// provider above 0.
		return !TextUtils.isEmpty(userId) && provider > 0 && !TextUtils.isEmpty(token);
	}
}
