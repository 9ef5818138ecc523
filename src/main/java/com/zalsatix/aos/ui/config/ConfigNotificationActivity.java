package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.BaseTransitions.Transition;
import com.zalsatix.aos.biz.entity.network.response.base.BaseResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import api.NotificationSettingApi;
import databinding.ConfigNotificationBinding;
import handler.NetworkErrorHandler;

/**
 * Screen for per-category notification switches and the alarm mode entry. Every toggle is
 * confirmed by the server before the local settings and switches change.
 */
public class ConfigNotificationActivity extends AppBaseActivity implements View.OnClickListener {

    /***********************************************************************************************
     * Field
     */
    private ConfigNotificationBinding binding;

    /***********************************************************************************************
     * private Method
     */
    private void refreshSwitches() {
        // Alarm modes run from 0 to 3. Any other value leaves the text as it was.
        switch (settings.getAlarmMode()) {
            case 0:
                binding.alarmModeText.setText(R.string.config_notification_alarm_mode_none);
                break;
            case 1:
                binding.alarmModeText.setText(R.string.config_notification_alarm_mode_sound);
                break;
            case 2:
                binding.alarmModeText.setText(R.string.config_notification_alarm_mode_vibrate);
                break;
            case 3:
                binding.alarmModeText.setText(R.string.config_notification_alarm_mode_sound_vibrate);
                break;
        }

        // Switches are plain views whose background drawable shows the state. Their on/off look
        // comes only from settings, never from the view itself.
        binding.noticeSwitch.setBackgroundResource(settings.isNotificationNotice() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.eventSwitch.setBackgroundResource(settings.isNotificationEvent() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.accumulateSwitch.setBackgroundResource(settings.isNotificationAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.shopSwitch.setBackgroundResource(settings.isNotificationShop() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.newAdvertiseSwitch.setBackgroundResource(settings.isNotificationNewAdvertise() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorAdditionAccumulateSwitch.setBackgroundResource(settings.isNotificationSponsorAdditionAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.itemSwitch.setBackgroundResource(settings.isNotificationItem() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.ggulpotSwitch.setBackgroundResource(settings.isNotificationGgulpot() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorAccumulateSwitch.setBackgroundResource(settings.isNotificationSponsorAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorGiftSwitch.setBackgroundResource(settings.isNotificationSponsorGift() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorRegisterSwitch.setBackgroundResource(settings.isNotificationSponsorRegister() ? R.drawable.switch_press : R.drawable.switch_off);

        binding.gameSwitch.setBackgroundResource(settings.isNotificationGame() ? R.drawable.switch_press : R.drawable.switch_off);

        // Ad type options only apply while new-ad notifications are on
        binding.newAdvertiseTypeLayout.setAlpha(settings.isNotificationNewAdvertise() ? 1f : 0.5f);
        binding.cpiCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpi() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpflCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpfl() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpifCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpif() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpaCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpa() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpqCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpq() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpvCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpv() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cprCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpr() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpeCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpe() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cplCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpl() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.cpnsCheckbox.setImageResource(settings.isNotificationNewAdvertiseCpns() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adEventCheckbox.setImageResource(settings.isNotificationNewAdvertiseEvent() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
    }

    /**
     * Sends one setting to the server and mirrors it into local settings only after a successful
     * response. On failure, settings stay unchanged, so the switches keep showing the old state.
     * The value goes out as the string "true" or "false", not as a boolean.
     */
    private void updateNotificationSetting(final String key, final boolean enabled) {

        loadingDialog.show();
        NotificationSettingApi.putNotificationSetting(settings.getUserKey(), key, enabled ? "true" : "false", new ConveyResponse() {

            private void reloadSwitches() {
                refreshSwitches();
            }

            private void dismissLoading() {
                // Dismissing the dialog while the activity is finishing is skipped here.
                if (!isFinishing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleSettingResponse((BaseResponse) response);
            }

            public void handleSettingResponse(BaseResponse response) {
                // A response can arrive after the screen has started closing. In that case nothing
                // is written to settings and no view is touched, so the server value is not
                // mirrored locally until the next toggle.
                if (!isFinishing()) {

                    // Each key matches at most one branch below. A key that matches none changes
                    // nothing, but the switches are still redrawn.
                    if (key.equals("notification_notice")) {

                        settings.setNotificationNotice(enabled);

                        // Only notice, event, shop and new-advertise map to FCM topics.
                        // Subscribing follows the same enabled value that was just stored, so the
                        // topic and the local switch change together, and only after the server
                        // accepted the change.
                        if (enabled)
                            FirebaseMessaging.getInstance().subscribeToTopic("rwd-notice");
                        else
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("rwd-notice");
                    }

                    if (key.equals("notification_event")) {

                        settings.setNotificationEvent(enabled);

                        if (enabled)
                            FirebaseMessaging.getInstance().subscribeToTopic("rwd-event");
                        else
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("rwd-event");
                    }

                    if (key.equals("notification_shop")) {

                        settings.setNotificationShop(enabled);

                        if (enabled)
                            FirebaseMessaging.getInstance().subscribeToTopic("rwd-shop");
                        else
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("rwd-shop");
                    }

                    if (key.equals("notification_accumulate")) {

                        settings.setNotificationAccumulate(enabled);
                    }

                    // This key is matched regardless of case. onClick always passes it in
                    // lowercase.
                    if (key.equalsIgnoreCase("notification_ggulpot")) {

                        settings.setNotificationGgulpot(enabled);
                    }

                    if (key.equals("notification_sponsor_accumulate")) {

                        settings.setNotificationSponsorAccumulate(enabled);
                    }

                    if (key.equals("notification_sponsor_addition_accumulate")) {

                        settings.setNotificationSponsorAdditionAccumulate(enabled);
                    }

                    if (key.equals("notification_sponsor_gift")) {

                        settings.setNotificationSponsorGift(enabled);
                    }

                    if (key.equals("notification_sponsor_register")) {

                        settings.setNotificationSponsorRegister(enabled);
                    }

                    if (key.equals("notification_new_advertise")) {

                        settings.setNotificationNewAdvertise(enabled);

                        if (enabled)
                            FirebaseMessaging.getInstance().subscribeToTopic("rwd-new-advertise");
                        else
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("rwd-new-advertise");
                    }

                    if (key.equals("notification_new_advertise_cpi")) {

                        settings.setNotificationNewAdvertiseCpi(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpfl")) {

                        settings.setNotificationNewAdvertiseCpfl(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpif")) {

                        settings.setNotificationNewAdvertiseCpif(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpa")) {

                        settings.setNotificationNewAdvertiseCpa(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpq")) {

                        settings.setNotificationNewAdvertiseCpq(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpv")) {

                        settings.setNotificationNewAdvertiseCpv(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpr")) {

                        settings.setNotificationNewAdvertiseCpr(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpe")) {

                        settings.setNotificationNewAdvertiseCpe(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpl")) {

                        settings.setNotificationNewAdvertiseCpl(enabled);
                    }

                    if (key.equals("notification_new_advertise_cpns")) {

                        settings.setNotificationNewAdvertiseCpns(enabled);
                    }

                    if (key.equals("notification_new_advertise_event")) {

                        settings.setNotificationNewAdvertiseEvent(enabled);
                    }

                    if (key.equals("notification_item")) {

                        settings.setNotificationItem(enabled);
                    }

                    if (key.equals("notification_game")) {

                        settings.setNotificationGame(enabled);
                    }

                    refreshSwitches();
                    // The loading dialog stays up for 350 ms after the switches are redrawn.
                    // dismissLoading checks isFinishing again because the screen may close during
                    // that delay.
                    new Handler().postDelayed(this::dismissLoading, 350);
                }
            }

            @Override
            public void onFailure(final ConveyFailureEntity failure) {
                // A failure that arrives while finishing is dropped silently. The dialog then
                // stays as it is.
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    // When responseInspect is set, only an error is shown. Otherwise a retry
                    // prompt is offered, and its action redraws the switches from the unchanged
                    // settings.
                    if (failure.responseInspect)
                        NetworkErrorHandler.showError(context, failure);
                    else
                        NetworkErrorHandler.showRetry(context, failure, this::reloadSwitches);
                }
            }
        });
    }

    /***********************************************************************************************
     * Life-Cycle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before any listener is set or any switch is drawn.
        binding = ConfigNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every row uses this activity as its listener, so each new row needs both a listener here
        // and a branch in onClick.
        binding.alarmModeText.setOnClickListener(this);

        binding.noticeSwitch.setOnClickListener(this);
        binding.eventSwitch.setOnClickListener(this);
        binding.accumulateSwitch.setOnClickListener(this);
        binding.ggulpotSwitch.setOnClickListener(this);
        binding.shopSwitch.setOnClickListener(this);
        binding.newAdvertiseSwitch.setOnClickListener(this);
        binding.sponsorAdditionAccumulateSwitch.setOnClickListener(this);
        binding.sponsorAccumulateSwitch.setOnClickListener(this);
        binding.sponsorGiftSwitch.setOnClickListener(this);
        binding.sponsorRegisterSwitch.setOnClickListener(this);
        binding.itemSwitch.setOnClickListener(this);
        binding.gameSwitch.setOnClickListener(this);

        binding.cpiLayout.setOnClickListener(this);
        binding.cpflLayout.setOnClickListener(this);
        binding.cpifLayout.setOnClickListener(this);
        binding.cpaLayout.setOnClickListener(this);
        binding.cpqLayout.setOnClickListener(this);
        binding.cpvLayout.setOnClickListener(this);
        binding.cprLayout.setOnClickListener(this);
        binding.cpeLayout.setOnClickListener(this);
        binding.cplLayout.setOnClickListener(this);
        binding.cpnsLayout.setOnClickListener(this);
        binding.adEventLayout.setOnClickListener(this);

        // Back closes the screen directly. Any request still in flight is then handled by the
        // isFinishing checks.
        binding.titleBar.setBack(v -> finish());
    }

    @Override
    protected void onResume() {
        // Settings are read again on every resume, so an alarm mode chosen in
        // ConfigNotificationModeActivity shows up after returning here.
        refreshSwitches();
        super.onResume();
    }

    @Override
    public Pair getTransition() {
        return Transition.SCREEN;
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by comparing ids with the bound views. A view registered above
        // without a branch below is ignored.
        int id = view.getId();
        if (id == binding.alarmModeText.getId()) {
            // Alarm mode is edited on its own screen. The label here is refreshed by onResume on
            // return.
            startActivityWithTransition(ConfigNotificationModeActivity.class, Transition.SUB_SCREEN);
        } else if (id == binding.noticeSwitch.getId()) {
            // Each toggle sends the negation of the stored value. Settings change only on success,
            // so a second tap before the response reads the same stored value and sends the same
            // request again.
            updateNotificationSetting("notification_notice", !settings.isNotificationNotice());
        } else if (id == binding.eventSwitch.getId()) {
            updateNotificationSetting("notification_event", !settings.isNotificationEvent());
        } else if (id == binding.accumulateSwitch.getId()) {
            updateNotificationSetting("notification_accumulate", !settings.isNotificationAccumulate());
        } else if (id == binding.itemSwitch.getId()) {
            updateNotificationSetting("notification_item", !settings.isNotificationItem());
        } else if (id == binding.ggulpotSwitch.getId()) {
            updateNotificationSetting("notification_ggulpot", !settings.isNotificationGgulpot());
        } else if (id == binding.shopSwitch.getId()) {
            updateNotificationSetting("notification_shop", !settings.isNotificationShop());
        } else if (id == binding.sponsorAdditionAccumulateSwitch.getId()) {
            updateNotificationSetting("notification_sponsor_addition_accumulate", !settings.isNotificationSponsorAdditionAccumulate());
        } else if (id == binding.sponsorAccumulateSwitch.getId()) {
            updateNotificationSetting("notification_sponsor_accumulate", !settings.isNotificationSponsorAccumulate());
        } else if (id == binding.sponsorGiftSwitch.getId()) {
            updateNotificationSetting("notification_sponsor_gift", !settings.isNotificationSponsorGift());
        } else if (id == binding.sponsorRegisterSwitch.getId()) {
            updateNotificationSetting("notification_sponsor_register", !settings.isNotificationSponsorRegister());
        } else if (id == binding.newAdvertiseSwitch.getId()) {
            updateNotificationSetting("notification_new_advertise", !settings.isNotificationNewAdvertise());
        } else if (id == binding.gameSwitch.getId()) {
            updateNotificationSetting("notification_game", !settings.isNotificationGame());
        } else if (id == binding.cpiLayout.getId()) {
            // Ad type rows react only while new-ad notifications are on. This matches the
            // half-faded layout in refreshSwitches. Their stored values are kept while the parent
            // is off.
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpi", !settings.isNotificationNewAdvertiseCpi());
        } else if (id == binding.cpflLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpfl", !settings.isNotificationNewAdvertiseCpfl());
        } else if (id == binding.cpifLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpif", !settings.isNotificationNewAdvertiseCpif());
        } else if (id == binding.cpaLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpa", !settings.isNotificationNewAdvertiseCpa());
        } else if (id == binding.cpqLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpq", !settings.isNotificationNewAdvertiseCpq());
        } else if (id == binding.cpvLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpv", !settings.isNotificationNewAdvertiseCpv());
        } else if (id == binding.cprLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpr", !settings.isNotificationNewAdvertiseCpr());
        } else if (id == binding.cpeLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpe", !settings.isNotificationNewAdvertiseCpe());
        } else if (id == binding.cplLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpl", !settings.isNotificationNewAdvertiseCpl());
        } else if (id == binding.cpnsLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpns", !settings.isNotificationNewAdvertiseCpns());
        } else if (id == binding.adEventLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_event", !settings.isNotificationNewAdvertiseEvent());
        }
    }
}
