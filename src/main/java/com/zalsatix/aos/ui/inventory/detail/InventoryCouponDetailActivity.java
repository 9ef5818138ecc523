/*
 * Shows one inventory coupon fetched from the server and lets the user reveal its pin, copy it,
 * and mark the coupon used or undo that mark. The coupon ID travels through the static couponId
 * field: launch sets it before starting the screen, and onCreate reads it to call loadCoupon.
 * bindCouponDetail then fills the views, and bindPinNumber keeps pinNumber and isUsed, which
 * onClick reads to decide what each button does. Each network call starts with dialogHelper.show.
 * A successful use or cancel posts a CouponUsedEvent and closes the screen.
 */
package com.zalsatix.aos.ui.inventory.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import event.CouponUsedEvent;

import org.joda.time.base.AbstractDateTime;

import app.api.InventoryApi;
import app.ui.binding.InventoryCouponDetailBinding;
import app.error.ErrorHelper;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import paging.CustomToast;

public class InventoryCouponDetailActivity extends AppBaseActivity implements View.OnClickListener {
    private InventoryCouponDetailBinding binding;
    /**
     * Both isUsed and pinNumber are overwritten on every bindPinNumber call, and they gate the use
     * and copy actions in onClick.
     */
    private boolean isUsed = false;
    String pinNumber;
    /**
     * Click debounce state: onClick sets clickLocked and posts clickUnlocker on handler to clear
     * it 500 ms later.
     */
    boolean clickLocked = false;
    final Handler handler = new Handler();
    final Runnable clickUnlocker = () -> resetClickLock();
    /**
     * Static, so it is shared by every instance and outlives any one screen; launch must set it
     * before the activity is created.
     */
    static String couponId;

    /**
     * Runs after both a successful use and a successful cancel, so listeners receive the same
     * event with the honey ticket ID either way.
     */
    private void notifyCouponUsedAndFinish() {
        EventBus.getDefault().post(new CouponUsedEvent(AppConfig.TicketItemIds.honeyTicketId));

        finish();
    }

    /**
     * Leaves the lock set once the activity is finishing.
     */
    private void resetClickLock() {
        if (!this.isFinishing()) {
            clickLocked = false;
        }
    }

    private void onBackClicked(final View view) {
        finish();
    }

