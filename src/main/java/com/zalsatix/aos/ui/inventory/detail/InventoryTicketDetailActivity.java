/*
 * Shows the detail of one inventory item, either a coupon fetched from the server or a normal or
 * jackpot ticket counted locally, and routes the use button to the matching screen. A static start
 * method picks a type from the item id and passes everything in the intent, and onCreate reads it
 * back. Coupons are loaded through InventoryApi and drawn by bindDetail, while tickets are drawn
 * by bindNormalTicket, which runs again whenever the view model reports new counts. A
 * CouponUsedEvent sets a flag that closes the screen on its next resume, and the buttonEnabled
 * field gates clicks on the use button.
 */
package com.zalsatix.aos.ui.inventory.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.inventory.CouponDetailEntity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalRouletteMainActivity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallotMainActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.InventoryApi;
import app.ui.binding.InventoryTicketDetailBinding;
import app.core.AnimationHelper;
import app.core.LandingUtil;
import app.error.ErrorHelper;

import org.greenrobot.eventbus.Subscribe;

import event.CouponUsedEvent;
import org.greenrobot.eventbus.EventBus;

import org.joda.time.base.AbstractDateTime;

import viewmodel.TicketViewModel;

import state.TicketCountState;

public class InventoryTicketDetailActivity extends AppBaseActivity implements
                                                                   View.OnClickListener {

    private InventoryTicketDetailBinding binding;
    String ticketParam;
    String itemId;
    private int ticketCount;
    CouponDetailEntity ticketDetail;
    /**
     * Set by the event subscriber and read in onResume; it defers closing until the screen is in
     * the foreground again.
     */
    boolean ticketUsedPending;
    /**
     * Mirrors the last updateButton call; onClick ignores taps while false, so the greyed look and
     * the click rule stay in step.
     */
    boolean buttonEnabled;
    String normalName;
    private int ticketType;

    private int normalCount;
    private int jackpotCount;

    private TicketViewModel viewModel;

    /**
     * An empty or null title keeps the button's current text, so only the colour changes in that
     * case.
     */
    private void updateButton(boolean enabled, String title) {
        buttonEnabled = enabled;
        if (!TextUtils.isEmpty(title)) {
            binding.useCompleteButton.setText(title);
        }
        if (buttonEnabled) {
            binding.useCompleteButton.setRectColor(Color.parseColor("#564bde"));
        } else {
            binding.useCompleteButton.setRectColor(Color.parseColor("#cfcee1"));
        }
    }

    /**
     * Null strings are stored as empty strings, so onCreate never reads a null item id from an
     * intent built here.
     */
    public static void start(AppBaseActivity activity, String intentParam, String id, String normalName,
            int normalCount) {
        Intent intent = new Intent(activity, InventoryTicketDetailActivity.class);
        intent.putExtra("intent.param", intentParam != null ? intentParam : "");
        intent.putExtra("intent:params.itemid", id != null ? id : "");
        intent.putExtra("intent:params.normal.name",
                        normalName != null ? normalName : "");
        intent.putExtra("intent:params.normal.count", normalCount);

        // 0: coupon with landing detail, 2: jackpot ticket, 1: normal ticket
        int type = 1;
        // A null id keeps type 1, so unknown or missing ids open as a normal ticket.
        if (id != null) {
            if (id.equals(AppConfig.ApiKeys.apiKey3)) {
                type = 0;
            } else if (id.equals(AppConfig.ApiKeys.apiKey2)) {
                type = 2;
            } else {
                type = 1;
            }
        }

        intent.putExtra(AppBaseActivity.EXTRA_SUB_TYPE, type);
        activity.startActivity(intent);
        // The pair's first and second values are the enter and exit animation resources applied to
        // this transition.
        Pair pair = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition((Integer) pair.first,
                                           (Integer) pair.second);
    }

    private void onCountsChanged(TicketCountState.TicketCounts counts) {
        // A null state yields -1 for both counts; bindNormalTicket then disables the button
        // because -1 is not above zero.
        jackpotCount = counts != null ? counts.jackpotTicketCount : -1; // jackpot
        normalCount = counts != null ? counts.normalTicketCount : -1; // normal

        // Only the two matched ids redraw the ticket; for any other id the counts are stored but
        // the screen keeps what bindDetail or the first bind drew.
        if (itemId.equals(AppConfig.ApiKeys.apiKey2)) {
            ticketCount = jackpotCount;
            bindNormalTicket();
        } else if (itemId.equals(AppConfig.ApiKeys.apiKey1)) {
            ticketCount = normalCount;
            bindNormalTicket();
        }
    }

    private void requestDetail(String ticketParam) {
        // The progress dialog is dismissed in both callbacks, but only while the activity is not
        // finishing.
        dialogHelper.show();
        InventoryApi.getInventoryItem(ticketParam, "2",
                                      new ConveyResponse() {
                                          @Override
                                          public void onSuccess(
                                                  ConveyResponseEntity entity) {
                                              handleDetail((CouponDetailEntity) entity);
                                          }

                                          public void handleDetail(
                                                  CouponDetailEntity detail) {
                                              // Skipping binding once the activity is finishing
                                              // avoids touching views of a screen that is going
                                              // away.
                                              if (!isFinishing()) {
                                                  dialogHelper.dismiss();
                                                  bindDetail(detail);
                                              }
                                          }

                                          @Override
                                          public void onFailure(
                                                  ConveyFailureEntity entity) {
                                              if (isFinishing()) {
                                                  return;
                                              }

                                              dialogHelper.dismiss();

                                              // Inspected failures go to the shared handler;
                                              // otherwise a message dialog is shown whose confirm
                                              // closes this screen, since there is nothing to show
                                              // without the detail.
                                              if (entity.responseInspect) {
                                                  ErrorHelper.handleFailure(activity,
                                                                            entity);
                                              } else {
                                                  ErrorHelper.showMessageDialog(
                                                          activity, entity,
                                                          new ErrorHelper.Callback() {
                                                              @Override
                                                              public void onConfirm() {
                                                                  finish();
                                                              }
                                                          });
                                              }
                                          }
                                      });
    }

    public void bindDetail(CouponDetailEntity detail) {
        ticketDetail = detail;

        CouponDetailEntity.LandingData data = detail.landingData;

        // Used takes priority over expired: a used coupon past its expiry still shows the
        // use-complete label.
        if (detail.isUsed) {
            updateButton(false, getString(R.string.inventory_ms_detail_item_use_complete));
        } else if (detail.expireDateTime != null && detail.expireDateTime.isBeforeNow()) {
            updateButton(false, getString(R.string.inventory_ms_detail_item_expired));
        } else {
            // The coupon's own button title applies only while it is unused and unexpired; a null
            // expiry counts as never expiring.
            updateButton(true, data.buttonTitle);
        }

        String expireDate = getString(R.string.inventory_ticket_detail_item_expire_date_none);
        // Without an expiry the none text is shown; otherwise the date is formatted as
        // year.month.day, for example 2024.03.05.
        if (detail.expireDateTime != null) {
            expireDate = String.format(getString(R.string.inventory_ms_detail_item_expire_date),
                    detail.expireDateTime.toString("yyyy.MM.dd"));
        }
        AbstractDateTime dateTime = detail.createDateTime;
        // The creation line is hidden when there is no creation time, and its text is cleared so
        // no old value remains.
        binding.createDate.setVisibility(dateTime != null ? View.VISIBLE : View.GONE);
        binding.createDate.setText(dateTime == null ? "" : String.format(
                getString(R.string.inventory_ms_detail_item_create_date),
                dateTime.toString("yyyy.MM.dd HH:mm:ss")));

        String useLoc = detail.useLoc;
        binding.useLocation.setText(useLoc);
        binding.expireDate.setText(expireDate);
        // Coupons always use the yellow ticket image, while bindNormalTicket picks white or blue
        // for tickets.
        binding.ticketImage.setBackgroundResource(R.drawable.ticket_yellow);
        binding.title.setText(detail.itemName);
        binding.titleDescription.setText(detail.itemDescription);
    }

    /**
     * Called from onCreate with the intent's count and again from onCountsChanged with the live
     * count.
     */
    public void bindNormalTicket() {
        int desc = R.string.inventory_ticket_detail_item_use_normal;
        int subTitle = R.string.inventory_ticket_detail_item_normal_sub_title;
        int resId = R.drawable.ticket_white;
        String confirm = getString(R.string.inventory_ticket_detail_normal_confirm);

        // Only type 2 switches to the jackpot texts, blue image and jackpot confirm label; every
        // other type keeps the normal set.
        if (ticketType == 2) {
            desc = R.string.inventory_ticket_detail_item_use_jackpot;
            subTitle = R.string.inventory_ticket_detail_item_sub_title_jackpot;
            resId = R.drawable.ticket_blue;
            confirm = getString(R.string.inventory_ticket_detail_jackpot_confirm);
        }

        binding.useLocation.setText(getString(desc));
        binding.ticketImage.setBackgroundResource(resId);
        binding.titleDescription.setText(getString(subTitle));

        // The title combines the display name and the count, e.g. name plus 3; the expiry line is
        // hidden since tickets show none.
        binding.title.setText(
                getString(R.string.common_unit_name_and_ticket_count, normalName, ticketCount));
        binding.expireDate.setVisibility(View.GONE);
        // With a count of 0 the button still shows the confirm label but is greyed and ignores
        // taps.
        updateButton(ticketCount > 0, confirm);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Disabled taps fall through silently.
        if (id == R.id.rrtv_item_use_complete && buttonEnabled) {
            String pageName = "";
            if (ticketType == 0) {
                // Type 0 reads the landing page from the loaded detail, which is only set after
                // requestDetail succeeds.
                pageName = ticketDetail.landingData.landingPage;
            } else if (ticketType == 2) {
                // After opening this screen for type 2, pageName stays empty, so the empty check
                // below returns without a landing request.
                startClassWithTransition(ZZallotMainActivity.class,
                                         AppConfig.TransitionAnimations.slideEnterAnim);
            }
            // Type 1 opens the roulette screen and returns at once, skipping the fade and landing
            // steps.
            if (ticketType == 1) {
                NormalRouletteMainActivity.start(this);
                return;
            }
            if (TextUtils.isEmpty(pageName)) {
                return;
            }

            // The button fades from half to full opacity over 300 ms while the landing page is
            // requested.
            AnimationHelper.startFade(v, 0.5f, 1f, 300L);
            LandingInfo landingInfo = new LandingInfo(pageName);
            LandingUtil.requestLandingItem(activity, landingInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InventoryTicketDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.useCompleteButton.setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so use events are received even while
        // another screen covers this one.
        EventBus.getDefault().register(this);

        this.itemId = getIntent().getStringExtra("intent:params.itemid");
        // This intent count is shown until the view model delivers live counts through
        // onCountsChanged.
        this.ticketCount = getIntent().getIntExtra("intent:params.normal.count", 0);
        this.ticketParam = getIntent().getStringExtra("intent.param");
        this.normalName = getIntent().getStringExtra("intent:params.normal.name");
        // A missing type falls back to 1, the normal ticket.
        this.ticketType = getIntent().getIntExtra(AppBaseActivity.EXTRA_SUB_TYPE, 1);

        binding.header.setTitle(normalName);
        binding.header.setBack(v -> InventoryTicketDetailActivity.this.finish());

        this.viewModel = new ViewModelProvider(this).get(TicketViewModel.class);
        // The observer is attached before refresh so the refreshed counts reach onCountsChanged.
        this.viewModel.getTicketCounts().observe(this, this::onCountsChanged);
        this.viewModel.refresh();

        // Only type 0 needs a network request; tickets are drawn immediately from intent data.
        if (ticketType == 0) {
            requestDetail(this.ticketParam);
        } else {
            bindNormalTicket();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before finishing so the close happens once, on the first resume
        // after a use event.
        if (ticketUsedPending) {
            ticketUsedPending = false;
            finish();
        }
        super.onResume();
    }

    @Subscribe
    public void receiveTicketUseEvent(CouponUsedEvent event) {
        ticketUsedPending = true;
    }

}
