/*
 * Shows a sign-in screen that offers Kakao, Google and Naver, gets an access token from the chosen
 * provider's SDK, and posts it with the device phone number to the account login API. On create it
 * signs out of Google through the helper, and only after that callback does it ask for the phone
 * permission that lets readPhoneNumber fill phoneNumber. Every provider path ends in
 * postUserLogin, which saves the login type, provider code and token in AppPreferences and then
 * routes on the server's answer to the main, join or phone-verification screen. The Kakao path
 * chains asynchronous SDK callbacks (token check, scopes, user info, optional extra consent) and
 * carries its token between them in GoogleSignInHelper.lastToken.
 */
package com.zalsatix.aos.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.common.model.KakaoSdkError;
import com.kakao.sdk.user.model.AccessTokenInfo;
import com.kakao.sdk.user.model.ScopeInfo;
import com.kakao.sdk.user.model.User;
import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.oauth.OAuthLoginCallback;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ErrorCode;
import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.ui.join.JoinActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountApi;
import com.kakao.sdk.auth.AuthApiClient;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.GoogleSignInHelper;
import app.core.PermissionUtils;
import app.core.UserDataWriter;
import app.error.ErrorHelper;
import prefs.AppPreferences;
import kotlin.Unit;
import com.kakao.sdk.user.UserApiClient;
import app.ui.binding.ItemProviderBinding;
import app.ui.binding.LoginBinding;

public class LoginActivity extends AppBaseActivity implements View.OnClickListener {
	public static final String TAG = "LoginActivity";
	private LoginBinding binding;
	/**
	 * phonePermission is chosen by API level in onCreate. phoneNumber stays null until
	 * readPhoneNumber runs after the permission is granted, and it is posted as it stands with
	 * every login.
	 */
	String phonePermission, phoneNumber;
	/**
	 * Holds 102 on API 30 and later, otherwise 101. onActivityResult and
	 * onRequestPermissionsResult both accept either value.
	 */
	int permissionRequestCode;
	/**
	 * Set to the provider code the user last started (10001, 10004 or 10005), and 0 before any
	 * attempt.
	 */
	int pendingLoginType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = LoginBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		permissionRequestCode = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 102 : 101;
		// API 26 and later ask for READ_PHONE_NUMBERS; older devices ask for READ_PHONE_STATE.
		phonePermission = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE;

		binding.tvLoginBtn.setOnClickListener(this);
		binding.ivPopupClose.setOnClickListener(this);

		// 액티비티 설정
		AppApplication.setCurrentActivity(activity);
		// Settings value 4 selects the alternate subtitle, and any other value selects the default
		// one.
		binding.tvSubTitle.setText(settings.getLoginDescCase() == 4 ? R.string.login_desc_case_4 : R.string.login_desc_default);
		binding.rcvLoginList.setAdapter(new LoginTypeAdapter());

