/*
 * Checks whether the host's target ID appears in the user's wish list. setupView loads a list page
 * into a hidden WebView; the page is chosen by the host's ZzimType, with its URL taken from remote
 * config. When the page finishes, the matching script sends its text to the bridge, and the
 * matching hook looks for the ID. A found ID goes to completeRequest, which submits the
 * advertisement. A missing ID or a redirect to the login page moves the host to page 3, and empty
 * text shows an error dialog that closes the host.
 */
package naver.store;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ZzimType;

import java.util.List;

import app.core.DialogHelper;
import app.core.RemoteConfigLoader;

public class ZZimFragment extends BaseStoreFragment {

    public static final String TAG = "f";

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);

        if (AppConfig.loggable)
            Log.i(AppConfig.appNameUpper, TAG + "=> onPageFinished() -> { url:  " + url + ", ZZimType(): " + mainActivity.getZzimType() + " }");

        // The list redirected to the login page, so the check stops at page 3 without injecting a
        // script.
        if (url.contains("https://nid.naver.com/nidlogin")) {
            setResultCode(3);
            return;
        }

        if (mainActivity.getZzimType() == ZzimType.STORE_ZZIM) {
            loadStoreZZimScript();
        } else if (mainActivity.getZzimType() == ZzimType.STORE_ZZIM_N_SUBSCRIBE) {
            loadSubscribeScript();
        } else if (mainActivity.getZzimType() == ZzimType.PRODUCT_ZZIM) {
            loadProductZZimScript();
        } else {
            // For any other type no check runs, and the host's landing URL is loaded instead.
            loadUrl(mainActivity.getLandingUrl());
        }

    }

    /** 구독희망 스토어 목록 */
    private String getSubscribeUrl() {
        // Each list URL is read from remote config at call time rather than kept.
        String url = RemoteConfigLoader.getServiceRemoteConfig().naverZZim.subscribeUrl;
        if (AppConfig.loggable) Log.d(getLogTag(), "subscribeUrl --> " + url);

        return url;
    }

    /** 찜 한 상품 목록 */
    private String getProductsUrl() {

        String url = RemoteConfigLoader.getServiceRemoteConfig().naverZZim.productsUrl;
        if (AppConfig.loggable) Log.d(getLogTag(), "ProductsUrl --> " + url);

        return url;
    }

    /** 'Store찜' 목록 */
    private String getStoresUrl() {

        String url = RemoteConfigLoader.getServiceRemoteConfig().naverZZim.storesUrl;
        if (AppConfig.loggable) Log.d(getLogTag(), "StoresUrl --> " + url);

        return url;
    }

    @Override
    public void onProductZZimCheck(String response) {
        // 예외 처리
        if (TextUtils.isEmpty(response)) {
            DialogHelper.createTextDialog(hostActivity, hostActivity.getString(R.string.warning_message_common_error), new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    hostActivity.finish();

                }
            }).show();

            return;
        }

        // A plain substring test on the raw page text with no parsing, so the ID only has to
        // appear somewhere in it.
        boolean isContains = response.contains(mainActivity.getZzimId());
        if (AppConfig.loggable) Log.d(TAG, "onProductZZimCheckListener --> { ZZimID: " + mainActivity.getZzimId() + ", isContains:" + isContains + " }");
        if (isContains) {
            completeRequest();
        } else {
            setResultCode(3);
        }
    }

    @Override
    public void onSubscribeCheck(String response) {
        // 예외 처리
        if (TextUtils.isEmpty(response)) {
            DialogHelper.createTextDialog(hostActivity, hostActivity.getString(R.string.warning_message_common_error), new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    hostActivity.finish();

                }
            }).show();

            return;
        }

        boolean isSubscribe = false;
        // Unlike the other two checks, this text is parsed as a JSON array of store entries.
        final ZZimStoreModel nvSubscribeListModel = new ZZimStoreModel(response);
        // the model has no items when the list is empty or could not be parsed
        List items = nvSubscribeListModel.getItems();
        if (items != null) {
            for (Object obj : items) {
                ZZimStoreModel.ZZimStoreItem temp = (ZZimStoreModel.ZZimStoreItem)obj;
                if (AppConfig.loggable) Log.d(AppConfig.appNameUpper, "StoreId:" + temp.getStoreId() + "[" + mainActivity.getZzimId() + "], newYN:" + temp.isNewsYn());
                // IDs are compared ignoring case, and the first match decides. For example, an
                // entry with storeId ABC and newsYN false fails for ID abc even if a later entry
                // matches.
                if (temp.getStoreId().equalsIgnoreCase(mainActivity.getZzimId())) {
                    isSubscribe = temp.isNewsYn();
                    break;
                }
            }
        }

        // Only a listed store with newsYN true counts. A missing store, null items or newsYN false
        // all end at page 3.
        if (isSubscribe) {
            completeRequest();
        } else {
            setResultCode(3);
        }

    }

    @Override
    public void onStoreZZimCheck(String response) {
        // 예외 처리
        if (TextUtils.isEmpty(response)) {
            DialogHelper.createTextDialog(hostActivity, hostActivity.getString(R.string.warning_message_common_error), new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    hostActivity.finish();

                }
            }).show();

            return;
        }

        boolean isContains = response.contains(mainActivity.getZzimId());
        if (AppConfig.loggable) Log.d(TAG, "onStoreZZimCheckListListener --> { ZZimID: " + mainActivity.getZzimId() + ", isContains:" + isContains + " }");
        if (isContains) {
            completeRequest();
        } else {
            setResultCode(3);
        }
    }

    @Override
    public void setupView() {
        super.setupView();
        // Hidden so the list page is read by the script and not shown to the user.
        binding.webviewNaverStore.setVisibility(View.INVISIBLE);
        if (AppConfig.loggable)
            Log.i(AppConfig.appNameUpper, TAG + "=> setView() -> LandingUrl():  " + getLandingUrl());
        loadUrl(getLandingUrl());
    }

    void loadProductZZimScript() {
        loadUrlDelayed("javascript:(function(){" +
                "javascript:window.naver_store.getProductZZimListInterface(document.body.innerText);" +
                "})();", 0);
    }

    final void loadSubscribeScript() {
        loadUrlDelayed("javascript:(function(){" +
                "javascript:window.naver_store.getStoreSubscribeCheckListListener(document.body.innerText);" +
                "})();", 0);
    }

    final void loadStoreZZimScript() {
        loadUrlDelayed("javascript:(function(){" +
                "javascript:window.naver_store.getStoreZZimListInterface(document.body.innerText);" +
                "})();", 0);
    }

    /**
     * Picks the list URL for the host's ZzimType. Any other type falls back to the host's landing
     * URL, the same one onPageFinished loads.
     */
    final String getLandingUrl() {
        String url = null;

        if (mainActivity.getZzimType() == ZzimType.PRODUCT_ZZIM) {
            url = getProductsUrl();
        } else if (mainActivity.getZzimType() == ZzimType.STORE_ZZIM) {
            url = getStoresUrl();
        } else if (mainActivity.getZzimType() == ZzimType.STORE_ZZIM_N_SUBSCRIBE) {
            url = getSubscribeUrl();
        } else {
            url = mainActivity.getLandingUrl();
        }

        return url;
    }

    public void completeRequest() {
        boolean complete = false;
        // On page 6, a found ID passes only on a first visit, which submits with 3. A repeat visit
        // moves to page 3 without submitting. From any other page, it submits with 1.
        if (mainActivity.getCurrentPage() == 6) {
            if (mainActivity.isFirstVisit()) {
                complete = true;
                if (AppConfig.loggable) Log.d(TAG, "requestComplete --> 이미참여");
            } else {
                if (AppConfig.loggable) Log.d(TAG, "requestComplete --> 이미참여(참여이력있음)");
                setResultCode(3);
                return;
            }
        }

        mainActivity.submitAdvertise(complete ? 3 : 1);
    }

}
