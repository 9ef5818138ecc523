/*
 * Shows one stored page popup with an image, a close button and a conditional-close button, with
 * the buttons and close behaviour chosen by the popup's numeric type. The record is looked up in
 * PopupStore from the page code and popup id in the intent, and a missing record closes the screen
 * at once. Each close through a button or back sets the page status and, for the conditional
 * button or type 1, records the popup itself as closed. Tapping the image follows the popup's
 * landing URL through the activity that launched the popup, held in a static field, and type 4
 * also finishes that launcher when the popup finishes.
 */
package com.zalsatix.aos.ui.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import app.ui.binding.PopupPageBinding;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.PagePopupDataModel;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import app.core.LandingUtil;
import app.database.PopupStore;
import com.bumptech.glide.load.DataSource;

public class PopupPageActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Page the popup belongs to; its status is set to 9 on each button or back close.
     */
    private String pageCode;

    /**
     * 팝업 1개 Table 정보
     */
    private PagePopupDataModel popup;

    /**
     * Numeric form of the stored popup type, which selects the buttons and the close behaviour;
     * stays 0 when no record was found.
     */
    private int popupType;

    /**
     * Binding 객체
     */
    private PopupPageBinding binding;

    /**
     * 시작한 화면.
     */
    private static AppBaseActivity sourceActivity;

    /**
     * Records this popup as closed in PopupStore, together with its type.
     */
    private void markClosed() {
        PopupStore.updatePopupStatus(popup, popupType);
    }

    public static void start(AppBaseActivity activity, String pageCode, String popupId) {
        // No popup is started from a missing or closing activity, so sourceActivity is never set
        // to one.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sourceActivity = activity;
        Intent intent = new Intent(activity, PopupPageActivity.class);
        // With CLEAR_TOP, an instance already in the task has the activities above it cleared
        // before this popup is delivered.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("PopupPageActivity:popupId", popupId);
        intent.putExtra("PopupPageActivity:mPageCode", pageCode);

        activity.startActivity(intent);
        Pair transition = AppConfig.TransitionAnimations.noTransition;
        activity.overridePendingTransition(((Integer) transition.first).intValue(), ((Integer) transition.second).intValue());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PopupPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCloseBtn.setOnClickListener(this);
        binding.tvConditionCloseBtn.setOnClickListener(this);
        binding.ivPopupImg.setOnClickListener(v -> {

            // Image taps do nothing when there is no landing URL, and also when the landing is
            // invalid, leaving the popup open.
            String landingUrl = popup.getLandingUrl();
            if (TextUtils.isEmpty(landingUrl)) {
                return;
            }

            LandingInfo item = new LandingInfo(landingUrl);
            if (item.isValid()) {
                // The landing is requested on the launching activity, since this popup finishes
                // right after.
                LandingUtil.requestLandingItem(sourceActivity, item);
                markClosed();
                finish();
            }
        });


        Intent intent = getIntent();
        String popupId = intent.getStringExtra("PopupPageActivity:popupId");
        pageCode = intent.getStringExtra("PopupPageActivity:mPageCode");

        popup = PopupStore.getPopup(pageCode, popupId);
        if (popup == null) {
            finish();
            return;
        }
        // Integer.parseInt throws for a non-numeric stored type.
        popupType = Integer.parseInt(popup.getPopupType());

        setupButtons();
        loadImage();
    }

    private void loadImage() {
        String imgUrl = popup.getImgUrl();

        // Both callbacks return false, so Glide still does its normal handling: the loaded
        // drawable goes into the image view, and on failure its usual error handling runs.
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Bridges the untyped callback to the Drawable overload below.
                return onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };

        imageLoader.load(imgUrl)
                .listener(listener)
                .into(binding.ivPopupImg);
    }

    private void setupButtons() {
        binding.tvConditionCloseBtn.setVisibility(android.view.View.VISIBLE);
        // Types 1 and 4 show only the plain close button.
        if (popupType == 1 || popupType == 4) {
            binding.tvConditionCloseBtn.setVisibility(android.view.View.GONE);
        }

        int buttonTextClosedToday = R.string.button_text_closed_today;
        // Type 2 labels the conditional button with the closed-anyway text, and other types use
        // closed-today.
        if (popupType == 2) {
            buttonTextClosedToday = R.string.button_text_closed_anyway;
        }
        binding.tvConditionCloseBtn.setText(getString(buttonTextClosedToday));

        if (popupType == 4) {
            binding.tvCloseBtn.setText(R.string.button_text_back);
        }
    }

    /** @see AppConfig.TransitionAnimations */
    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void finish() {
        super.finish();
        // Type 4 also closes the launching activity after a delay and drops the static reference.
        // A popup that finishes before its record is loaded keeps type 0 and leaves the launcher
        // alone.
        if (popupType == 4 && sourceActivity != null) {
            sourceActivity.finishWithDelay();
            sourceActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the plain close button.
        onClick(binding.tvCloseBtn);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For example, type 1 with the close button marks the popup closed, and type 3 with the
        // close button only sets the page status, while the conditional button marks the popup for
        // any type.
        boolean sessionPopupAppear = false;
        if (id == binding.tvCloseBtn.getId()) {
            sessionPopupAppear = (popupType == 1);
        } else if (id == binding.tvConditionCloseBtn.getId()) {
            sessionPopupAppear = true;
        }

        PopupStore.setPageStatus(pageCode, 9);
        if (sessionPopupAppear) {
            markClosed();
        }
        finish();
    }
}
