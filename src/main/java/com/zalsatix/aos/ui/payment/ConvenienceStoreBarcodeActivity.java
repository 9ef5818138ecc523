/*
 * Shows a convenience-store gift card's PIN as a barcode, in a small inline view and a rotated
 * full-size view, and tracks the card's remaining balance. Callers must go through start, which
 * stores the coupon and an issued flag in static fields; onCreate then calls setupMode, which
 * reads them to pick a cancel mode, draw the small barcode and show the balance. Barcode drawing
 * is deferred with View.post so the target ImageView has been measured, then runs through
 * QrCodeGenerator, whose callback feeds showBarcode. Closing, cancelling and refreshing call
 * InventoryApi or MissionApi, post BarcodeStatusEvent on EventBus where the result calls for it,
 * and finish the screen.
 */
package com.zalsatix.aos.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryBalanceEntity;
import com.zalsatix.aos.biz.entity.network.response.mission.GiftCardResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DisplayUtil;

import app.api.InventoryApi;
import app.api.MissionApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.QrCodeGenerator;
import app.error.ErrorHelper;
import app.ui.binding.ConvenienceBarcodeBinding;
import event.BarcodeStatusEvent;
import org.greenrobot.eventbus.EventBus;
import paging.CustomToast;

import java.text.NumberFormat;

public class ConvenienceStoreBarcodeActivity extends AppBaseActivity implements View.OnClickListener {
    private static final String TAG = ConvenienceStoreBarcodeActivity.class.getSimpleName();
    /**
     * Static so start can hand the coupon to the new instance without an Intent extra; it must be
     * set before onCreate, because setupMode dereferences it at once.
     */
    private static CouponDetailEntity inventoryItem;
    /**
     * Set by start; true makes setupMode choose mode 0.
     */
    private static boolean isIssued;
    /**
     * Shown under the barcode; its hyphen-stripped form is what gets encoded.
     */
    String pinNumber = "";
    /**
     * Last balance shown; finishActivity finishes at once when it is 0 and otherwise re-checks the
     * server first.
     */
    private int remainingBalance;
    /**
     * Set once by setupMode; whether it equals 0 becomes the boolean carried by the
     * BarcodeStatusEvent posts on close, cancel and balance change.
     */
    private int cancelMode = 0;

    // <editor-fold defaultstate="collapsed" desc="View Binding">
    private ConvenienceBarcodeBinding binding;

    /**
     * Showing regenerates the barcode for the big view rotated 90 degrees, after blanking the old
     * PIN text; hiding drops the big image, so a fresh one is built each time the view opens.
     */
    private void setBarcodeVisible(boolean showBig) {
        if (showBig) {
            binding.tvBarcodeBig.setText("");
            postBarcodeGeneration(binding.ivBarcodeBig, binding.tvBarcodeBig, true);
            AnimationHelper.fadeIn(binding.lyBig);
            AnimationHelper.fadeOut(binding.lySmall);
        } else {
            binding.ivBarcodeBig.setImageResource(0);
            AnimationHelper.fadeOut(binding.lyBig);
            AnimationHelper.fadeIn(binding.lySmall);
        }
    }

    /**
     * Returns a copy turned 90 degrees and recycles the input, so callers must not reuse the
     * bitmap they pass in; if an exception is thrown the result stays null.
     */
    private Bitmap rotateBitmap(Bitmap bitmap) {
        Bitmap result = null;

        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            bitmap.recycle();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return result;
    }

    /**
     * Target of the generator's callback: a null bitmap or empty contents opens an error dialog
     * that finishes the activity; success raises screen brightness and reveals the PIN text that
     * generateBarcode hid.
     */
    private void showBarcode(ImageView imageView, boolean rotateBitmap, TextView textView,
                             @Nullable
                                     Bitmap bitmap, BarcodeFormat format, String contents) {
        // Generation finishes asynchronously, so the activity may already be closing when this
        // runs.
        if (isFinishing()) return;
        if (null != bitmap && !TextUtils.isEmpty(contents)) {
            imageView.setImageBitmap(rotateBitmap ? rotateBitmap(bitmap) : bitmap);

            DisplayUtil.setScreenBrightness(activity);
            textView.setVisibility(View.VISIBLE);
        } else {
            DialogHelper.createMessageDialog(this,
                    R.string.warning_alert_zzal_barcode_create_error, this::finish).show();
        }
    }

