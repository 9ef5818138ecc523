/*
 * Shows the detail screen for one offerwall ad and lets the user join it, confirm an app install,
 * ask for a missed reward or remove the ad. onCreate reads the ad parameters from the launching
 * intent, restores the locally removed-ad id list, applies section styling, then checks account
 * and phone permissions. Once they are held, the advertising id is fetched and the detail is
 * loaded from the server, which fills the views and sets button state from status, type and
 * lastAction. The entity field is set only by that load, and most click paths and requests read
 * it, so they depend on it having succeeded. Many exit paths broadcast an offerwall refresh action
 * before finishing so the list screen can reload.
 */
package com.zalsatix.aos.ui.offerwall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.request.advertising.OfferwallActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingActionResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.aos.ui.offerwall.kakao.KaKaoPlusV2Activity;
import com.zalsatix.aos.ui.offerwall.naver.band.NaverBandWebActivity;
import com.zalsatix.aos.ui.offerwall.naver.place.NaverPlaceActivity;
import com.zalsatix.aos.ui.offerwall.naver.productzzim.NaverProductZzimActivity;
import com.zalsatix.aos.ui.offerwall.naver.zzim.NVStoreMainActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DeviceUtils;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AdvertisingApi;
import app.ui.binding.ZzalOfferwallDetailBinding;
import app.core.AdIdHelper;
import app.core.IntentBroadcaster;
import app.core.AnimationHelper;
import app.core.ColorDrawables;
import app.core.DeviceRegistration;
import app.core.DialogHelper;
import app.core.PermissionUtils;
import app.core.SpanHelper;
import app.error.ErrorHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as its own click listener, so one onClick dispatches by view id for the six views
 * registered in onCreate.
 */
public class ProductDetailActivity extends AppBaseActivity implements View.OnClickListener {

    // 기본 사항
    private ZzalOfferwallDetailBinding binding;

    // 데이터 전송
    private String offerwallId;
    /**
     * Defaults to an empty string; "section_honey" switches the styling and "section_done" turns
     * the confirm button into a plain close.
     */
    private String sectionName;
    /**
     * May contain a #LINK# marker: the text before its last occurrence is displayed, and the text
     * after it is opened when the summary is tapped.
     */
    private String summary;
    /**
     * Required ad identifier sent in the detail request; when it is empty the screen shows an
     * error dialog and closes.
     */
    String advertiseParam;
    /**
     * Ids of ads the user removed locally, persisted in settings as one comma-joined string and
     * reloaded in onCreate.
     */
    List joinedAdvertiseIds = new ArrayList<String>();

    /**
     * Stays null until loadAdvertiseDetail succeeds; the join, remove and CPI paths read its ids
     * without checking.
     */
    OfferwallAdvertiseResponse entity;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ZzalOfferwallDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Tapping the root container outside the content closes the screen (see onClick).
        binding.lyRootContainer.setOnClickListener(this);
        binding.tvOfferwallConfirm.setOnClickListener(this);
        binding.tvOfferwallSummary.setOnClickListener(this);

        binding.tvOfferwallCpiConfirmRequest.setOnClickListener(this);
        binding.tvRequestCs.setOnClickListener(this);
        binding.tvRequestRemoveOrComplete.setOnClickListener(this);

        intent = getIntent();

        advertiseParam = IntentUtils.getStringExtra(intent, "intent.param", "");

        // 데이터 전송
        offerwallId = IntentUtils.getStringExtra(intent, "intent:extra:offerwall:id", "");
        sectionName = IntentUtils.getStringExtra(intent, "intent:extra:offerwall:section_name", "");
        summary = IntentUtils.getStringExtra(intent, "intent:extra:offerwall:summary", "");

