/*
 * Shows one mission's details, loaded by ID, and turns its confirm button into the action that
 * fits the mission's state. onCreate reads the mission ID, status, sequence index and flags from
 * the launching intent's bundle; loadMission then fetches the quest, and showMission styles the
 * layout and binds the confirm handler. Depending on status and the ongoing flag, that handler
 * closes the screen, registers participation and follows the landing link, opens the landing link
 * directly, or claims the reward and shows it in a dialog. Each network call shows the shared
 * progress dialog, and every callback skips UI work once the activity is finishing.
 */
package com.zalsatix.aos.ui.mission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.MissionItemsResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.QuestDetailResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.ResourceUtil;

import app.api.MissionApi;
import app.core.DialogHelper;
import app.core.LandingUtil;
import app.core.MissionHelper;
import app.error.ErrorHelper;
import app.ui.binding.MissionDetailBinding;
import paging.MessageDialog;

import reward.RewardFormatter;

public class MissionDetailActivity extends AppBaseActivity implements View.OnClickListener {

    private MissionDetailBinding binding;
    /**
     * Filled from the intent bundle in onCreate; missionStatus chooses the confirm action in
     * showMission, and a sequentialIndex above zero switches to the numbered quest styling.
     */
    String missionId;
    int missionStatus;
    int sequentialIndex;
    boolean ongoing;
    boolean questActive;

    public MissionDetailActivity() {
        ongoing = false;
    }

