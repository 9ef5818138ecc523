/*
 * Checks login silently. It loads a JSON endpoint in the hidden WebView, then injects a script
 * that hands the page text to the bridge. The host moves to page 2 if the result was SUCCESS and
 * to page 1 otherwise.
 */
package naver.store;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.zalsatix.aos.biz.base.AppConfig;

public class LoginCheckFragment extends BaseStoreFragment {

    public static final String TAG = "b";

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        loadLoginScript();
    }

    @Override
    public void onCheckLogin(boolean loginStatus) {
        if (AppConfig.loggable) Log.e(TAG, "onCheckLoginListener --> " + loginStatus);
        setResultCode(loginStatus ? 2 : 1);
    }

    @Override
    public void setupView() {
        super.setupView();
        binding.webviewNaverStore.setVisibility(View.GONE);
        binding.webviewNaverStore.loadUrl("https://m.naver.com/preview/index.json");
    }

    public void loadLoginScript() {
        // The inner javascript: prefix parses as a statement label, so the bridge call still runs.
        loadUrlDelayed("javascript:(function(){" +
                "javascript:window.naver_store.checkLoginInterface(document.body.innerText);" +
                "})();", 0);
    }

}
