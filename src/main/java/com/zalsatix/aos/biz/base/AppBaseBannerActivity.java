/*
 * Loads an advertising banner for a screen, shows it with Glide and opens its landing address when
 * it is tapped. A subclass calls loadBanner with a BannerType. The server response is stored in
 * bannerResponse and checked by isBannerAvailable. If the server data is incomplete, or the
 * request fails without needing an error check, the response is filled from remote-config content
 * instead. showBanner then loads the image and attaches the click path: checkAdIdThenOpen, then
 * handleBannerAction, then the click report, then openLandingUrl. bannerResponse, fromLocalBanner
 * and currentBannerType are shared across these steps, and onCreate must run before loadBanner
 * because the fallback reads the config fields.
 */
package com.zalsatix.aos.biz.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.network.request.advertising.AdvertisingActionRequest;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingBannerResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.AdvertisingClickResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DeviceUtils;
import com.zalsatix.library.support.util.WebBrowserUtil;

import app.api.AdvertisingApi;
import app.core.AdIdHelper;
import app.core.DeviceRegistration;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;

import config.BannerInfo;
import config.PopupInfo;

/**
 * Subclasses provide a layout holding iv_banner_content and ly_banner_container, or pass the
 * container in through setBannerContainer.
 */
public abstract class AppBaseBannerActivity extends AppBaseActivity {

    private ImageView bannerImageView;
    private RelativeLayout bannerContainer;

    /**
     * Set by loadBanner and read on click, so a tap reports the type of the most recent load.
     */
    private BannerType currentBannerType;
    /**
     * Holds either the server response or, on fallback, an object whose fields were overwritten
     * with config values.
     */
    protected AdvertisingBannerResponse bannerResponse;
    private Intent landingIntent;

    /**
     * True when the shown content came from remote config. Those paths always blank advertiseID,
     * so a tap skips the ad id fetch and the click report and opens the address directly.
     */
    private boolean fromLocalBanner;
    /**
     * Filled in onCreate and read only by the fallback branches of loadBanner.
     */
    PopupInfo mainBannerInfo;
    BannerInfo subBannerInfo;

    /**
     * Every type needs a background colour and a landing address. MAIN also needs both imageUrl
     * and popupImageUrl. Other types pass with an empty imageUrl, and showBanner then ends up with
     * Glide's error drawable.
     */
    private boolean isBannerAvailable(final BannerType type) {

        if (bannerResponse == null) {
            return false;
        }
        if (TextUtils.isEmpty(bannerResponse.backgroundColor) || TextUtils.isEmpty(bannerResponse.landingUrl)) {
            return false;
        }

        // 팝업 배너는 이미지 존재여부 필요
        if (type == BannerType.MAIN && (TextUtils.isEmpty(bannerResponse.imageUrl) || TextUtils.isEmpty(bannerResponse.popupImageUrl))) {
            return false;
        }

        return true;
    }

    /**
     * The tapped view is ignored; the stored type decides the action.
     */
    private void onBannerClick(final View view) {

        checkAdIdThenOpen(currentBannerType);
    }

