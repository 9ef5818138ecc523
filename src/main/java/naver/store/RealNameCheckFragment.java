/*
 * Loads the real-name check page and, once it finishes, reports through the bridge how many
 * elements have class real_nc. When none are found, or when an alert carries the already-verified
 * phrase matched in BaseStoreFragment, the host moves to page 6.
 */
package naver.store;

import android.webkit.WebView;

public class RealNameCheckFragment extends BaseStoreFragment {

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        loadRealNameScript();
    }

    @Override
    public void onRealNameCheck(boolean nameCheck) {
        super.onRealNameCheck(nameCheck);
        // A failed check sets no page, so the user stays on this screen.
        if (nameCheck) {
            setResultCode(6);
        }
    }

    @Override
    public void setupView() {
        super.setupView();
        binding.webviewNaverStore.loadUrl("https://nid.naver.com/mobile/user/help/realNameCheck.nhn");
    }

    public void loadRealNameScript() {
        loadUrlDelayed("javascript:(function(){ var btn = document.getElementsByClassName(\"real_nc\"); " +
                "javascript:window.naver_store.realNameCheckInterface(btn.length);" +
                "})();", 0);
    }

}