        // onCreate -> advertiseParam 이 없으면 알림 후 종료
        if (TextUtils.isEmpty(advertiseParam)) {
            // The return skips styling and the permission check, so no request is sent; the
            // dialog's action closes the screen.
            DialogHelper.createMessageDialogWithAction(ProductDetailActivity.this, R.string.warning_message_common_error, () -> finish()).show();
            return;
        }

        // 로컬에서 제거한 광고 목록을 불러온다.
        try {
            String savedJoinIds = settings.getRemovedAdvertiseIds();
            if (!TextUtils.isEmpty(savedJoinIds)) {
                // A stored value "a,b,c" gives three ids; it is copied into a new ArrayList
                // because Arrays.asList is fixed-size and a later add would throw.
                String[] joinIds = savedJoinIds.split(",");
                joinedAdvertiseIds = new ArrayList<>(Arrays.asList(joinIds));
                // Once 1000 or more ids are stored, the oldest (first) entry is dropped once per
                // load, e.g. 1000 ids become 999 before the next add.
                if (joinedAdvertiseIds.size() >= 1000) {
                    joinedAdvertiseIds.remove(0);
                }
            }
        } catch (Exception ex) {
            // On any read or split error the list keeps its empty initial value.
            ex.printStackTrace();
        }

            // Sets the default and section-specific look before the detail arrives; the bottom
            // buttons stay hidden until then.
            applyButtonStyle();

