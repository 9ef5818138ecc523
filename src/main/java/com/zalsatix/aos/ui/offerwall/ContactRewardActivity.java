/*
 * Drives a contact form for an offerwall advertisement. launch passes the ad's id and title as
 * extras and the ad object through a static field. onCreate asks for the phone-number permission;
 * once it is held, loadUserInfo makes sure an advertising id exists and then initialize fills the
 * form from the ad's contact text and the device or saved phone number. The confirm button
 * validates the form, submits it through ContactRewardApi and fades in the completion view on
 * success. finish clears the static ad, so each launch must set it again.
 */
package com.zalsatix.aos.ui.offerwall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.ui.common.TermDetailActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DeviceUtils;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.ContactRewardApi;
import app.core.AdIdHelper;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.PermissionUtils;
import app.error.ErrorHelper;
import app.ui.binding.ContactRewardBinding;

public class ContactRewardActivity extends AppBaseActivity implements View.OnClickListener {
    private ContactRewardBinding binding;
    /**
     * Static so launch can hand over the object without putting it in the intent; it is shared by
     * all instances, and null makes initialize show an error.
     */
    private static OfferwallAdvertiseResponse advertise;
    private String advertiseId;
    private String advertiseTitle;
    /**
     * Set by initialize; when non-empty it is submitted instead of the three typed phone parts.
     */
    private String phoneNumber;
    /**
     * 102 on API 30 and above, otherwise 101. The same code is matched in
     * onRequestPermissionsResult and onActivityResult.
     */
    int permissionRequestCode;
    String phonePermission;

    /**
     * Either asks the system, whose answer arrives in onRequestPermissionsResult, or goes straight
     * on to loadUserInfo when the permission is already held.
     */
    private void requestPhonePermission() {
        if (!PermissionUtils.hasPermission(this, phonePermission)) {
            PermissionUtils.requestPermission(this, phonePermission, permissionRequestCode);
        } else {
            loadUserInfo();
        }
    }

    private void focusNameInput() {

        binding.nameEdit.requestFocus();
    }

    private void refocusNameInput() {
        binding.nameEdit.requestFocus();
    }

    /**
     * The fetched id in the success callback is not used here; submitContactForm later reads the
     * advertising id from settings.
     */
    private void loadUserInfo() {

        if (TextUtils.isEmpty(settings.getAdvertisingId()) == true) {
            new AdIdHelper(this, false).fetchAdId(new AdIdHelper.AdIdCallback() {
                @Override
                public void onSuccess(String advertisingId) {
                    initialize();
                }

                @Override
                public void onFailure() {
                    DialogHelper.createMessageDialog(ContactRewardActivity.this, R.string.warning_message_common_error).show();
                }
            });
        } else {
            initialize();
        }
    }

    private void submitContactForm() {

        if (binding.termsCheckBox.isChecked() == false) {
            DialogHelper.createMessageDialog(activity, R.string.contact_reward_required_terms_of_use_check).show();
            return;
        }

        String advertiser = binding.nameEdit.getText().toString();
        String phoneNumber1 = binding.firstPhoneEdit.getText().toString();
        String phoneNumber2 = binding.secondPhoneEdit.getText().toString();
        String phoneNumber3 = binding.thirdPhoneEdit.getText().toString();
        String desireReg = binding.contentsEdit.getText().toString();
        if (TextUtils.isEmpty(advertiser) == true) {
            DialogHelper.createMessageDialogWithAction(activity, R.string.contact_reward_name_empty, () -> {
                focusNameInput();
            }).show();
            return;
        }
        // All three parts must be present, with at least 3, 3 and 4 characters; for example "123",
        // "456", "7890" passes and "12" in the first part fails.
        if (TextUtils.isEmpty(phoneNumber1) == true || TextUtils.isEmpty(phoneNumber2) == true || TextUtils.isEmpty(phoneNumber3) == true || phoneNumber1
                .length() < 3 || phoneNumber2.length() < 3 || phoneNumber3.length() < 4) {
            DialogHelper.createMessageDialogWithAction(activity, R.string.contact_reward_phone_number_empty, () -> {
                refocusNameInput();
            }).show();
            return;
        }

        // The number from initialize wins. Only when it is empty are the typed parts joined with
        // no separator, e.g. "123"+"456"+"7890" becomes "1234567890". The typed parts are still
        // validated either way.
        String submitNumber = phoneNumber;
        if (TextUtils.isEmpty(submitNumber)) {

            submitNumber = new StringBuffer().append(phoneNumber1).append(phoneNumber2).append(phoneNumber3).toString();
        }

        dialogHelper.show();
        ContactRewardApi.submitContactReward(advertiseId, settings.getUserId(), settings.getAdvertisingId(),
                advertiser, submitNumber, settings.getUserKey(), desireReg, new ConveyResponse<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse responseEntity) {
                        handleSuccess((EmptyResponse) responseEntity);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        dialogHelper.dismiss();
                        // The failure's responseInspect flag picks between the two ErrorHelper
                        // paths; the progress dialog is dismissed first in both.
                        if (failureEntity.responseInspect == true) {
                            ErrorHelper.handleFailure(activity, failureEntity);
                        } else {
                            ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, false);
                        }
                    }

