/*
 * Opens one item box and reveals the reward. A tap on the box sends a single use request for the
 * box parameter, and the reply picks the item icon and text. A JSON animation then plays, and when
 * it ends the item and text grow and fade in. The animating and openRequested flags, together with
 * the stored reward, decide whether taps and back presses are acted on, and the box type records
 * whether the screen came from the inventory list, which changes how back is handled.
 */
package com.zalsatix.aos.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import android.animation.AnimatorListenerAdapter;
import app.api.InventoryApi;
import app.ui.binding.RandomBoxOpenBinding;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.inventory.RewardEntity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.error.ErrorHelper;
import org.greenrobot.eventbus.EventBus;
import event.CouponUsedEvent;
import paging.CustomToast;

/**
 * 아이템 상자를 여는 페이지이다.
 *
 * @see RandomBoxOpenBinding
 */
public class PopupItemBoxOpenActivity extends AppBaseActivity implements View.OnClickListener {

    private RandomBoxOpenBinding binding;

    /**
     * Box identifier from the launching intent, passed to the use-item request; an empty value
     * closes the screen in onCreate.
     */
    private String boxParam;

    /**
     * 1 when started from InventoryListActivity and 0 otherwise; also 1 when the extra is missing,
     * since that is the default used when reading it.
     */
    private int boxType;

    /**
     * Reward from a successful request; stays null until then, and the back handling treats null
     * as not opened yet.
     */
    private RewardEntity rewardResponse;

    /**
     * Set on the first box tap so that further taps do not send another request.
     */
    boolean openRequested = false;

    /**
     * True from the start of the box animation until it ends or is cancelled; back presses are
     * ignored meanwhile.
     */
    boolean animating = false;

    private void openBox() {
        // The progress dialog stays up until one of the callbacks below dismisses it.
        dialogHelper.show();
        InventoryApi.useItem(settings.getUserId(), boxParam, new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handleReward((RewardEntity) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity entity) {
                dialogHelper.dismiss();
                if (entity.responseInspect) {
                    ErrorHelper.handleFailure(activity, entity);
                } else {
                    // Errors that need no inspection show a message and close the screen when that
                    // message is dismissed.
                    ErrorHelper.showMessageDialog(activity, entity, () -> closeActivity());
                }
            }

            private void closeActivity() {
                PopupItemBoxOpenActivity.this.finish();
            }

            private void finishActivity() {
                activity.finish();
            }

            public void handleReward(RewardEntity rewardEntity) {
                dialogHelper.dismiss();
                // An animation type of -1 means no usable reward: an error dialog is shown and the
                // activity finishes when it closes, without posting the event or playing the
                // animation.
                if (rewardEntity.animationType == -1) {
                    DialogHelper.createTextDialog(activity, activity.getString(R.string.warning_message_common_error), () -> finishActivity()).show();
                    return;
                }
                // Notifies EventBus subscribers that an item was used, before the reward is shown.
                EventBus.getDefault().post(new CouponUsedEvent(AppConfig.ApiKeys.apiKey3));
                // Stored before the animation starts because onAnimationEnd reads its text.
                rewardResponse = rewardEntity;
                // animationType indexes the icon table directly, so it must lie within
                // itemIconIds; type 0, for example, uses the first icon.
                binding.itemImage.setImageResource(AppConfig.itemIconIds[rewardEntity.animationType]);
                // Type 0 with no reward text gets a fixed fallback message so the text view is not
                // blank.
                if (rewardEntity.animationType == 0 && android.text.TextUtils.isEmpty(rewardEntity.rewardText)) {
                    rewardEntity.rewardText = "다음 기회에..";
                }
                binding.rewardText.setText(rewardEntity.rewardText);

                playOpenAnimation();
            }
        });
    }

    private void playOpenAnimation() {
        binding.animationView.playAnimation();
    }

    /**
     * Launches the screen with the box parameter; the type extra is 1 only when the caller is an
     * InventoryListActivity.
     */
    public static void start(Activity activity, String boxParam) {
        Intent intent = new Intent(activity, PopupItemBoxOpenActivity.class);
        intent.putExtra("intent.param", boxParam);
        intent.putExtra("intent_type_param", (activity instanceof InventoryListActivity) ? 1 : 0);
        activity.startActivity(intent);
    }

    /**
     * 인벤토리 밖에서 연 상자를 열기 전에 뒤로 나오면 닫기 확인 창을 띄운다.
     */
    @Override
    public void onBackPressed() {
        if (animating) {
            return;
        }
        // A box from outside the inventory that has not produced a reward asks before closing; the
        // positive choice leaves the screen open and the negative one finishes it.
        if (boxType == 0 && rewardResponse == null) {
            DialogHelper.createTwoButtonTextDialog(activity, activity.getString(R.string.inventory_random_box_page_close_from_game), new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {

                }


                @Override
                public void onNegative() {
                    activity.finish();
                }
            }).show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.randomBoxImage.getId()) {
            // Guards against double taps: only the first tap requests the open, and the box image
            // fades out at once.
            if (!openRequested) {
                openRequested = true;
                openBox();
                AnimationHelper.fadeOut(v);
            }
        } else if (id == binding.pageCloseImage.getId()) {
            // Routed through onBackPressed so the close icon follows the same animation guard and
            // confirmation.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RandomBoxOpenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.randomBoxImage.setOnClickListener(this);
        binding.pageCloseImage.setOnClickListener(this);

        // If reading the extras throws, boxParam stays null, and the empty check below turns that
        // into an error toast and finish.
        try {
            boxParam = getIntent().getStringExtra("intent.param");
            boxType = getIntent().getIntExtra("intent_type_param", 1);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(boxParam)) {
            CustomToast.makeTextFromString(this, getString(R.string.warning_message_common_error), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        animating = false;
        openRequested = false;
        // Item image and text start invisible; the reveal after the box animation fades them in.
        binding.itemImage.setAlpha(0.0f);
        binding.rewardText.setAlpha(0.0f);

        binding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;

                // The reveal runs for 370 ms with deceleration: the icon rises from 200 px below,
                // scales from 0 to 1 and fades in, while the text fades to 1, or stays at 0 when
                // the reward text is empty.
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(binding.itemImage, "translationY", 200, 0);
                ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(binding.itemImage, "scaleY", 0, 1);
                ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(binding.itemImage, "scaleX", 0, 1);
                ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.itemImage, "alpha", 0, 1);
                ObjectAnimator textAnimation = ObjectAnimator.ofFloat(binding.rewardText, "alpha", 0, TextUtils.isEmpty(rewardResponse.rewardText) ? 0 : 1);
                animatorSet.playTogether(translateAnimation, scaleYAnimation, scaleXAnimation, alphaAnimation, textAnimation);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }
                });
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.setDuration(370);
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Only loads the animation here; it plays after a successful reply, through
        // playOpenAnimation.
        binding.animationView.setAnimation("movin_random.json");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
