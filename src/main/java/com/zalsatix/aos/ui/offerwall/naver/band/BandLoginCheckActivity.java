/*
 * Lets the user sign in to a web service inside a WebView and tells the caller whether the login
 * reached the site's root page. onCreate configures the WebView, sets the title from the
 * "intent.param" extra or a fixed default, and posts the load of the login page. The WebView
 * client enables the check button once a page finishes at the root URL. The check button returns
 * RESULT_OK, and the close button returns RESULT_OK only if the WebView currently shows the root
 * URL, otherwise RESULT_CANCELED.
 */
package com.zalsatix.aos.ui.offerwall.naver.band;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.IntentUtils;

import app.ui.binding.NaverBandLoginBinding;

public class BandLoginCheckActivity extends AppBaseActivity implements View.OnClickListener {

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    private NaverBandLoginBinding binding;

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == binding.closeLayout.getId()) {
            String loadedUrl = binding.webContainer.getUrl();

            // Compares ignoring case and accepts the root URL with or without a trailing slash;
            // unlike onPageFinished it does not trim the URL first.
            if (loadedUrl.equalsIgnoreCase("https://band.us") || loadedUrl.equalsIgnoreCase("https://band.us/")) {
                setResult(Activity.RESULT_OK);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }

            finish();
        } else if (id == binding.loginCheckButton.getId()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = NaverBandLoginBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.closeLayout.setOnClickListener(this);
        binding.loginCheckButton.setOnClickListener(this);

        WebSettings webSettings = binding.webContainer.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        binding.webContainer.setWebViewClient(new BandLoginWebViewClient());
        binding.webContainer.setWebChromeClient(new BandLoginChromeClient());

        webSettings.setLoadWithOverviewMode(true);

        // The empty default makes a missing extra fall through to the fixed title.
        String title = IntentUtils.getStringExtra(getIntent(), "intent.param", "");

        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        } else {
            binding.titleText.setText("밴드 로그인");
        }

        // Posted so the load runs after the current onCreate work finishes; the login URL's
        // next_url parameter names the root page, so a successful login should finish there and
        // enable the button.
        binding.webContainer.post(new Runnable() {
            @Override
            public void run() {
                binding.webContainer.loadUrl("https://auth.band.us/login_page?next_url=https%3A%2F%2Fband.us");
            }
        });
    }

    /**
     * Apart from progress, every override just returns the default behaviour.
     */
    final class BandLoginChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Ignores updates after finishing or with no view; an exception from the progress bar
            // is printed and not rethrown.
            if (!isFinishing() && view != null) {
                try {
                    binding.progressLoader.setProgress(newProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onPageFinished is the only override that does more than call the default.
     */
    final class BandLoginWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Trims the URL and compares ignoring case, so the root URL with or without a trailing
            // slash enables the button; other pages leave the button unchanged.
            if (!TextUtils.isEmpty(url)) {
                url = url.trim();

                if (url.equalsIgnoreCase("https://band.us") || url.equalsIgnoreCase("https://band.us/")) {
                    binding.loginCheckButton.setEnabled(true);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
