/*
 * Shows one gift product passed in through the launching Intent, and lets the user buy it through
 * a chain of dialogs. The purchase button opens a confirmation dialog, and its confirm button
 * calls requestPurchase. requestPurchase shows a progress dialog and sends the gift's product ID
 * to the purchase API. On success it shows a success dialog whose confirm button starts a landing
 * request. On failure the response code selects one of three dialogs. Every dialog is made
 * non-cancelable, so only its buttons close it, and each one is skipped if the activity is
 * finishing.
 */
package com.zalsatix.aos.ui.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import app.api.ShopApi;
import app.ui.binding.ZzalGiftDetailBinding;
import app.core.DialogHelper;
import app.core.LandingUtil;
import shop.GiftItem;
import paging.MessageDialog;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.network.response.shop.InventoryItemEntity;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DisplayUtil;

import java.util.Locale;

public class ZzalUseGiftDetailActivity extends AppBaseBannerActivity {

    private static final String TAG = "ZzalUseGiftDetailActivity";

    private ZzalGiftDetailBinding binding;
    /**
     * Set from the "intent.param" extra in onCreate; its title, price, image URL and product ID
     * are read by the views and by the purchase flow.
     */
    private GiftItem gift;

    /**
     * No request is sent here; the purchase starts only from the confirm button of the
     * confirmation dialog.
     */
    private void onPurchaseClick(View view) {
        showPurchaseConfirmAlert();
    }

    private static void closeErrorAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void closeCancelAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirm handler of the purchase-failed dialog. It opens the accumulate sub-menu without
     * finishing this screen, so back returns here.
     */
    private void goToAccumulateMenu(DialogInterface dialog, int which) {
        dialog.dismiss();
        ZzalAccumulateSubMenuActivity.launch(this);
    }

    private static void closePurchaseCancelAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmPurchase(DialogInterface dialog, int which) {
        dialog.dismiss();
        requestPurchase();
    }