    private void generateBarcode(boolean rotateBitmap, ImageView imageView, TextView textView) {
        if (isFinishing()) return;

        // Width and height swap when rotating so the image fills the view after the turn: a
        // 300x900 view gets a 900x300 barcode, which becomes 300x900 once rotated.
        int width = rotateBitmap ? imageView.getMeasuredHeight()
                : imageView.getMeasuredWidth();
        int height = rotateBitmap ? imageView.getMeasuredWidth()
                : imageView.getMeasuredHeight();

        // Kept hidden until showBarcode confirms the image was built.
        textView.setVisibility(View.GONE);
        textView.setText(pinNumber);
        // For example "1234-5678" is encoded as "12345678".
        String contents = pinNumber.replaceAll("-", "");
        QrCodeGenerator.QrCodeOptions option = new QrCodeGenerator.QrCodeOptions(contents, width, height);
        option.setProgressDialog(dialogHelper);
        QrCodeGenerator qrCodeGenerator = option.build();

        qrCodeGenerator.generate((bitmap, format, contents1) -> showBarcode(imageView, rotateBitmap,
                textView, bitmap, format, contents1));
    }

    /**
     * View.post runs after layout, so the measured sizes read in generateBarcode are set even when
     * this is first called from onCreate.
     */
    private void postBarcodeGeneration(@NonNull ImageView imageView, @NonNull TextView textView,
                                       boolean rotateBitmap) {
        imageView.post(() -> generateBarcode(rotateBitmap, imageView, textView));
    }
    // </editor-fold>

    private void requestCardBalance(String barcodeNumber, String certNo, String itemID, boolean finishProccess) {
        // With finishProccess true this is the exit path: it compares the server balance with the
        // coupon's amount, posts an event if needed, then finishes; with false it refreshes the
        // shown balance.
        dialogHelper.show();
        InventoryApi.getGiftcardBalance(barcodeNumber, certNo, itemID, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleBalance((InventoryBalanceEntity) response);
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                if (isFinishing()) return;
                // Any failure, exit or refresh alike, ends in a dialog whose confirm finishes the
                // screen.
                DialogHelper.createMessageDialog(ConvenienceStoreBarcodeActivity.this, R.string.alert_convenience_giftcard_blance_error, new DialogHelper.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        ConvenienceStoreBarcodeActivity.this.finish();
                    }
                }).show();

