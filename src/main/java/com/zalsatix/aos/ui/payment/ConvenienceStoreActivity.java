/*
 * Lets a user turn a point balance into a convenience-store payment barcode, and lists the
 * barcodes issued before. Startup is a chain. onCreate observes the balance and requests the
 * exchange rate. Only the rate's success path runs setupViews, which posts a layout pass that
 * sizes the sliding panel, builds InventoryAdapter and loads the inventory. The amount lives only
 * in the comma-grouped input text, which keypad presses rewrite and getAmount parses again for
 * every check. A BarcodeStatusEvent received through EventBus sets flags, and onResume uses them
 * to reload the list and clear the entered amount.
 */
package com.zalsatix.aos.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.NumberKeyPadView;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryItemListEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryItemListEntity.InventoryItem;
import com.zalsatix.aos.biz.entity.network.response.mission.GiftCardResponse;
import com.zalsatix.aos.biz.entity.network.response.shop.ExchangeRateEntity;
import com.zalsatix.aos.ui.history.ZZALHistoryActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import app.api.AnalyticsLogger;
import app.api.InventoryApi;
import app.api.MissionApi;
import app.api.ShopApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.SpanHelper;
import app.error.ErrorHelper;
import app.ui.binding.BarcodeEmptyRowBinding;
import app.ui.binding.ConvenienceItemBinding;
import app.ui.binding.ConvenienceStoreBinding;
import app.ui.binding.InventoryTicketSectionBinding;

import event.BarcodeStatusEvent;
import org.greenrobot.eventbus.EventBus;
import app.adapter.BaseRecyclerAdapter;
import decoration.ListDividerDecoration;
import paging.CustomToast;
import viewmodel.ConvenienceStoreViewModel;
import state.PointsState;

/**
 * One onClick serves the input row, the request button, the info button and the balance text;
 * onCreate attaches this listener to each of them.
 */
public class ConvenienceStoreActivity extends AppBaseActivity implements View.OnClickListener {

    private static final String TAG = "ConvenienceStoreActivity";

    private ConvenienceStoreBinding binding;
    private ConvenienceStoreViewModel viewModel;
    private InventoryAdapter adapter;

    /**
     * Latest points from the view model's PointsState. It stays 0 until the first non-null value
     * arrives, so until then updateUsedPrice rejects every amount that passes the minimum check.
     */
    private int balance;
    /**
     * Last settled sheet state, either collapsed or expanded. The sheet callback and the expand
     * and collapse helpers write it, and a drag snaps the sheet back to it.
     */
    private int bottomSheetState;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Pixel height of viewDummy last pushed to the sliding panel; onPanelSlide compares against it
     * to notice layout changes.
     */
    private int panelHeight;

    /**
     * Set by the EventBus handler and consumed once in onResume, so the reload waits until the
     * screen is shown again.
     */
    private boolean needsInventoryReload;
    private boolean needsBalanceRefresh;

    /**
     * Returns true after collapsing a panel that was in any state but collapsed, which lets
     * onBackPressed consume the back press.
     */
    private boolean collapsePanelIfExpanded() {
        boolean handled = false;

        if (binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            handled = true;
        }

        return handled;
    }