    /**
     * Confirm handler of the success dialog. It passes a fixed landing code with no extra data to
     * LandingUtil and leaves this screen open.
     */
    private void onPurchaseSuccessConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        LandingUtil.requestLanding(ZzalUseGiftDetailActivity.this, "102303", null);
    }

    private void requestPurchase() {
        // Each callback dismisses this progress dialog unless the activity is already finishing.
        dialogHelper.show();
        ShopApi.purchaseCultureLandProduct(gift.productID, new ConveyResponse<InventoryItemEntity>() {
            @Override
            public void onSuccess(InventoryItemEntity responseEntity) {
                onPurchaseResponse(responseEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                // Writes the failure details to the log only when AppConfig.loggable is set.
                if (AppConfig.loggable) Log.e(AppConfig.appNameUpper, TAG +
                        " -> requestPurchaseGift -> onFailure [ responseCode: " + failureEntity.responseCode +
                        ", responseDisplay: " + failureEntity.responseDisplay + ", message: "
                        + failureEntity.responseDescription + " ]");

                if (isFinishing()) {
                    return;
                }

                // When dialogHelper is null, no failure dialog is shown.
                if (dialogHelper != null) {
                    dialogHelper.dismiss();
                    // Codes are matched by substring and tested in this order. A code containing
                    // "ZA3004" gets the dialog linking to the accumulate menu, "ZA3005" shows the
                    // server's responseDisplay text, and any other code gets the common error
                    // message, whose confirm closes this screen.
                    if (failureEntity.responseCode.contains("ZA3004")) {
                        showPurchaseFailedAlert();
                    } else if (failureEntity.responseCode.contains("ZA3005")) {
                        showErrorAlert(failureEntity.responseDisplay);
                    } else {
                        DialogHelper.createMessageDialog(ZzalUseGiftDetailActivity.this, R.string.error_api_message_common, () -> finishScreen()).show();
                    }
                }
            }

            private void finishScreen() {
                ZzalUseGiftDetailActivity.this.finish();
            }

            // Logs the returned status and inventory item ID, then swaps the progress dialog for
            // the success dialog.
            private void onPurchaseResponse(final InventoryItemEntity responseEntity) {
                if (isFinishing()) {
                    return;
                }

                if (AppConfig.loggable) Log.i(AppConfig.appNameUpper, TAG +
                        " -> requestPurchaseGift -> onSuccess [ getStatus: " + responseEntity.getStatus() +
                        ",  inventoryItemID: " + responseEntity.inventoryItemID + " ]");

                dialogHelper.dismiss();
                showPurchaseSuccessAlert();
            }
        });
    }

    /**
     * Shows the server-supplied text as-is, start-aligned, with 20dp horizontal and vertical
     * padding converted to pixels for this device.
     */
    private void showErrorAlert(final String errorDisplay) {
        if (!isFinishing()) {
            MessageDialog messageDialog = new MessageDialog(ZzalUseGiftDetailActivity.this);
            messageDialog.setCancelable(false);
            messageDialog.setMessageText(errorDisplay)
                    .setMessageGravity(Gravity.START)
                    .setMessagePadding(dpToPx(20), dpToPx(20));
            messageDialog.setConfirmButton(R.string.alert_button_confirm, (dialog, which) -> closeErrorAlert(dialog, which));
            messageDialog.show();
        }
    }

    /**
     * The cancel button only closes the dialog; the confirm button leaves for the accumulate menu.
     */
    private void showPurchaseFailedAlert() {
        if (!isFinishing()) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setCancelable(false);
            messageDialog.setMessageText(getString(R.string.warning_alert_purchase_failed))
                    .setMessageGravity(Gravity.START).setMessagePadding(dpToPx(20), dpToPx(20));
            messageDialog.setCancelButton(R.string.alert_button_cancel, (dialog, which) -> closeCancelAlert(dialog, which));
            messageDialog.setConfirmButton(R.string.alert_button_confirm, (dialog, which) -> goToAccumulateMenu(dialog, which));
            messageDialog.show();
        }
    }

    private void showPurchaseConfirmAlert() {
        if (!isFinishing()) {
            MessageDialog alert = new MessageDialog(ZzalUseGiftDetailActivity.this);
            alert.setCancelable(false);
            // The grouped price and the title are inserted into the string resource before it is
            // parsed as HTML, so markup in the resource is rendered. A price of 5000 is inserted
            // as "5,000".
            alert.setMessageText(Html.fromHtml(getString(R.string.warning_alert_purchase_gift, String.format(Locale.getDefault(), "%,d", gift.price), gift.title)))
                    .setMessageGravity(Gravity.START).setMessagePadding(dpToPx(20), dpToPx(20));
            alert.setCancelButton(R.string.alert_button_cancel, (dialog, which) -> closePurchaseCancelAlert(dialog, which));
            alert.setConfirmButton(R.string.alert_button_confirm, (dialog, which) -> confirmPurchase(dialog, which));
            alert.show();
        }
    }

    private void showPurchaseSuccessAlert() {
        if (!isFinishing()) {
            MessageDialog alert = new MessageDialog(ZzalUseGiftDetailActivity.this);
            alert.setCancelable(false);
            alert.setMessageText(Html.fromHtml(getString(R.string.warning_alert_purchase_success)))
                    .setMessageGravity(Gravity.START).setMessagePadding(dpToPx(20), dpToPx(20));
            alert.setConfirmButton(R.string.alert_button_confirm, (dialog, which) -> onPurchaseSuccessConfirmed(dialog, which));
            alert.show();
        }
    }

    /**
     * The gift travels as a Serializable extra under "intent.param", the same key that onCreate
     * reads back.
     */
    public static void start(Activity activity, GiftItem gift) {
        Intent intent = new Intent(activity, ZzalUseGiftDetailActivity.class);
        intent.putExtra("intent.param", gift);
        activity.startActivity(intent);
        activity.overridePendingTransition(AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    /**
     * Converts density-independent units to whole pixels for this screen via DisplayUtil, used for
     * dialog padding.
     */
    public int dpToPx(float dip) {
        return DisplayUtil.getPixel(this, dip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ZzalGiftDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 배너 뷰 생성 : 컨텐츠 뷰 생성 후, 그 다음 라인에 삽입할 것
        setBannerContainer(binding.bannerContainer);
        loadBanner(BannerType.PAYBACK);

        // Must run before the view setup below, which all reads from gift.
        gift = (GiftItem) getIntent().getSerializableExtra("intent.param");

        binding.header.setTitle("상품권");
        binding.header.setBack(v -> finish());

        // If the image fails to load, the skeleton rectangle is shown instead.
        imageLoader.load(gift.imageUrl).error(R.drawable.shape_common_rectangle_skeleton).into(binding.giftMainImage);
        binding.giftTitle.setText(gift.title);

        binding.giftPurchase.setOnClickListener(v -> onPurchaseClick(v));

        binding.giftPrice.setText(String.format(Locale.getDefault(), "%,d", gift.price));
    }

}
