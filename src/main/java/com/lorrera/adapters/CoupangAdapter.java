/*
 * Connects a Coupang ads placement to the mediation layer. The constructor turns the adType string
 * into a numeric mAdType code and marks reward-video units. load() then picks a path from its
 * extra string: native and reward video go to loadNativeAd(), interstitials build an AdsViewModel
 * wired to an a_2 object, "ENDING" is refused, and anything else builds an AdsBannerView. Each
 * path creates a model, observes it through mContext cast to LifecycleOwner, binds it, and only
 * then calls loadAdData(). Results reach mediationAdListener through that observer, so
 * setAdListner must be called before load for callbacks to arrive.
 */
package com.lorrera.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import c6.c_2;
import c6.d_2;

import com.coupang.ads.AdsException;
import com.coupang.ads.custom.AdsNativeView;
import com.coupang.ads.custom.AdsPlacementLayout;
import com.coupang.ads.custom.AdsProductLayout;
import com.coupang.ads.view.banner.AdsBannerView;
import com.coupang.ads.viewmodels.AdsRequest;
import com.coupang.ads.viewmodels.AdsViewModel;
import com.lorrera.manager.LogPrint;
import com.lorrera.manager.MediationAdListener;
import com.lorrera.sdk.CommonUtils;
import com.lorrera.sdk.R;

import ads.bridge.a_2;
import ads.bridge.b_2;

public class CoupangAdapter extends AdapterObject {
    private final Context mContext;
    private final String mUnitId;
    private AdsBannerView mAdView = null;
    private MediationAdListener mediationAdListener;
    /**
     * Passed to CommonUtils.sendAdSDKImpression when a banner or native load succeeds and when an
     * interstitial is shown.
     */
    private final String mScriptNo;
    private AdsViewModel adsViewModel;
    /**
     * Set only in the constructor; when true, isLoaded() reports isRewardAdLoaded instead of the
     * interstitial state.
     */
    private boolean isRewardAd = false;
    private boolean isRewardAdLoaded = false;
    /**
     * Created only in the interstitial branch of load(); native, reward and banner loads leave it
     * null, which makes show() return false.
     */
    private a_2 adsInterstitial = null;

    public CoupangAdapter(
            Context context,
            String clientKey,
            String adSpace,
            String placementID,
            String adType,
            String bgColor,
            boolean isTestMode,
            boolean autoBanner,
            String scriptNo
    ) {
        super(clientKey, adSpace, placementID, adType, null, isTestMode, autoBanner);
        mUnitId = placementID;
        mContext = context;
        mScriptNo = scriptNo;

        // Types matched by none of these branches, REWARD_VIDEO included, leave mAdType unchanged
        // here.
        if (adType.equals("INTERSTITIAL")) { //전면광고
            mAdType = 300;
        } else if (adType.equals("BANNER_320x50") || adType.equals("BANNER_320x100")) {
            mAdType = 200;
        } else if (adType.equals("BANNER_300x250")) {
            mAdType = 202;
        }

        if (adType.equals("REWARD_VIDEO")) {
            isRewardAd = true;
            isRewardAdLoaded = false;
        }
    }

    /**
     * 광고를 삭제및 메모리를 해저한다.
     */
    @Override
    public void destroy() {
        super.destroy();
        // adsViewModel and mAdView are cleared before d(null) runs. They are therefore released
        // even when adsInterstitial is null and that call throws, which happens for
        // non-interstitial units; the exception is only logged.
        try {
            adsViewModel = null;
            mAdView = null;
            adsInterstitial.d(null);
            adsInterstitial = null;
        } catch (Exception e) {
            LogPrint.d("[CoupangAdapter] " + e.getLocalizedMessage());
        }
    }

    /**
     * 이 구현이 광고 네트워크 SDK 광고 보기 개체를 반환해야 하는 경우 true를 반환합니다.
     */
    @Override
    public boolean canUseNativeAdView() {
        return true;
    }

    /**
     * 광고 컨트롤러에 표시할 수 있는 광고 네트워크 SDK 광고 객체를 반환합니다.
     */
    @Override
    public Object getAdView() {
        return mAdView;
    }

    /**
     * A banner-only adapter reports false here, because it has no interstitial object and is not a
     * reward unit.
     */
    @Override
    public boolean isLoaded() {
        if (isRewardAd)
            return isRewardAdLoaded;
        return adsInterstitial != null && adsInterstitial.g();
    }