    @Override
    public Pair getExitTransition() {
        return TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.lyMissionClose.getId()) {
            finish();
        }
    }

    /**
     * These close helpers take a View so they fit View.OnClickListener as lambdas or method
     * references.
     */
    private void closeMissionEnded(View v) {
        finish();
    }

    private void closeMissionDone(View v) {
        finish();
    }

    /**
     * Registers participation first; the landing link is followed only from submitQuest's success
     * callback.
     */
    private void claimAndLand(QuestDetailResponse q, View v) {
        submitQuest(q.questID, missionId, q.landingUrl);
    }

    private void closeOnConfirm(View v) {
        finish();
    }

    /**
     * Reads the type and value query parameters and passes them to LandingUtil.
     * Uri.getQueryParameter returns null for an absent key and throws for a non-hierarchical URI,
     * and the catch turns that into finishing the screen. After a successful hand-off the screen
     * stays open.
     */
    private void openLandingLink(QuestDetailResponse q, View v) {
        if (!TextUtils.isEmpty(q.landingUrl)) {
            try {
                Uri url = Uri.parse(q.landingUrl);

                String type = url.getQueryParameter("type");
                String value = url.getQueryParameter("value");
                LandingUtil.requestLanding(activity, type, value);
            } catch (Exception ignore) {
                ignore.printStackTrace();
                finish();
            }
        } else {
            finish();
        }
    }

    private void closeOnAcknowledge(View v) {
        finish();
    }

    private void onRewardClicked(View v) {
        fetchRewardDialog(missionId);
    }

    private void closeOnCloseButton(View v) {
        finish();
    }

    /**
     * Ends by dismissing the progress dialog that loadMission opened, on both the ended path and
     * the active path.
     */
    void showMission(QuestDetailResponse q) {
        if (sequentialIndex > 0) {
            binding.tvQuestName.setText(q.questName);
            binding.tvQuestName.setVisibility(View.VISIBLE);
        } else {
            binding.tvQuestName.setVisibility(View.GONE);
        }

        binding.tvMissionName.setText(q.title);
        binding.tvMissionDescription.setText(q.description);
        // The guide is parsed as HTML so its markup renders as styled text.
        binding.tvMissionGuide.setText(Html.fromHtml(q.guide));

        // A quest that is inactive, or has status 8 or 9, gets the greyed ended look with a plain
        // close button, and the method returns before the status switch and the styling below.
        if (!questActive || missionStatus == 8 || missionStatus == 9) {
            binding.lyMissionContainer.setBackgroundColor(getResources().getColor(R.color.pale_grey_three));
            binding.lyScrollContainer.setBackgroundColor(getResources().getColor(R.color.cloudy_blue_two));
            binding.tvQuestName.setTextColor(getResources().getColor(R.color.cool_grey));
            binding.tvMissionName.setTextColor(getResources().getColor(R.color.cool_grey));
            binding.tvMissionDescription.setTextColor(getResources().getColor(R.color.cool_grey));
            binding.tvMissionGuide.setTextColor(getResources().getColor(R.color.off_white));
            binding.ivMissionLabel.setImageResource(R.drawable.img_tt_mssn_end);
            binding.lyMissionClose.setVisibility(View.GONE);

            binding.tvMissionConfirm.setText(R.string.button_text_close);
            binding.tvMissionConfirm.setOnClickListener((v) -> closeMissionEnded(v));

            dialogHelper.dismiss();
            binding.lyMissionContainer.setVisibility(View.VISIBLE);
            return;
        }

        // For statuses 4, 5 and 6, ongoing true offers only a confirm that closes. Otherwise
        // status 6 claims the reward, 5 opens the landing link, and 4 registers participation and
        // then lands. Any other status just closes.
        switch (missionStatus) {

            case 6:
                if (ongoing) {
                    binding.lyMissionClose.setVisibility(View.GONE);
                    binding.tvMissionConfirm.setText(R.string.button_text_confirm);
                    binding.tvMissionConfirm.setOnClickListener((v) -> closeOnAcknowledge(v));
                } else {
                    binding.lyMissionClose.setVisibility(View.GONE);
                    binding.tvMissionConfirm.setText(R.string.mission_detail_get_reward);
                    binding.tvMissionConfirm.setOnClickListener(this::onRewardClicked);
                }
                break;
            case 5:
                if (ongoing) {
                    binding.lyMissionClose.setVisibility(View.VISIBLE);
                    binding.tvMissionConfirm.setText(R.string.button_text_confirm);
                    binding.tvMissionConfirm.setOnClickListener((v) -> closeOnConfirm(v));
                } else {
                    binding.lyMissionClose.setVisibility(View.VISIBLE);
                    // The button reads confirm when there is no landing URL, and in that case
                    // openLandingLink just finishes.
                    binding.tvMissionConfirm.setText(TextUtils.isEmpty(q.landingUrl) ? R.string.button_text_confirm : R.string.mission_detail_go_landing);
                    binding.tvMissionConfirm.setOnClickListener((v) -> openLandingLink(q, v));
                }
                break;
            case 4:
                if (ongoing) {
                    binding.lyMissionClose.setVisibility(View.VISIBLE);
                    binding.tvMissionConfirm.setText(R.string.button_text_confirm);
                    binding.tvMissionConfirm.setOnClickListener((v) -> closeMissionDone(v));
                } else {
                    binding.lyMissionClose.setVisibility(View.VISIBLE);
                    binding.tvMissionConfirm.setText(TextUtils.isEmpty(q.landingUrl) ? R.string.button_text_confirm : R.string.mission_detail_go_landing);
                    binding.tvMissionConfirm.setOnClickListener((v) -> claimAndLand(q, v));
                }

                break;
            default:
                binding.lyMissionClose.setVisibility(View.GONE);
                binding.tvMissionConfirm.setText(R.string.button_text_close);
                binding.tvMissionConfirm.setOnClickListener((v) -> closeOnCloseButton(v));
                break;
        }

        // This styling runs after the switch and changes only colours and the label image, so the
        // click handler bound above is left in place.
        if (sequentialIndex > 0) {
            binding.lyMissionContainer.setBackgroundColor(getResources().getColor(R.color.egg_shell));
            binding.tvQuestName.setTextColor(getResources().getColor(R.color.mango));
            binding.tvMissionName.setTextColor(getResources().getColor(R.color.black_two));
            binding.tvMissionDescription.setTextColor(getResources().getColor(R.color.black_two));
            binding.lyScrollContainer.setBackgroundColor(getResources().getColor(R.color.off_white));
            binding.tvMissionGuide.setTextColor(getResources().getColor(R.color.black_two));

            // Sequential missions use a label image numbered by their position
            String missionImageName = "img_tt_mssn_" + (sequentialIndex);
            // For example, sequentialIndex 2 looks up the drawable named img_tt_mssn_2 by name at
            // run time.
            int missionImageId = ResourceUtil.getDrawableResourceID(activity, missionImageName);
            binding.ivMissionLabel.setImageResource(missionImageId);
        } else {
            binding.lyMissionContainer.setBackgroundColor(getResources().getColor(R.color.light_blue_grey));
            binding.tvQuestName.setTextColor(getResources().getColor(R.color.teal_blue));
            binding.tvMissionName.setTextColor(getResources().getColor(R.color.black_two));
            binding.tvMissionDescription.setTextColor(getResources().getColor(R.color.black_two));
            binding.lyScrollContainer.setBackgroundColor(getResources().getColor(R.color.off_white));
            binding.tvMissionGuide.setTextColor(getResources().getColor(R.color.black_two));

            binding.ivMissionLabel.setImageResource(R.drawable.img_tt_mssn);
        }

        binding.lyMissionContainer.setVisibility(View.VISIBLE);
        dialogHelper.dismiss();
    }

    /**
     * Joins each reward's formatted text with commas, adds the description after a blank line, and
     * falls back to a stock message when both are empty. Items A and B with description D give A,
     * B, then a blank line, then D. With no items but a description, the result starts with the
     * blank line.
     */
    String buildRewardMessage(MissionItemsResponse rewardItems) {
        String message = "";
        if (rewardItems.items != null) {
            for (int i = 0; i < rewardItems.items.size(); i++) {
                if (i == 0) {
                    message = RewardFormatter.format(activity, rewardItems.items.get(i).itemType, rewardItems.items.get(i).itemName, rewardItems.items.get(i).itemCount);
                } else {
                    message += ", " + RewardFormatter.format(activity, rewardItems.items.get(i).itemType, rewardItems.items.get(i).itemName, rewardItems.items.get(i).itemCount);
                }
            }
        }

        if (!TextUtils.isEmpty(rewardItems.description)) {
            message += "\n\n" + rewardItems.description;
        }

        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.mission_complete_toast_message);
        }

        return message;
    }

    void loadMission() {
        dialogHelper.show();
        // On success the quest goes to showMission, which dismisses the progress dialog; a failure
        // not flagged for inspection shows the server message and finishes on confirm.
        MissionApi.getQuest(missionId, new ConveyResponse() {
            private void finishActivity() {
                finish();
            }

            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleMission((QuestDetailResponse) response);
            }

            @Override
            public void onFailure(ConveyFailureEntity response) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    // Every call here uses the same split: failures flagged by responseInspect go
                    // to the shared handler, and the rest get a message dialog.
                    if (response.responseInspect) {
                        ErrorHelper.handleFailure(activity, response);
                    } else {
                        ErrorHelper.showMessageDialog(activity, response, () -> finishActivity());
                    }
                }
            }

            public void handleMission(QuestDetailResponse q) {
                if (!isFinishing()) {
                    showMission(q);
                }
            }
        });
    }

    void submitQuest(String questID, String missionID, String landingUrl) {
        dialogHelper.show();
        // Uses the player ID stored in settings together with the quest and mission IDs passed in.
        MissionApi.participateQuest(settings.getPlayerId(), questID, missionID, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleSubmit((EmptyResponse) response);
            }

            @Override
            public void onFailure(ConveyFailureEntity response) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (response.responseInspect) {
                        ErrorHelper.handleFailure(activity, response);
                    } else {
                        ErrorHelper.showMessageDialogWithFinish(activity, response, false);
                    }
                }
            }

            public void handleSubmit(EmptyResponse rsp) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    // MissionHelper is notified before any navigation, so it runs even when the
                    // landing link fails to parse.
                    MissionHelper.participateMission(getApplicationContext());

                    // Same landing parse as openLandingLink; the screen finishes when no URL was
                    // given or parsing throws.
                    if (!TextUtils.isEmpty(landingUrl)) {
                        try {
                            Uri url = Uri.parse(landingUrl);

                            String type = url.getQueryParameter("type");
                            String value = url.getQueryParameter("value");
                            LandingUtil.requestLanding(activity, type, value);
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    void fetchRewardDialog(String missionID) {
        dialogHelper.show();
        MissionApi.claimQuestReward(settings.getPlayerId(), missionID, new ConveyResponse() {

            // Both buttons end by finishing the screen; the positive button first requests landing
            // when the reward carried a valid link.
            private void onLandingConfirm(LandingInfo landingInfo, DialogInterface dialog, int which) {
                dialog.dismiss();
                if (landingInfo.isValid()) {
                    LandingUtil.requestLandingItem(activity, landingInfo);
                }
                finish();
            }

            private void onLandingCancel(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onSuccess(ConveyResponseEntity response) {
                showRewardResult((MissionItemsResponse) response);
            }

            @Override
            public void onFailure(ConveyFailureEntity response) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (response.responseInspect) {
                        ErrorHelper.handleFailure(activity, response);
                    } else {
                        ErrorHelper.showMessageDialogWithFinish(activity, response, false);
                    }
                }
            }

            // MissionHelper is notified of the reward before the dialog is built. The container is
            // hidden so only the dialog remains, and because the dialog is not cancelable, back
            // and outside taps do not dismiss it without a button.
            public void showRewardResult(MissionItemsResponse rewardItems) {
                if (!isFinishing()) {
                    MissionHelper.rewardMission(getApplicationContext());
                    if (!activity.isFinishing()) {
                        dialogHelper.dismiss();
                        binding.lyMissionContainer.setVisibility(View.GONE);

                        LandingInfo landingInfo = new LandingInfo(rewardItems.landingUrl);
                        MessageDialog messageDialog = new MessageDialog(activity);
                        messageDialog.setCancelable(false);
                        messageDialog.setMessage(buildRewardMessage(rewardItems));
                        String positiveButtonText;
                        // A button label supplied by the server takes priority; an empty one falls
                        // back to the standard confirm text.
                        if (TextUtils.isEmpty(rewardItems.buttonText)) {
                            positiveButtonText = getString(R.string.button_text_confirm);
                        } else {
                            positiveButtonText = rewardItems.buttonText;
                        }
                        messageDialog.setPositiveButton(positiveButtonText, (dialog, which) -> onLandingConfirm(landingInfo, dialog, which));
                        // A close button is offered only when there is a landing to decline;
                        // without one, the single button just finishes.
                        if (landingInfo.isValid()) {
                            messageDialog.setNegativeButton(R.string.button_text_close, (dialog, which) -> onLandingCancel(dialog, which));
                        }
                        messageDialog.show();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MissionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lyMissionClose.setOnClickListener(this);

        Intent intent = getIntent();
        // Expects a bundle under intent.bundle; absent keys fall back to defaults, and with
        // quest.active absent the mission is shown in the ended style.
        Bundle valueBundle = intent.getBundleExtra("intent.bundle");
        questActive = valueBundle.getBoolean("quest.active", false);
        missionId = valueBundle.getString("mission.id", "");
        missionStatus = valueBundle.getInt("mission.status", 0);
        sequentialIndex = valueBundle.getInt("mission.sequential", 0);
        ongoing = valueBundle.getBoolean("mission.ongoing", false);

        // An empty ID shows a common error dialog whose confirm finishes the screen.
        if (TextUtils.isEmpty(missionId)) {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, () -> finish()).show();
        }

        loadMission();
    }

}
