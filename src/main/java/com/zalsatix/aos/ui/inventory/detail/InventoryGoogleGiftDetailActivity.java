/*
 * Shows the detail screen for one inventory item, either a coupon (itemType 8) or a gift card
 * (itemType 5), and lets the user reveal and copy its PIN, mark it used or undo that, and open
 * help pages. The static helpers start and startWithExtra put the item code, type and coupon sub
 * type into the Intent. onCreate reads them back, and setupView sets the type-specific static text
 * before calling fetchDetail. On success, fetchDetail, requestCouponPin and requestGiftPin all end
 * in bindDetail, which fills the views and stores pinNumber and isUsed. onClick reads those two
 * fields to decide what each button does. useCoupon and cancelUse broadcast a CouponUsedEvent on
 * success and close the screen.
 */
package com.zalsatix.aos.ui.inventory.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.aos.ui.invite.InviteCouponActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.CommonUtils;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import event.CouponUsedEvent;
import org.greenrobot.eventbus.EventBus;

import org.joda.time.base.AbstractDateTime;

import paging.CustomToast;

import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.RemoteConfigLoader;

import app.ui.binding.InventoryGoogleGiftDetailBinding;

import app.api.InventoryApi;

import app.error.ErrorHelper;

public class InventoryGoogleGiftDetailActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every later method reads it, so none of them may run
     * before onCreate has set it.
     */
    private InventoryGoogleGiftDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = InventoryGoogleGiftDetailBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // Every clickable view shares the single onClick, which tells them apart by view id and
        // applies one shared click lock.
        binding.btItemUseComplete.setOnClickListener(this);
        binding.btTips.setOnClickListener(this);
        binding.btInviteFriend.setOnClickListener(this);
        binding.lyItemPinNumber.setOnClickListener(this);
        binding.ivItemPinNumberCopy.setOnClickListener(this);
        binding.rrtvUseManual.setOnClickListener(this);
        binding.tvAgreeClose.setOnClickListener(this);

        // The extra keys must match the ones written in startWithExtra. Missing values fall back
        // to an empty code and -1, and setupView checks for that.
        itemCode = IntentUtils.getStringExtra(getIntent(), "intent.param","");
        itemType = IntentUtils.getIntExtra(getIntent(), "InventoryGoogleGiftDetailActivity.extra.param.itemType",-1);
        couponType = IntentUtils.getIntExtra(getIntent(), EXTRA_SUB_TYPE,-1);

        // setupView runs after the extras are read because it branches on itemType and couponType
        // and passes itemCode to fetchDetail.
        setupView();
    }

    /**
     * pinNumber stays null until bindDetail copies it from a loaded entity. Until then the copy
     * and use-complete buttons only show a "check pin" toast.
     */
    String itemCode, pinNumber;
    // itemType 8: coupon, 5: Google gift card; couponType 1: game coupon, 2: Battle.net coupon
    private int itemType, couponType;

    /**
     * Used/unused state from the last loaded detail. It picks the colour and label of the
     * use-complete button and whether tapping it starts cancelUse or useCoupon.
     */
    private boolean isUsed;

    /**
     * Asks the server to issue the coupon PIN for itemCode. The PIN row is disabled first so
     * repeated taps cannot send a second request; a success re-enters bindDetail with the new
     * entity.
     */
    private void requestCouponPin() {
        dialogHelper.show();
        binding.lyItemPinNumber.setEnabled(false);
        InventoryApi.giveCoupon(itemCode, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity rawEntity) {
                onDetailLoaded((CouponDetailEntity) rawEntity);
            }

            public void onDetailLoaded(CouponDetailEntity entity) {
                bindDetail(entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity entity) {
                // The isFinishing check keeps the dialogs from being touched once the activity is
                // closing.
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    // When the failure's responseInspect flag is set, the failure goes to
                    // ErrorHelper.handleFailure. Otherwise a message dialog is shown whose confirm
                    // closes this screen.
                    if (entity.responseInspect) {
                        ErrorHelper.handleFailure(activity, entity);
                    } else {
                        ErrorHelper.showMessageDialog(activity, entity, new ErrorHelper.Callback() {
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
     * Sets the type-dependent static parts of the screen (header title, customer-service text,
     * banner, agreement text with links, tips button label) and then starts the detail load.
     * Values of itemType other than 8 and 5 fall through both branches and keep the default gift
     * button title.
     */
    private void setupView() {

        // The error dialog appears only when both extras are missing. For example, an empty
        // itemCode with itemType 5 does not stop here and goes on to fetch with an empty code.
        if (TextUtils.isEmpty(itemCode) && itemType == -1) {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show();
            return;
        }

        // Linkify builds each link URL as the scheme argument plus the transformed match. Because
        // this filter returns an empty string, every matched span links to exactly the scheme
        // string given to addLinks.
        Linkify.TransformFilter mTransform = new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher matcher, String url) {
                return "";
            }
        };

        // Default label inserted into the tips button text; the branches below replace it for
        // coupons and gift cards.
        String btnTitle = getString(R.string.inventory_list_title_gift);

        // Both banners start hidden, and only the matching coupon branch shows one. Gift cards and
        // unknown types end up with no banner.
        binding.ivCouponBanner.setVisibility(View.GONE);
        binding.ivCouponBattleBanner.setVisibility(View.GONE);


        // Coupon branch: the gift image is cleared and the coupon customer-service text is shown.
        // couponType then picks the banner and header title.
        if (itemType == 8) {
            // 쿠폰
            btnTitle = getString(R.string.inventory_used_link_title_coupon);

            binding.tvCustomer.setVisibility(View.GONE);
            binding.ivGiftImg.setImageResource(0);
            binding.tvCustomer.setVisibility(View.VISIBLE);
            binding.tvCustomer.setText(R.string.inventory_coupon_detail_item_cs);

            // Only game coupons (couponType 1) replace the agreement title and description.
            // Battle.net coupons keep whatever the layout provides for those texts.
            if (couponType == 1) {
                binding.ivCouponBanner.setVisibility(View.VISIBLE);
                binding.componentHeaderView.setTitle(R.string.inventory_coupon_detail_title);
                binding.tvAgreementTitle.setText(R.string.inventory_coupon_use_title);
                binding.tvAgreementDes.setText(R.string.inventory_coupon_use_info);

                // The patterns are used as regular expressions, so each dot matches any character;
                // the matched text is still replaced by the full scheme URL.
                Pattern patternGame = Pattern.compile("https://play.blizzard.kr/overwatch/");
                Pattern patternBattle = Pattern.compile("https://kr.battle.net/support/ko/");

                // Linkify runs after setText because it works on the text the view already holds;
                // setting the text again later would drop these links.
                Linkify.addLinks(binding.tvAgreementDes, patternGame, "https://play.blizzard.kr/overwatch/", null, mTransform);
                Linkify.addLinks(binding.tvAgreementDes, patternBattle, "https://kr.battle.net/support/ko/", null, mTransform);
            } else if (couponType == 2) {
                binding.ivCouponBattleBanner.setVisibility(View.VISIBLE);
                binding.componentHeaderView.setTitle(R.string.inventory_battle_coupon_detail_title);
            }
        } else if (itemType == 5) {
            //구글기프트카드
            binding.tvCustomer.setVisibility(View.VISIBLE);
            // Gift card branch: shows the gift card image and agreement text, and links the terms
            // and help addresses found in that text.
            binding.tvCustomer.setText(R.string.inventory_ms_detail_item_cs);
            btnTitle = getString(R.string.inventory_google_gift_detail_btn_title);
            binding.componentHeaderView.setTitle(R.string.inventory_google_gift_detail_title);
            binding.ivCouponBanner.setVisibility(View.GONE);
            binding.ivGiftImg.setImageResource(R.drawable.ic_google_gift);
            binding.tvAgreementTitle.setText(R.string.inventory_google_gift_use_agreement_title);
            binding.tvAgreementDes.setText(R.string.inventory_google_gift_use_agreement);

            // These patterns have no scheme, so the full https address is supplied as the scheme
            // argument of addLinks.
            Pattern patternGift = Pattern.compile("play.google.com/kr-card-terms");
            Pattern patternGiftSupport = Pattern.compile("support.google.com/googleplay/go/cardhelp");

            Linkify.addLinks(binding.tvAgreementDes, patternGift, "https://play.google.com/kr-card-terms", null, mTransform);
            Linkify.addLinks(binding.tvAgreementDes, patternGiftSupport, "https://support.google.com/googleplay/go/cardhelp", null, mTransform);
        }

        // The button text is a format string with the chosen title filled into its placeholder.
        binding.btTips.setText(String.format(getString(R.string.inventory_used_link), btnTitle));
        binding.componentHeaderView.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The detail request begins only after the static setup, so bindDetail can overwrite the
        // defaults set above.
        fetchDetail(itemCode);
    }

    /**
     * Fills the screen from a loaded entity. It starts with the gift card string resources,
     * switches them to coupon ones for itemType 8, and for Battle.net coupons (couponType 2) also
     * swaps the use title, description and location strings.
     */
    private void bindDetail(CouponDetailEntity item) {

        int pinNumberTextResId = R.string.inventory_google_gift_detail_item_name_pinnumber;
        int pinUseTitleTextResId = R.string.inventory_google_gift_detail_item_use_title;
        int pinUseDescriptionTextResId = R.string.inventory_google_gift_detail_item_use_description;
        int pinProviderTextResId = R.string.inventory_google_gift_detail_item_provider_name;
        int pinUseLocTextResId = R.string.inventory_google_gift_detail_item_use_loc;
        int pinUseCompleteDesc = R.string.inventory_ms_detail_item_use_complete_description;


        // Nothing is bound if the activity is already finishing, because a response can arrive
        // after the user has left.
        if (!isFinishing()) {
            dialogHelper.dismiss();

            pinNumber = item.pinNumber;
            // An empty PIN leaves the reveal row visible so the user can request one; once a PIN
            // exists, the row fades out and the number is shown in tvItemPinNumber.
            if (TextUtils.isEmpty(pinNumber)) {
                binding.lyItemPinNumber.setVisibility(View.VISIBLE);
            } else {
                AnimationHelper.fadeOut(binding.lyItemPinNumber);
            }

            // Stored so onClick can choose between cancelUse and useCoupon without reloading.
            isUsed = item.isUsed;

            // The invite button is hidden by default and shown again only for game coupons below.
            binding.btInviteFriend.setVisibility(View.GONE);
            if (itemType == 8) {
                pinNumberTextResId = R.string.inventory_coupon_detail_item_name_pinnumber;
                pinUseTitleTextResId = R.string.inventory_coupon_detail_item_use_title;
                pinUseDescriptionTextResId = R.string.inventory_coupon_detail_item_use_description;
                pinProviderTextResId = R.string.inventory_coupon_detail_item_provider_name;
                pinUseLocTextResId = R.string.inventory_coupon_detail_item_use_loc;
                pinUseCompleteDesc = R.string.inventory_coupon_detail_item_use_complete_description;
                binding.lyBarcodeSuccessView.setVisibility(View.GONE);

                if (couponType == 1) {
                    binding.btInviteFriend.setVisibility(View.VISIBLE);
                    // The invite button stays visible but is enabled only when the remote config
                    // allows event invites.
                    binding.btInviteFriend.setEnabled(RemoteConfigLoader.getServiceRemoteConfig().allowEventInvite);
                } else if (couponType == 2) {
                    pinUseTitleTextResId = R.string.inventory_battle_detail_item_use_title;
                    pinUseDescriptionTextResId = R.string.inventory_battle_detail_item_use_description;
                    pinUseLocTextResId = R.string.inventory_battle_coupon_detail_item_use_loc;
                }
            }

            // A used item gets the melon background and the cancel label; an unused one gets warm
            // blue and the complete label.
            binding.btItemUseComplete.setBackgroundResource(isUsed ? R.color.melon : R.color.warm_blue);
            binding.btItemUseComplete.setText(isUsed ? R.string.inventory_ms_detail_item_use_complete_cancel : R.string.inventory_ms_detail_item_use_complete);

            // The store/tips button is disabled and greyed for used items, so the link can only be
            // opened before use.
            binding.btTips.setEnabled(!isUsed);
            binding.btTips.setTextColor(getResources().getColor(isUsed ? R.color.cloudy_blue : R.color.off_white));

            AnimationHelper.fadeIn(binding.lyItemAmountContainer);
            binding.tvItemName.setText(item.itemName);
            binding.tvItemPinTitle.setText(getString(pinNumberTextResId));
            binding.tvItemPinNumber.setText(pinNumber);
            binding.tvItemNameProvider.setText(getString(pinProviderTextResId));
            binding.tvItemUseLoc.setText(getString(pinUseLocTextResId));
            binding.tvItemUseCompleteDescription.setText(getString(pinUseCompleteDesc));
            binding.tvInfoTitle.setText(getString(pinUseTitleTextResId));
            binding.tvInfoDescription.setText(getString(pinUseDescriptionTextResId));

            // A missing expiry date shows a "no info" string; a present one is formatted with
            // Joda's toString pattern into the format string.
            AbstractDateTime expireDateTime = item.expireDateTime;

            if (expireDateTime != null) {
                binding.tvItemExpireDate.setText(String.format(getString(R.string.inventory_ms_detail_item_expire_date), expireDateTime.toString("yyyy.MM.dd  HH:mm:ss")));
            } else {
                binding.tvItemExpireDate.setText(R.string.inventory_ms_detail_expire_no_info);
            }

            // Unlike the expiry date, a missing creation date hides the view and clears its text.
            AbstractDateTime createDateTime = item.createDateTime;
            binding.tvItemCreateDate.setVisibility(createDateTime != null ? View.VISIBLE : View.GONE);
            binding.tvItemCreateDate.setText(createDateTime == null ? "" : String.format(getString(R.string.inventory_ms_detail_item_create_date), createDateTime.toString("yyyy.MM.dd HH:mm:ss")));

        }
    }

    /**
     * Shortcut for items without a coupon sub type; it passes couponType -1, which none of the
     * coupon branches match.
     */
    public static void start(AppBaseActivity currentActivity, String itemCode, int itemType){
        startWithExtra(currentActivity, itemCode, itemType, -1);
    }

    /**
     * Launches the detail screen with the item code, type and coupon sub type as extras, then
     * applies the app's slide-in transition on the calling activity.
     */
    public static void startWithExtra(AppBaseActivity currentActivity, String itemCode, int itemType, int couponType) {
        Intent intent = new Intent(currentActivity, InventoryGoogleGiftDetailActivity.class);
        // A null code is stored as an empty string, so onCreate never reads null for itemCode.
        intent.putExtra("intent.param", itemCode!=null?itemCode:"");
        intent.putExtra("InventoryGoogleGiftDetailActivity.extra.param.itemType", itemType);
        intent.putExtra(EXTRA_SUB_TYPE, couponType);
        currentActivity.startActivity(intent);

        // overridePendingTransition is called after startActivity, as Android requires for the
        // animation to apply to this launch.
        Pair<Integer, Integer> transition = AppConfig.TransitionAnimations.slideEnterAnim;
        currentActivity.overridePendingTransition(transition.first, transition.second);
    }


    /**
     * The slide-out pair is the counterpart to the slide-in used in startWithExtra.
     */
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * Opens the URL in the in-app browser activity. Empty or null URLs are ignored, and any
     * exception while starting it is printed and swallowed.
     */
    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(appContext, InWebBrowserActivity.class);
                intent.putExtra("intent.param", url);
                // With CLEAR_TOP, if a browser activity is already in the task, the activities
                // above it are cleared and it is reused rather than stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the item as used on the server. On success it notifies listeners and closes, so the
     * previous screen can refresh instead of this one rebinding.
     */
    void useCoupon() {
        dialogHelper.show();
        // The response is cast to EmptyResponse; only its arrival matters, not its content.
        InventoryApi.completeItemUse(itemCode, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity rawEntity) {
                onEmptySuccess((EmptyResponse) rawEntity);
            }

            public void onEmptySuccess(EmptyResponse entity) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    postResultAndFinish();
                }
            }

            // This failure path has no isFinishing check, unlike the detail requests. The
            // non-inspect case uses showMessageDialogWithFinish with false.
            @Override
            public void onFailure(ConveyFailureEntity entity) {
                dialogHelper.dismiss();
                if (entity.responseInspect) {
                    ErrorHelper.handleFailure(activity, entity);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, entity,false);
                }
            }
        });
    }

    /**
     * Posts an inventory-update event on the default EventBus and then finishes. Every success
     * path of useCoupon and cancelUse comes through here.
     */
    private void postResultAndFinish(){
        EventBus.getDefault().post(new CouponUsedEvent(AppConfig.EventKeys.inventoryUpdate));
        finish();
    }

    /**
     * Reverses a completed use on the server. It mirrors useCoupon in success and failure
     * handling, differing only in the API call.
     */
    void cancelUse() {
        dialogHelper.show();
        InventoryApi.cancelItemUse(itemCode, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity rawEntity) {
                onEmptySuccess((EmptyResponse) rawEntity);
            }

            public void onEmptySuccess(EmptyResponse entity) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    postResultAndFinish();
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity entity) {
                dialogHelper.dismiss();
                if (entity.responseInspect) {
                    ErrorHelper.handleFailure(activity, entity);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, entity,false);
                }
            }
        });
    }

    /**
     * Gift card counterpart of requestCouponPin. It disables the PIN row, calls giveGiftCard and
     * rebinds the screen from the returned detail.
     */
    void requestGiftPin() {
        dialogHelper.show();
        binding.lyItemPinNumber.setEnabled(false);
        InventoryApi.giveGiftCard(itemCode, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity rawEntity) {
                onDetailLoaded((CouponDetailEntity) rawEntity);
            }

            public void onDetailLoaded(CouponDetailEntity entity) {
                bindDetail(entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity entity) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (entity.responseInspect) {
                        ErrorHelper.handleFailure(activity, entity);
                    } else {
                        ErrorHelper.showMessageDialog(activity, entity, new ErrorHelper.Callback() {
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
     * Loads the item detail, sending the item type as a string, for example "8" for a coupon. A
     * success goes to bindDetail, which also dismisses the progress dialog that was shown here.
     */
    void fetchDetail(String itemCode) {
        dialogHelper.show();
        InventoryApi.getInventoryItem(itemCode, String.valueOf(itemType), new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity rawEntity) {
                onDetailLoaded((CouponDetailEntity) rawEntity);
            }

            public void onDetailLoaded(CouponDetailEntity entity) {
                bindDetail(entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity entity) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (entity.responseInspect) {
                        ErrorHelper.handleFailure(activity, entity);
                    } else {
                        ErrorHelper.showMessageDialog(activity, entity, new ErrorHelper.Callback() {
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
     * Back first closes the use-complete overlay if it is showing, and only leaves the screen when
     * the overlay is already hidden.
     */
    @Override
    public void onBackPressed() {
        if(binding.lyItemUseComplete.getVisibility() == View.VISIBLE){
            AnimationHelper.fadeOut(binding.lyItemUseComplete);
        } else
            super.onBackPressed();
    }

    /**
     * Routes taps by view id. Every branch first passes the shared click lock and a short fade so
     * a double tap cannot fire two requests.
     */
    @Override
    public void onClick(View v) {
        // While locked, taps are dropped. The lock is released 500 ms after the last accepted
        // click by unlockClickRunnable.
        if(clickLocked) return;

        clickLocked = true;
        handler.postDelayed(unlockClickRunnable, 500L);

        AnimationHelper.startFade(v, 0.6f, 1, 300);
        int viewId = v.getId();


        // Copy is allowed only once a PIN has been loaded; otherwise the same "check pin" toast as
        // the use button is shown.
        if (viewId == binding.ivItemPinNumberCopy.getId()) {
            if (TextUtils.isEmpty(pinNumber))
                CustomToast.makeTextFromString(activity, getString(R.string.inventory_google_gift_detail_item_pin_check), Toast.LENGTH_SHORT).show();
            else {
                try {

                    // Hyphens are stripped before copying, so a PIN shown as "1234-5678" goes to
                    // the clipboard as "12345678".
                    CommonUtils.setCliipboardData(activity, pinNumber.replaceAll("-", ""));

                    // The toast names the copied thing: the coupon number for itemType 8,
                    // otherwise the gift card number.
                    String pinNumberText = getString(itemType == 8 ? R.string.inventory_coupon_number : R.string.inventory_google_gift_number);
                    String toastText = String.format(getString(R.string.inventory_detail_item_copy_pin), pinNumberText);

                    CustomToast.makeTextFromString(activity, toastText, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (viewId == binding.btItemUseComplete.getId()) {
            // Use and cancel are blocked until a PIN exists, so an item cannot be marked used
            // before it has been revealed.
            if (TextUtils.isEmpty(pinNumber)) {
                CustomToast.makeTextFromString(activity, getString(R.string.inventory_google_gift_detail_item_pin_check), Toast.LENGTH_SHORT).show();
            } else if (isUsed) {
                // For an item already used, the request is started from onNegative; onPositive
                // does nothing, so that button only closes the dialog.
                DialogHelper.createTwoButtonDialog(activity, itemType == 8 ? R.string.alert_inventory_use_coupon_cancel : R.string.alert_inventory_use_item_cancel, new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        cancelUse();
                    }
                }).show();
            } else {
                // Same dialog layout for an unused item: onNegative calls useCoupon, and
                // onPositive does nothing.
                DialogHelper.createTwoButtonDialog(activity, itemType == 8 ? R.string.alert_inventory_use_coupon : R.string.alert_inventory_use_item, new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        useCoupon();
                    }
                }).show();
            }
        } else if (viewId == binding.rrtvUseManual.getId()) {

            // The manual opens a web page for gift cards and Battle.net coupons. Game coupons show
            // the in-screen use-complete overlay instead.
            if(itemType == 5) {
                openUrl("https://cafe.example/board/23421");
            }
            else if(itemType == 8){
                if(couponType == 2)
                    openUrl("https://kr.battle.net/support/ko/article/76850#q2");
                if(couponType == 1)
                    AnimationHelper.fadeIn(binding.lyItemUseComplete);
            }

        } else if (viewId == binding.btTips.getId()) {

            // Default store link, kept for gift cards and for coupons whose sub type is neither 1
            // nor 2.
            String link = "https://play.google.com/store";
            if(itemType == 8){
                if(couponType == 2)
                    link = "https://kr.shop.battle.net/ko-kr/product/balance#techspecs";
                else if (couponType == 1)
                    link = "https://play.blizzard.kr/overwatch/";
            }

            // openUrl ignores empty strings, but link is always set here, so a browser is launched
            // for every type.
            openUrl(link);

        } else if (viewId == binding.tvAgreeClose.getId()) {
            AnimationHelper.fadeOut(binding.lyItemUseComplete);
        } else if (viewId == binding.btInviteFriend.getId()) {
            InviteCouponActivity.start(this);
        } else if (viewId == binding.lyItemPinNumber.getId()) {
            // The PIN row requests a coupon PIN or a gift card PIN by type; any other itemType
            // does nothing.
            if (itemType == 8) {
                requestCouponPin();
            } else if (itemType == 5) {
                requestGiftPin();
            }
        }
    }
    /**
     * The click lock is shared by every clickable view, so a tap on one button also blocks the
     * others for 500 ms.
     */
    boolean clickLocked = false;
    final Handler handler = new Handler();
    /**
     * Unlocks clicks after the delay posted in onClick. It leaves the lock set if the activity is
     * finishing, so no further taps are taken while the screen closes.
     */
    final Runnable unlockClickRunnable = new Runnable() {
        @Override
        public void run() {
            if(!isFinishing())
                clickLocked = false;
        }
    };


}