    /**
     * 광고를 로드합니다. 배너, 인터스티셜 광고의 경우 광고가 iLoaded()를 사용하여 로드되었는지 계속 확인해야 합니다.
     */
    @Override
    public void load(String extra) {
        super.load(extra);
        // The path is chosen by extra, not by the constructor's adType. REWARD_VIDEO shares the
        // native path, so reward readiness comes from the native observer.
        if (TextUtils.equals(extra, "NATIVE_AD") || TextUtils.equals(extra, "REWARD_VIDEO")) {
            loadNativeAd();
            return;
        }
        if (TextUtils.equals(extra, "INTERSTITIAL") || TextUtils.equals(extra, "INTERSTITIAL_POPUP")) {
            adsViewModel = new AdsViewModel(new AdsRequest(mUnitId, c6.a_2.INTERSTITIAL, c_2.AUTO, "mobwithsdk_interstitial", "mobwithsdk_interstitial", "mobwithsdk_interstitial"));
            // mContext must implement LifecycleOwner, or this cast throws ClassCastException; the
            // same holds for every other observe or bind call in this class.
            adsViewModel.observeJava((LifecycleOwner) mContext, result -> {
                // A load counts as successful only when the result is non-null and c() returns
                // true. A null result takes the failure branch with a fixed message.
                if (result != null && result.c()) {
                    if (mediationAdListener != null)
                        mediationAdListener.onAdLoaded();
                } else {
                    if (mediationAdListener != null)
                        mediationAdListener.onAdFailedToLoad("광고를 불러오는데 실패하였습니다.");
                }
            });

            adsInterstitial = new a_2();
            // Display, dismiss and click events are forwarded as onAdDisplayed, onAdClosed and
            // onAdClicked.
            adsInterstitial.d(new b_2() {
                @Override
                public void onAdShowed() {
                    if (mediationAdListener != null)
                        mediationAdListener.onAdDisplayed();
                }

                @Override
                public void onAdDismissed() {
                    if (mediationAdListener != null)
                        mediationAdListener.onAdClosed();
                }

                @Override
                public boolean onClick(d_2 clickData) {
                    if (mediationAdListener != null)
                        mediationAdListener.onAdClicked();
                    return false;
                }

                @Override
                public void onAdFailedToShow(AdsException e) {
                    // Show failures reach the listener as onAdFailedToLoad, carrying the
                    // exception's message.
                    if (mediationAdListener != null)
                        mediationAdListener.onAdFailedToLoad(e.getLocalizedMessage());
                }
            });

            // a(adsViewModel) runs before loadAdData(), so the model is observed and attached
            // before any data is requested.
            adsInterstitial.a(adsViewModel);
            adsViewModel.loadAdData();
            return;
        }

        // No model or view is created, so getAdView() keeps returning whatever an earlier banner
        // load left.
        if (TextUtils.equals(extra, "ENDING")) {
            if (mediationAdListener != null)
                mediationAdListener.onAdFailedToLoad("해당 DSP에서는 지원하지 않는 기능 입니다.");
            return;
        }

        //배너광고 로드처리
        c6.a_2 adSize = c6.a_2._320x50;
        // TextUtils.equals tolerates null. A null extra, "BANNER_320x50" or any other unmatched
        // string keeps the _320x50 default, while "BANNER_300x250" and "BANNER_320x100" select
        // their own values.
        if (TextUtils.equals(extra, "BANNER_300x250"))
            adSize = c6.a_2._300x250;
        else if (TextUtils.equals(extra, "BANNER_320x100"))
            adSize = c6.a_2._320x100;

        // A fresh view replaces mAdView on every banner load, and getAdView() returns only the
        // latest one.
        mAdView = new AdsBannerView(mContext);
        mAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        adsViewModel = new AdsViewModel(new AdsRequest(mUnitId, adSize, c_2.AUTO, "mobwithsdk_banner", "mobwithsdk_banner", "mobwithsdk_banner"));
        adsViewModel.observeJava((LifecycleOwner) mContext, result -> {
            if (result != null && result.c()) {
                if (mediationAdListener != null)
                    mediationAdListener.onAdLoaded();

                // Banner impressions are sent when the load succeeds, not when the view is
                // displayed.
                CommonUtils.sendAdSDKImpression(mContext, mScriptNo, "COUPANGSDK");
            } else {
                // Unlike the interstitial path, this message includes result.toString(), or
                // "result is null" when the result is missing.
                if (mediationAdListener != null)
                    mediationAdListener.onAdFailedToLoad("광고 로딩을 실패하였습니다. \n" + (result != null ? result.toString() : "result is null"));
            }
        });

        // The banner view is bound with the same lifecycle owner before loadAdData(), so it is
        // attached when data arrives.
        mAdView.b((LifecycleOwner) mContext, adsViewModel);
        adsViewModel.loadAdData();
    }