    /**
     * Opens the landing URL in the in-app browser under the "intent.param" extra, with CLEAR_TOP
     * and no transition animation. Any exception is printed and the screen stays as it is.
     */
    private void openLandingUrl(final CouponDetailEntity payload, final View view) {
        try {
            final Intent intent = new Intent(appContext, InWebBrowserActivity.class);
            intent.putExtra("intent.param", payload.landingUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openLandingUrl, but with the help URL.
     */
    private void openHelpUrl(final CouponDetailEntity payload, final View view) {
        try {
            final Intent intent = new Intent(appContext, InWebBrowserActivity.class);
            intent.putExtra("intent.param", payload.helpUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            this.startActivity(intent);
            this.overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with both the full detail and the giveCoupon response. An empty or null pin shows the
     * give-coupon image, which onClick uses to request the pin. Once a pin exists, that image is
     * passed to AnimationHelper.fadeOut and the pin text is set.
     */
    private void bindPinNumber(final CouponDetailEntity payload) {
        pinNumber = payload.pinNumber;
        isUsed = payload.isUsed;

        if (TextUtils.isEmpty(pinNumber)) {
            binding.ivGiveCoupon.setVisibility(View.VISIBLE);
        } else {
            AnimationHelper.fadeOut(binding.ivGiveCoupon);
        }
        binding.tvItemPinNumber.setText(pinNumber);
    }

    /**
     * Runs on load success and does nothing if the screen is finishing, which also skips
     * dismissing the dialog that loadCoupon showed.
     */
    private void bindCouponDetail(final CouponDetailEntity payload) {
        if (!this.isFinishing()) {
            dialogHelper.dismiss();
            // 핀넘버
            bindPinNumber(payload);
            // 상세 이미지
            imageLoader.load(payload.image)
                    .centerCrop()
                    .into(binding.ivCouponBanner);
            // 헤더 타이틀
            binding.componentHeaderView.setTitle(payload.couponTitle);
            // 랜딩 버튼
            if (!TextUtils.isEmpty(payload.landingBtnTitle)) {
                // The landing button appears only when a button title came back. If the coupon is
                // used, it stays visible but is disabled and has cloudy_blue text.
                binding.landingButton.setVisibility(View.VISIBLE);
                binding.landingButton.setText(payload.landingBtnTitle);
                binding.landingButton.setEnabled(!payload.isUsed);
                binding.landingButton.setTextColor(
                        getResources().getColor(payload.isUsed ? R.color.cloudy_blue : R.color.off_white)
                );
                binding.landingButton.setOnClickListener(v -> openLandingUrl(payload, v));
            }
            // 사용완료 버튼 상태
            binding.btItemUseComplete.setBackgroundResource(
                    payload.isUsed ? R.color.melon : R.color.warm_blue
            );
            // Used coupons get the melon background and the cancel label; unused ones get
            // warm_blue and the complete label. This matches the branch onClick takes on isUsed.
            binding.btItemUseComplete.setText(
                    payload.isUsed ? R.string.inventory_ms_detail_item_use_complete_cancel : R.string.inventory_ms_detail_item_use_complete
            );
            // 상품명
            binding.tvItemName.setText(payload.itemName);
            // 상품 설명
            binding.tvItemDescription.setText(payload.contents);
            // 상품 명
            binding.tvItemName.setText(payload.itemName);
            // 만료일시 안내
            final AbstractDateTime expireTime = payload.expireDateTime;
            // A null expiry shows a fixed no-info message, while a null creation time hides its
            // line entirely.
            if (expireTime != null) {
                binding.tvItemExpireDate.setText(
                        String.format(getString(R.string.inventory_ms_detail_item_expire_date), expireTime.toString("yyyy.MM.dd  HH:mm:ss"))
                );
            } else {
                binding.tvItemExpireDate.setText(R.string.inventory_ms_detail_expire_no_info);
            }
            // 생성일시 안내
            final AbstractDateTime createTime = payload.createDateTime;
            binding.tvItemCreateDate.setVisibility(createTime == null ? View.GONE : View.VISIBLE);
            binding.tvItemCreateDate.setText(
                    createTime == null ? "" : String.format(getString(R.string.inventory_ms_detail_item_create_date), createTime.toString("yyyy.MM.dd HH:mm:ss"))
            );
            // 상품 사용가이드에서 HelpUrl 값이 있으면 표시
            if (!TextUtils.isEmpty(payload.helpUrl)) {
                // The manual icon is faded in and made clickable only when a help URL exists;
                // otherwise it is left in its layout state.
                AnimationHelper.fadeIn(binding.ivManual);
                binding.ivManual.setOnClickListener(v -> openHelpUrl(payload, v));
            }
        }
    }

    /**
     * Writes the ID to the static field before starting, so the new instance reads this value in
     * onCreate. The same slide-in animation as the other inventory screens is applied.
     */
    public static void launch(final AppBaseActivity activity, final String itemId) {
        couponId = itemId;

        final Intent intent
                = new Intent(activity, InventoryCouponDetailActivity.class);

        activity.startActivity(intent);

        final Pair transition = AppConfig.TransitionAnimations.slideEnterAnim;

        activity.overridePendingTransition((Integer) transition.first, (Integer) transition.second);
    }

    /**
     * Marks the coupon used on the server. On success, unless the screen is already finishing, the
     * dialog is dismissed, the event posted and the screen closed. On failure the dialog is always
     * dismissed; an inspectable response goes to ErrorHelper.handleFailure, and anything else goes
     * to showMessageDialogWithFinish.
     */
    void useCoupon() {
        dialogHelper.show();

        InventoryApi.completeItemUse(couponId, new ConveyResponse() {
            @Override
            public void onSuccess(@NonNull final ConveyResponseEntity payload) { this.handleSuccess((EmptyResponse) payload); }

            public void handleSuccess(@NonNull final EmptyResponse payload) {
                if (!InventoryCouponDetailActivity.this.isFinishing()) {
                    dialogHelper.dismiss();
                    notifyCouponUsedAndFinish();
                }
            }

            @Override
            public void onFailure(@NonNull final ConveyFailureEntity error) {
                dialogHelper.dismiss();

                if (error.responseInspect) {
                    ErrorHelper.handleFailure(activity, error);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, error, false);
                }
            }
        });
    }

    /**
     * Undoes the used mark through cancelItemUse. The callbacks behave exactly like those in
     * useCoupon, including posting the same event and finishing.
     */
    void cancelCouponUse() {
        dialogHelper.show();

        InventoryApi.cancelItemUse(couponId, new ConveyResponse() {
            @Override
            public void onSuccess(@NonNull final ConveyResponseEntity payload) { this.handleSuccess((EmptyResponse) payload); }

            public void handleSuccess(@NonNull final EmptyResponse payload) {
                if (!InventoryCouponDetailActivity.this.isFinishing()) {
                    dialogHelper.dismiss();
                    notifyCouponUsedAndFinish();
                }
            }

            @Override
            public void onFailure(@NonNull final ConveyFailureEntity error) {
                dialogHelper.dismiss();
                if (error.responseInspect) {
                    ErrorHelper.handleFailure(activity, error);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, error, false);
                }
            }
        });
    }

    /**
     * Asks the server to issue the pin, then rebinds only the pin and the used flag from the
     * response, leaving the rest of the screen untouched. On a failure while not finishing, a
     * non-inspectable error shows a message whose callback calls finish.
     */
    void revealPinNumber() {
        dialogHelper.show();

        InventoryApi.giveCoupon(couponId, new ConveyResponse() {
            @Override
            public void onSuccess(@NonNull final ConveyResponseEntity payload) { this.handleDetail((CouponDetailEntity) payload); }

            public void handleDetail(@NonNull CouponDetailEntity payload) {
                dialogHelper.dismiss();
                bindPinNumber(payload);
            }

            @Override
            public void onFailure(@NonNull final ConveyFailureEntity error) {
                if (!InventoryCouponDetailActivity.this.isFinishing()) {
                    dialogHelper.dismiss();
                    if (error.responseInspect) {
                        ErrorHelper.handleFailure(activity, error);
                    } else {
                        ErrorHelper.showMessageDialog(activity, error, () -> finishScreen());
                    }
                }
            }

            private void finishScreen() { finish(); }
        });
    }

    /**
     * Fetches the item by ID with "5" as the second argument. Success hands the whole entity to
     * bindCouponDetail, which also dismisses the dialog, and failure is handled as in
     * revealPinNumber.
     */
    void loadCoupon(final String itemId) {
        dialogHelper.show();

        InventoryApi.getInventoryItem(itemId, "5", new ConveyResponse() {
            @Override
            public void onSuccess(@NonNull final ConveyResponseEntity payload) { this.handleDetail((CouponDetailEntity) payload); }

            public void handleDetail(@NonNull CouponDetailEntity payload) {
                bindCouponDetail(payload);
            }

            @Override
            public void onFailure(@NonNull final ConveyFailureEntity error) {
                if (!InventoryCouponDetailActivity.this.isFinishing()) {
                    dialogHelper.dismiss();
                    if (error.responseInspect) {
                        ErrorHelper.handleFailure(activity, error);
                    } else {
                        ErrorHelper.showMessageDialog(activity, error, () -> finishScreen());
                    }
                }
            }

            private void finishScreen() { finish(); }
        });
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onClick(final View view) {
        // While locked, every click is ignored. The lock is taken before any branch, so a click
        // that only shows a toast still blocks other clicks for 500 ms.
        if (clickLocked) {
            return;
        }

        clickLocked = true;
        handler.postDelayed(clickUnlocker, 500);

        final int id = view.getId();

        if (id == binding.btItemUseComplete.getId()) {
            // The use button needs a revealed pin; without one it only shows a toast.
            if (TextUtils.isEmpty(pinNumber)) {
                CustomToast.makeTextFromString(activity, getString(R.string.inventory_coupon_detail_item_pin_check), Toast.LENGTH_SHORT).show();
                return;
            }
            // 사용 완료 취소
            if (isUsed) {
                // The cancel request is wired to the dialog's onNegative callback; onPositive does
                // nothing.
                DialogHelper.createTwoButtonDialog(activity, R.string.alert_inventory_use_coupon_cancel, new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        cancelCouponUse();
                    }
                }).show();

            } else {
                // 사용 완료
                DialogHelper.createTwoButtonDialog(activity, R.string.alert_inventory_use_coupon, new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        // As with cancel, the use request runs from onNegative.
                        useCoupon();
                    }
                }).show();
            }
        } else if (id == binding.ivGiveCoupon.getId()) {
            // Requests the pin; bindPinNumber hides this image once a pin comes back.
            revealPinNumber();
        } else if (id == binding.ivItemPinNumberCopy.getId()) {
            if (TextUtils.isEmpty(pinNumber)) {
                CustomToast.makeTextFromString(activity, getString(R.string.inventory_google_gift_detail_item_pin_check), Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // Hyphens are stripped before copying, so a pin of 1234-5678-9012 is copied as
                // 123456789012. The toast then formats the copy message with the coupon-number
                // label.
                CommonUtils.setCliipboardData(activity, pinNumber.replaceAll("-", ""));
                final String coponNumber = getString(R.string.inventory_coupon_number);
                final String message = String.format(getString(R.string.inventory_detail_item_copy_pin), coponNumber);
                CustomToast.makeTextFromString(activity, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = InventoryCouponDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are set before the ID check, so the three views already route to onClick even
        // when the error dialog is shown.
        binding.btItemUseComplete.setOnClickListener(this);
        binding.ivGiveCoupon.setOnClickListener(this);
        binding.ivItemPinNumberCopy.setOnClickListener(this);
        // 만약 id 값이 없다면 에러처리
        if (TextUtils.isEmpty(couponId)) {
            // The dialog's callback finishes the screen, and returning here skips both the header
            // back handler and loadCoupon.
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, this::finish).show();
            return;
        }

        binding.componentHeaderView.setBack(v -> onBackClicked(v));

        // 스크린 바인딩 및 데이터 처리는 API를 조회해서 채움
        loadCoupon(couponId);
    }
}