                    // Reveals the completion container, whose close text finishes the activity
                    // through onClick.
                    public void handleSuccess(EmptyResponse responseEntity) {
                        dialogHelper.dismiss();
                        AnimationHelper.fadeIn(binding.completeContainer);
                    }
                });
    }

    /**
     * Sets the two extras that onCreate requires and the static ad that initialize requires, then
     * suppresses the opening animation.
     */
    public static void launch(Activity activity, OfferwallAdvertiseResponse advertise) {

        Intent intent = new Intent(activity, ContactRewardActivity.class);
        intent.putExtra("intent.param.advertise.id", advertise.advertiseID);
        intent.putExtra("intent.param.advertise.name", advertise.title);
        ContactRewardActivity.advertise = advertise;
        activity.startActivity(intent);
        Pair<Integer, Integer> transition = AppConfig.TransitionAnimations.noTransition;
        activity.overridePendingTransition(transition.first, transition.second);
    }

    private void initialize() {

        if (advertise == null) {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error).show();
            return;
        }

        // The device's formatted number is preferred; the number saved in settings is used only
        // when that is empty.
        String phoneNumberBase = DeviceUtils.getPhoneNumberFormated(this, false);
        String phoneNumberRescue = settings.getPhoneNumber();
        phoneNumber = TextUtils.isEmpty(phoneNumberBase) ? phoneNumberRescue : phoneNumberBase;

        // Blank or whitespace-only contact text hides the contents field; otherwise the field is
        // prefilled with the untrimmed text.
        if (TextUtils.isEmpty(advertise.contactText.trim())) {
            binding.contentsEdit.setVisibility(View.GONE);
        } else {
            binding.contentsEdit.setVisibility(View.VISIBLE);
            binding.contentsEdit.setText(advertise.contactText);
        }

        Editable text = binding.contentsEdit.getText();
        // The cursor moves to index 6 only when the text is longer than six characters; a
        // ten-character text gets its cursor after the sixth character.
        if (TextUtils.isEmpty(text) == false && text.length() > 6) {
            // 커서를 6번째 문자 위치로 지정
            Selection.setSelection(text, 6);
        }
    }

    @Override
    public Pair getExitTransition() {

        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * Clearing the static field here keeps a stale ad from reaching the next launch.
     */
    @Override
    public void finish() {
        super.finish();
        advertise = null;
    }

    /**
     * A result carrying the permission request code re-runs the permission check, so coming back
     * from the settings screen retries the flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == permissionRequestCode) {
            requestPhonePermission();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * The confirmation dialog finishes the screen only on its negative choice; the positive choice
     * keeps the form open.
     */
    @Override
    public void onBackPressed() {

        DialogHelper.createTwoButtonDialog(this, R.string.contact_reward_content_cancel, new DialogHelper.ChoiceCallback() {
            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == binding.popupCloseImage.getId()) {
            onBackPressed();
        } else if (id == binding.termsButton.getId()) {
            Intent intent = new Intent(this, TermDetailActivity.class);
            intent.putExtra("intent.referrer", ContactRewardActivity.class.getSimpleName());
            intent.putExtra("intent.param", "intent.type.qna_privacy");
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (id == binding.confirmButton.getId()) {
            submitContactForm();
        } else if (id == binding.completeCloseText.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ContactRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.popupCloseImage.setOnClickListener(this);
        binding.termsButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        binding.completeCloseText.setOnClickListener(this);

        // READ_PHONE_NUMBERS exists from API 26; older devices need READ_PHONE_STATE to read the
        // number.
        permissionRequestCode = Build.VERSION.SDK_INT >= 30 ? 102 : 101;
        if (Build.VERSION.SDK_INT >= 26) {
            phonePermission = Manifest.permission.READ_PHONE_NUMBERS;
        } else {
            phonePermission = Manifest.permission.READ_PHONE_STATE;
        }

        advertiseId = IntentUtils.getStringExtra(getIntent(), "intent.param.advertise.id", "");
        advertiseTitle = IntentUtils.getStringExtra(getIntent(), "intent.param.advertise.name", "");
        if (TextUtils.isEmpty(advertiseId) || TextUtils.isEmpty(advertiseTitle)) {
            finish();
        }

        requestPhonePermission();
    }

    /**
     * Only the first grant result is checked. A denial opens the settings dialog with the same
     * request code instead of asking again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadUserInfo();
            } else {
                PermissionUtils.showSettingsDialog(this, R.string.contact_reward_permission_message, Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        permissionRequestCode, true);
            }
        }
    }
}
