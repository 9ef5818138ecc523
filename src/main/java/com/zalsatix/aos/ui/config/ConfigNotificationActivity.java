/*
 * Shows and edits the user's notification preferences: each switch and ad-type checkbox is drawn
 * from the shared settings object, and a tap sends the opposite of the stored value to the server
 * through AccountApi.updateSetting. The stored value changes only after the server call succeeds.
 * After that, a few keys also subscribe or unsubscribe a Firebase Cloud Messaging topic, and
 * refreshSwitches redraws the whole screen. A loading dialog from dialogHelper covers each
 * request. onResume redraws everything, so the screen reflects the current settings whenever it
 * comes back to the front.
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
import app.ui.binding.ConfigNotificationBinding;
import app.error.ErrorHelper;

/**
 * The activity is the click listener for all of its own controls, and onClick tells them apart by
 * view id. A new control therefore needs both a setOnClickListener call in onCreate and a branch
 * in onClick.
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
        // Alarm mode is an int from 0 to 3, with one label each; any other value falls through
        // every case and leaves whatever text the view already had.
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

        // Every switch uses the same pair of drawables, switch_press for on and switch_off for
        // off. This method only reads settings and never writes them, so calling it repeatedly is
        // harmless.
        binding.noticeButton.setBackgroundResource(settings.isNotificationNotice() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.eventButton.setBackgroundResource(settings.isNotificationEvent() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.accumulateButton.setBackgroundResource(settings.isNotificationAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.shopButton.setBackgroundResource(settings.isNotificationShop() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.newAdButton.setBackgroundResource(settings.isNotificationNewAdvertise() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorAdditionAccumulateButton.setBackgroundResource(settings.isNotificationSponsorAdditionAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.itemButton.setBackgroundResource(settings.isNotificationItem() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.ggulPotButton.setBackgroundResource(settings.isNotificationGgulpot() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorAccumulateButton.setBackgroundResource(settings.isNotificationSponsorAccumulate() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorGiftButton.setBackgroundResource(settings.isNotificationSponsorGift() ? R.drawable.switch_press : R.drawable.switch_off);
        binding.sponsorRegisterButton.setBackgroundResource(settings.isNotificationSponsorRegister() ? R.drawable.switch_press : R.drawable.switch_off);

        binding.gameButton.setBackgroundResource(settings.isNotificationGame() ? R.drawable.switch_press : R.drawable.switch_off);

        // Ad type options only apply while new-ad notifications are on
        binding.newAdOptionsLayout.setAlpha(settings.isNotificationNewAdvertise() ? 1f : 0.5f);
        // The checkboxes still show their own stored values while the group is dimmed; onClick is
        // what ignores taps on them when new-ad notifications are off.
        binding.adTypeCpiImage.setImageResource(settings.isNotificationNewAdvertiseCpi() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpflImage.setImageResource(settings.isNotificationNewAdvertiseCpfl() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpifImage.setImageResource(settings.isNotificationNewAdvertiseCpif() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpaImage.setImageResource(settings.isNotificationNewAdvertiseCpa() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpqImage.setImageResource(settings.isNotificationNewAdvertiseCpq() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpvImage.setImageResource(settings.isNotificationNewAdvertiseCpv() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCprImage.setImageResource(settings.isNotificationNewAdvertiseCpr() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpeImage.setImageResource(settings.isNotificationNewAdvertiseCpe() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCplImage.setImageResource(settings.isNotificationNewAdvertiseCpl() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeCpnsImage.setImageResource(settings.isNotificationNewAdvertiseCpns() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
        binding.adTypeEventImage.setImageResource(settings.isNotificationNewAdvertiseEvent() ? R.drawable.checkbox_on : R.drawable.checkbox_off);
    }

    /**
     * Sends one boolean setting to the server and mirrors it locally only on success. The key is
     * the server's setting name and also selects which local setter runs in the response handler,
     * so a key with no matching branch there is sent but not stored locally. The value travels as
     * the string "true" or "false". Callers pass the negation of the current stored value, which
     * makes each tap a toggle.
     */
    private void updateNotificationSetting(final String key, final boolean enabled) {

        // The loading dialog opened here is closed either in onFailure or, after success, by the
        // delayed dismissLoading; both skip closing it once the activity is finishing.
        dialogHelper.show();
        AccountApi.updateSetting(settings.getUserToken(), key, enabled ? "true" : "false", new ConveyResponse() {

            // Handed to the error dialog as its callback; a failure leaves settings untouched, so
            // redrawing puts every switch back to its stored state.
            private void reloadSwitches() {
                refreshSwitches();
            }

            // Runs after the delay below, by which time the activity may have begun finishing, so
            // the check is repeated here instead of relying on the one made when the response
            // arrived.
            private void dismissLoading() {
                if (!isFinishing())
                    dialogHelper.dismiss();
            }

            @Override
            public void onSuccess(ConveyResponseEntity response) {
                // The cast expects this call's response to be an EmptyResponse, and any other type
                // throws ClassCastException; its body is never read, since success alone is the
                // signal.
                handleSettingResponse((EmptyResponse) response);
            }

            public void handleSettingResponse(EmptyResponse response) {
                // A response that arrives once the activity is finishing changes nothing, not even
                // the stored setting, so the local value can then differ from the one just sent.
                if (!isFinishing()) {

                    // Keys are tested one after another with no else, but each key string matches
                    // at most one branch. Example: with notice stored as true, a tap sends
                    // "false"; here setNotificationNotice(false) runs, the device unsubscribes
                    // from the rwd-notice topic, and refreshSwitches then shows switch_off.
                    if (key.equals("notification_notice")) {

                        settings.setNotificationNotice(enabled);

                        // Only the notice, event, shop and new-advertise keys are tied to a
                        // messaging topic; every other key changes its stored flag alone.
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

                    // This branch alone compares ignoring case, so "NOTIFICATION_GGULPOT" would
                    // also match it; every other branch needs the exact lowercase key.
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

                    // Turning this off does not clear the per-type flags below; they keep their
                    // values and are only dimmed on screen and locked by onClick.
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

                    // Redraws every control from the stored values, not just the one tapped.
                    refreshSwitches();
                    // The dialog closes 350 ms after the redraw rather than at once; new Handler()
                    // binds to the looper of the thread running this callback, so dismissLoading
                    // is posted to that same thread.
                    new Handler().postDelayed(this::dismissLoading, 350);
                }
            }

            @Override
            public void onFailure(final ConveyFailureEntity failure) {
                // No setting is written on failure, so the stored values still hold the state from
                // before the tap.
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    // responseInspect chooses between the shared failure handler and a plain
                    // message dialog whose callback redraws the switches.
                    if (failure.responseInspect)
                        ErrorHelper.handleFailure(activity, failure);
                    else
                        ErrorHelper.showMessageDialog(activity, failure, this::reloadSwitches);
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
        // The binding must exist before any listener is set or refreshSwitches runs, since each of
        // them reaches its views through it.
        binding = ConfigNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.alarmModeText.setOnClickListener(this);

        // Twelve on/off switches are routed to onClick, each of which sends its own setting key.
        binding.noticeButton.setOnClickListener(this);
        binding.eventButton.setOnClickListener(this);
        binding.accumulateButton.setOnClickListener(this);
        binding.ggulPotButton.setOnClickListener(this);
        binding.shopButton.setOnClickListener(this);
        binding.newAdButton.setOnClickListener(this);
        binding.sponsorAdditionAccumulateButton.setOnClickListener(this);
        binding.sponsorAccumulateButton.setOnClickListener(this);
        binding.sponsorGiftButton.setOnClickListener(this);
        binding.sponsorRegisterButton.setOnClickListener(this);
        binding.itemButton.setOnClickListener(this);
        binding.gameButton.setOnClickListener(this);

        // The eleven ad-type rows register their whole layouts, not the checkbox images, so a tap
        // anywhere on a row counts.
        binding.adTypeCpiLayout.setOnClickListener(this);
        binding.adTypeCpflLayout.setOnClickListener(this);
        binding.adTypeCpifLayout.setOnClickListener(this);
        binding.adTypeCpaLayout.setOnClickListener(this);
        binding.adTypeCpqLayout.setOnClickListener(this);
        binding.adTypeCpvLayout.setOnClickListener(this);
        binding.adTypeCprLayout.setOnClickListener(this);
        binding.adTypeCpeLayout.setOnClickListener(this);
        binding.adTypeCplLayout.setOnClickListener(this);
        binding.adTypeCpnsLayout.setOnClickListener(this);
        binding.adTypeEventLayout.setOnClickListener(this);

        // The header's back control just finishes the activity.
        binding.headerView.setBack(v -> finish());
    }

    @Override
    protected void onResume() {
        // Redraws before the superclass resume on every return to the front, including from the
        // alarm-mode screen opened in onClick, so the label and switches match settings at that
        // moment; onCreate does not draw them itself.
        refreshSwitches();
        super.onResume();
    }

    /**
     * Supplies the shared slide-out animation pair from AppConfig for leaving this screen.
     */
    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * Dispatches by comparing view ids; the alarm label opens the mode screen instead of sending a
     * request.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.alarmModeText.getId()) {
            startClassWithTransition(ConfigNotificationModeActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (id == binding.noticeButton.getId()) {
            // Each branch sends the negation of the flag as stored at tap time; the flag itself
            // changes only when the request succeeds.
            updateNotificationSetting("notification_notice", !settings.isNotificationNotice());
        } else if (id == binding.eventButton.getId()) {
            updateNotificationSetting("notification_event", !settings.isNotificationEvent());
        } else if (id == binding.accumulateButton.getId()) {
            updateNotificationSetting("notification_accumulate", !settings.isNotificationAccumulate());
        } else if (id == binding.itemButton.getId()) {
            updateNotificationSetting("notification_item", !settings.isNotificationItem());
        } else if (id == binding.ggulPotButton.getId()) {
            updateNotificationSetting("notification_ggulpot", !settings.isNotificationGgulpot());
        } else if (id == binding.shopButton.getId()) {
            updateNotificationSetting("notification_shop", !settings.isNotificationShop());
        } else if (id == binding.sponsorAdditionAccumulateButton.getId()) {
            updateNotificationSetting("notification_sponsor_addition_accumulate", !settings.isNotificationSponsorAdditionAccumulate());
        } else if (id == binding.sponsorAccumulateButton.getId()) {
            updateNotificationSetting("notification_sponsor_accumulate", !settings.isNotificationSponsorAccumulate());
        } else if (id == binding.sponsorGiftButton.getId()) {
            updateNotificationSetting("notification_sponsor_gift", !settings.isNotificationSponsorGift());
        } else if (id == binding.sponsorRegisterButton.getId()) {
            updateNotificationSetting("notification_sponsor_register", !settings.isNotificationSponsorRegister());
        } else if (id == binding.newAdButton.getId()) {
            updateNotificationSetting("notification_new_advertise", !settings.isNotificationNewAdvertise());
        } else if (id == binding.gameButton.getId()) {
            updateNotificationSetting("notification_game", !settings.isNotificationGame());
        } else if (id == binding.adTypeCpiLayout.getId()) {
            // Ad-type taps do nothing while new-ad notifications are off, matching the dimmed
            // group drawn by refreshSwitches; no request is sent and no dialog opens then.
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpi", !settings.isNotificationNewAdvertiseCpi());
        } else if (id == binding.adTypeCpflLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpfl", !settings.isNotificationNewAdvertiseCpfl());
        } else if (id == binding.adTypeCpifLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpif", !settings.isNotificationNewAdvertiseCpif());
        } else if (id == binding.adTypeCpaLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpa", !settings.isNotificationNewAdvertiseCpa());
        } else if (id == binding.adTypeCpqLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpq", !settings.isNotificationNewAdvertiseCpq());
        } else if (id == binding.adTypeCpvLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpv", !settings.isNotificationNewAdvertiseCpv());
        } else if (id == binding.adTypeCprLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpr", !settings.isNotificationNewAdvertiseCpr());
        } else if (id == binding.adTypeCpeLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpe", !settings.isNotificationNewAdvertiseCpe());
        } else if (id == binding.adTypeCplLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpl", !settings.isNotificationNewAdvertiseCpl());
        } else if (id == binding.adTypeCpnsLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_cpns", !settings.isNotificationNewAdvertiseCpns());
        } else if (id == binding.adTypeEventLayout.getId()) {
            if (settings.isNotificationNewAdvertise())
                updateNotificationSetting("notification_new_advertise_event", !settings.isNotificationNewAdvertiseEvent());
        }
    }
}