		// The progress dialog stays up until the Google logout callback reaches
		// onDeviceCheckResult, so the permission prompt cannot appear before the logout finishes.
		dialogHelper.show();
		GoogleSignInHelper.logout(activity, flag -> onDeviceCheckResult(flag));
		// A stored last login type of -1 hides the "log in again" popup; any other value shows it.
		binding.lyLastLoginPopup.setVisibility(settings.getLastLoginType() == -1 ? View.GONE : View.VISIBLE);
	}

	/**
	 * The flag is ignored: whatever the logout reports, the dialog is dismissed and the phone
	 * permission flow starts.
	 */
	private void onDeviceCheckResult(boolean available) {
		dialogHelper.dismiss();
		requestPhonePermission();
	}

	/**
	 * Lists one row per entry in loginTypes, in array order, so Kakao is shown first, then Google,
	 * then Naver.
	 */
	class LoginTypeAdapter extends RecyclerView.Adapter<LoginTypeAdapter.ProviderViewHolder> {
		/**
		 * The same codes key the switch in loginByType and the login type stored by postUserLogin.
		 */
		int[] loginTypes = {
				10004,
				10001,
				10005,
		};

		@Override
		public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ProviderViewHolder(ItemProviderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		}

		@Override
		public void onBindViewHolder(ProviderViewHolder holder, int position) {
			holder.bindProvider(position);
		}

		@Override
		public int getItemCount() {
			return loginTypes.length;
		}

		public class ProviderViewHolder extends RecyclerView.ViewHolder {
			private final ItemProviderBinding binding;

			public ProviderViewHolder(ItemProviderBinding binding) {
				super(binding.getRoot());
				this.binding = binding;
			}

			/**
			 * Fills the row for loginTypes[position] and marks it if it equals the stored last
			 * login type. For example, with a last login of 10001 only the Google row at position
			 * 1 shows the indicator, the "last" label and the highlight background. An unknown
			 * code keeps the Kakao icon and title set as defaults.
			 */
			public void bindProvider(int position) {
				int loginType = loginTypes[position];
				int lastLogin = settings.getLastLoginType();

				int iconResourceId = R.drawable.symbol_kakao;
				int titleResourceId = R.string.login_with_kakao;

				switch (loginType) {
					case 10004:
						iconResourceId = R.drawable.symbol_kakao;
						titleResourceId = R.string.login_with_kakao;
						break;
					case 10001:
						iconResourceId = R.drawable.symbol_google;
						titleResourceId = R.string.login_with_google;
						break;
					case 10005:
						iconResourceId = R.drawable.symbol_naver;
						titleResourceId = R.string.login_with_naver;
						break;
				}

				// Only the top row draws the divider.
				binding.vDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
				binding.tvTitle.setText(getString(titleResourceId));
				binding.ivSymbol.setImageResource(iconResourceId);
				binding.vLastLoginIndicator.setVisibility(lastLogin == loginType ? View.VISIBLE : View.GONE);

				// The label is hidden first because holders are reused; a holder that showed it
				// for another row must not keep it.
				binding.tvLastLogin.setVisibility(View.GONE);
				if (lastLogin == loginType) {
					binding.tvLastLogin.setText(R.string.login_last);
					binding.tvLastLogin.setVisibility(View.VISIBLE);
				}

				binding.lyItem.setBackgroundResource(lastLogin == loginType ? R.color.last_login_provider_background : R.color.off_white);
				// The lambda captures this row's code, so a click always starts the provider the
				// row shows.
				binding.lyItem.setOnClickListener(view -> onProviderClickedAnimated(loginType, view));
			}

			private void onProviderClickedAnimated(int loginType, View view) {
				// The fade from 0.5 to 1 over 300 ms runs alongside the login, which starts at
				// once without waiting for the animation.
				AnimationHelper.startFade(view, 0.5f, 1f, 300L);
				loginByType(loginType);
			}
		}
	}

	/**
	 * Starts the provider flow for a code from loginTypes or from settings. Any other value, such
	 * as -1, falls through the switch and does nothing.
	 */
	public void loginByType(int loginType) {
		switch (loginType) {
			case 10004:
				requestKakaoLogin();
				break;
			case 10001:
				requestGoogleLogin();
				break;
			case 10005:
				requestNaverLogin();
				break;
		}
	}

	/**
	 * Google sign-in always begins with a sign-out. The sign-in intent starts only when the helper
	 * reports true; false shows the common error dialog.
	 */
	void requestGoogleLogin() {
		pendingLoginType = 10001;
		GoogleSignInHelper.signOutGoogle(activity, flag -> startGoogleSignIn(flag));
	}

	private void startGoogleSignIn(boolean isWithRelogin) {
		if (isWithRelogin) {
			Intent signInIntent = GoogleSignInHelper.getSignInIntent(activity);
			// Request code 10001 is matched in onActivityResult. overridePendingTransition(0, 0)
			// turns off the launch animation.
			startActivityForResult(signInIntent, 10001);
			overridePendingTransition(0, 0);
		} else {
			DialogHelper.createMessageDialog(activity, R.string.warning_message_common_error).show();
		}
	}

	/**
	 * checkKakaoToken validates a stored Kakao token if one exists; otherwise it starts a fresh
	 * Kakao login.
	 */
	void requestKakaoLogin() {
		checkKakaoToken();
		pendingLoginType = 10004;
	}

	void requestNaverLogin() {
		pendingLoginType = 10005;
		NaverIdLoginSDK instance = NaverIdLoginSDK.INSTANCE;
		// The SDK is initialised on every attempt with the configured client id, secret and app
		// name, before authenticate is called.
		instance.initialize(this, AppConfig.naverClientId, AppConfig.naverClientSecret, getString(R.string.config_app_name));
		instance.showDevelopersLog(false);

		OAuthLoginCallback oauthLoginCallback = new OAuthLoginCallback() {
			@Override
			public void onError(int errorCode, String message) {
				// Errors and failures share a single handler.
				onFailure(errorCode, message);
			}

			@Override
			public void onFailure(int errorCode, String errorDescription) {
				// The code and description come from the SDK's last-error state, not from the
				// callback arguments. A "user_cancel" code closes silently; every other code shows
				// the common error dialog.
				String errorCodeString = instance.getLastErrorCode().getCode();
				String errorDesc = instance.getLastErrorDescription();
				if (AppConfig.loggable) {
					Log.e(AppConfig.appNameUpper, TAG + " -> requestNaverLogin -> onFailure -> { errorCode: " + errorCodeString + ", errorDescription: " + errorDesc + " }");
				}

				if (!errorCodeString.equals("user_cancel")) {
					DialogHelper.createMessageDialog(activity, R.string.warning_message_common_error).show();
				}
			}

			@Override
			public void onSuccess() {
				String accessToken = instance.getAccessToken();

				// An empty token shows the relogin alert through the helper. A non-empty one is
				// posted as provider "naver" with login type 10005.
				if (TextUtils.isEmpty(accessToken)) {
					GoogleSignInHelper.completeSuccessfully(flag -> showReloginAlert(flag));
				} else {
					postUserLogin(10005, "naver", accessToken);
				}
			}

			private void showReloginAlert(boolean relogin) {
				DialogHelper.createMessageDialog(activity, R.string.warning_alert_login_failed_user_needs_relogin).show();
			}
		};
		instance.authenticate(this, oauthLoginCallback);
	}

	void requestPhonePermission() {

		// With the permission already held, the number is read at once. Otherwise the system
		// prompt is raised, and its answer arrives in onRequestPermissionsResult.
		if (PermissionUtils.hasPermission(this, phonePermission)) {
			readPhoneNumber();
		}
		else
			PermissionUtils.requestPermission(this, phonePermission, permissionRequestCode);
	}

	void readPhoneNumber() {
		phoneNumber = DeviceUtils.getPhoneNumberFormated(this, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This branches on requestCode, so the request that started the activity decides how the
		// result is handled.
		switch (requestCode) {
			case 101:
			case 102:
				// Returning from the app settings screen, which showSettingsDialog opens with
				// permissionRequestCode, checks the permission again. A still-missing grant raises
				// the prompt again.
				requestPhonePermission();
				break;
			case 10001:
				// The helper unpacks the Google result and calls loginWithGoogle with the access
				// token it extracts.
				GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
				GoogleSignInHelper.handleSignInResult(activity, result, accessToken -> loginWithGoogle(accessToken));
				break;
			case 10004:
				// Restarts Kakao login, through KakaoTalk or a Kakao account depending on which is
				// available.
				loginWithKakao();
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loginWithGoogle(String accessToken) {
		if (AppConfig.loggable) {
			Log.e(AppConfig.appNameUpper, "LoginActivity -> onActivityResult -> Google -> { accessToken: *** }");
		}
		// Closes any progress dialog still showing before the server call starts.
		dialogHelper.dismiss();
		postUserLogin(10001, "google", accessToken);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 101 || requestCode == 102) {
			// An empty grantResults array, which can happen when the request is interrupted, is
			// treated the same as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				readPhoneNumber();
			} else {
				// On denial the user is sent toward the app details settings screen. The screen's
				// result comes back to onActivityResult under the same request code.
				PermissionUtils.showSettingsDialog(
					this,
					R.string.permission_read_phone_state_message,
					Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
					permissionRequestCode,
					true
				);
			}
		}
	}

	/**
	 * Saves the login type, the provider code for join_provider and the token before the call, so
	 * they stay stored even when the call fails. For example, the Google path stores type 10001,
	 * the code for "google" and the Google token, then posts the token with phoneNumber.
	 */
	private void postUserLogin(int loginType, String join_provider, String accessToken) {
		AppPreferences.getInstance(appContext).setLoginType(loginType);
		AppPreferences.getInstance(appContext).setLoginProvider(String.valueOf(GoogleSignInHelper.getProviderCode(join_provider)));
		AppPreferences.getInstance(appContext).setAccessToken(accessToken);

		AccountApi.login(join_provider, accessToken, phoneNumber, new ConveyResponse() {

			@Override
			public void onSuccess(ConveyResponseEntity responseEntity) {
				// A successful login response is cast to SignUpResponse.
				onLoggedIn(((SignUpResponse) responseEntity));
			}

			private void onLoggedIn(SignUpResponse result) {
				// Saves the account data before switching screens. The main screen starts and this
				// activity finishes, so Back does not return to login.
				UserDataWriter.saveLoginInfo(appContext, result);
				startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.noTransition);
			}

			@Override
			public void onFailure(ConveyFailureEntity failure) {

				if (AppConfig.loggable) {
					Log.e(AppConfig.appNameUpper,
						"LoginActivity -> postUserLogin -> onFailure -> { responseCode: " + failure.responseCode + ", responseDisplay: " + failure.responseDisplay + ", responseDescription: " + failure.responseDescription + " }");
				}

				// The response code is checked in order against JOIN, DORMANT, PHONE_VERIFICATION
				// and INVALID_PARAMETER. Any other code falls to the final branch.
				if (ErrorCode.JOIN.isValid(failure.responseCode)) {
					// A JOIN code with non-joinable data shows the missing-email alert when email
					// is empty, and the network error message otherwise.
					if (!failure.responseData.isJoinable()) {

						if (TextUtils.isEmpty(failure.responseData.email)) {
							DialogHelper.createMessageDialog(activity, R.string.warning_alert_join_need_email_address).show();
						} else {
							DialogHelper.createMessageDialog(activity, R.string.error_api_message_network).show();
						}
					} else {

						// A joinable account copies the server's user data into preferences before
						// opening the join screen. It replaces the provider code saved earlier
						// with the one for originProvider.
						AppPreferences.getInstance(appContext).setUserId(failure.responseData.userID);
						AppPreferences.getInstance(appContext).setLoginProvider(String.valueOf(GoogleSignInHelper.getProviderCode(failure.responseData.originProvider)));
						AppPreferences.getInstance(appContext).setProviderUserId(failure.responseData.providerUserID);
						AppPreferences.getInstance(appContext).setEmail(failure.responseData.email);
						AppPreferences.getInstance(appContext).setEmailVerified(failure.responseData.emailVerified);
						AppPreferences.getInstance(appContext).setPhoto(failure.responseData.photo);
						startClassAndFinish(JoinActivity.class, AppConfig.TransitionAnimations.noTransition);
					}
				} else if (ErrorCode.DORMANT.isValid(failure.responseCode)) {
					AppPreferences.getInstance(appContext).setUserId(failure.responseData.userID);
					// The user id is stored first. Closing the dialog then opens phone
					// verification in dormant mode and finishes this screen.
					ErrorHelper.showMessageDialog(activity, failure, this::openDormantJoin);
				} else if (ErrorCode.PHONE_VERIFICATION.isValid(failure.responseCode)) {
					AppPreferences.getInstance(appContext).setUserId(failure.responseData.userID);
					ErrorHelper.showMessageDialog(activity, failure, this::openPhoneVerification);
				} else if (ErrorCode.INVALID_PARAMETER.isValid(failure.responseCode)) {

				} else {
					// When the failure is flagged for inspection, ErrorHelper's generic handling
					// runs. Otherwise a message dialog is shown with finish set to false.
					if (failure.responseInspect) {
						ErrorHelper.handleFailure(activity, failure);
					} else {
						ErrorHelper.showMessageDialogWithFinish(activity, failure, false);
					}
				}
			}

			private void openDormantJoin() {
				LoginPhoneVerificationActivity.startWithErrorType(activity, ErrorCode.DORMANT);
				finish();
			}

			private void openPhoneVerification() {
				LoginPhoneVerificationActivity.startWithErrorType(activity, ErrorCode.PHONE_VERIFICATION);
				finish();
			}
		});
	}

	/**
	 * hasToken only checks for a locally stored token. accessTokenInfo then validates it, and the
	 * result goes to onKakaoTokenChecked.
	 */
	private void checkKakaoToken() {
		if (AuthApiClient.getInstance().hasToken()) {
			UserApiClient.getInstance().accessTokenInfo((token, error) -> onKakaoTokenChecked((AccessTokenInfo) token, (Throwable) error));
		} else {
			loginWithKakao();
		}
	}

	private void requestConsentDetail() {
		// Passes null as the scope list; the result goes to onConsentDetailResult.
		UserApiClient.getInstance().scopes(null, (scopeInfo, throwable) -> onConsentDetailResult((ScopeInfo) scopeInfo, (Throwable) throwable));
	}

	private void loginWithKakao() {
		// The KakaoTalk app login is preferred when the device supports it; otherwise the Kakao
		// account login is used.
		if (UserApiClient.getInstance().isKakaoTalkLoginAvailable(activity)) {
			loginWithKakaoTalk();
		} else {
			loginWithKakaoAccount();
		}
	}

	/**
	 * The returned Unit is always null.
	 */
	private Unit onKakaoTokenChecked(AccessTokenInfo tokenInfo, Throwable error) {
		if (error != null) {
			// An invalid-token error discards the stored session by starting a new login. Other
			// errors are only logged, and the flow stops there.
			if (error instanceof KakaoSdkError && ((KakaoSdkError) error).isInvalidTokenError()) {
				loginWithKakao();
			} else {
				if (AppConfig.loggable) {
					Log.e(AppConfig.appNameUpper, TAG + " -> checkHasKakaoToken -> error: " + error.getMessage());
				}
			}
		} else {
			// A valid token moves on to the consent check. A null tokenInfo without an error ends
			// the flow silently.
			if (tokenInfo != null) {
				requestConsentDetail();
			}
		}

		return null;
	}

	private void loginWithKakaoTalk() {
		UserApiClient.getInstance().loginWithKakaoTalk(activity, (token, error) -> onKakaoTalkLoginResult((OAuthToken) token, (Throwable) error));
	}

	/**
	 * A cancelled login returns silently, and any other error shows the login-failed alert. On
	 * success the token goes into lastToken, and checkKakaoToken runs again, now finding the
	 * stored token and moving on to scopes and user info.
	 */
	private Unit onKakaoTalkLoginResult(OAuthToken token, Throwable error) {
		if (error != null) {
			if (AppConfig.loggable) {
				Log.e(AppConfig.appNameUpper, TAG + " -> loginWithKakaoTalk -> 로그인 실패 -> error : " + error);
			}

			if (error instanceof ClientError && ((ClientError) error).getReason() == ClientErrorCause.Cancelled) {
				return null;
			}

			GoogleSignInHelper.reportFailureAndComplete(flag -> onKakaoTalkLoginFailed(flag));
		} else {
			String accessToken = token.getAccessToken();
			if (AppConfig.loggable) {
				Log.i(AppConfig.appNameUpper, "loginWithKakaoTalk -> 로그인 성공 -> accessToken: ***");
			}

			if (TextUtils.isEmpty(accessToken)) {
				GoogleSignInHelper.reportFailureAndComplete(flag -> showKakaoTalkReloginAlert(flag));
			}
			GoogleSignInHelper.lastToken = accessToken;
			checkKakaoToken();
		}
		return null;
	}

	private void showKakaoTalkReloginAlert(boolean relogin) {
		DialogHelper.createMessageDialog(activity, R.string.warning_alert_login_failed_user_needs_relogin).show();
	}

	private void onKakaoTalkLoginFailed(boolean relogin) {
		DialogHelper.createMessageDialog(activity, R.string.warning_alert_login_failed).show();
	}

	private void loginWithKakaoAccount() {
		UserApiClient.getInstance().loginWithKakaoAccount(activity, (token, error) -> onKakaoAccountLoginResult((OAuthToken) token, (Throwable) error));
	}

	/**
	 * Handles the Kakao account login the same way as the KakaoTalk result: a cancel is silent,
	 * another error alerts, and a success stores lastToken and re-runs the token check.
	 */
	private Unit onKakaoAccountLoginResult(OAuthToken token, Throwable error) {
		if (error != null) {
			if (AppConfig.loggable) {
				Log.e(AppConfig.appNameUpper, TAG + " -> loginWithKakaoAccount -> 로그인 실패 -> error: ", error);
			}

			if (error instanceof ClientError && ((ClientError) error).getReason() == ClientErrorCause.Cancelled) {
				return null;
			}

			GoogleSignInHelper.reportFailureAndComplete(flag -> onKakaoAccountLoginFailed(flag));
		} else {
			String accessToken = token.getAccessToken();
			if (AppConfig.loggable) {
				Log.i(AppConfig.appNameUpper, TAG + " -> loginWithKakaoAccount -> 로그인 성공 ->  accessToken: ***");
			}

			if (TextUtils.isEmpty(accessToken)) {
				GoogleSignInHelper.reportFailureAndComplete(flag -> showKakaoAccountReloginAlert(flag));
			}
			GoogleSignInHelper.lastToken = accessToken;
			checkKakaoToken();
		}
		return null;
	}

	private void showKakaoAccountReloginAlert(boolean relogin) {
		DialogHelper.createMessageDialog(activity, R.string.warning_alert_login_failed_user_needs_relogin).show();
	}

	private void onKakaoAccountLoginFailed(boolean relogin) {
		DialogHelper.createMessageDialog(activity, R.string.warning_alert_login_failed).show();
	}

	/**
	 * A scopes error is logged and ends the flow. A non-null result moves on to requestUserInfo.
	 */
	private Unit onConsentDetailResult(ScopeInfo scopeInfo, Throwable error) {
		if (error != null) {
			if (AppConfig.loggable) {
				Log.e(AppConfig.appNameUpper, TAG + " -> verifyConsentDetail -> 동의 정보 확인 실패 -> error :" + error);
			}
		} else {
			if (scopeInfo != null) {
				requestUserInfo();
			}
		}

		return null;
	}

	private void requestUserInfo() {
		UserApiClient.getInstance().me((user, error) -> onUserInfoResult((User) user, (Throwable) error));
	}

	/**
	 * Collects the scope names for every account field whose NeedsAgreement flag is true; a null
	 * flag counts as false. For example, if email and gender need agreement, the list becomes
	 * ["account_email", "gender"] and an extra consent login is requested. An empty list posts the
	 * Kakao login.
	 */
	private Unit onUserInfoResult(User user, Throwable error) {
		if (error != null) {
			Log.e(AppConfig.appNameUpper, TAG + " -> getUserInfo -> .me -> 사용자 정보 요청 실패 ->  error: " + error);
		} else {
			if (user != null) {

				List<String> scopes = new ArrayList<>();

				if (user.getKakaoAccount().getEmailNeedsAgreement() != null && user.getKakaoAccount().getEmailNeedsAgreement()) {
					scopes.add("account_email");
				}

				if (user.getKakaoAccount().getBirthdayNeedsAgreement() != null && user.getKakaoAccount().getBirthdayNeedsAgreement()) {
					scopes.add("birthday");
				}

				if (user.getKakaoAccount().getBirthyearNeedsAgreement() != null && user.getKakaoAccount().getBirthyearNeedsAgreement()) {
					scopes.add("birthyear");
				}

				if (user.getKakaoAccount().getGenderNeedsAgreement() != null && user.getKakaoAccount().getGenderNeedsAgreement()) {
					scopes.add("gender");
				}

				if (user.getKakaoAccount().getPhoneNumberNeedsAgreement() != null && user.getKakaoAccount().getPhoneNumberNeedsAgreement()) {
					scopes.add("phone_number");
				}

				if (user.getKakaoAccount().getProfileNeedsAgreement() != null && user.getKakaoAccount().getProfileNeedsAgreement()) {
					scopes.add("profile");
				}

				if (user.getKakaoAccount().getAgeRangeNeedsAgreement() != null && user.getKakaoAccount().getAgeRangeNeedsAgreement()) {
					scopes.add("age_range");
				}

				if (user.getKakaoAccount().getCiNeedsAgreement() != null && user.getKakaoAccount().getCiNeedsAgreement()) {
					scopes.add("account_ci");
				}

				if (scopes.size() > 0) {
					// The result goes to onAdditionalConsentResult, which can loop back into this
					// method.
					UserApiClient.getInstance().loginWithNewScopes(activity, scopes, (oAuthToken, additionalError) -> onAdditionalConsentResult((OAuthToken) oAuthToken, (Throwable) additionalError));
				} else {
					// This runs only when no additional consent is needed. It posts the
					// token last stored in lastToken.
					postUserLogin(10004, "kakao", GoogleSignInHelper.lastToken);
				}
			}
		}

		return null;
	}

	private Unit onAdditionalConsentResult(OAuthToken additionalToken, Throwable additionalError) {
		if (additionalError != null) {
			if (AppConfig.loggable) {
				Log.e(AppConfig.appNameUpper, TAG + " -> getUserInfo -> .loginWithNewScopes -> 사용자 추가 동의 실패 -> additionalError: " + additionalError);
			}
			// Without the additional consent the login goes on with the token already held.
			postUserLogin(10004, "kakao", GoogleSignInHelper.lastToken);
		} else {
			// On success the new token replaces lastToken and user info is fetched again. Flags
			// that are now agreed drop out, so the next pass finds an empty list and posts the
			// login with the updated token.
			String updateToken = additionalToken.getAccessToken();
			if (AppConfig.loggable) {
				Log.i(AppConfig.appNameUpper, TAG + " -> getUserInfo -> .loginWithNewScopes -> 사용자 추가 동의 성공 -> updateToken: ***");
			}

			if (TextUtils.isEmpty(updateToken)) {
				GoogleSignInHelper.reportFailureAndComplete(flag -> showAdditionalConsentReloginAlert(flag));
			}
			GoogleSignInHelper.lastToken = updateToken;
			requestUserInfo();
		}

		return null;
	}

	private void showAdditionalConsentReloginAlert(boolean relogin) {
		DialogHelper.createMessageDialog(activity, R.string.warning_alert_login_failed_user_needs_relogin).show();
	}

	/**
	 * The popup's login button hides the popup and reruns the stored last login type through
	 * loginByType. The close icon only fades the popup out.
	 */
	@Override
	public void onClick(View v) {
		int resourceId = v.getId();
		if (resourceId == binding.tvLoginBtn.getId()) {
			int lastLogin = settings.getLastLoginType();
			binding.lyLastLoginPopup.setVisibility(View.GONE);
			loginByType(lastLogin);
		} else if (resourceId == binding.ivPopupClose.getId()) {
			AnimationHelper.fadeOut(binding.lyLastLoginPopup);
		}
	}

	@Override
	public Pair getExitTransition() {
		return AppConfig.TransitionAnimations.noTransition;
	}
}
