/*
 * Takes an official's id from the intent and fetches that official through SponsorApi while a
 * progress dialog shows. The profile views are filled from the result. The header's back, the
 * close button and the confirm button each just finish the screen. A failure goes to one of two
 * ErrorHelper paths, chosen by the failure's responseInspect flag.
 */
package com.zalsatix.aos.ui.sponsorship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorOfficialDetailEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import java.util.Locale;

import app.api.SponsorApi;
import app.error.ErrorHelper;
import app.sponsor.UserRankInfo;
import app.ui.binding.SponsorOfficialDetailBinding;

/** An official sponsorship account (SponsorApi.getOfficial): its profile, sponsor count and rank. */
public class SponsorOfficialDetailActivity extends AppBaseActivity {
    private static final String EXTRA_OFFICIAL_ID = "intent.param.official.id";

    private SponsorOfficialDetailBinding binding;

    /**
     * The id travels as a string extra under EXTRA_OFFICIAL_ID; onCreate reads it back with
     * getStringExtra.
     */
    public static void launch(Activity activity, String officialId) {
        activity.startActivity(new Intent(activity, SponsorOfficialDetailActivity.class).putExtra(EXTRA_OFFICIAL_ID, officialId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SponsorOfficialDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.componentHeaderView.setBack(v -> finish());
        binding.btClose.setOnClickListener(v -> finish());
        binding.tvOfficialConfirm.setText(R.string.sponsor_official_confirm_btn);
        binding.tvOfficialConfirm.setOnClickListener(v -> finish());

        dialogHelper.show();
        SponsorApi.getOfficial(getIntent().getStringExtra(EXTRA_OFFICIAL_ID), new ConveyResponse<SponsorOfficialDetailEntity>() {
            @Override
            public void onSuccess(SponsorOfficialDetailEntity response) {
                // The answer can arrive after the user left; the isFinishing check then skips the
                // dialog and the views.
                if (isFinishing()) return;
                dialogHelper.dismiss();
                show(response.sponsorOfficialEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                if (isFinishing()) return;
                dialogHelper.dismiss();
                if (failure.responseInspect) {
                    ErrorHelper.handleFailure(activity, failure);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, failure, false);
                }
            }
        });
    }

    private void show(UserRankInfo official) {
        // A missing official leaves the views as laid out, with no error shown.
        if (official == null) return;
        // The header title gets an empty string for a null nickname.
        binding.componentHeaderView.setTitle(official.nickname == null ? "" : official.nickname);
        binding.tvOfficialNickname.setText(official.nickname);
        binding.tvOfficialDescription.setText(official.contents);
        // %,d groups thousands by the device locale, so 12345 shows as 12,345 in an English
        // locale.
        binding.tvSponsorOfficialCount.setText(String.format(Locale.getDefault(), "%,d", official.sponsoredPersonCount));
        binding.tvSponsorOfficialRank.setText(String.format(Locale.getDefault(), "%,d", official.ranking));
        // The empty-profile icon is shown when the photo fails to load.
        Glide.with(this).load(official.photo).error(R.drawable.icon_empty_profile_user).into(binding.ivProfile);
    }
}
