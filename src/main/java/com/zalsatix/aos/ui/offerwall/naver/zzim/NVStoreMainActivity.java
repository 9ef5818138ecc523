/*
 * Runs a multi-step offerwall flow for a single advertisement, handed over through the static
 * advertisement field that launch sets before starting the activity. onCreate accepts only the
 * three supported zzim types, picks the zzim id and trims the landing URL, then opens page 0. Each
 * setPage call lazily creates and caches a fragment in the fragments array and posts a transaction
 * that shows it under a loading overlay with a status message, which hideLoading later removes.
 * The getters, setPage, scheduleReload and submitAdvertise are public, and submitAdvertise reports
 * the result to the server and closes the screen.
 */
package com.zalsatix.aos.ui.offerwall.naver.zzim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.AdvertisingApi;
import app.ui.binding.NaverZzimMainBinding;
import offerwall.AdditionalContents;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.IntentBroadcaster;
import app.error.ErrorHelper;
import naver.store.LandingFragment;
import naver.store.LoginCheckFragment;
import naver.store.LoginPageFragment;
import naver.store.RealNameCheckFragment;
import naver.store.ZZimFragment;
import paging.CustomToast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ZzimType;
import com.zalsatix.aos.biz.entity.network.request.advertising.OfferwallActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingActionResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

