/*
 * Runs the startup gate that first-time users pass through before reaching MainNewActivity. A
 * first open or a join case of 0 launches JoinGuideActivity, and only a RESULT_OK from it
 * continues. checkPermissionsAndProceed then either shows the permission panel, locked behind
 * privacy-policy agreement, or saves device data and calls verifyLogin after 750 ms. A successful
 * token fetch goes through routeAfterPermissions, which may first show IntroLockScreenActivity.
 * routeByLanding then forwards deep-link or push extras to MainNewActivity. Request code 103 is
 * shared by the permission request and the settings screen, and 1004 marks the lock-screen return.
 */
package com.zalsatix.aos.ui.intro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.account.ZzalIdResponse;
import com.zalsatix.aos.ui.join.JoinGuideActivity;
import com.zalsatix.aos.ui.login.LoginActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;

import org.joda.time.DateTime;

import app.api.AccountApi;
import app.core.DeviceRegistration;
import app.core.InstallReferrerHandler;
import app.core.NotificationUtil;
import app.core.PermissionUtils;
import app.core.UserDataWriter;
import app.database.PopupStore;
import app.error.ErrorHelper;

import app.ui.binding.ActivityIntroBinding;

import prefs.AppPreferences;

public class IntroMainActivity extends AppBaseActivity {

  public static final String TAG = IntroMainActivity.class.getSimpleName();

  /**
   * Created and started in onCreate; onDestroy calls its cleanup.
   */
  InstallReferrerHandler lifecycleHelper;
  AppPreferences appPreferences;
  /**
   * Chosen by SDK level in onCreate and read by both requestPermissions and
   * checkPermissionsAndProceed; the parameter of onRequestPermissionsResult shadows this field.
   */
  String[] permissions;

  private ActivityIntroBinding binding;
  private ActivityResultLauncher<Intent> joinGuideLauncher;

  @Override
  public Pair<Integer, Integer> getExitTransition() {
    // Slides out only while the application's notification flag is on; IntroLockScreenActivity
    // turns that flag off, so later exits use no transition.
    return AppApplication.getInstance().getNotificationEnabled() ? AppConfig.TransitionAnimations.slideEnterAnim : AppConfig.TransitionAnimations.noTransition;
  }

