/*
 * Runs a one-shot pick event. Two item lists are built from the static eventData, and the first
 * tap on either list sends a registration request. A successful reply plays a bundled video, and
 * the graded result panel appears when the video ends. The awaitingSelection flag gates taps so
 * that only one request is in flight; it is set at the end of initialize and set again only after
 * a generic failure message is confirmed. selectedItem keeps the last tapped item so the retry
 * dialog can resend the same request, and back presses are ignored, so the screen closes only
 * through its close and confirm controls.
 */
package com.zalsatix.aos.ui.main;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;
import com.zalsatix.aos.biz.component.BjListView;
import com.zalsatix.aos.biz.entity.network.response.mission.MissionPromotionResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardSummaryResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.MissionApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.error.ErrorHelper;
import app.ui.binding.BjEventBinding;
import paging.MessageDialog;

public class BjEventActivity extends AppBaseActivity implements View.OnClickListener {

    private BjEventBinding binding;
    private String playerId;
    private boolean awaitingSelection;
    private MissionPromotionResponse.BjItem selectedItem;

    /**
     * Static, so it is read across instances; onCreate finishes at once when it is null, before
     * any list is built.
     */
    private static MissionPromotionResponse eventData;

    /**
     * Indexed by reward grade minus one, so grade 1 uses light_gold and grade 5 uses rosa; it must
     * stay the same length and order as gradeImages.
     */
    int[] gradeColors = new int[] {
            R.color.light_gold,
            R.color.turquoise,
            R.color.warm_blue,
            R.color.peach,
            R.color.rosa
    };

    /**
     * Same indexing as gradeColors: grade 1 shows bj_event_result_4 and grade 5 shows
     * bj_event_result_0.
     */
    int[] gradeImages = new int[] {
            R.drawable.bj_event_result_4,
            R.drawable.bj_event_result_3,
            R.drawable.bj_event_result_2,
            R.drawable.bj_event_result_1,
            R.drawable.bj_event_result_0
    };

    private int resultIndex = 0;

    BjListView.ItemClickListener itemListener = new BjListView.ItemClickListener() {
        @Override
        public void onItemClick(MissionPromotionResponse.BjItem item) {
            super.onItemClick(item);
            // Clearing the flag before the request makes any further tap on either list do nothing
            // until a failure path sets it back.
            if (awaitingSelection) {
                awaitingSelection = false;
                requestReward(item);
            }
        }
    };

    private void requestReward(MissionPromotionResponse.BjItem item) {
        dialogHelper.show();
        // Stored so showGameError can resend the request for the same item; the progress dialog
        // shown above stays up until a callback dismisses it.
        this.selectedItem = item;
        MissionApi.registerPromotion(playerId, item.nickname, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleReward((RewardSummaryResponse) response);
            }

            @Override
            public void onFailure(ConveyFailureEntity response) {
                // Callbacks can arrive after the screen has started finishing, so all dialog work
                // is skipped in that case.
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (response.responseInspect) {
                        ErrorHelper.handleFailure(activity, response);
                    } else {
                        // Specific response codes take their own paths, and only the last branch
                        // re-arms selection, so the lists stay inert after the ZA7002 dialog or
                        // the retry dialog.
                        if (response.responseCode.equals("ZA7002")) {
                            ErrorHelper.showMessageDialogWithFinish(activity, response, true);
                        } else if (response.responseCode.equals("ZA0014")) {
                            showGameError();
                        } else {
                            ErrorHelper.showMessageDialog(activity, response, new ErrorHelper.Callback() {
                                @Override
                                public void onConfirm() {
                                    // Lets the player tap another item once the error message is
                                    // confirmed.
                                    awaitingSelection = true;
                                }
                            });
                        }
                    }
                }
            }

            public void handleReward(RewardSummaryResponse reward) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    playResultVideo(reward);
                }
            }
        });
    }

    private void showGameError() {
        MessageDialog dialog = DialogHelper.createMessageDialog(activity, R.string.bj_game_error, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                requestReward(selectedItem);
            }
        });
        dialog.setPositiveButtonText(R.string.alert_button_retry);
        dialog.show();
    }

    /**
     * The popup fades out while the video loads; playback starts only once the player is prepared,
     * and the result panel is shown only from the completion callback.
     */
    private void playResultVideo(RewardSummaryResponse reward) {
        binding.eventEffectLayout.setVisibility(View.VISIBLE);

        // An android.resource URI naming the raw resource ta_da_mov inside this app's own package.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/raw/ta_da_mov");
        binding.videoView.setVideoURI(videoUri);
        binding.videoView.requestFocus();
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.videoView.start();
            }
        });

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showReward(reward);
            }
        });
        AnimationHelper.fadeOut(binding.eventPopupLayout);
    }

    private void showReward(RewardSummaryResponse reward) {
        // A null reward goes to the retry dialog, whose confirm calls requestReward again with
        // selectedItem.
        if (reward == null) {
            showGameError();
        } else {
            dialogHelper.dismiss();
            // rewardGrade must be 1 to 5 to fit the five-entry arrays; for example, grade 3 gives
            // index 2, which selects warm_blue and bj_event_result_2.
            int index = reward.rewardGrade - 1;
            binding.eventResultLayout.setBackgroundResource(gradeColors[index]);
            binding.resultBaseImage.setImageResource(gradeImages[index]);
            binding.rewardText.setText(reward.rewardText);
            AnimationHelper.fadeIn(binding.eventResultLayout);
        }
    }

    private void initialize() {
        resultIndex = 0;
        binding.eventPopupLayout.setVisibility(View.VISIBLE);
        binding.eventEffectLayout.setVisibility(View.GONE);
        binding.eventResultLayout.setVisibility(View.GONE);

        playerId = settings.getPlayerId();
        // Both lists get the larger of the two sizes, so lists of 3 and 5 items are each populated
        // with a count of 5 and share one length.
        int maxItems = eventData.bjItems1.size();
        if (maxItems < eventData.bjItems2.size()) {
            maxItems = eventData.bjItems2.size();
        }

        binding.bjList1.populate(eventData.bjItems1, maxItems);
        binding.bjList2.populate(eventData.bjItems2, maxItems);
        binding.bjList1.setListener(itemListener);
        binding.bjList2.setListener(itemListener);
        // Armed last, after both listeners are attached, so taps are accepted only once setup is
        // complete.
        awaitingSelection = true;
    }

    @Override
    public Pair getExitTransition() {
        return TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.resultBaseCloseImage.getId() || id == binding.resultConfirmText.getId()) {
            finish();
        } else if (id == binding.popupCloseImage.getId()) {
            // Choosing positive keeps the event open; choosing negative finishes the activity.
            DialogHelper.createTwoButtonTextDialog(activity, getString(R.string.bj_finish_popup), new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {}
                @Override
                public void onNegative() { finish(); }
            }).show();
        }
    }

    /**
     * The empty body swallows the back key, so the screen is left only through the close and
     * confirm controls handled in onClick.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BjEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.popupCloseImage.setOnClickListener(this);
        binding.resultBaseCloseImage.setOnClickListener(this);
        binding.resultConfirmText.setOnClickListener(this);

        if (eventData == null) {
            finish();
        } else {
            initialize();
        }
    }
}
