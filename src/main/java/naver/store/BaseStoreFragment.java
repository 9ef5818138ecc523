/*
 * Hosts a WebView inside an NVStoreMainActivity and turns what its pages report into callbacks
 * that subclasses override. setupView makes the current fragment the target of page events. The
 * page client then forwards resource loads and finished pages to it. The JsBridge lets injected
 * scripts hand page text back. The chrome client silently handles script alerts and confirms after
 * checking their text. Subclasses load a page in setupView, inject a script when it finishes, and
 * report an outcome through setResultCode, which moves the host activity to another page.
 */
package naver.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallAdvertiseResponse;
import com.zalsatix.aos.ui.offerwall.naver.zzim.NVStoreMainActivity;

import app.ui.binding.NaverStoreBinding;

import app.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseStoreFragment extends BaseFragment {

    protected NaverStoreBinding binding;

    NVStoreMainActivity mainActivity;
    OfferwallAdvertiseResponse advertisingInfo;

    /**
     * PageClient calls into this without a null check, so each subclass starts its loads only
     * after super.setupView has set it.
     */
    BaseStoreFragment activeFragment = null;

    public BaseStoreFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be NVStoreMainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (NVStoreMainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NaverStoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        advertisingInfo = mainActivity.getAdvertisement();

        // Pages reach JsBridge as window.naver_store, the name that the scripts injected by the
        // subclasses call.
        binding.webviewNaverStore.addJavascriptInterface(new JsBridge(), "naver_store");
        binding.webviewNaverStore.setWebViewClient(new PageClient());
        binding.webviewNaverStore.setWebChromeClient(new ChromeClient());

        WebSettings settings = binding.webviewNaverStore.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(true);
        // With no cache, each list or status page is fetched fresh and reflects the account's
        // current state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(mainActivity.getFilesDir().getPath());
        settings.setDatabaseEnabled(true);

        // Runs last, after the bridge and clients are attached, so a subclass that loads a page in
        // setupView receives its events.
        setupView();
    }

    private boolean hasAddedText(String message) {
        boolean viewed = false;

        String regex = " ";
        // Only plain spaces are removed, so a message whose words are split by spaces still
        // matches the joined phrase, while tabs and newlines stay and would break the match.
        String txt = message.replaceAll(regex, "");

        String word = "찜한상품목록에추가되었습니다";
        if (txt.contains(word)) {
            viewed = true;
        }

        return viewed;
    }

    private class PageClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, final String url) {
            super.onLoadResource(view, url);
            // Every sub-resource URL goes to the active fragment's onResourceLoaded, which does
            // nothing unless a subclass overrides it.
            activeFragment.onResourceLoaded(view, url);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            if (AppConfig.loggable) Log.e(getLogTag(), "onPageFinished : " + url);

            // A finish on the portal home page is not passed to the fragment and sends the host
            // back to page 0. RealNameCheckFragment is exempt, and for it the event is simply
            // dropped.
            if (url.equals("https://m.naver.com/")) {
                if (!(activeFragment instanceof RealNameCheckFragment)) {
                    mainActivity.setPage(0);
                }
            }
            else {
                activeFragment.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (AppConfig.loggable) Log.e(getLogTag(), "onPageStarted: " + url);
            super.onPageStarted(view, url, favicon);
        }
    }

    class JsBridge {

        @JavascriptInterface
        public void checkLoginInterface(String response) {
            if (AppConfig.loggable) Log.d(getLogTag(), "NaverSotreJSInterface --> checkLoginInterface --> " + response);

            boolean loginStatus = false;

            try {
                // The page text must be a JSON object whose result is SUCCESS. For example,
                // {"result":"SUCCESS"} gives true, while non-JSON text or a missing result key
                // throws JSONException and leaves false.
                JSONObject json = new JSONObject(response);
                String result = json.getString("result");
                if (result.equals("SUCCESS")) {
                    loginStatus = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            onCheckLogin(loginStatus);

        }

        /**
         * 찜한 상품 목록
         */
        @JavascriptInterface
        public void getProductZZimListInterface(String response) {
            onProductZZimCheck(response);
        }

        @JavascriptInterface
        public void getStoreSubscribeCheckListListener(String response) {
            onSubscribeCheck(response);
        }

        /**
         * 찜한 스토어 목록
         */
        @JavascriptInterface
        public void getStoreZZimListInterface(String response) {
            onStoreZZimCheck(response);
        }

        @JavascriptInterface
        public void realNameCheckInterface(int resultCount) {
            // The page sends a count of matching elements, and zero counts as passed: a count of 0
            // gives onRealNameCheck(true), and 2 gives false.
            onRealNameCheck(resultCount == 0);
        }

    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            onJsDialog(message, result);
            // Returning true tells the WebView the dialog is handled, so none is shown to the
            // user.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            onJsDialog(message, result);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if(null != view) {
                try {
                    // binding is null once the view is destroyed while a page is still loading;
                    // the catch absorbs that NullPointerException.
                    binding.progressLoader.setProgress(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onJsDialog(String message, final JsResult result) {
        if (AppConfig.loggable) Log.d(getLogTag(), "showJavascriptDialog --> " + message);
        // This exact phrase counts as a passed real-name check, the same outcome as a zero element
        // count from the bridge.
        if (message.contains("이미 실명 확인된 아이디입니다.")) {
            onRealNameCheck(true);
        } else if (hasAddedText(message)) {
            onProductAdded();
        }
        // Confirmed in every case, because the script stays blocked until the result is settled; a
        // confirm() call therefore returns true.
        result.confirm();
    }

    /**
     * The hooks default to no-ops, so each subclass overrides only the events it reacts to.
     */
    public void onCheckLogin(boolean loginStatus) {}

    public void onProductZZimCheck(String response) {}
    public void onStoreZZimCheck(String response) {}
    public void onSubscribeCheck(String response) {}
    public void onProductAdded() {}
    public void onRealNameCheck(boolean nameCheck) {}

    public void onPageFinished(final WebView view, final String url) {}
    public void onResourceLoaded(WebView view, final String url) {}

    public void loadUrl(String url) {
        loadUrlDelayed(url, 0);
    }

    public void loadUrlDelayed(final String url, int delayMs) {
        if (AppConfig.loggable) Log.d(getLogTag(), "loadUrlToMainLooper --> " + url);
        // Posted to the main looper because WebView calls must run on the UI thread, while bridge
        // callbacks arrive on another thread.
        new Handler(mainActivity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be destroyed before the post runs, and in that case the load is
                // skipped.
                if (binding == null) {
                    return;
                }
                binding.webviewNaverStore.loadUrl(url);
            }
        }, delayMs);
    }

    public void setResultCode(int resultCode) {
        // Does nothing when no host was captured in onCreate.
        if (mainActivity == null) {
            return;
        }

        mainActivity.setPage(resultCode);
    }

    public void setupView() {
        // Each subclass calls this first in its own setupView, so page events reach it before it
        // starts loading.
        activeFragment = this;
    }

    public String getLogTag() {
        // The tag is the runtime subclass name, e.g. ZZimFragment.
        return this.getClass().getSimpleName();
    }

}