                dialogHelper.dismiss();
            }

            public void handleBalance(InventoryBalanceEntity balanceEntity) {
                if (isFinishing()) return;
                dialogHelper.dismiss();

                int newBalance = balanceEntity.balance;

                if (finishProccess) {
                    Log.e(TAG, "isFinishProccess : " + inventoryItem.remainAmount + ", " + newBalance);
                    // Posts only when the balance crossed zero: stored 5000 and new 0, or stored 0
                    // and new 3000; a change from 5000 to 2000 posts nothing.
                    if (inventoryItem.remainAmount == 0 && newBalance > 0 || inventoryItem.remainAmount > 0 && newBalance == 0) {
                        EventBus.getDefault().post(new BarcodeStatusEvent(cancelMode == 0));
                    }
                    ConvenienceStoreBarcodeActivity.this.finish();
                    return;
                }

                // 분명히... 최신의 금액이 0이라면 강제적으로 최근상태로 변경하도록 하자..
                if (cancelMode == 1) {
                    // In cancelable mode a zero balance posts an event carrying false, and any
                    // difference from the coupon's stored amount hides the cancel button.
                    if (newBalance == 0) EventBus.getDefault().post(new BarcodeStatusEvent(false));

                    if (inventoryItem.remainAmount != newBalance) {
                        binding.tvCancelBtn.setVisibility(View.GONE);
                    }
                }


                // Only remainingBalance and the label change; inventoryItem.remainAmount keeps the
                // value passed to start, so later comparisons still use that amount.
                updateRemainingAmount(newBalance);
                CustomToast.makeText(appContext, R.string.message_label_refresh_complete,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the gift card on the server by inventoryItemID; on success it shows a toast, posts
     * the status event and finishes.
     */
    private void cancelBarcode() {
        dialogHelper.show();
        MissionApi.deleteGiftcard(inventoryItem.inventoryItemID, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handleCancel((GiftCardResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                if (isFinishing()) return;
                dialogHelper.dismiss();
                // Failures with responseInspect set go to the general handler; any other failure
                // shows a message dialog through showMessageDialogWithFinish.
                if (failure.responseInspect) ErrorHelper.handleFailure(activity, failure);
                else ErrorHelper.showMessageDialogWithFinish(activity, failure, true);
            }

            public void handleCancel(GiftCardResponse mission) {
                dialogHelper.dismiss();
                CustomToast.makeText(activity, R.string.alert_convenience_barcode_cancel_complete, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new BarcodeStatusEvent(cancelMode == 0));
                ConvenienceStoreBarcodeActivity.this.finish();
            }
        });
    }

    private void updateRemainingAmount(int remainPoint) {
        this.remainingBalance = remainPoint;
        // Uses the default locale's grouping, so 12000 shows as "12,000" in an English locale,
        // inside the item amount string.
        NumberFormat format = NumberFormat.getInstance();
        binding.tvPrice.setText(String.format(
                getString(R.string.inventory_ms_detail_item_amount), format.format(remainPoint)));

        // Once hidden here the refresh button is not shown again by this method.
        if (remainPoint == 0) binding.ivRefreshBtn.setVisibility(View.GONE);
    }

    // <editor-fold defaultstate="collapsed" desc="Class LifeCycle">
    private void setupMode() {
        // cancelMode: 0 = just issued, 1 = cancelable, 2 = not cancelable
        if (isIssued) {
            // A just-issued barcode posts a status event carrying true as soon as the screen is
            // set up.
            this.cancelMode = 0;
            logError("여기");
            EventBus.getDefault().post(new BarcodeStatusEvent(true));
        } else if (!inventoryItem.cancelPossibility.toUpperCase().equals("Y")) {
            // Reached when cancelPossibility, upper-cased, is not "Y"; that field must be non-null
            // here.
            this.cancelMode = 2;
        } else {
            this.cancelMode = 1;
        }

        // Assigned before barcode generation is posted, since generateBarcode reads pinNumber.
        pinNumber = inventoryItem.pinNumber;
        updateRemainingAmount(inventoryItem.remainAmount);
        postBarcodeGeneration(binding.ivBarcodeSmall, binding.tvBarcodeSmall, false);

        // cancel button visibility
        binding.tvCancelBtn.setVisibility(cancelMode == 1 ? View.VISIBLE : View.GONE);
        // Runs after updateRemainingAmount, so it sets the refresh button's visibility even when
        // the remaining amount is 0.
        binding.ivRefreshBtn.setVisibility(cancelMode != 0 ? View.VISIBLE : View.GONE);
        if (cancelMode == 0) {
            CustomToast.makeTextFromString(this, "바코드가 발급되었습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores both arguments in the static fields read by setupMode, then launches with CLEAR_TOP
     * for a result and no transition animation.
     */
    public static void start(Activity activity, CouponDetailEntity inventoryItem,
                             boolean isIssued) {
        Intent intent = new Intent(activity, ConvenienceStoreBarcodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ConvenienceStoreBarcodeActivity.isIssued = isIssued;
        ConvenienceStoreBarcodeActivity.inventoryItem = inventoryItem;
        activity.startActivityForResult(intent, 8800);

        Pair<Integer, Integer> anim = AppConfig.TransitionAnimations.noTransition;
        activity.overridePendingTransition(anim.first, anim.second);
    }
    // </editor-fold>

    @NonNull
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A zero balance finishes at once with an event; otherwise the exit waits for a fresh balance
     * request run with finishProccess true.
     */
    private void finishActivity() {
        if (remainingBalance == 0) {
            EventBus.getDefault().post(new BarcodeStatusEvent(cancelMode == 0));
            finish();
        } else {
            requestCardBalance(inventoryItem.pinNumber,
                    inventoryItem.certNo, inventoryItem.inventoryItemID, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the big barcode view; only a second press leaves the screen.
        if (binding.lyBig.getVisibility() == View.VISIBLE) {
            setBarcodeVisible(false);
        } else {
            finishActivity();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="OnClickListener Implementations">
    @Override
    public void onClick(View view) {
        // Every click gets the same fade feedback before dispatching on the view id.
        AnimationHelper.startFade(view, 0.5f, 1.0f, 300);
        int viewId = view.getId();

        if (viewId == binding.tvCloseBtn.getId()) finishActivity();
        else if (viewId == binding.ivBarcodeSmall.getId() ||
                viewId == binding.tvBarcodeZoomBtn.getId())
            setBarcodeVisible(true);

        else if (viewId == binding.ivBarcodeBigClose.getId()) setBarcodeVisible(false);

        else if (viewId == binding.tvCancelBtn.getId()) {
            // Cancellation runs from the dialog's negative callback; the positive callback does
            // nothing.
            DialogHelper.createTwoButtonDialog(activity, R.string.alert_convenience_cancel,
                    new DialogHelper.ChoiceCallback() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            cancelBarcode();
                        }
                    }).show();
        } else if (viewId == binding.ivRefreshBtn.getId())
            requestCardBalance(inventoryItem.pinNumber,
                    inventoryItem.certNo, inventoryItem.inventoryItemID, false);
    }
    // </editor-fold>

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners are attached before setupMode, which needs the binding inflated above.
        super.onCreate(savedInstanceState);
        binding = ConvenienceBarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvCloseBtn.setOnClickListener(this);
        binding.ivBarcodeBigClose.setOnClickListener(this);
        binding.tvCancelBtn.setOnClickListener(this);
        binding.ivRefreshBtn.setOnClickListener(this);
        binding.ivBarcodeSmall.setOnClickListener(this);
        binding.tvBarcodeZoomBtn.setOnClickListener(this);

        // Depends on start having set the static coupon and issued flag.
        setupMode();
    }
}