public class NVStoreMainActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Used as the log tag and as a prefix inside log messages.
     */
    public static final String logTag = NVStoreMainActivity.class.getSimpleName();

    /**
     * Holds fragments cached by page index 0 to 6, created on the first visit to a page and reused
     * after that.
     */
    private Fragment[] fragments;
    /**
     * Holds the page last requested through setPage, which can be 7 even though page 7 shows the
     * fragment stored at index 6.
     */
    private int currentPage;

    private boolean isFirstVisit;
    private String zzimId; // 찜하기 아이디 (상품코드 or 스토어아이디)
    private String landingUrl;
    private ZzimType zzimType = ZzimType.NONE; // 찜하기 타입
    /**
     * Static, so launch must assign it before startActivity, or onCreate finishes at once; it
     * stays set after this activity closes.
     */
    public static OfferwallAdvertiseResponse advertisement; // Main 광고

    private NaverZzimMainBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdditionalContents add_content;
        binding = NaverZzimMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The listeners are attached before the null check below, so they exist even on the path
        // that finishes right away.
        binding.neverShowText.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);

        if (advertisement == null) {
            finish();
            return;
        }

        // Only a lastAction value of exactly 200 counts as a first visit.
        isFirstVisit = (advertisement.lastAction == 200);
        add_content = advertisement.additionalContents;
        landingUrl = add_content.landingUrl;
        zzimType = add_content.nvZZimType;

        if (AppConfig.loggable) {
            Log.i(logTag, logTag + "=> onCreate -> { isFirstVisit: " + isFirstVisit + ", landingUrl: " + landingUrl + ", nvZZimType: " + zzimType + " }");
        }

        // Any other type, NONE included, shows a toast and closes the screen before any fragment
        // is created.
        if ( (zzimType == ZzimType.STORE_ZZIM) || (zzimType == ZzimType.PRODUCT_ZZIM) || (zzimType == ZzimType.STORE_ZZIM_N_SUBSCRIBE) ) {
            initializeView();
        } else {
            CustomToast.makeText(this, R.string.warning_alert_not_supported_product, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initializeView() {

        // A product zzim uses the product code, and both store types, STORE_ZZIM and
        // STORE_ZZIM_N_SUBSCRIBE, use the store id.
        if (zzimType == ZzimType.PRODUCT_ZZIM) {
            zzimId = advertisement.additionalContents.nvZZimProductCode;
        } else {
            zzimId = advertisement.additionalContents.nvZZimStoreID;
        }

        // landingUrl 문자열에서 특정문자열 이후의 문자열 추출
        if (landingUrl.contains("value=")) {
            // Keeps everything after the first "value=", where 6 is the length of that marker; for
            // example "x?value=abc" becomes "abc", and a URL without the marker stays unchanged.
            int len = landingUrl.length();
            landingUrl = landingUrl.substring(landingUrl.indexOf("value=") + 6, len);
        }
        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, logTag + "=> initializeView -> { mZZimID: " + zzimId + ", landingUrl: " + landingUrl + " }");
        }
        binding.titleText.setText(advertisement.title);

        // Seven slots cover indices 0 to 6, and page 7 is mapped onto slot 6 in setPage.
        fragments = new Fragment[7];
        setPage(0);
    }

    private void closeActivity() {
        activity.finish();
    }

    /**
     * A null or empty message does nothing, so the activity stays open; otherwise the dialog
     * closes the activity through its callback.
     */
    public void showMessageAndClose(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            DialogHelper.createTextDialog(activity, msg, this::closeActivity).show();
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public OfferwallAdvertiseResponse getAdvertisement() {
        return advertisement;
    }

    public String getZzimId() {
        return zzimId;
    }

    public ZzimType getZzimType() {
        return zzimType;
    }

    public boolean isFirstVisit() {
        return isFirstVisit;
    }

    public void hideLoading() {
        binding.focusableView.setVisibility(View.GONE);
    }

    /**
     * Despite the name, this only fades in the tutorial layout, and any exception from the
     * animation is sent to Crashlytics instead of crashing the app.
     */
    private void reloadWebView() {
        try {
            AnimationHelper.fadeIn(binding.tutorialLayout);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void scheduleReload() {
        // Posting to the main looper runs the fade on the UI thread even when the caller is on
        // another thread.
        new Handler(getMainLooper()).post(this::reloadWebView);
    }

    public void submitAdvertise(final int actionType) {
        // The request carries the user id, the advertisement and offerwall ids, and the caller's
        // action type.
        AdvertisingApi.completeOfferwall(new OfferwallActionRequest(
                        settings.getUserId(),
                        advertisement.advertiseID,
                        advertisement.offerwallID,
                        actionType
                ),
                new ConveyResponse<AdvertisingActionResponse>() {
                    @Override
                    public void onSuccess(AdvertisingActionResponse response) {
                        // Callbacks that arrive after the activity has begun finishing are
                        // ignored, so no dialog or broadcast targets a closing screen.
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            // The refresh broadcast is sent on every success, before the screen
                            // closes.
                            IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");

                            // Action type 3 shows the already-used message and closes when that
                            // dialog is dismissed, while any other type closes at once.
                            if (actionType == 3) {
                                showMessageAndClose(getString(R.string.already_used_advertise));
                            } else {
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failure) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            // With responseInspect set, ErrorHelper handles the failure, and no
                            // refresh broadcast is sent on that path.
                            if (failure.responseInspect) {
                                ErrorHelper.handleFailure(activity, failure);
                            } else {
                                IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                                ErrorHelper.showMessageDialogWithFinish(activity, failure, true);
                            }
                        }
                    }
                });
    }

    private void showFragment(final String message, final int position) {
        // The overlay is shown again on every page change, so each page has to call hideLoading to
        // remove it.
        binding.focusableView.setVisibility(View.VISIBLE);
        binding.adTicketTips.setText(message);

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.ly_fragment, fragments[position]);
        ft.commit();
    }

    private void postShowFragment(final int position, final String message) {
        // Posting defers the fragment transaction to a later main-thread pass instead of running
        // it inside the caller.
        new Handler(getMainLooper()).post(() -> showFragment(message, position));
    }

    public void setPage(int position) {
        String message = "";

        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, logTag + "=> setPage -> position: " + position);
        }

        // currentPage takes the requested value before the page 7 remap below, so getCurrentPage
        // returns 7 while fragment 6 is on screen.
        currentPage = position;
        switch (position) {
            case 0:
                message = "로그인 중입니다.";
                if (fragments[0] == null) {
                    fragments[0] = new LoginCheckFragment();
                }
                break;
            case 1:
                message = "로그인 중입니다.";
                if (fragments[1] == null) {
                    fragments[1] = new LoginPageFragment();
                }
                break;
            case 2:
                message = "실명인증 확인 중입니다.";
                if (fragments[2] == null) {
                    fragments[2] = new RealNameCheckFragment();
                }
                break;
            case 3:
                message = "상품을 불러오는 중입니다.";
                if (fragments[3] == null) {
                    fragments[3] = new LandingFragment();
                }
                break;
            case 6:
                message = "참여여부를 확인 중입니다.";
                if (fragments[6] == null) {
                    fragments[6] = new ZZimFragment();
                }
                break;
            case 7:
                message = "확인 요청중 입니다.";
                // page 7 shows the fragment of page 6
                if (fragments[6] == null) {
                    fragments[6] = new ZZimFragment();
                }

                // Remaps only the index used for display, and currentPage keeps the value 7.
                position = 6;
                break;
            default :
                break;
        }

        if (AppConfig.loggable) {
            Log.e(logTag, logTag + " --> SetPage: " + currentPage + ", " + position);
        }

        // Pages 0 to 3 and 6 to 7 have a fragment and a message, while any other value leaves the
        // message empty.
        postShowFragment(position, message);
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, whatever page the flow has reached.
        this.finish();
    }

    public static void launch(final Activity activity, final OfferwallAdvertiseResponse advertisement) {
        NVStoreMainActivity.advertisement = advertisement;

        activity.startActivity(new Intent(activity, NVStoreMainActivity.class));
        Pair<Integer, Integer> anims = AppConfig.TransitionAnimations.slideEnterAnim;
        // The slide animation is applied to the calling activity right after the start request.
        activity.overridePendingTransition(anims.first, anims.second);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.neverShowText.getId()) {
            // Only the preference changes here, and the tutorial layout stays visible.
            settings.setShowZzimTutorial(false);
        } else if (id == binding.closeButton.getId()) {
            AnimationHelper.fadeOut(binding.tutorialLayout);
        } else if (id == binding.closeLayout.getId()) {
            activity.finish();
        }
    }
}