    /**
     * WebBrowserUtil.getOverrideUrlType picks the branch, and each branch except 3 stores the
     * intent it builds in landingIntent. Case 4 and the default build the same ACTION_VIEW intent.
     * They differ only in that case 4 catches ActivityNotFoundException while the default catches
     * any Exception.
     */
    private void openLandingUrl() {

        final int overrideType = WebBrowserUtil.getOverrideUrlType(bannerResponse.landingUrl);
        switch (overrideType) {
            case 1: {
                final Uri uri = Uri.parse(bannerResponse.landingUrl);
                if (uri != null) {
                    landingIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivityWithTransition(landingIntent, AppConfig.TransitionAnimations.noTransition);
                }
            }
            break;
            case 2: {
                Intent intent = null;

                try {
                    // Clearing the component and selector and adding CATEGORY_BROWSABLE means that
                    // only activities declaring themselves browsable can receive this parsed
                    // intent: URI.
                    landingIntent = Intent.parseUri(bannerResponse.landingUrl, Intent.URI_INTENT_SCHEME);
                    landingIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    landingIntent.setComponent(null);
                    landingIntent.setSelector(null);

                    intent = getPackageManager().getLaunchIntentForPackage(landingIntent.getPackage());

                    if (intent == null) {
                        final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + landingIntent.getPackage()));

                        startActivity(marketIntent);
                        overridePendingTransition(0, 0);
                    } else {
                        startActivity(landingIntent);
                        overridePendingTransition(0, 0);
                    }
                } catch (ActivityNotFoundException e) {
                    if (intent != null) {
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            break;
            case 3:
                // 처리하지 않음
                break;
            case 4: {
                try {
                    landingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.landingUrl));
                    startActivity(landingIntent);
                    overridePendingTransition(0, 0);
                } catch (ActivityNotFoundException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            break;
            default: {
                try {
                    landingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerResponse.landingUrl));
                    startActivity(landingIntent);
                    overridePendingTransition(0, 0);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            break;
        }
    }

    /**
     * The AdIdHelper result is not used here; fetching it only gates handleBannerAction. On
     * failure nothing happens, so the tap is dropped. isFinishing is checked because the callback
     * may arrive after the screen has closed.
     */
    protected void checkAdIdThenOpen(BannerType type) {

        if (fromLocalBanner && TextUtils.isEmpty(bannerResponse.advertiseID)) {
            if (!isFinishing()) {
                openLandingUrl();
            }
            return;
        }

        new AdIdHelper(this, false).fetchAdId(new AdIdHelper.AdIdCallback() {

            @Override
            public void onSuccess(String adid) {
                if (!isFinishing()) {
                    handleBannerAction(type);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * The request uses the user key and the numeric type code. Both callbacks run handling only
     * while the activity is not finishing.
     */
    protected void loadBanner(final BannerType bannerType) {

        this.currentBannerType = bannerType;

        AdvertisingApi.fetchBanners(settings.getUserKey(), bannerType.getBannerType(), new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handleResponse((AdvertisingBannerResponse) entity);
            }

            public void handleResponse(final AdvertisingBannerResponse response) {
                if (isFinishing()) {
                    return;
                }

                // The response is stored before validation, so the fallback branches overwrite
                // fields of this same object.
                bannerResponse = response;

                // 서버에서 받은 데이터값 삽입
                if (isBannerAvailable(bannerType)) {
                    fromLocalBanner = false;
                    showBanner(bannerResponse);

                } else if (bannerType.getBannerType() == 4) {

                    if (!TextUtils.isEmpty(mainBannerInfo.imageUrl)
                            && !TextUtils.isEmpty(mainBannerInfo.popupImageUrl)
                            && !TextUtils.isEmpty(mainBannerInfo.bgColor)
                            && !TextUtils.isEmpty(mainBannerInfo.url)) {
                        fromLocalBanner = true;
                        bannerResponse.advertiseID = "";
                        bannerResponse.imageUrl = mainBannerInfo.imageUrl;
                        bannerResponse.popupImageUrl = mainBannerInfo.popupImageUrl;
                        bannerResponse.backgroundColor = mainBannerInfo.bgColor;
                        bannerResponse.landingUrl = mainBannerInfo.url;
                        showBanner(bannerResponse);
                    }
                } else {

                    if (!TextUtils.isEmpty(subBannerInfo.imageUrl)
                            && !TextUtils.isEmpty(subBannerInfo.bgColor)
                            && !TextUtils.isEmpty(subBannerInfo.url)) {
                        fromLocalBanner = true;
                        bannerResponse.advertiseID = "";
                        bannerResponse.imageUrl = subBannerInfo.imageUrl;
                        bannerResponse.popupImageUrl = "";
                        bannerResponse.backgroundColor = subBannerInfo.bgColor;
                        bannerResponse.landingUrl = subBannerInfo.url;
                        showBanner(bannerResponse);
                    }
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (isFinishing()) {
                    return;
                }

                // 오류체크하도록
                if (error.responseInspect) {
                    ErrorHelper.handleFailure(activity, error);

                } else {
                    // A fresh object is created because a failure carries no banner data to
                    // overwrite.
                    bannerResponse = new AdvertisingBannerResponse();

                    // response data(x) 이더라도, config(O) 이면 해당값이 주어지게 구현
                    if (bannerType.getBannerType() == 4) {

                        if (!TextUtils.isEmpty(mainBannerInfo.imageUrl)
                                && !TextUtils.isEmpty(mainBannerInfo.popupImageUrl)
                                && !TextUtils.isEmpty(mainBannerInfo.bgColor)
                                && !TextUtils.isEmpty(mainBannerInfo.url)) {
                            fromLocalBanner = true;
                            bannerResponse.advertiseID = "";
                            bannerResponse.imageUrl = mainBannerInfo.imageUrl;
                            bannerResponse.popupImageUrl = mainBannerInfo.popupImageUrl;
                            bannerResponse.backgroundColor = mainBannerInfo.bgColor;
                            bannerResponse.landingUrl = mainBannerInfo.url;
                            showBanner(bannerResponse);
                        }

                    } else {

                        if (!TextUtils.isEmpty(subBannerInfo.imageUrl)
                                && !TextUtils.isEmpty(subBannerInfo.bgColor)
                                && !TextUtils.isEmpty(subBannerInfo.url)) {
                            fromLocalBanner = true;
                            bannerResponse.advertiseID = "";
                            bannerResponse.imageUrl = subBannerInfo.imageUrl;
                            bannerResponse.popupImageUrl = "";
                            bannerResponse.backgroundColor = subBannerInfo.bgColor;
                            bannerResponse.landingUrl = subBannerInfo.url;
                            showBanner(bannerResponse);
                        }

                    }
                }
            }
        });
    }

    /**
     * Repeats the local-banner check because subclasses may call this directly. For server banners
     * the landing address opens only after the click report succeeds. If the report fails, the tap
     * has no visible effect.
     */
    protected void handleBannerAction(BannerType type) {

        if (fromLocalBanner && TextUtils.isEmpty(bannerResponse.advertiseID)) {
            if (!isFinishing()) {
                openLandingUrl();
            }
            return;
        }

        if (!fromLocalBanner) {
            // The report sends the user key, the banner's advertiseID, the type's action code, the
            // device id, the connection type name, the client info, the device accounts and the
            // stored advertising id.
            AdvertisingApi.postBannerAction(
                    new AdvertisingActionRequest(
                            settings.getUserKey()
                            , bannerResponse.advertiseID
                            , type.getBannerAction()
                            , DeviceRegistration.getDeviceId(this)
                            , DeviceUtils.getConnectivityTypeName(this)
                            , settings.getClientInfo()
                            , DeviceUtils.getDeviceAccounts(this)
                            , settings.getAdvertisingId()
                    ), new ConveyResponse() {

                        @Override
                        public void onSuccess(ConveyResponseEntity entity) {
                            handleResponse((AdvertisingClickResponse) entity);
                        }

                        public void handleResponse(AdvertisingClickResponse response) {
                            if (!isFinishing()) {
                                openLandingUrl();
                            }
                        }

                        @Override
                        public void onFailure(ConveyFailureEntity error) {
                        }
                    });
        }
    }

    /**
     * Only large and xlarge screen layouts are changed. Their height becomes 300 raw pixels,
     * because LayoutParams.height is in px. The banner must already have layout params, or
     * getLayoutParams returns null.
     */
    protected void adjustBannerHeight(final ViewGroup banner) {

        final Configuration config = getResources().getConfiguration();
        final int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            final ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.height = 300;
            banner.setLayoutParams(params);
        }
    }

    /**
     * Does nothing when either banner view is missing from the layout. Both listeners return
     * false, so Glide still sets the loaded drawable, or sub_bn_img_000 after a failure.
     */
    public void showBanner(AdvertisingBannerResponse response) {
        if(getBannerImageView() == null || getBannerContainer() == null){
            return;
        }

        Glide.with(this).load(response.imageUrl).error(R.drawable.sub_bn_img_000).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (!isFinishing()) {
                    // After a failed load, a fixed colour is shown and taps are disabled.
                    getBannerImageView().setBackgroundColor(Color.parseColor("#94e3d7"));
                    getBannerImageView().setClickable(false);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (!isFinishing()) {
                    try {
                        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on
                        // anything else. That exception is only recorded, and the banner stays
                        // clickable.
                        getBannerImageView().setBackgroundColor(Color.parseColor(response.backgroundColor));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    getBannerImageView().setClickable(true);
                }
                return false;
            }
        }).into(getBannerImageView());

        // setOnClickListener also makes the view clickable, so a tap before Glide reports back
        // still reaches onBannerClick.
        getBannerImageView().setOnClickListener(view -> onBannerClick(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both are read here so that loadBanner's fallback can use them. Subclasses must call
        // super.onCreate before loading a banner.
        mainBannerInfo = RemoteConfigLoader.getServiceRemoteConfig().mainBannerContent;
        subBannerInfo = RemoteConfigLoader.getServiceRemoteConfig().subBannerContent;
    }

    @Override
    protected void onResume() {
        // The container is made unclickable on each resume, leaving taps to the image view's
        // listener.
        if (getBannerContainer() != null) {
            getBannerContainer().setClickable(false);
        }

        super.onResume();
    }

    /**
     * The lookup result is cached. A missing id yields null, and the next call searches again.
     */
    public ImageView getBannerImageView() {
        if (bannerImageView == null)
            bannerImageView = findViewById(R.id.iv_banner_content);
        return bannerImageView;
    }

    public RelativeLayout getBannerContainer() {
        if (bannerContainer == null)
            bannerContainer = findViewById(R.id.ly_banner_container);
        return bannerContainer;
    }

    /** The screens that hold their binding hand the container over instead of the lookup. */
    public void setBannerContainer(RelativeLayout container) {
        // Once set, getBannerContainer returns this value without a lookup. Passing null makes the
        // next call search by id again.
        bannerContainer = container;
    }
}