    /**
     * Collapses the keypad sheet, restores the input color and fades the title and content back
     * in. It returns false and changes nothing when the behavior is not built yet (before
     * setupViews) or the sheet is already collapsed, so back falls through.
     */
    private boolean collapseBottomSheet() {
        boolean handled = false;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            binding.lyRowConvenienceBarcodeInfo.inputPriceText.setTextColor(0xff2d2d2d);
            bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            AnimationHelper.fadeIn(binding.lyRowConvenienceStoreBarcodeList.tvTitle);
            AnimationHelper.fadeIn(binding.lyRowConvenienceBarcodeInfo.contentLayout);
            handled = true;
        }
        return handled;
    }

    /**
     * Undoes showAlert by bringing back the balance row and hiding the alert text. Only
     * updateUsedPrice calls it, after every check has passed.
     */
    private void resetPriceView() {
        AnimationHelper.fadeIn(binding.lyRowConvenienceBarcodeInfo.balanceLayout);
        AnimationHelper.fadeOut(binding.lyRowConvenienceBarcodeInfo.inputPriceAlertText);
    }

    /**
     * Requires the amount to be a whole multiple of 100 by checking its last two decimal digits.
     * 1,300 gives "1300" with tail "00" and passes; 1,250 gives tail "50", which shows the alert
     * and returns false. The length check returns false silently, but updateUsedPrice has already
     * rejected amounts under 1000, so the string has at least four digits here.
     */
    private boolean hasValidUnits() {
        final String strUsePrice = String.valueOf(getAmount());
        if (strUsePrice.length() < 2) return false;

        String hundredUnit = strUsePrice.substring(strUsePrice.length() - 2, strUsePrice.length());

        if (Integer.parseInt(hundredUnit) != 0) {
            showAlert(R.string.alert_validate_use_100);
            return false;
        }

        return true;
    }

    /**
     * Validates the entered amount and, if it is valid, shows the exchanged price. The checks run
     * in order: minimum 1000, within balance, maximum 10000, multiple of 100. The first failure
     * shows its alert and returns false, and onKeypadInput uses that result to disable the request
     * button.
     */
    private boolean updateUsedPrice() {
        // Hidden first so that a failed check never leaves an old price on screen.
        binding.lyRowConvenienceBarcodeInfo.usedPriceText.setVisibility(View.INVISIBLE);
        final int usePrice = getAmount();
        if (usePrice < 1000) {
            showAlert(R.string.alert_validate_use_1000);
            return false;
        }

        if (usePrice > balance) {
            showAlert(R.string.alert_convenience_use_in_myzzal);
            return false;
        }

        if (usePrice > 10000) {
            showAlert(R.string.alert_price_validate_maximum);
            return false;
        }

        if (!hasValidUnits()) return false;

        // With a rate of 1.5, an amount of 2,000 becomes 3000.0, is truncated to 3000 and is shown
        // as "3,000" with locale grouping.
        final float priceZPoint = usePrice * settings.getExchangeRate();
        final String price = String.format(Locale.getDefault(), "%,d", ((int) priceZPoint));

        binding.lyRowConvenienceBarcodeInfo.usedPriceText.setText(Html.fromHtml(getString(R.string.title_convenience_used_price, price)));
        binding.lyRowConvenienceBarcodeInfo.usedPriceText.setVisibility(View.VISIBLE);
        resetPriceView();
        return true;
    }

    /**
     * Runs from a post on viewDummy, so its height has been measured. The isFinishing guard covers
     * the activity closing before the post runs. The panel height is set before setupInventoryList
     * adds the listener that keeps it in sync.
     */
    private void updatePanelHeight() {
        if (!isFinishing()) {
            panelHeight = binding.viewDummy.getHeight();
            binding.slidingUpPanelLayout.setPanelHeight(panelHeight);
            setupInventoryList();
        }
    }

    /**
     * Observer for the view model's points. Null values are ignored; a negative balance is still
     * stored but is displayed as "-".
     */
    private void applyBalance(@Nullable PointsState.PointsData data) {
        if (data != null) {
            balance = data.points;
            binding.lyRowConvenienceBarcodeInfo.balanceText.setText(balance >= 0 ? String.format(Locale.getDefault(), "%,d", balance) : "-");
        }
    }

    /**
     * Shows the progress dialog, which stays until showInventory or a failure callback dismisses
     * it, and defers panel setup until after layout.
     */
    private void init() {

        dialogHelper.show();

        binding.viewDummy.post(this::updatePanelHeight);

    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Fetches the issued barcode list. On success, showInventory dismisses the progress dialog and
     * fills the adapter, so setupInventoryList must already have created the adapter. Inspected
     * failures go to ErrorHelper.handleFailure; any other failure shows a message dialog whose
     * callback finishes the activity.
     */
    private void loadInventory() {
        dialogHelper.show();

        InventoryApi.getCvsItems(settings.getUserId(), 5, new ConveyResponse<InventoryItemListEntity>() {

            @Override
            public void onSuccess(InventoryItemListEntity response) {
                handleSuccess(response);
            }

            public void onFailure(ConveyFailureEntity errorLog) {
                // Callbacks can arrive after the activity is closing. Returning here avoids
                // touching dialogHelper, which onDestroy sets to null.
                if (isFinishing()) return;
                dialogHelper.dismiss();

                if (errorLog.responseInspect) {
                    ErrorHelper.handleFailure(activity, errorLog);
                } else {
                    ErrorHelper.showMessageDialog(activity, errorLog, this::finishActivity);
                }
            }

            private void finishActivity() {
                finish();
            }

            public void handleSuccess(InventoryItemListEntity entity) {
                if (isFinishing()) return;

                showInventory(entity.itemList);
            }
        });
    }

    /**
     * Loads the coupon detail for one inventory item and opens the barcode screen with it.
     * cancelMode is true when called from createBarcode and false when called from a list tap.
     */
    private void openBarcode(final String inventoryItemId, final boolean cancelMode) {
        dialogHelper.show();

        InventoryApi.getInventoryItem(inventoryItemId, "5", new ConveyResponse<CouponDetailEntity>() {

            @Override
            public void onSuccess(CouponDetailEntity response) {
                handleSuccess(response);
            }

            public void onFailure(ConveyFailureEntity errorLog) {
                if (isFinishing()) return;
                dialogHelper.dismiss();
                if (errorLog.responseInspect) {
                    ErrorHelper.handleFailure(activity, errorLog);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, errorLog, false);
                }
            }

            private void reloadInventory() {
                loadInventory();
            }

            public void handleSuccess(CouponDetailEntity entity) {
                if (isFinishing()) return;
                dialogHelper.dismiss();

                // A non-empty remainAmountErrorMsg stops the flow. The message appears in a dialog
                // whose callback reloads the inventory, and the barcode screen is not opened.
                if (!TextUtils.isEmpty(entity.remainAmountErrorMsg)) {
                    DialogHelper.createTextDialog(activity, entity.remainAmountErrorMsg,
                            this::reloadInventory).show();
                    return;
                }

                // The response is stamped with the id used for the request, so the barcode screen
                // receives that id inside the entity.
                entity.inventoryItemID = inventoryItemId;

                ConvenienceStoreBarcodeActivity.start(activity, entity, cancelMode);
            }
        });
    }

    /**
     * Requests the point exchange rate. setupViews runs only from the success path, so the rest of
     * the UI is built only after a rate is stored. On failure it logs when logging is on, shows a
     * generic error toast and closes the screen.
     */
    private void loadExchangeRate() {
        ShopApi.getExchangeRate(new ConveyResponse<ExchangeRateEntity>() {

            @Override
            public void onSuccess(ExchangeRateEntity response) {
                handleSuccess(response);
            }

            public void onFailure(ConveyFailureEntity errorLog) {
                if (AppConfig.loggable) {
                    Log.e(AppConfig.appNameUpper, String.format("%s -> requestExchangeRate::onFailure -> { responseCode: %s, responseDisplay: %s, message: %s }", TAG, errorLog.responseCode, errorLog.responseDisplay, errorLog.responseDescription));
                }

                Toast.makeText(ConvenienceStoreActivity.this, ConvenienceStoreActivity.this.getString(R.string.warning_message_common_error), Toast.LENGTH_SHORT).show();
                finish();
            }

            public void handleSuccess(ExchangeRateEntity entity) {
                if (AppConfig.loggable) {
                    Log.i(AppConfig.appNameUpper, String.format("%s -> requestExchangeRate::onSuccess { exchangeRate: %s }", TAG, entity.exchangeRate));
                }

                // Stored before setupViews because the input title reads the rate there, and
                // updateUsedPrice reads it on every validation.
                settings.setExchangeRate(entity.exchangeRate);
                setupViews();
            }
        });
    }

    /**
     * Issues a gift card for the entered amount, with a description built from the
     * convenience_make_barcode format and that amount. It then opens the new item's barcode in
     * cancel mode. The progress dialog is dismissed on success and shown again by openBarcode.
     */
    private void createBarcode() {
        dialogHelper.show();

        final int amount = getAmount();

        MissionApi.createGiftcard(amount, String.format(getString(R.string.convenience_make_barcode), amount), settings.getUserId(), settings.getUserToken(), new ConveyResponse<GiftCardResponse>() {


            @Override
            public void onSuccess(GiftCardResponse response) {
                handleSuccess(response);
            }

            public void onFailure(ConveyFailureEntity errorLog) {
                if (isFinishing()) return;

                dialogHelper.dismiss();

                if (errorLog.responseInspect) {
                    ErrorHelper.handleFailure(activity, errorLog);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, errorLog, false);
                }
            }

            public void handleSuccess(GiftCardResponse entity) {
                if (isFinishing()) return;

                dialogHelper.dismiss();

                openBarcode(entity.inventoryItemID, true);
            }
        });
    }

    /**
     * Resets the amount text, disables the request button and closes the keypad sheet; onResume
     * runs this after a balance change.
     */
    private void resetPaymentState() {

        binding.lyRowConvenienceBarcodeInfo.inputPriceText.setText("0");
        binding.btRequestBarcode.setEnabled(false);
        collapseBottomSheet();
    }

    /**
     * Guards against a finishing or destroyed activity because it runs from a network callback.
     * The sliding panel accepts touch only once data has arrived.
     */
    private void showInventory(List items) {
        if (isFinishing() || isDestroyed()) return;
        binding.lyRowConvenienceStoreBarcodeList.rcvBarcodeList.setVisibility(View.VISIBLE);
        dialogHelper.dismiss();
        adapter.setItems(items);
        binding.slidingUpPanelLayout.setTouchEnabled(true);
        binding.lyRowConvenienceStoreBarcodeList.rcvBarcodeList.setHasFixedSize(true);
    }

    /**
     * Applies one keypad code to the amount held in the input text. Digits are appended: "1,200"
     * parses to 1200, pressing 5 gives "12005", which is shown as "12,005". One more digit would
     * make six characters, so that press is ignored. Code 90 drops the last digit, and a single
     * digit falls back to the keypad-zero string; code 91 resets to that string. Each accepted
     * press runs updateUsedPrice again and sets the request button from its result.
     */
    private void onKeypadInput(final int code) {
        String strUsePrice = String.valueOf(getAmount());

        // A 0 press is ignored when the current amount equals the keypad-zero string.
        if (strUsePrice.equals(getString(R.string.common_keypad_num_0)) && code == 0) return;

        // 90: backspace
        if (code == 90) {
            if (strUsePrice.length() == 1) {
                strUsePrice = getString(R.string.common_keypad_num_0);
            } else {
                strUsePrice = strUsePrice.substring(0, strUsePrice.length() - 1);
            }
        } else {
            // Code 91 is appended here too, but the clear branch below overwrites the result
            // before the length check.
            strUsePrice = strUsePrice + code;

            // 91: clear
            if (code == 91) {
                strUsePrice = getString(R.string.common_keypad_num_0);
            }

            // The cap applies only to added keys and allows at most five digits (99,999). Amounts
            // above 10,000 are then rejected by updateUsedPrice.
            if (strUsePrice.length() > 5) {
                return; // 숫자 길이 제한
            }
        }

        // NumberFormat groups digits with commas here because getAmount strips only commas.
        // The displayed text must stay comma-grouped for the next key press to parse.
        int inputPrice = Integer.parseInt(strUsePrice);
        final String toDecimalNumber = NumberFormat.getInstance(Locale.US).format(inputPrice);

        binding.lyRowConvenienceBarcodeInfo.inputPriceText.setText(toDecimalNumber);
        binding.btRequestBarcode.setEnabled(updateUsedPrice());
    }

    /**
     * Adds a slide listener that reads viewDummy's height again and updates the panel when it has
     * changed. It then builds the adapter with empty and description rows enabled, attaches it to
     * the list and starts the first inventory load.
     */
    private void setupInventoryList() {
        binding.slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

                if (binding.viewDummy.getHeight() != panelHeight) {
                    panelHeight = binding.viewDummy.getHeight();
                    binding.slidingUpPanelLayout.setPanelHeight(panelHeight);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });

        adapter = new InventoryAdapter();
        adapter.setEmptyViewEnabled(true);
        adapter.setDescriptionEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);

                // An expired item shows a toast and opens nothing. Any other item, including a
                // used one, opens its barcode with cancelMode false.
                final InventoryItem item = adapter.getItem(position);

                @StringRes
                int alert = -1;

                if ((item.expireDateTime != null && item.expireDateTime.isBeforeNow())) {
                    alert = R.string.alert_convenience_expiardate;
                }

                if (alert != -1) {
                    showToast(alert);
                } else {
                    openBarcode(item.inventoryItemID, false);
                }
            }
        });

        binding.lyRowConvenienceStoreBarcodeList.rcvBarcodeList.setAdapter(adapter);
        binding.lyRowConvenienceStoreBarcodeList.rcvBarcodeList.addItemDecoration(new ListDividerDecoration());
        binding.lyRowConvenienceStoreBarcodeList.rcvBarcodeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadInventory();
    }

    /**
     * Builds the header, the keypad bottom sheet and the keypad listener, then calls init. The
     * exchange rate must already be stored in settings.
     */
    private void setupViews() {
        binding.componentHeaderView.setTitle(getString(R.string.title_payment_convenience));
        binding.componentHeaderView.setBack(this::onBackClicked);

        binding.lyRowConvenienceBarcodeInfo.headerTitleText.setText(SpanHelper.highlightResource(R.string.info_payment_convenience_header_title, "바코드 발급하기", R.color.warm_blue));

        binding.btRequestBarcode.setEnabled(false);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.lyBottomSheet);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // the sheet is not dragged by hand; it returns to its last state
                        if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    // Only settled expanded or collapsed states are recorded. Settling, hidden and
                    // half-expanded leave bottomSheetState as it was, and that value is what a
                    // later drag snaps back to.
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomSheetState = BottomSheetBehavior.STATE_EXPANDED;
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The rate is shown as a whole number times 100, so a rate of 1.5 fills the title with
        // 150.
        binding.lyRowConvenienceBarcodeInfo.inputPriceTitleText.setText(getString(R.string.title_convenience_used_price_alert_title, (int) (settings.getExchangeRate() * 100)));
        binding.lyRowConvenienceBarcodeInfo.inputPriceText.setTag(0);

        // Seeds the tracked state from the behavior after the collapse request above.
        bottomSheetState = bottomSheetBehavior.getState();

        binding.lyNumberKeypad.setConfirmBtnText(R.string.button_text_close);
        // Digits and special codes both go to onKeypadInput. The confirm key, labeled close, only
        // collapses the sheet.
        binding.lyNumberKeypad.setOnKeypadListener(new NumberKeyPadView.KeypadListener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                collapseBottomSheet();
            }

            @Override
            public void onDigit(int digit) {
                super.onDigit(digit);
                onKeypadInput(digit);
            }

            @Override
            public void onSpecialKey(int code) {
                super.onSpecialKey(code);
                onKeypadInput(code);
            }
        });

        init();
    }

    private void showToast(@StringRes int alert) {
        CustomToast.makeTextFromString(this,
                getString(alert), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the usage-info text in a left-aligned dialog and colors, in warm blue, the first
     * occurrence of each of two fixed keywords found in the resource text.
     */
    private void showUsageInfoDialog() {
        final String originString =
                getString(R.string.alert_convenience_use_info);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(originString);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warm_blue)), originString.indexOf("사용방법"),
                originString.indexOf("사용방법") + "사용방법".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warm_blue)), originString.indexOf("주의사항"),
                originString.indexOf("주의사항") + "주의사항".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        int paddingTopDp = dpToPx(20.f);
        int paddingLeftDp = dpToPx(15.f);
        int paddingRightDp = dpToPx(21.f);
        int paddingBottomDp = dpToPx(15.f);

        // The padding values are already in pixels from dpToPx.
        DialogHelper.createDialogBuilder(activity, "")
                .setContentPadding(paddingRightDp, paddingTopDp, paddingLeftDp, paddingBottomDp)
                .setMessage(spannableString)
                .setButtonText(R.string.button_text_close)
                .setGravity(Gravity.LEFT)
                .show();
    }


    /**
     * Opens the keypad sheet unless it is already expanded. The resize and state change are posted
     * so they read sizes after layout.
     */
    private void expandBottomSheet() {
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {


            // When viewDummy is shorter than 100 px, the info content is hidden before the sheet
            // is sized.
            if (binding.viewDummy.getHeight() < 100) {
                binding.lyRowConvenienceBarcodeInfo.contentLayout.setVisibility(View.GONE);
            }

            binding.viewDummy.post(new Runnable() {
                @Override
                public void run() {
                    binding.lyRowConvenienceBarcodeInfo.inputPriceText.setTextColor(0xff00c4a6);
                    CoordinatorLayout.LayoutParams bottomSheet = (CoordinatorLayout.LayoutParams) binding.lyBottomSheet.getLayoutParams();
                    // The sheet height is viewDummy's height plus the request button's height; for
                    // example 600 px and 150 px give 750 px.
                    bottomSheet.height = binding.viewDummy.getHeight() + binding.btRequestBarcode.getHeight();
                    binding.lyBottomSheet.setLayoutParams(bottomSheet);
                    bottomSheetState = BottomSheetBehavior.STATE_EXPANDED;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
    }

    /**
     * Replaces the balance row with the given alert message; resetPriceView reverses this.
     */
    private void showAlert(@StringRes int alert) {
        binding.lyRowConvenienceBarcodeInfo.inputPriceAlertText.setText(alert);
        AnimationHelper.fadeIn(binding.lyRowConvenienceBarcodeInfo.inputPriceAlertText);
        AnimationHelper.fadeOut(binding.lyRowConvenienceBarcodeInfo.balanceLayout);
    }

    /**
     * Launches the screen from another activity with the configured slide-in transition pair.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ConvenienceStoreActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition((Integer) AppConfig.TransitionAnimations.slideEnterAnim.first, (Integer) AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    /**
     * True when the parsed input text is non-zero; onClick uses it to gate the confirmation
     * dialog.
     */
    public boolean hasAmount() {
        return getAmount() != 0;
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 15dp at density 1.5
     * is 22.5, returned as 22.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back closes the keypad sheet first, then the sliding panel, and leaves the screen only when
     * both are already collapsed.
     */
    @Override
    public void onBackPressed() {
        if (collapseBottomSheet()) return;
        if (collapsePanelIfExpanded()) return;
        super.onBackPressed();
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * Routes the four views registered in onCreate. The input row opens the keypad, the request
     * button asks for confirmation before issuing, the info button fades and shows usage info, and
     * the balance text opens the history screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == binding.lyRowConvenienceBarcodeInfo.inputPriceLayout.getId()) {
            expandBottomSheet();
        } else if (id == binding.btRequestBarcode.getId()) {
            // Nothing happens for a zero amount. The confirmation message shows the amount as
            // displayed, with commas. Issuing runs from onNegative, and onPositive does nothing.
            if (hasAmount()) {
                final String message = getString(R.string.alert_convenience_request);
                DialogHelper.createTwoButtonTextDialog(activity, String.format(message, binding.lyRowConvenienceBarcodeInfo.inputPriceText.getText().toString()), new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        createBarcode();
                    }
                }).show();

            }
        } else if (id == binding.btInfoPopup.getId()) {
            AnimationHelper.startFade(v, 0.5f, 1f, 300);
            showUsageInfoDialog();
        } else if (id == binding.lyRowConvenienceBarcodeInfo.balanceText.getId()) {
            startClassWithTransition(ZZALHistoryActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        }
    }

    /**
     * Reads the amount back from the display text by removing commas, so "12,005" gives 12005. The
     * text must hold only digits and commas, which onKeypadInput keeps by formatting with US
     * grouping.
     */
    public int getAmount() {
        return Integer.parseInt(binding.lyRowConvenienceBarcodeInfo.inputPriceText.getText().toString().replaceAll(",", ""));
    }

    /**
     * Attaches click listeners, observes the balance, registers for EventBus, triggers the balance
     * refresh, logs a page view and starts the exchange-rate request that drives the rest of
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ConvenienceStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btRequestBarcode.setOnClickListener(this);
        binding.btInfoPopup.setOnClickListener(this);
        binding.lyRowConvenienceBarcodeInfo.inputPriceLayout.setOnClickListener(this);
        binding.lyRowConvenienceBarcodeInfo.balanceText.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
        viewModel.getPoints().observe(this, this::applyBalance);

        EventBus.getDefault().register(this);

        viewModel.refresh();

        AnalyticsLogger.logEvent("cvs_payment_view", settings.getUserId(), null);

        loadExchangeRate();
    }

    /**
     * Unregisters from EventBus to match onCreate, and dismisses any showing progress dialog
     * before dropping the reference. Later callbacks check isFinishing before they use it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (dialogHelper != null) {
            if (dialogHelper.isShowing()) {
                dialogHelper.dismiss();
            }
            dialogHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Consumes the flags set by the EventBus handler. The inventory is reloaded after any barcode
     * status event, and the entered amount is cleared only when the balance changed. Each flag is
     * reset before its action runs, so one event triggers the work once.
     */
    @Override
    protected void onResume() {

        if (needsInventoryReload) {
            needsInventoryReload = false;
            loadInventory();
        }

        if (needsBalanceRefresh) {
            needsBalanceRefresh = false;
            resetPaymentState();
        }

        super.onResume();
    }

    /**
     * Only records what to do, and the reload waits for onResume. needsInventoryReload is set on
     * every event, while needsBalanceRefresh follows the event's balance flag.
     */
    @Subscribe
    public void receiveChangeConvenienceBalanceEvent(BarcodeStatusEvent eventData) {
        this.needsInventoryReload = true;
        this.needsBalanceRefresh = eventData.isBalanceChanged();

        logError("receiveChangeConvenienceBalanceEvent : " + needsInventoryReload + ", " + needsBalanceRefresh);
    }

    /**
     * Lists issued barcodes with active items first, then used or expired ones, with a description
     * row between the two groups. This class supplies the holders and binding for each row type
     * the base adapter requests.
     */
    public class InventoryAdapter extends BaseRecyclerAdapter {
        /**
         * False until setItems runs, so the empty row stays hidden until a load has completed.
         */
        boolean loaded = false;

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            private final BarcodeEmptyRowBinding binding;

            public EmptyViewHolder(BarcodeEmptyRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind() {
                itemView.setVisibility(loaded ? View.VISIBLE : View.GONE);
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            private final InventoryTicketSectionBinding binding;

            public FooterViewHolder(InventoryTicketSectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(BaseRecyclerAdapter adapter, int position) {

            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private final ConvenienceItemBinding binding;

            public ItemViewHolder(ConvenienceItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Used or expired items get the grey background and lose the arrow. Their badge is the
             * used badge, unless the item is expired, in which case the end badge is shown. Active
             * items pass resource 0, which leaves no badge image.
             */
            public void bind(BaseRecyclerAdapter adapter, int position) {
                final InventoryItem item = (InventoryItem) items.get(position);

                binding.tvBarcodeTitle.setText(item.itemName);

                int badgeResource = 0;
                int bgResource = R.drawable.selector_row_item_f7f7fc;
                int badgeVisibility = View.VISIBLE;

                if ((item.isUsed || (item.expireDateTime != null && item.expireDateTime.isBeforeNow()))) {
                    bgResource = R.drawable.selector_row_item_greyfour_to_f7f7fc;
                    badgeVisibility = View.GONE;
                    badgeResource = R.drawable.badge_used;
                    if (item.expireDateTime != null && item.expireDateTime.isBeforeNow()) {
                        badgeResource = R.drawable.badge_end;
                    }
                }

                binding.ivUsedBadge.setImageResource(badgeResource);
                binding.lyBarcodeArrow.setVisibility(badgeVisibility);
                binding.lyContentContainer.setBackgroundResource(bgResource);

                // A missing expiry shows the no-info string; otherwise the date is formatted as
                // yyyy.MM.dd inside the expire string.
                if (item.expireDateTime != null) {
                    String expiration = String.format(getString(R.string.inventory_list_item_expire), item.expireDateTime.toString("yyyy.MM.dd"));
                    binding.tvBarcodeExpireDate.setText(expiration);
                } else {
                    binding.tvBarcodeExpireDate.setText(R.string.inventory_list_item_expire_no_info);
                }
                // Forwards the tap to the adapter's item click, which reaches the listener set in
                // setupInventoryList.
                binding.lyContentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.performItemClick(position);
                    }
                });
            }
        }

        /**
         * Untyped list of InventoryItem. setItems replaces it and sortItems reorders it in place.
         */
        List items = new ArrayList();

        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemViewHolder) holder).bind(this, position);
        }

        @Override
        protected void onBindEmptyViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((EmptyViewHolder) holder).bind();
        }

        @Override
        protected void onBindDescriptionViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((DescriptionViewHolder) holder).bind();
        }

        @Override
        protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((FooterViewHolder) holder).bind(this, position);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            final ConvenienceItemBinding binding = ConvenienceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InventoryAdapter.ItemViewHolder(binding);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
            final BarcodeEmptyRowBinding binding = BarcodeEmptyRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The empty row takes the parent's full height.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight()));
            return new EmptyViewHolder(binding);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDescriptionViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(activity);
            return new DescriptionViewHolder(textView);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return new FooterViewHolder(InventoryTicketSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public InventoryItem getItem(int position) {
            return (InventoryItem) items.get(position);
        }

        class DescriptionViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public DescriptionViewHolder(View itemView) {
                super(itemView);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                textView = (TextView) itemView;
                textView.setLayoutParams(layoutParams);
                textView.setPadding(dpToPx(12f), dpToPx(12f), dpToPx(12f), dpToPx(12f));
                textView.setBackgroundResource(R.color.pale_grey_four);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            }

            public void bind() {
                bindDescription(textView);
            }
        }

        /**
         * Splits items into active ones (not used, and either no expiry or not yet expired) and
         * the rest, keeping the original order within each group. It then rewrites items as the
         * active group followed by the rest. Example: [A used, B active, C expired, D active]
         * becomes [B, D, A, C], with the description placed at position 2. When no item is used or
         * expired, setDescriptionPosition is not called.
         */
        private void sortItems() {
            List used = new ArrayList();
            List unUsed = new ArrayList();

            for (int i = 0; i < getCount(); i++) {
                InventoryItem item = (InventoryItem) items.get(i);
                if (!item.isUsed) {
                    if (item.expireDateTime == null || !item.expireDateTime.isBeforeNow()) {
                        unUsed.add(item);
                        continue;
                    }
                }
                used.add(item);
            }

            if (used.size() > 0) {
                setDescriptionPosition(unUsed.size());
            }

            items.clear();
            items.addAll(unUsed);
            items.addAll(used);
        }

        /**
         * Builds the footnote text and colors two fixed phrases with black_two; each span covers
         * the first occurrence of its phrase in the message.
         */
        public void bindDescription(TextView view) {
            String message = "* " + getString(R.string.convenience_barcode_expire_description);
            final SpannableStringBuilder spannableString = new SpannableStringBuilder(message);

            spannableString.setSpan(
                    new ForegroundColorSpan(
                            getResources().getColor(R.color.black_two)),
                    message.indexOf("* 사용완료 및 기간만료"),
                    message.indexOf("* 사용완료 및 기간만료") + "* 사용완료 및 기간만료".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(
                    new ForegroundColorSpan(
                            getResources().getColor(R.color.black_two)),
                    message.indexOf("최근 2주일"),
                    message.indexOf("최근 2주일") + "최근 2주일".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            view.setText(spannableString);
        }

        /**
         * Null becomes a new empty list. A non-null list is kept without copying, so sortItems
         * reorders the caller's list. The count is set before sorting, which does not change the
         * size.
         */
        public void setItems(List items) {
            loaded = true;
            if (items == null) {
                this.items = new ArrayList();
            } else {
                this.items = items;
            }

            setItemCount(getCount());
            sortItems();
        }
    }
}
