/*
 * Shows the user's push notification preferences as switches and checkboxes, and changes one
 * preference per tap by saving it on the server first. A tap in onClick passes a key and the
 * inverse of the stored value to changeNotification. That method shows a progress dialog and calls
 * AccountApi.updateSetting. Only on success does it write the local setting, subscribe to or leave
 * a Firebase topic for four of the keys, and run refreshToggles to redraw every control from
 * settings. Because controls are drawn only from stored settings, a failed request leaves them as
 * they were, and onResume redraws so settings changed while another screen was in front appear.
 */
package com.zalsatix.aos.ui.config;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AccountApi;
import app.error.ErrorHelper;
import app.ui.binding.ConfigNotificationBinding;

/**
 * Acts as its own click listener: onCreate registers this for every switch, ad type row and the
 * alarm mode label, and onClick tells them apart by view id.
 */
public class ConfigPushNotiActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Class Properties
     */
    private ConfigNotificationBinding binding;

    /**
     * Instance Methods
     */
    private void refreshToggles() {
        // Alarm mode 0 to 3 selects the label for none, sound, vibrate, or sound with vibrate; any
        // other value matches no case and leaves whatever text the view already shows.
        switch (this.settings.getAlarmMode()) {
            case 0 -> this.binding.alarmModeText.setText(R.string.config_notification_alarm_mode_none);
            case 1 -> this.binding.alarmModeText.setText(R.string.config_notification_alarm_mode_sound);
            case 2 -> this.binding.alarmModeText.setText(R.string.config_notification_alarm_mode_vibrate);
            case 3 -> this.binding.alarmModeText.setText(R.string.config_notification_alarm_mode_sound_vibrate);
        }
        // Each category switch shows switch_press when its stored flag is on and switch_off when
        // off; the image follows settings, not the last tap, so this redraw is what makes a
        // confirmed change visible.
        this.binding.noticeButton.setBackgroundResource(this.settings.isNotificationNotice() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.eventButton.setBackgroundResource(this.settings.isNotificationEvent() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.accumulateButton.setBackgroundResource(this.settings.isNotificationAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.shopButton.setBackgroundResource(this.settings.isNotificationShop() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.newAdButton.setBackgroundResource(this.settings.isNotificationNewAdvertise() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.sponsorAdditionAccumulateButton.setBackgroundResource(this.settings.isNotificationSponsorAdditionAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.itemButton.setBackgroundResource(this.settings.isNotificationItem() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.ggulPotButton.setBackgroundResource(this.settings.isNotificationGgulpot() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.sponsorAccumulateButton.setBackgroundResource(this.settings.isNotificationSponsorAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.sponsorGiftButton.setBackgroundResource(this.settings.isNotificationSponsorGift() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.sponsorRegisterButton.setBackgroundResource(this.settings.isNotificationSponsorRegister() ? R.drawable.switch_press : R.drawable.switch_off);
        this.binding.gameButton.setBackgroundResource(this.settings.isNotificationGame() ? R.drawable.switch_press : R.drawable.switch_off);
        // Ad type rows are dimmed to half opacity while the new-advertise master flag is off, the
        // same state in which onClick ignores taps on them.
        this.binding.newAdOptionsLayout.setAlpha(this.settings.isNotificationNewAdvertise() ? 1.0f : 0.5f);
        // Checkbox images follow each ad type flag even while the master flag is off, so the
        // stored sub-choices stay visible under the dimming.
        this.binding.adTypeCpiImage.setImageResource(this.settings.isNotificationNewAdvertiseCpi() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpflImage.setImageResource(this.settings.isNotificationNewAdvertiseCpfl() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpifImage.setImageResource(this.settings.isNotificationNewAdvertiseCpif() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpaImage.setImageResource(this.settings.isNotificationNewAdvertiseCpa() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpqImage.setImageResource(this.settings.isNotificationNewAdvertiseCpq() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpvImage.setImageResource(this.settings.isNotificationNewAdvertiseCpv() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCprImage.setImageResource(this.settings.isNotificationNewAdvertiseCpr() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpeImage.setImageResource(this.settings.isNotificationNewAdvertiseCpe() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCplImage.setImageResource(this.settings.isNotificationNewAdvertiseCpl() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeCpnsImage.setImageResource(this.settings.isNotificationNewAdvertiseCpns() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        this.binding.adTypeEventImage.setImageResource(this.settings.isNotificationNewAdvertiseEvent() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
    }

    /**
     * 알림 셋팅을 변경한다.
     *
     * @param key     키입력 <br>
     *                - notification_notice : 공지사항 <br>
     *                - notification_event : 이벤트 <br>
     *                - notification_shop : 상점 <br>
     *                - notification_accumulate : 적립 <br>
     *                - notification_sponsor_accumulate : 후원 적립 <br>
     *                - notification_sponsor_gift : 후원 선물 <br>
     *                - notification_sponsor_register : 후원 등록 <br>
     *                - notification_new_advertise : 신규 광고 <br>
     *                - notification_item : 아이템 <br>
     *                - notification_game : 게임 <br>
     * @param enabled 알림 설정 값
     */
    private void changeNotification(final String key, final boolean enabled) {
        // The dialog stays up until the request ends: onFailure dismisses it at once, and
        // handleSuccess dismisses it after a short delay.
        this.dialogHelper.show();
        // The value goes to the server as the text "true" or "false" together with the user's
        // token, and local settings stay untouched until the callback. Example: tapping the event
        // switch while it is on sends key notification_event with "false".
        AccountApi.updateSetting(this.settings.getUserToken(), key, enabled ? "true" : "false", new ConveyResponse() {
            // Reached through onSuccess. Once the activity is finishing nothing is written, not
            // even the local setting, and the screen is not redrawn.
            public void handleSuccess(EmptyResponse response) {
                if (!isFinishing()) {
                    // The key checks are separate ifs, so the key is compared against every
                    // branch; with distinct keys only one matches. For notice, the flag is saved
                    // and the device joins or leaves the rwd-notice topic to match it.
                    if (key.equals("notification_notice")) {
                        settings.setNotificationNotice(enabled);
                        if (enabled)
                            FirebaseMessaging.getInstance().subscribeToTopic("rwd-notice");
                        else
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("rwd-notice");
                    }
                    // Event, and shop below, follow the same pattern as notice, each with its own
                    // topic.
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
                    // From here on, every key except the new-advertise master only updates its
                    // local flag; no topic membership changes.
                    if (key.equals("notification_accumulate")) {
                        settings.setNotificationAccumulate(enabled);
                    }
                    // Only this key is compared ignoring case; onClick sends it in lower case, so
                    // it matches just as an exact comparison would.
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
                    // The new-advertise master has its own topic; the per-type keys below it
                    // change only the local flag after the server has accepted them.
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
                    // Redraws all controls from the now updated settings, not just the one that
                    // changed.
                    refreshToggles();
                    // Dismissal waits 350 ms after the redraw; dismissDialog rechecks isFinishing
                    // because the screen can be closing by the time it runs.
                    new Handler().postDelayed(this::dismissDialog, 350);
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity entity) {
                // On failure no setting was written, so settings still hold the value from before
                // the tap.
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    // When responseInspect is set, ErrorHelper.handleFailure takes over. Otherwise
                    // a message dialog is shown whose callback redraws the controls from the
                    // unchanged settings.
                    if (entity.responseInspect) {
                        ErrorHelper.handleFailure(activity, entity);
                    } else {
                        ErrorHelper.showMessageDialog(activity, entity, this::restoreToggles);
                    }
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                // Casts the response to EmptyResponse; a response of any other type throws
                // ClassCastException here and never reaches handleSuccess.
                handleSuccess((EmptyResponse) entity);
            }

            /**
             * Toggle 복구
             */
            private void restoreToggles() {
                // Settings were not changed on failure, so redrawing from them puts every control
                // back to its stored state.
                refreshToggles();
            }

            /**
             * Dialog Dismiss
             */
            private void dismissDialog() {
                if (!isFinishing())
                    dialogHelper.dismiss();
            }
        });
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        // Returns the slide-out animation pair from AppConfig used when this screen exits.
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * @see android.view.View.OnClickListener
     */
    @Override
    public void onClick(View view) {
        // Views are matched by id in one else-if chain; only the first match runs.
        int viewId = view.getId();
        if (viewId == this.binding.alarmModeText.getId()) {
            // The alarm mode is picked on a separate screen rather than toggled here; onResume
            // redraws the label when this screen returns.
            this.startClassWithTransition(ConfigNotificationModeActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (viewId == this.binding.noticeButton.getId()) {
            // Each switch sends the inverse of its stored flag. That flag is read from settings,
            // which change only after a successful request, so the sent value is always relative
            // to the last confirmed state.
            this.changeNotification("notification_notice", !this.settings.isNotificationNotice());
        } else if (viewId == this.binding.eventButton.getId()) {
            this.changeNotification("notification_event", !this.settings.isNotificationEvent());
        } else if (viewId == this.binding.accumulateButton.getId()) {
            this.changeNotification("notification_accumulate", !this.settings.isNotificationAccumulate());
        } else if (viewId == this.binding.itemButton.getId()) {
            this.changeNotification("notification_item", !this.settings.isNotificationItem());
        } else if (viewId == this.binding.ggulPotButton.getId()) {
            this.changeNotification("notification_ggulpot", !this.settings.isNotificationGgulpot());
        } else if (viewId == this.binding.shopButton.getId()) {
            this.changeNotification("notification_shop", !this.settings.isNotificationShop());
        } else if (viewId == this.binding.sponsorAdditionAccumulateButton.getId()) {
            this.changeNotification("notification_sponsor_addition_accumulate", !this.settings.isNotificationSponsorAdditionAccumulate());
        } else if (viewId == this.binding.sponsorAccumulateButton.getId()) {
            this.changeNotification("notification_sponsor_accumulate", !this.settings.isNotificationSponsorAccumulate());
        } else if (viewId == this.binding.sponsorGiftButton.getId()) {
            this.changeNotification("notification_sponsor_gift", !this.settings.isNotificationSponsorGift());
        } else if (viewId == this.binding.sponsorRegisterButton.getId()) {
            this.changeNotification("notification_sponsor_register", !this.settings.isNotificationSponsorRegister());
        } else if (viewId == this.binding.newAdButton.getId()) {
            this.changeNotification("notification_new_advertise", !this.settings.isNotificationNewAdvertise());
        } else if (viewId == this.binding.gameButton.getId()) {
            this.changeNotification("notification_game", !this.settings.isNotificationGame());
        } else if (viewId == this.binding.adTypeCpiLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpi", !this.settings.isNotificationNewAdvertiseCpi());
        } else if (viewId == this.binding.adTypeCpflLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpfl", !this.settings.isNotificationNewAdvertiseCpfl());
        } else if (viewId == this.binding.adTypeCpifLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpif", !this.settings.isNotificationNewAdvertiseCpif());
        } else if (viewId == this.binding.adTypeCpaLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpa", !this.settings.isNotificationNewAdvertiseCpa());
        } else if (viewId == this.binding.adTypeCpqLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpq", !this.settings.isNotificationNewAdvertiseCpq());
        } else if (viewId == this.binding.adTypeCpvLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpv", !this.settings.isNotificationNewAdvertiseCpv());
        } else if (viewId == this.binding.adTypeCprLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpr", !this.settings.isNotificationNewAdvertiseCpr());
        } else if (viewId == this.binding.adTypeCpeLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpe", !this.settings.isNotificationNewAdvertiseCpe());
        } else if (viewId == this.binding.adTypeCplLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpl", !this.settings.isNotificationNewAdvertiseCpl());
        } else if (viewId == this.binding.adTypeCpnsLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_cpns", !this.settings.isNotificationNewAdvertiseCpns());
        } else if (viewId == this.binding.adTypeEventLayout.getId()) {
            if (this.settings.isNotificationNewAdvertise())
                this.changeNotification("notification_new_advertise_event", !this.settings.isNotificationNewAdvertiseEvent());
        }
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content before any listener is attached, since
        // every later line reaches views through it.
        this.binding = ConfigNotificationBinding.inflate(this.getLayoutInflater());
        View root = this.binding.getRoot();
        this.setContentView(root);
        // The alarm mode label, each category switch, and each ad type row layout (not its
        // checkbox image) are routed to onClick.
        this.binding.alarmModeText.setOnClickListener(this);
        this.binding.noticeButton.setOnClickListener(this);
        this.binding.eventButton.setOnClickListener(this);
        this.binding.accumulateButton.setOnClickListener(this);
        this.binding.ggulPotButton.setOnClickListener(this);
        this.binding.shopButton.setOnClickListener(this);
        this.binding.newAdButton.setOnClickListener(this);
        this.binding.sponsorAdditionAccumulateButton.setOnClickListener(this);
        this.binding.sponsorAccumulateButton.setOnClickListener(this);
        this.binding.sponsorGiftButton.setOnClickListener(this);
        this.binding.sponsorRegisterButton.setOnClickListener(this);
        this.binding.itemButton.setOnClickListener(this);
        this.binding.gameButton.setOnClickListener(this);
        this.binding.adTypeCpiLayout.setOnClickListener(this);
        this.binding.adTypeCpflLayout.setOnClickListener(this);
        this.binding.adTypeCpifLayout.setOnClickListener(this);
        this.binding.adTypeCpaLayout.setOnClickListener(this);
        this.binding.adTypeCpqLayout.setOnClickListener(this);
        this.binding.adTypeCpvLayout.setOnClickListener(this);
        this.binding.adTypeCprLayout.setOnClickListener(this);
        this.binding.adTypeCpeLayout.setOnClickListener(this);
        this.binding.adTypeCplLayout.setOnClickListener(this);
        this.binding.adTypeCpnsLayout.setOnClickListener(this);
        this.binding.adTypeEventLayout.setOnClickListener(this);
        // The header's back action only finishes the activity; a pending request is not cancelled,
        // and the isFinishing checks in its callback keep it from updating the screen afterwards.
        this.binding.headerView.setBack(view -> this.finish());
    }

    /**
     * @see AppBaseActivity
     */
    @Override
    protected void onResume() {
        // Redraws before super.onResume, so the controls match settings when the screen first
        // appears and after returning from the alarm mode screen.
        this.refreshToggles();
        super.onResume();
    }
}