    @Override
    public void loadNativeAd() {
        // The native view is built and placed into the container first, so it exists before the
        // model is bound to it.
        AdsNativeView adsNativeView = makeNativeAdView();
        adsViewModel = new AdsViewModel(new AdsRequest(mUnitId, c6.a_2.NATIVE, c_2.AUTO, "mobwithsdk_native_adview", "mobwithsdk_native_adview", a6.a_2.o.a()));
        adsViewModel.observeJava((LifecycleOwner) mContext, result -> {
            if (result != null && result.c()) {
                // Nothing in this class sets the flag back to false after this, so once a reward
                // load succeeds, isLoaded() stays true. A failed load leaves the flag unchanged.
                if (isRewardAd)
                    isRewardAdLoaded = true;

                if (mediationAdListener != null)
                    mediationAdListener.onAdLoaded();

                CommonUtils.sendAdSDKImpression(mContext, mScriptNo, "COUPANGSDK");
            } else {
                // The result detail goes only to the log; the listener receives a fixed message.
                LogPrint.d("[CoupangAdapter] " + ((result != null ? result.toString() : "result is null")));
                if (mediationAdListener != null)
                    mediationAdListener.onAdFailedToLoad("광고를 불러오는데 실패하였습니다.");
            }
        });

        adsNativeView.bindViewModel((LifecycleOwner) mContext, adsViewModel);
        adsViewModel.loadAdData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 광고 컨트롤러에 광고 이벤트 콜백을 전파할 수 있는 광고 이벤트 수신기를 설정합니다.
     */
    @Override
    public void setAdListner(MediationAdListener mediationAdListener) {
        this.mediationAdListener = mediationAdListener;
    }

    /**
     * Returns false before any interstitial load, after destroy(), or when mContext is not an
     * Activity. Otherwise it calls e(mContext), sends an impression and returns true.
     */
    @Override
    public boolean show() {
        if (adsInterstitial == null)
            return false;

        if (mContext instanceof Activity) {
            adsInterstitial.e(mContext);
            CommonUtils.sendAdSDKImpression(mContext, mScriptNo, "COUPANGSDK");
            return true;
        }

        return false;
    }

    private AdsNativeView makeNativeAdView() {
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // wrapping below sets new ones.
        View adView = View.inflate(mContext, mAdViewItem.mViewLayoutID, null);

        View imgVw = adView.findViewById(R.id.img_mark);
        if (imgVw != null)
            imgVw.setVisibility(View.GONE);

        //어댑터에 따라 다른 View를 넣는다. 실제 Adapter는 AdsNativeView, AdsProductLayout, AdsPlacementLayout이 들어가도록 되어있으므로 이곳에서 객체를 생성하여 넣는다.
        View adInfoIcon = adView.findViewById(mAdViewItem.mInfoLogoImageViewID);
        View adIcon = adView.findViewById(mAdViewItem.mADLogoImageViewID);
        View title = adView.findViewById(mAdViewItem.mTitleViewID);
        View desc = adView.findViewById(mAdViewItem.mDescViewID);
        View image = adView.findViewById(mAdViewItem.mADImageViewID);
        View gotoAd = adView.findViewById(mAdViewItem.mGotoSiteViewID);

        AdsNativeView adsNativeView = null;
        // A layout whose root is already an AdsNativeView is used directly. Any other root is
        // wrapped in a new AdsNativeView, and both fill their parent.
        if (adView instanceof AdsNativeView)
            adsNativeView = (AdsNativeView) adView;
        else {
            adsNativeView = new AdsNativeView(mContext);
            adsNativeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adsNativeView.addView(adView);
        }

        // The container is cleared first, so it holds only the newest native view. Without a
        // container, the view is built but not attached here.
        if (mAdViewItem.mContainerView != null) {
            if (mAdViewItem.mContainerView.getChildCount() > 0)
                mAdViewItem.mContainerView.removeAllViews();

            mAdViewItem.mContainerView.addView(adsNativeView);
        }

        // Each optional view is registered only when it has the expected widget type; a view of
        // the wrong type is hidden instead. The desc view is registered as the price view.
        AdsProductLayout.Builder productLayoutBuider = new AdsProductLayout.Builder();
        if (title != null) {
            if (title instanceof TextView) {
                title.setVisibility(View.VISIBLE);
                productLayoutBuider.setTitleView((TextView) title);
            } else
                title.setVisibility(View.GONE);
        }

        if (image != null) {
            if (image instanceof ImageView) {
                image.setVisibility(View.VISIBLE);
                productLayoutBuider.setMainImageView((ImageView) image);
            } else
                image.setVisibility(View.GONE);
        }

        if (desc != null) {
            if (desc instanceof TextView) {
                desc.setVisibility(View.VISIBLE);
                productLayoutBuider.setPriceView((TextView) desc);
            } else
                desc.setVisibility(View.GONE);
        }

        // Any View type is accepted as the call-to-action, so it gets no type check and is never
        // hidden.
        if (gotoAd != null)
            productLayoutBuider.setCallToActionView(gotoAd);

        // The logo and ads-info icons follow the same rule: ImageViews are registered and shown,
        // anything else is hidden.
        AdsPlacementLayout.Builder adsPlacementBuilder = new AdsPlacementLayout.Builder();
        if (adIcon != null) {
            if (adIcon instanceof ImageView) {
                adIcon.setVisibility(View.VISIBLE);
                adsPlacementBuilder.setLogoView((ImageView) adIcon);
            } else
                adIcon.setVisibility(View.GONE);
        }

        if (adInfoIcon != null) {
            if (adInfoIcon instanceof ImageView) {
                adInfoIcon.setVisibility(View.VISIBLE);
                adsPlacementBuilder.setAdsInfoView((ImageView) adInfoIcon);
            } else
                adInfoIcon.setVisibility(View.GONE);
        }

        // The product layout is nested inside the placement layout, which is set on the native
        // view that loadNativeAd binds.
        adsPlacementBuilder.setProductLayout(productLayoutBuider.build());
        adsNativeView.setAdsPlacementLayout(adsPlacementBuilder.build());

        return adsNativeView;
    }

}