  @Override
  public void onAttachedToWindow() {
    // Lets this window show over the lock screen and dismiss a non-secure keyguard; the flags are
    // added before the super call.
    getWindow().addFlags(
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    super.onAttachedToWindow();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityIntroBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Neutral start state: the image container shows and both panels stay hidden until
    // checkPermissionsAndProceed picks the real layout.
    binding.ivPermissionViewContainer.setVisibility(View.VISIBLE);
    binding.lyPermissionView.setVisibility(View.GONE);
    binding.lyPrivacyPolicyContainer.setVisibility(View.GONE);

    String fullText = getString(R.string.join_intro_term_phone_collect_information);
    String targetText = "짤(시즌2)";

    SpannableString spannable = new SpannableString(fullText);
    // If the target text is absent, indexOf returns -1 and no span is set; end is then computed
    // but unused.
    int start = fullText.indexOf(targetText);
    int end = start + targetText.length();
    if (start >= 0) {
      spannable.setSpan(new StyleSpan(Typeface.BOLD),
          start,
          end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      );
    }
    binding.introTermPopupText.setText(spannable);

    lifecycleHelper = new InstallReferrerHandler(this);
    lifecycleHelper.startReferrerCheck();

    appPreferences = AppPreferences.getInstance(getApplicationContext());
    // Each SDK level falls into exactly one branch: below R (30) basic, R up to 32 phone, and
    // TIRAMISU (33) or later notification permissions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      permissions = AppConfig.basicPermissions;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      permissions = AppConfig.phonePermissions;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      permissions = AppConfig.notificationPermissions;
    }

      binding.ivPermissionView.setImageResource(
          (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
              R.drawable.permission_description_no_location_33 : R.drawable.permission_description_no_location
      );

    settings.prepareIntro();
    PopupStore.resetPopupStatus();
    NotificationUtil.setupNotificationChannels(this);

    // Captured once here, so the agreement toast shows the time the screen opened, not the time of
    // the tap.
    final DateTime dateTime = new DateTime();
    // Declining stores false and closes the app; the next launch reads that flag in
    // checkPermissionsAndProceed and shows the policy again.
    binding.tvButtonNotAgree.setOnClickListener(view -> {
      appPreferences.setPrivacyPolicyAgree(false);
      finish();
    });
    binding.tvButtonAgree.setOnClickListener(view -> {
      onPrivacyAgreed(dateTime, view);
    });

    binding.tvPermissionConfirm.setOnClickListener(view -> {
      requestPermissions(view);
    });

    // Registered during onCreate, before the activity starts, as the result API requires; the
    // launch just below depends on this order.
    joinGuideLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onJoinGuideResult);

    // Any result other than RESULT_OK from the join guide is ignored in onJoinGuideResult, leaving
    // this screen with no further step.
    if (settings.isFirstOpen() || settings.getJoinCase() == 0) {
      binding.ivPermissionViewContainer.setVisibility(View.GONE);
      Intent intent = new Intent(this, JoinGuideActivity.class);
      joinGuideLauncher.launch(intent);
    } else {
      checkPermissionsAndProceed();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // 103 returns from the settings screen opened after a denial, so permissions are checked
    // again. 1004 returns from the lock screen, and its result code is not examined.
    if (requestCode == 103) {
      checkPermissionsAndProceed();
    } else if (requestCode == 1004) {
      routeByLanding();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Without stored account info this goes straight to LoginActivity. Otherwise it fetches a token
   * and continues routing on success. On failure it shows nothing once the activity is finishing.
   * Inspected failures are handled without a dialog, and the rest show a dialog whose retry calls
   * verifyLogin again.
   */
  private void verifyLogin() {
    if (UserDataWriter.hasAccountInfo(this)) {
      AccountApi.fetchToken(1, new ConveyResponse() {
        @Override
        public void onSuccess(ConveyResponseEntity entity) {
          onLoginSuccess((ZzalIdResponse) entity);
        }

        // The response content is not used; success only moves routing forward.
        public void onLoginSuccess(ZzalIdResponse entity) {
          routeAfterPermissions();
        }

        private void retryVerify() {
          verifyLogin();
        }

        @Override
        public void onFailure(ConveyFailureEntity f) {
          if (!IntroMainActivity.this.isFinishing()) {
            if (f.responseInspect) {
              ErrorHelper.handleFailureNoDialog(activity, f);
            } else {
              ErrorHelper.showMessageDialog(activity, f, this::retryVerify);
            }
          }
        }
      });
    } else {
      if (AppConfig.loggable) Log.d(AppConfig.appNameUpper, TAG + " ->verifyLogin -> [ isFirstOpen: " + settings.isFirstOpen() + ", getJoinCase: " + settings.getJoinCase() + " ]");
      startClassAndFinish(LoginActivity.class, AppConfig.TransitionAnimations.noTransition);
    }
  }

  /**
   * When the notification flag is on, routing proceeds directly. When it is off, the lock screen
   * runs first under request code 1004, and onActivityResult resumes routing with routeByLanding.
   */
  private void routeAfterPermissions() {
    if (AppApplication.getInstance().getNotificationEnabled()) {
      routeByLanding();
    } else {
      startActivityForResultWithTransition(new Intent(this, IntroLockScreenActivity.class),
          1004, AppConfig.TransitionAnimations.slideEnterAnim);
    }
  }

  /**
   * A missing intent or any action other than the landing action opens MainNewActivity plainly.
   * The slide transition is used only while the notification flag is on, and every branch finishes
   * this activity.
   */
  private void routeByLanding() {
    Intent intent = getIntent();
    if (intent == null || !"zzal.action.landing".equals(intent.getAction())) {
      if (AppApplication.getInstance().getNotificationEnabled()) {
        startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
      } else {
        startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.noTransition);
      }
      return;
    }

    // A missing type extra yields 0, which falls to the default branch and behaves like a
    // non-landing start.
    int landingType = IntentUtils.getIntExtra(intent, "zzal.landing.type", 0);
    if (AppConfig.loggable) {
      Log.i(AppConfig.appNameUpper, TAG + "checkLanding -> landingType: " + landingType);
    }
    Log.e("asd ", "IntroMainActivity -> checkLanding { landingType: " + landingType + " }");
    switch (landingType) {
      case 2000: {
        if (AppConfig.loggable)
          Log.e("asd", "IntroMainActivity -> { AppConstants.DeepLink.TYPE: " + intent.getStringExtra("zzal.deep.link.type") + ", AppConstants.DeepLink.VALUE: " + intent.getStringExtra("zzal.deep.link.value") + " }");

        // Deep-link landing: the type and value extras are copied unchanged, with a fixed notibar
        // landing value added.
        Intent eventIntent = new Intent(this, MainNewActivity.class);
        eventIntent.setAction("zzal.action.landing");
        eventIntent.putExtra("zzal.landing.type", 2000);
        eventIntent.putExtra("zzal.deep.link.type", intent.getStringExtra("zzal.deep.link.type"));
        eventIntent.putExtra("zzal.deep.link.value", intent.getStringExtra("zzal.deep.link.value"));
        eventIntent.putExtra("intent.notibar.landing", "100201");

        if (AppApplication.getInstance().getNotificationEnabled()) {
          startActivityAndFinish(eventIntent, AppConfig.TransitionAnimations.slideEnterAnim);
        } else {
          startActivityAndFinish(eventIntent, AppConfig.TransitionAnimations.noTransition);
        }
      }
      break;
      case 1000: {
        // Push landing: the message id is copied as a long, and 0 is used when the incoming extra
        // is absent.
        Intent pushIntent = new Intent(this, MainNewActivity.class);
        pushIntent.setAction("zzal.action.landing");
        pushIntent.putExtra("zzal.landing.type", 1000);
        pushIntent.putExtra("zzal.push.message.id", intent.getLongExtra("zzal.push.message.id", 0));

        if (AppApplication.getInstance().getNotificationEnabled()) {
          startActivityAndFinish(pushIntent, AppConfig.TransitionAnimations.slideEnterAnim);
        } else {
          startActivityAndFinish(pushIntent, AppConfig.TransitionAnimations.noTransition);
        }
      }
      break;
      default: {
        if (AppApplication.getInstance().getNotificationEnabled()) {
          startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else {
          startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.noTransition);
        }
      }
    }
  }

  /**
   * Persists agreement, enables the confirm button and removes the dim overlay and policy box. The
   * permission panel stays visible, so the user must still tap confirm to request permissions.
   */
  private void onPrivacyAgreed(DateTime dateTime, View view) {
    appPreferences.setPrivacyPolicyAgree(true);
    binding.tvPermissionConfirm.setEnabled(true);
    binding.lyPermissionView.setAlpha(1.0f);
    binding.lyPermissionView.setBackgroundColor(Color.parseColor("#ffffff"));
    binding.viewDimOverlay.setVisibility(View.GONE);
    binding.lyPrivacyPolicyContainer.setVisibility(View.GONE);

    Toast.makeText(appContext, dateTime.toString("yyyy년 MM월 dd일 HH시 mm분 ss초")+"\n개인정보처리방침에 동의하였습니다.",
        Toast.LENGTH_SHORT).show();
  }

  /**
   * Uses request code 103, which onRequestPermissionsResult matches.
   */
  private void requestPermissions(View view) {
    PermissionUtils.requestPermissions(this, permissions, 103);
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, int[] grantResults) {
    if (requestCode == 103) {
      // On a grant, checking again takes the granted branch. On a denial, a settings dialog opens
      // with the same code 103, and returning from settings triggers another check in
      // onActivityResult.
      if (PermissionUtils.isPermissionResultGranted(permissions, grantResults)) {
        checkPermissionsAndProceed();
      } else {
        PermissionUtils.showSettingsDialog(activity, R.string.permission_multiple_message, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            103, true);
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * There are three outcomes. With permissions missing and the policy agreed, the panel shows with
   * confirm enabled. With permissions missing and no agreement, the panel shows dimmed with
   * confirm disabled and the policy box on top. With all permissions held, routing continues.
   */
  void checkPermissionsAndProceed() {
    if (!PermissionUtils.hasPermissions(this, permissions)) {
      Log.e("introActivity", "introActivity --> checkPermission --> " +
          " { appPreferences.isPrivacyPolicyAgree() : " + appPreferences.isPrivacyPolicyAgree() + " }");

      if (appPreferences.isPrivacyPolicyAgree()) {
        binding.ivPermissionViewContainer.setVisibility(View.GONE);
        binding.lyPermissionView.setVisibility(View.VISIBLE);
        binding.tvPermissionConfirm.setEnabled(true);
      } else {
        binding.ivPermissionViewContainer.setVisibility(View.GONE);
        binding.lyPermissionView.setVisibility(View.VISIBLE);
        binding.viewDimOverlay.setVisibility(View.VISIBLE);
        binding.tvPermissionConfirm.setEnabled(false);
        binding.lyPrivacyPolicyContainer.setVisibility(View.VISIBLE);
      }

    } else {
      binding.ivPermissionViewContainer.setVisibility(View.VISIBLE);
      binding.lyPermissionView.setVisibility(View.GONE);
      binding.lyPrivacyPolicyContainer.setVisibility(View.GONE);

      // Device id and phone number are saved only on this branch, after every permission in the
      // list is held.
      DeviceRegistration.saveDeviceId(appContext);
      DeviceRegistration.savePhoneNumber(appContext);

      // Login verification waits 750 ms on a handler bound to the main thread's looper; onCreate,
      // the permission callback and onActivityResult can all reach this point.
      new Handler().postDelayed(this::verifyLogin, 750);
    }
  }

  private void onJoinGuideResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      if (AppConfig.loggable)
        Log.i(AppConfig.appNameUpper, TAG + "joinGuideLauncher::RESULT_OK");
      checkPermissionsAndProceed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHelper != null) {
      lifecycleHelper.cleanup();
    }
  }

}
