/*
 * Shows one inventory gift item. It loads the item's detail from the server using the id in the
 * launching intent, then shows its name and dates. Bulk items get a use-complete toggle and other
 * items get a remaining-balance row, and in both cases the pin is drawn as a barcode image.
 * Network callbacks lead into bindItemDetail and updateRemainAmount, which read and write the
 * shared fields pinNumber, certNo, isUsed and remainAmount. Using, cancelling, or a balance
 * crossing zero posts a CouponUsedEvent. Every click goes through one listener guarded by a 500 ms
 * lock.
 */
package com.zalsatix.aos.ui.inventory.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.google.zxing.BarcodeFormat;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryBalanceEntity;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.Locale;

import event.CouponUsedEvent;
import org.greenrobot.eventbus.EventBus;

import org.joda.time.base.AbstractDateTime;

import app.api.InventoryApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.QrCodeGenerator;
import app.error.ErrorHelper;
import app.ui.binding.GiftDetailBinding;
import paging.CustomToast;

public class InventoryGiftDetailActivity extends AppBaseActivity implements View.OnClickListener {

    private GiftDetailBinding binding;
    /**
     * Server's use flag for bulk items; onClick uses it to choose between the use and cancel-use
     * confirmation dialogs.
     */
    private boolean isUsed = false;
    /**
     * Item id read from the intent in onCreate and sent with every server request on this screen.
     */
    String itemId;
    /**
     * Set by bindItemDetail; when empty, the use-complete click does nothing and showBarcode shows
     * the give-gift-card button instead of a barcode.
     */
    String pinNumber;
    String certNo;
    /**
     * Last balance shown, kept so updateRemainAmount can tell whether a refreshed balance crossed
     * zero.
     */
    private int remainAmount;
    /**
     * Set on each click that passes the check in onClick and cleared by clickUnlocker 500 ms
     * later, so taps inside that window are ignored.
     */
    boolean clickLocked = false;
    final Handler handler = new Handler();
    /**
     * Leaves the lock set once the activity is finishing, so no further clicks are handled during
     * shutdown.
     */
    final Runnable clickUnlocker = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                clickLocked = false;
            }
        }
    };

    /**
     * The event is posted before finish() so inventory listeners hear about the change even though
     * this screen closes right away.
     */
    private void notifyAndFinish() {
        EventBus.getDefault().post(new CouponUsedEvent(AppConfig.EventKeys.inventoryChanged));
        finish();
    }

    /**
     * A value of -1 is the failure marker from useCertificate; it shows an error toast and returns
     * without touching the stored remainAmount or the views.
     */
    private void updateRemainAmount(int remainAmount, boolean toast) {
        if (!isFinishing()) {
            dialogHelper.dismiss();
            if (remainAmount == -1) {
                CustomToast.makeText(appContext, R.string.common_page_error, Toast.LENGTH_SHORT).show();//오류 발생
                return;
            }

            // A zero balance fades in the used-up stamp and shows "0"; a positive balance hides
            // the stamp at once.
            if (remainAmount == 0) {
                //애니메이션이 안끝나서ㅣ 있으면 또 뜨면 안됨
                if (binding.ivBarcodeUseComplete.getVisibility() != View.VISIBLE) {
                    AnimationHelper.fadeIn(binding.ivBarcodeUseComplete);
                }
                binding.tvItemRemainAmount.setText(String.format(getString(R.string.inventory_ms_detail_item_remain_amount), "0"));//남은 쿠폰 금액
            } else {
                // %,d adds grouping separators for the default locale, so 12500 shows as 12,500
                // where the comma is the separator.
                binding.tvItemRemainAmount.setText(String.format(getString(R.string.inventory_ms_detail_item_remain_amount), String.format(Locale.getDefault(), "%,d", remainAmount)));//남은 쿠폰 금액
                binding.ivBarcodeUseComplete.setVisibility(View.GONE);
            }
            // Only user refreshes pass toast=true, so the first bind from bindItemDetail never
            // posts an event.
            if (toast) {
                CustomToast.makeText(appContext, R.string.message_label_refresh_complete, Toast.LENGTH_SHORT).show();
                // Posts only when the balance crosses zero in either direction: 3000 to 0 or 0 to
                // 500 posts, while 3000 to 1000 does not.
                if (this.remainAmount == 0 && remainAmount > 0 || this.remainAmount > 0 && remainAmount == 0) {
                    EventBus.getDefault().post(new CouponUsedEvent(AppConfig.EventKeys.inventoryChanged));
                }
            }
            // Stored after the comparison above so that the comparison still sees the previous
            // balance.
            this.remainAmount = remainAmount;
        }
    }

    /**
     * Shared by loadItemDetail and reissuePin, so a freshly issued pin refreshes the whole screen
     * the same way as a normal load.
     */
    private void bindItemDetail(CouponDetailEntity entity) {
        if (!isFinishing()) {
            logError(entity.toString());
            dialogHelper.dismiss();
            // Kept in fields because later clicks (use-complete, balance refresh) read them
            // instead of the entity.
            pinNumber = entity.pinNumber;
            certNo = entity.certNo;
            binding.tvItemNameNAmount.setText(entity.itemName);//아이템명
            AbstractDateTime expireDate = entity.expireDateTime;
            if (expireDate != null) {
                binding.tvItemExpireDate.setText(String.format(getString(R.string.inventory_ms_detail_item_expire_date), expireDate.toString("yyyy.MM.dd  HH:mm:ss")));//아이템 만료일
            } else {
                binding.tvItemExpireDate.setText(R.string.inventory_ms_detail_expire_no_info);//아이템 만료일이 없는경우
            }

            AbstractDateTime createDateTime = entity.createDateTime;
            // With no creation time the row is hidden and its text cleared, so no stale value
            // remains from an earlier bind.
            binding.tvItemCreateDate.setVisibility(createDateTime == null ? View.GONE : View.VISIBLE);
            binding.tvItemCreateDate.setText(createDateTime == null ? "" : String.format(getString(R.string.inventory_ms_detail_item_create_date), createDateTime.toString("yyyy.MM.dd HH:mm:ss")));

            binding.lyItemAmountContainer.setVisibility(View.VISIBLE);
            // Bulk items use the use/cancel toggle button, and its colour and label follow isUsed;
            // all other items show the balance row instead.
            if (entity.bulk) {//상품권
                binding.lyItemRemainAmount.setVisibility(View.GONE);
                binding.lyItemUseComplete.setVisibility(View.VISIBLE);
                isUsed = entity.isUsed;
                binding.btItemUseComplete.setBackgroundResource(isUsed ? R.color.melon : R.color.warm_blue);
                binding.btItemUseComplete.setText(isUsed ? R.string.inventory_ms_detail_item_use_complete_cancel : R.string.inventory_ms_detail_item_use_complete);
            } else {//교환권
                binding.lyItemUseComplete.setVisibility(View.GONE);
                binding.ibItemRemainAmountRefresh.setVisibility(View.VISIBLE);
                binding.lyItemRemainAmount.setVisibility(View.VISIBLE);
                // The refresh button is hidden when no certNo came back; showBarcode also hides it
                // when the pin is empty.
                if(TextUtils.isEmpty(entity.certNo)){
                    binding.ibItemRemainAmountRefresh.setVisibility(View.GONE);
                }

                int remainAmount;
                // Without a pin the full face amount is shown; with a pin the server's remaining
                // balance is shown.
                if (TextUtils.isEmpty(pinNumber)) {
                    remainAmount = entity.amount;
                    updateRemainAmount(remainAmount, false);
                } else {
                    remainAmount = entity.remainAmount;
                    updateRemainAmount(remainAmount, false);
                }
            }
            // Once the item is used, the tips button is disabled and greyed.
            binding.btTips.setEnabled(entity.isUsed == false);
            binding.btTips.setTextColor(getResources().getColor(entity.isUsed ? R.color.cloudy_blue : R.color.off_white));
        }
        // Sits outside the isFinishing guard; the generator callback checks isFinishing again
        // before touching views.
        showBarcode(entity.pinNumber);
    }

    void showBarcode(String pinNumber) {

        // No pin yet means no barcode: the give-gift-card button is shown so the user can request
        // one, and the balance refresh is hidden.
        if (TextUtils.isEmpty(pinNumber)) {
            binding.ivGiveGiftCard.setEnabled(true);
            binding.ivGiveGiftCard.setVisibility(View.VISIBLE);

            binding.ibItemRemainAmountRefresh.setVisibility(View.GONE);

            return;//에러임
        }

        // Hyphens are removed only from the encoded content; the label below still shows the pin
        // with its hyphens.
        String barcodeContent = pinNumber.replaceAll("-", "");

        // Sizes are given in dp and turned into pixels for the current screen density.
        final int QRCODE_WIDTH = DisplayUtil.getPixel(activity, 264.5f);
        final int QRCODE_HEIGHT = DisplayUtil.getPixel(activity, 65f);

        new QrCodeGenerator.QrCodeOptions(barcodeContent, QRCODE_WIDTH, QRCODE_HEIGHT).build().generate(new QrCodeGenerator.QrCallback() {
            @Override
            public void onQrGenerated(final Bitmap bitmap, BarcodeFormat format, final String content) {
                // Generation may finish after the activity has started closing, so views are left
                // alone then.
                if (isFinishing()) {
                    return;
                }

                // A null bitmap or empty content switches to the error layout, whose recreate
                // button reloads the detail.
                if (bitmap == null || TextUtils.isEmpty(content)) {
                    //레이아웃 교체
                    binding.lyBarcodeSuccessView.setVisibility(View.GONE);
                    binding.lyBarcodeErrorView.setVisibility(View.VISIBLE);

                    binding.ivGiveGiftCard.setEnabled(true);
                    dialogHelper.dismiss();
                    return;
                }

                // When the give-gift-card button is showing (a pin was just issued), it fades out
                // first and the barcode is swapped in at the end of the animation; otherwise the
                // swap happens at once.
                if (binding.ivGiveGiftCard.getVisibility() == View.VISIBLE) {
                    AnimationHelper.fadeOutWithDefaultDuration(binding.ivGiveGiftCard, new AnimationHelper.AnimationListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (isFinishing()) {
                                return;
                            }

                            binding.ivItemBarcode.setImageBitmap(bitmap);
                            binding.tvItemBarcodeNumber.setText(pinNumber);

                            //레이아웃 교체
                            binding.lyBarcodeSuccessView.setVisibility(View.VISIBLE);
                            binding.lyBarcodeErrorView.setVisibility(View.GONE);

                            binding.ivGiveGiftCard.setEnabled(true);
                            dialogHelper.dismiss();
                        }
                    });
                } else {
                    binding.ivItemBarcode.setImageBitmap(bitmap);
                    binding.tvItemBarcodeNumber.setText(pinNumber);

                    //레이아웃 교체
                    binding.lyBarcodeSuccessView.setVisibility(View.VISIBLE);
                    binding.lyBarcodeErrorView.setVisibility(View.GONE);

                    dialogHelper.dismiss();
                }
            }
        });
    }

    /**
     * Looks up the live balance; both outcomes go through updateRemainAmount with toast=true, and
     * a failure passes -1.
     */
    void useCertificate(String pinNumber, String certNo, String itemId) {
        dialogHelper.show();
        InventoryApi.getGiftcardBalance(pinNumber, certNo, itemId, new ConveyResponse<InventoryBalanceEntity>() {
            @Override
            public void onSuccess(InventoryBalanceEntity result) {
                updateRemainAmount(result.balance, true);
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                updateRemainAmount(-1, true);
            }
        });
    }

    /**
     * Marks the item used on the server and, on success, closes the screen through
     * notifyAndFinish.
     */
    void useItem() {
        dialogHelper.show();
        InventoryApi.completeItemUse(itemId, new ConveyResponse<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    notifyAndFinish();
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                dialogHelper.dismiss();
                // responseInspect decides the error path: handleFailure when set, otherwise a
                // message dialog from the finishing variant.
                if (error.responseInspect) {
                    ErrorHelper.handleFailure(activity, error);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, error, false);
                }
            }
        });
    }

    /**
     * Same flow as useItem, but clears the used mark on the server.
     */
    void cancelUseItem() {
        dialogHelper.show();
        InventoryApi.cancelItemUse(itemId, new ConveyResponse<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    notifyAndFinish();
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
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
     * Asks the server to issue a pin. The give-gift-card button stays disabled until showBarcode
     * enables it again, so it cannot be requested twice.
     */
    void reissuePin() {
        dialogHelper.show();
        binding.ivGiveGiftCard.setEnabled(false);
        InventoryApi.giveGiftCard(itemId, new ConveyResponse<CouponDetailEntity>() {
            @Override
            public void onSuccess(CouponDetailEntity result) {
                bindItemDetail(result);
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (error.responseInspect) {
                        ErrorHelper.handleFailure(activity, error);
                    } else {
                        ErrorHelper.showMessageDialog(activity, error, new ErrorHelper.Callback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fetches the detail and binds it. When the error is not passed to handleFailure, confirming
     * the error dialog closes the screen.
     */
    void loadItemDetail(String itemId) {
        dialogHelper.show();
        InventoryApi.getInventoryItem(itemId, "5", new ConveyResponse<CouponDetailEntity>() {
            @Override
            public void onSuccess(CouponDetailEntity entity) {
                bindItemDetail(entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (error.responseInspect) {
                        ErrorHelper.handleFailure(activity, error);
                    } else {
                        ErrorHelper.showMessageDialog(activity, error, new ErrorHelper.Callback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onClick(View v) {

        if (clickLocked) {
            return;
        }

        // The lock is set before the id checks, so even a click that returns early, such as
        // use-complete with no pin, blocks clicks for 500 ms.
        clickLocked = true;
        handler.postDelayed(clickUnlocker, 500);

        int id = v.getId();

        if (id == binding.btItemUseComplete.getId()) {//사용완료
            if (TextUtils.isEmpty(pinNumber)) {
                return;
            }

            // Each confirmation sends its request from onNegative; onPositive does nothing.
            if (isUsed) {
                DialogHelper.createTwoButtonDialog(activity, R.string.alert_inventory_use_item_cancel, new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        cancelUseItem();
                    }
                }).show();
            } else {
                DialogHelper.createTwoButtonDialog(activity, R.string.alert_inventory_use_item, new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        useItem();
                    }
                }).show();
            }

        } else if (id == binding.rrtvBarcodeRecreate.getId()) {//재발급
            // Reloads the whole detail, which regenerates the barcode from the pin returned by the
            // server.
            loadItemDetail(itemId);
        } else if (id == binding.ibItemRemainAmountRefresh.getId()) {
            useCertificate(pinNumber, certNo, itemId);
        } else if (id == binding.btTips.getId()) {
            // Each web link opens the in-app browser with its URL under "intent.param"; any
            // exception from starting it is printed and ignored.
            try {
                Intent intent = new Intent(appContext, InWebBrowserActivity.class);
                intent.putExtra("intent.param", "https://m.cultureland.co.kr/csh/cshMain.do");//컬쳐랜드 상품권 교환 홈
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == binding.ivManual.getId()) {
            try {
                Intent intent = new Intent(appContext, InWebBrowserActivity.class);
                intent.putExtra("intent.param", "https://cafe.example/article/1");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == binding.ivOfflineShopMore.getId() || id == binding.ivOnlineShopMore.getId()) {
            try {
                Intent intent = new Intent(appContext, InWebBrowserActivity.class);
                intent.putExtra("intent.param", "https://m.cultureland.co.kr/asp/web_giftcard.do");//교품권선물 구매하기
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == binding.ivGiveGiftCard.getId()) {
            // Requests a new pin; the result is handled by bindItemDetail.
            reissuePin();
        }
    }

    /**
     * Listeners are registered before the id check. A missing id shows an error dialog that closes
     * the screen and returns before any request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = GiftDetailBinding.inflate(getLayoutInflater())).getRoot());

        binding.btItemUseComplete.setOnClickListener(this);
        binding.rrtvBarcodeRecreate.setOnClickListener(this);
        binding.ibItemRemainAmountRefresh.setOnClickListener(this);
        binding.btTips.setOnClickListener(this);

        binding.ivGiveGiftCard.setOnClickListener(this);
        binding.ivManual.setOnClickListener(this);
        binding.ivOfflineShopMore.setOnClickListener(this);
        binding.ivOnlineShopMore.setOnClickListener(this);

        Intent intent = getIntent();
        itemId = IntentUtils.getStringExtra(intent, "intent.param", ""); // 디테일 id
        if (TextUtils.isEmpty(itemId)) {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show();
            return;
        }
        binding.btTips.setText(String.format(getString(R.string.inventory_used_link), getString(R.string.inventory_used_link_title_gift)));

        // The thumbnail URL is optional; a placeholder image is loaded when it is empty or when
        // loading fails.
        String urlString = IntentUtils.getStringExtra(intent, "inventorymsdetailactivity.extra.param.thumbnail.image.url", "");
        ((RequestBuilder) imageLoader.load(TextUtils.isEmpty(urlString) ? R.drawable.icon_gift_ticket_null : urlString).error(R.drawable.icon_gift_ticket_null)).into(binding.ivMunsangImg);

        binding.componentHeaderView.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loading starts only after the views and header are set up, because the callbacks write
        // into them.
        loadItemDetail(itemId);
    }
}