        // Either asks for permissions or goes straight on to fetching the advertising id and
        // loading the detail.
        checkPermissions();

    } // end of onCreate

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 광고 식별자를 받은 뒤 광고 상세 정보를 불러온다.
     *
     * @param action 광고 식별자
     */
    private void proceedWithSummary(String action) {

        // Action type 200 loads the detail from advertiseParam and offerwallId; the passed id is
        // not part of that request.
        dispatchAction(action, 200);
    }

    /**
     * 아무 동작도 하지 않는 콜백
     */
    private static void doNothing() {

    }

    // region 액션 <---------------

    /**
     * 액션을 수행한다.
     * 200 : 상세 정보 조회, 201 : 광고 참여
     */
    private void dispatchAction(String action, int actionType) {
        // The progress dialog is shown before either request; the callbacks of both requests
        // dismiss it.
        dialogHelper.show();
        if (actionType == 200) {

            loadAdvertiseDetail();

        } else if (actionType == 201) {

            requestAdvertiseJoin(action);

        }
    }

    /**
     * 제거 요청을 전송한다.
     */
    private void requestRemoveAdvertise() {
        dialogHelper.show();
        // Uses the ids of the loaded entity with action code 8. On success, or on a failure the
        // helper does not inspect, a refresh broadcast goes out before the screen closes.
        AdvertisingApi.completeOfferwall(
                new OfferwallActionRequest(settings.getUserToken(), entity.advertiseID, entity.offerwallID, 8),
                new ConveyResponse<AdvertisingActionResponse>() {
                    @Override
                    public void onSuccess(AdvertisingActionResponse entity) {
                        // Skips UI work when the activity is already closing, since the response
                        // can arrive after finish.
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            if (failureEntity.responseInspect) {
                                ErrorHelper.handleFailure(activity, failureEntity);
                            } else {
                                IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                                ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, true);
                            }
                        }
                    }
                });
    }

    /**
     * 광고제거 성공 리스트에 추가!
     */
    private void removeLocalAdvertise() {
        // The contains check keeps the stored string free of duplicates, e.g. [a,b] plus c is
        // saved as "a,b,c". The broadcast and finish run even when the id was already present.
        if (!joinedAdvertiseIds.contains(entity.advertiseID)) {
            joinedAdvertiseIds.add(entity.advertiseID);
            String savedJoinedIds = TextUtils.join(",", joinedAdvertiseIds);
            settings.setRemovedAdvertiseIds(savedJoinedIds);
        }

        IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
        finish();


    }

    // endregion

    /**
     * 광고 식별자를 가져온다.
     * 가져오지 못하면 화면을 종료한다.
     */
    private void fetchAdvertisingId() {

        // On success the detail is loaded unless the screen is closing; on failure the screen
        // closes without a message.
        new AdIdHelper(this, true).fetchAdId(new AdIdHelper.AdIdCallback() {

            @Override
            public void onSuccess(String gaid) {

                if (!isFinishing()) {
                    proceedWithSummary(gaid);
                }

            }

            @Override
            public void onFailure() {
                // Failure to retrieve AdId.
                finish();
            }

        });

    }

    /**
     * 광고 참여 요청을 전송한다.
     */
    private void requestParticipation(String gaid) {
        // Shown only if not already visible, because the CPI click handler shows it before calling
        // here.
        if (!dialogHelper.isShowing()) {
            dialogHelper.show();
        }
        // Sends the same participation request as requestAdvertiseJoin, but built with the
        // application context. Success shows a completion text dialog whose action closes the
        // screen, instead of routing to a landing screen.
        AdvertisingApi.participateOfferwall(
                new OfferwallActionRequest(settings.getUserToken(), entity.advertiseID, entity.offerwallID, gaid,
                        DeviceUtils.getDeviceAccounts(appContext),
                        DeviceRegistration.getDeviceId(appContext),
                        settings.getDeviceToken(),
                        DeviceUtils.getConnectivityTypeName(appContext), ""),
                new ConveyResponse<AdvertisingActionResponse>() {
                    @Override
                    public void onSuccess(AdvertisingActionResponse data) {

                        dialogHelper.dismiss();
                        DialogHelper.createTextDialog(activity, getString(R.string.request_cpi_advertise_complete), () -> finishScreen()).show();

                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        dialogHelper.dismiss();
                        if (failureEntity.responseInspect) {
                            ErrorHelper.handleFailure(activity, failureEntity);
                        } else {
                            ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, true);
                        }
                    }

                    private void finishScreen() {
                        activity.finish();
                    }
                });

    }

    /**
     * 광고 참여 버튼 동적 색상
     */
    private void applyButtonStyle() {

        // 기본 스타일을 설정한다.
        binding.tvOfferwallConfirm.setText(R.string.confirm_advertise);
        binding.tvOfferwallConfirm.setBackgroundResource(R.drawable.selector_button_warm_blue_rect);
        // This plain white text color is replaced further down by a state-dependent color list.
        binding.tvOfferwallConfirm.setTextColor(Color.parseColor("#ffffffff"));

        // 기본 뷰 스타일
        binding.ivOfferwallBg.setImageResource(0);
        // Clearing the image first means sections other than honey show only the grey background.
        binding.ivOfferwallBg.setBackgroundResource(R.color.light_blue_grey);

        binding.lySummaryContent.setVisibility(View.GONE);

        // Default main and highlight colors, used for the confirm button's state list unless the
        // honey section replaces them.
        int mainColorResId = R.color.warm_blue;
        int mainHighlightResId = R.color.iris;

        if (sectionName.equals("section_honey")) {
            binding.ivOfferwallBg.setImageResource(R.drawable.bg_ad_detail_honey);
            binding.ivOfferwallBg.setBackgroundColor(Color.parseColor("#ffffed93"));

            binding.tvOfferwallConfirm.setBackground(ColorDrawables.createStateListDrawable(R.color.orange, R.color.orange_light, R.color.pale_grey_two));


            mainColorResId = R.color.orange;
            mainHighlightResId = R.color.orange_light;

            if (!TextUtils.isEmpty(summary)) {

                binding.lySummaryContent.setVisibility(View.VISIBLE);

                // For "Earn more#LINK#abc" the view shows "Earn more...더보기", with the suffix
                // styled through SpanHelper in orange at 12f converted to pixels; tapping it opens
                // "abc".
                if (summary.contains("#LINK#")) {
                    // #LINK#
                    binding.tvOfferwallSummary.setText(SpanHelper.highlightColorBoldSize(summary.substring(0, summary.lastIndexOf("#LINK#")) + "...더보기", "...더보기", R.color.orange, DisplayUtil.getPixel(this, 12f)));
                } else {
                    binding.tvOfferwallSummary.setText(summary);
                }
            }
        }

        // 섹션에 맞는 색상으로 재정의
        binding.tvOfferwallConfirm.setBackground(ColorDrawables.createStateListDrawable(mainColorResId, mainHighlightResId, R.color.pale_grey_two));
        // The CPI button uses fixed hex drawables, while the confirm button follows the section
        // colors chosen above.
        binding.tvOfferwallCpiConfirmRequest.setBackground(ColorDrawables.createStateListFromDrawables(ColorDrawables.createColorDrawableFromHex("#ff4081"), ColorDrawables.createColorDrawableFromHex("#FD82AC"), ColorDrawables.createColorDrawable(R.color.pale_grey_two)));

        binding.tvOfferwallConfirm.setTextColor(ColorDrawables.createColorStateList(R.color.off_white, R.color.cloudy_blue));
        binding.tvOfferwallCpiConfirmRequest.setTextColor(ColorDrawables.createColorStateList(R.color.off_white, R.color.cloudy_blue));

        // 하단 버튼은 상세 정보를 불러온 뒤 보여준다.
        binding.lyBottomBtns.setVisibility(View.GONE);
    }

    /**
     * Returns true only when package info is found with a non-null applicationInfo;
     * NameNotFoundException yields false.
     */
    public boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        try {
            if (appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).applicationInfo != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // 설치되지 않은 경우
        }
        return installed;
    }

    @Override
    public Pair getExitTransition() {
        // 애니메이션을 전달한다.
        return AppConfig.OfferwallTransitionAnimations.noTransition;
    }

    /**
     * 광고 참여를 요청하고 광고 화면으로 이동한다.
     * (참여 버튼을 클릭한다.)
     */
    public void requestAdvertiseJoin(String gaid) {
        // The progress dialog is shown by dispatchAction, not here. Types 13, 14 and 19 copy the
        // returned landing URL into additionalContents before opening their own screen; any other
        // type opens the landing URL in an external viewer.
        AdvertisingApi.participateOfferwall(
                new OfferwallActionRequest(settings.getUserToken(), entity.advertiseID, entity.offerwallID, gaid,
                        DeviceUtils.getDeviceAccounts(this),
                        DeviceRegistration.getDeviceId(this),
                        settings.getDeviceToken(),
                        DeviceUtils.getConnectivityTypeName(this), ""),
                new ConveyResponse<AdvertisingActionResponse>() {
                    @Override
                    public void onSuccess(AdvertisingActionResponse data) {
                        if (!isFinishing()) {

                            // Any exception, such as no app able to open the URL or a null
                            // actionType, is printed, and the finally block still dismisses,
                            // broadcasts the refresh and closes.
                            try {

                                // 광고 타입이 특수한 경우
                                // 네이버 플레이스 등록과 같이 특수한 광고이다.
                                if (entity.advertiseType == 13) {
                                    entity.additionalContents.landingUrl = data.landingUrl;

                                    // 액션 타입을 구분한다.
                                    if (entity.additionalContents.actionType.equalsIgnoreCase("myplace")) {
                                        NaverPlaceActivity.start(activity, entity);
                                    } else if (entity.additionalContents.actionType.equalsIgnoreCase("store_zzim")) {
                                        NVStoreMainActivity.launch(activity, entity);
                                    } else if (entity.additionalContents.actionType.equalsIgnoreCase("product_zzim")) {
                                        NaverProductZzimActivity.start(activity, entity);
                                    }

                                } else if (entity.advertiseType == 14) {
                                    entity.additionalContents.landingUrl = data.landingUrl;

                                    KaKaoPlusV2Activity.start(activity, entity);
                                } else if (entity.advertiseType == 19) {
                                    entity.additionalContents.landingUrl = data.landingUrl;

                                    NaverBandWebActivity.start(activity, entity);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.landingUrl));

                                    startActivity(intent);

                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            } finally {
                                dialogHelper.dismiss();
                                IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                                finish();
                            }

                            dialogHelper.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            if (failureEntity.responseInspect) {
                                ErrorHelper.handleFailure(activity, failureEntity);
                            } else {
                                // Failures the helper does not inspect show a message whose action
                                // broadcasts a refresh and closes the screen.
                                ErrorHelper.showMessageDialog(activity, failureEntity, () -> finishScreen());
                            }
                        }
                    }

                    private void finishScreen() {
                        IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                        finish();
                    }
                });
    }


    /**
     * 광고 상세 정보를 가져온다.
     * 참여 상태에 맞게 버튼을 구성한다.
     */
    public void loadAdvertiseDetail() {

        // Sends advertiseParam and offerwallId with action -1; the response becomes the entity
        // that later clicks read.
        AdvertisingApi.recordOfferwallView(
                new OfferwallActionRequest(settings.getUserToken(), advertiseParam, offerwallId, -1),
                new ConveyResponse<OfferwallAdvertiseResponse>() {
                    @Override
                    public void onSuccess(OfferwallAdvertiseResponse data) {
                        if (!isFinishing()) {

                            dialogHelper.dismiss();

                            entity = data;

                            // 이미지가 있는경우 호출한다.
                            if (!TextUtils.isEmpty(entity.thumbnail)) {
                                // The corner radius is 10f converted to pixels for the thumbnail
                                // transform.
                                int r = DisplayUtil.getPixel(appContext, 10f);
                                imageLoader.load(entity.thumbnail)
                                        .placeholder(AppConfig.PlaceholderIcons.emptyThumbIcon)
                                        .error(AppConfig.PlaceholderIcons.emptyThumbIcon)
                                        .transform(new RoundedCorners(r))
                                        .into(binding.ivOfferwallIcon);
                            }

                            binding.tvOfferwallTitle.setText(entity.title);
                            binding.tvOfferwallDescription.setText(entity.actionDescription);

                            if (!TextUtils.isEmpty(entity.userGuide)) {
                                try {
                                    // Newlines are swapped for a placeholder before Html.fromHtml,
                                    // which would fold them into whitespace, then restored as the
                                    // system line separator; "A\nB" thus keeps its line break.
                                    String refinedHtmlString = Html.fromHtml(entity.userGuide.replaceAll("\\n", "##new-line##")).toString();
                                    refinedHtmlString = refinedHtmlString.replaceAll("##new-line##", System.getProperty("line.separator"));
                                    binding.tvOfferwallUserGuide.setText(refinedHtmlString);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // If HTML parsing fails, the raw guide text is shown.
                                    binding.tvOfferwallUserGuide.setText(entity.userGuide);
                                }
                            }

                            // A lastAction of 0 or 200 hides the reward request button and
                            // disables the CPI button; any other value shows and enables them. The
                            // remove dialog repeats the same 0/200 test to choose between server
                            // and local removal.
                            if (entity.lastAction == 0 || entity.lastAction == 200) {
                                binding.tvRequestCs.setVisibility(View.GONE);
                                binding.tvOfferwallCpiConfirmRequest.setEnabled(false);
                            } else {
                                binding.tvRequestCs.setVisibility(View.VISIBLE);
                                binding.tvOfferwallCpiConfirmRequest.setEnabled(true);
                            }

                            binding.lyContainerCenter.setVisibility(View.VISIBLE);

                            // 기본은 적립을 요청하거나 완료로 버튼 구성
                            binding.tvOfferwallCpiConfirmRequest.setVisibility(View.GONE);
                            binding.tvOfferwallConfirm.setEnabled(false);
                            binding.tvOfferwallConfirm.setText(R.string.button_text_advertise_complete);

                            if (entity.status == 2) {
                                binding.tvOfferwallConfirm.setEnabled(true);
                                binding.tvOfferwallConfirm.setText(R.string.button_text_advertise_join);

                                binding.tvOfferwallCpiConfirmRequest.setVisibility(View.GONE);

                                // CPI 타입인경우 특수한 상태를 갖는다.
                                if (entity.advertiseType == 1) {

                                    // For type 1 (CPI) the confirm-install button appears. If
                                    // isInstalledPost is set, both it and the join button are
                                    // disabled and the label shows the request is in progress.
                                    binding.tvOfferwallCpiConfirmRequest.setVisibility(View.VISIBLE);
                                    binding.tvOfferwallCpiConfirmRequest.setText(R.string.btn_cpi_request_conirm);
                                    if (entity.isInstalledPost) {
                                        binding.tvOfferwallCpiConfirmRequest.setEnabled(false);
                                        binding.tvOfferwallCpiConfirmRequest.setText(R.string.btn_cpi_request_conirm_ing);

                                        binding.tvOfferwallConfirm.setEnabled(false);
                                    }
                                }

                            }

                            // Reveals the bottom buttons that applyButtonStyle hid.
                            AnimationHelper.fadeIn(binding.lyBottomBtns);
                        }
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            if (failureEntity.responseInspect) {
                                ErrorHelper.handleFailure(activity, failureEntity);
                            } else {
                                ErrorHelper.showMessageDialog(activity, failureEntity, () -> finishScreen());
                            }
                        }
                    }

                    private void finishScreen() {
                        IntentBroadcaster.sendBroadcastAction(activity, "zzal.action.offerwall.refresh");
                        finish();
                    }

                });
    }

    /**
     * 계정과 전화 관련 권한을 체크한다.
     * <p>
     * - 권한을 가지고 있다 -> 광고 식별자를 가져온다.
     * - 권한을 가지고 있지 않다 -> 권한을 요청한다.
     */
    void checkPermissions() {

        // Asks for GET_ACCOUNTS plus READ_PHONE_NUMBERS on API 26 and above, or READ_PHONE_STATE
        // below. Code 103 is shared with the settings dialog.
        String[] perms = new String[]{Manifest.permission.GET_ACCOUNTS,
                Build.VERSION.SDK_INT >= 26 ? Manifest.permission.READ_PHONE_NUMBERS
                        : Manifest.permission.READ_PHONE_STATE};

        if (!PermissionUtils.hasPermissions(this, perms)) {
            PermissionUtils.requestPermissions(this, perms, 103);
        } else {
            fetchAdvertisingId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 103 matches the code passed to the settings dialog. A result with it
        // re-runs the check, which loads the detail if permissions are now held or asks again.
        if (requestCode == 103) {
            if (isFinishing()) {
                return;
            }
            checkPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 103) {    // 계정, 전화번호 권한 요청 결과

            // A grant re-runs the full check rather than fetching directly, so the fetch happens
            // only when all requested permissions are held.
            if (PermissionUtils.isPermissionResultGranted(permissions, grantResults)) {    // 권한을 허용한 경우
                checkPermissions();
            } else {    // 권한을 거부한 경우
                PermissionUtils.showSettingsDialog(activity, R.string.permission_multiple_message, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 103, true);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == binding.lyRootContainer.getId()) {
            finish();
            return;
        }

        if (id == binding.tvOfferwallConfirm.getId()) {

            // In the done section the confirm button closes the screen instead of joining.
            if (sectionName.equals("section_done")) {
                // 닫기라서 그냥 종료
                finish();
            } else {
                if (!isFinishing()) {
                    // Joins with the advertising id stored in settings, through action type 201.
                    dispatchAction(settings.getAdvertisingId(), 201);
                }
            }

        } else if (id == binding.tvOfferwallSummary.getId()) {

            try {
                // For "Read#LINK#123" the link part is "123"; it has no "http", so the fixed board
                // base address is prefixed, while a link containing "http" is used as is.
                if (this.summary.contains("#LINK#")) {

                    // #LINK# 뒤의 링크를 연다.
                    String lastFormatActionLink = this.summary.substring(this.summary.lastIndexOf("#LINK#") + "#LINK#".length(), this.summary.length());
                    if (!lastFormatActionLink.contains("http")) {
                        lastFormatActionLink = "http://community.example/board/" + lastFormatActionLink;
                    }

                    Intent sp = new Intent(appContext, InWebBrowserActivity.class);
                    sp.putExtra("intent.param", lastFormatActionLink);
                    // CLEAR_TOP reuses an in-app browser already on the back stack instead of
                    // stacking another one.
                    sp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(sp);
                    // Passing zero for both animations opens the browser without a transition.
                    overridePendingTransition(0, 0);
                }

            } catch (Exception ex) {
                // Errors are reported to Crashlytics instead of crashing the screen.
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

        } else if (id == binding.tvOfferwallCpiConfirmRequest.getId()) {
            // The dialog stays up for requestParticipation, which dismisses it when the request
            // returns. If the package is absent, it is dismissed here and an instruction dialog
            // with a no-op action appears.
            dialogHelper.show();
            // 설치 여부를 확인한다.
            if (isPackageInstalled(entity.packageName)) {

                // 설치 요청을 수행한다.
                requestParticipation(settings.getAdvertisingId());


            } else {
                dialogHelper.dismiss();

                DialogHelper.createTextDialog(this, getString(R.string.request_cpi_advertise), () -> doNothing()).show();

            }

        } else if (id == binding.tvRequestCs.getId()) {
            // 적립 요청
            if (entity == null) {
                if (AppConfig.loggable) {
                    Log.e(AppConfig.appNameUpper, "ProductDetailActivity -> 적립 확인 요청 -> mResponseEntity is null");
                }
                Toast.makeText(activity, R.string.not_exists_advertise, Toast.LENGTH_SHORT).show();
            } else {

                // A missing firstParticipateTime means the ad was never joined. Otherwise type 6
                // waits 24 hours and other types 40 minutes: a first join at 10:00 allows a
                // non-type-6 request from 10:40.
                if (entity.firstParticipateTime != null) {

                    if (entity.advertiseType == 6) {
                        if (new DateTime().getMillis() >= entity.firstParticipateTime.plusHours(24).getMillis()) {
                            ContactRewardActivity.launch(activity, entity);
                        } else {
                            DialogHelper.createMessageDialog(activity, R.string.offerwall_request_cs_not_yet_follow_alert_message).show();
                        }

                    } else {

                        if (new DateTime().getMillis() >= entity.firstParticipateTime.plusMinutes(40).getMillis()) {
                            ContactRewardActivity.launch(activity, entity);
                        } else {
                            DialogHelper.createMessageDialog(activity, R.string.offerwall_request_cs_not_yet_alert_message).show();
                        }

                    }

                } else {
                    // 광고 자체를 참여하지 않았다.
                    DialogHelper.createMessageDialog(activity, R.string.offerwall_request_cs_not_join_alert_message).show();

                }
            }
        } else if (id == binding.tvRequestRemoveOrComplete.getId()) {

            // 광고 제거 로직
            DialogHelper.createTwoButtonTextDialog(activity, getString(R.string.offerwall_request_advertise_remove_alert_message), new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {

                }

                // Removal runs from onNegative; onPositive leaves the screen as is.
                @Override
                public void onNegative() {
                    // 서버에서 처리할 광고인 경우
                    if (entity.lastAction != 0 && entity.lastAction != 200) {

                        requestRemoveAdvertise();
                    } else {
                        removeLocalAdvertise();
                    }
                }
            }).show();

        }


    }
}
