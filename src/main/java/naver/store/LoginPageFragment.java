/*
 * Shows the login page so the user can sign in, and hides the host's loading indicator each time a
 * page in the WebView finishes.
 */
package naver.store;

import android.webkit.WebView;

public class LoginPageFragment extends BaseStoreFragment {

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        mainActivity.hideLoading();
    }

    @Override
    public void setupView() {
        super.setupView();
        binding.webviewNaverStore.loadUrl("https://nid.naver.com/nidlogin.login?svctype=64");
    }

}
