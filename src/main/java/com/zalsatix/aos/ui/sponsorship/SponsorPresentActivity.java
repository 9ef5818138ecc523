/*
 * Reads the user's ZZAL balance from settings once at start and shows it. On the button it checks
 * the typed amount against that balance before calling SponsorApi.giftZzal. On success it lowers
 * the stored balance by the amount, posts an ActivityLoadEvent on the default EventBus, shows a
 * toast and closes; on failure the screen stays.
 */
package com.zalsatix.aos.ui.sponsorship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import app.api.SponsorApi;
import app.error.ErrorHelper;
import app.ui.binding.SponsorPresentBinding;
import event.ActivityLoadEvent;
import paging.CustomToast;

/**
 * Sends ZZAL as a present to the one the user sponsors (SponsorApi.giftZzal). An amount beyond the
 * user's balance is not sent. When it went, the sponsorship screen is told to reload its tab.
 */
public class SponsorPresentActivity extends AppBaseActivity {
    /**
     * Identifies this screen in the ActivityLoadEvent it posts.
     */
    public static final String TAG = SponsorPresentActivity.class.getSimpleName();

    private SponsorPresentBinding binding;
    /**
     * The balance as read in onCreate; it is not refreshed while the screen is open.
     */
    private int balance;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SponsorPresentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SponsorPresentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.header.setTitle(R.string.sponsor_present_title);
        binding.header.setBack(v -> finish());
        binding.tutorialContainer.setVisibility(View.GONE);
        binding.sponsorPresentNotEnough.setVisibility(View.GONE);

        balance = settings.getBalance();
        // A negative stored balance shows as 0.
        binding.zzalBalance.setText(String.format(Locale.getDefault(), "%,d", Math.max(balance, 0)));
        binding.sponsorPresentButton.setOnClickListener(v -> send());
    }

    private int amount() {
        String text = binding.inputValue.getText().toString().trim();
        try {
            // Empty, non-numeric or too large input all count as 0: "12a" and "9999999999" give 0,
            // while " 50 " gives 50 after trim.
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void send() {
        final int amount = amount();
        // Zero or negative amounts are dropped without a message.
        if (amount <= 0) {
            return;
        }
        // With balance 100, an amount of 150 shows the not-enough notice and sends nothing.
        if (amount > balance) {
            binding.sponsorPresentNotEnough.setVisibility(View.VISIBLE);
            return;
        }
        // Clears a notice left from an earlier attempt.
        binding.sponsorPresentNotEnough.setVisibility(View.GONE);
        dialogHelper.show();
        SponsorApi.giftZzal(settings.getUserId(), amount, new ConveyResponse<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {
                if (isFinishing()) return;
                dialogHelper.dismiss();
                // The new balance is computed locally from the value read at start, e.g. 100 - 30
                // stores 70.
                settings.setBalance(balance - amount);
                // Posts on the default EventBus with SponsorMainActivity.TAG and this screen's TAG
                // as arguments.
                EventBus.getDefault().post(new ActivityLoadEvent(SponsorMainActivity.TAG, TAG, null));
                CustomToast.makeTextFromString(appContext, getString(R.string.sponsor_present_title), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                if (isFinishing()) return;
                dialogHelper.dismiss();
                if (failure.responseInspect) {
                    ErrorHelper.handleFailure(activity, failure);
                } else {
                    ErrorHelper.showMessageDialog(activity, failure, null);
                }
            }
        });
    }
}
