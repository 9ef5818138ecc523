/*
 * Shows one of two fixed web pages in an in-app WebView, chosen by the "intent.param" string
 * extra, and adds a title bar, a progress bar and a drop-down menu that can open the current link
 * externally or copy it. CustomWebViewClient sends special link types out to other apps.
 * CustomWebChromeClient handles file uploads through camera, gallery or content pickers and shows
 * fullscreen video. Upload results come back through onActivityResult, which answers the pending
 * WebView callback held in fileUploadCallback. The customView fields are shared by
 * onShowCustomView, onHideCustomView and onDestroy, and a non-null customView means fullscreen is
 * on.
 */
package com.zalsatix.aos.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.CommonUtils;
import com.zalsatix.library.support.util.WebBrowserUtil;

import app.api.AnalyticsLogger;
import app.core.DialogHelper;
import app.core.PermissionUtils;
import app.ui.binding.WebBrowserBinding;
import paging.CustomToast;
import paging.MessageDialog;

import java.io.File;

/**
 * Acts as the click listener for the six menu and header views wired in onCreate, and all of their
 * clicks go through onClick.
 */
public class InBrowserSocialActivity extends AppBaseActivity
        implements View.OnClickListener {
    public static final String TAG = "InBrowserSocialActivity";

    private WebBrowserBinding binding;

    /**
     * Raw value of the "intent.param" extra; it is set only if the extra is present and picks
     * which of the two start URLs is loaded.
     */
    String sourceParam;
    /**
     * Starts as the URL chosen in onCreate and is replaced in onPageFinished by each finished page
     * that WebBrowserUtil does not treat as an override type, so the open-in-browser and copy-link
     * actions use the page being viewed.
     */
    String linkUrl;

    /**
     * Request codes for startActivityForResult; every picker launched by CustomWebChromeClient
     * uses REQUEST_CAMERA_FOR_FILE, so all their results go through the same branch of
     * onActivityResult.
     */
    private final static int REQUEST_CAMERA_FOR_IMAGE = 2001;
    private final static int REQUEST_CAMERA_FOR_FILE = 2002;
    /**
     * Location a camera capture writes to; it is set each time an image or video chooser opens,
     * and it is used when the returned Intent has no data of its own.
     */
    private Uri cameraOutputUri = null;
    private ValueCallback imageUploadCallback;
    private ValueCallback fileUploadCallback;

    /**
     * Created during field initialization on the thread that builds the activity, which is the
     * main thread, so posts from JsBridge run on the UI thread.
     */
    final Handler mainHandler = new Handler();

    /**
     * Returns true only when every listed permission is already held. Otherwise it starts an
     * asynchronous request with code 1 and returns false right away, so the caller gives up on its
     * action. The user has to repeat the action after granting, because onRequestPermissionsResult
     * only shows a toast.
     */
    private boolean checkOrRequestPermissions(String[] permissions) {
        if (PermissionUtils.hasPermissions(InBrowserSocialActivity.this, permissions)) {
            return true;
        }
        PermissionUtils.requestPermissions(
                InBrowserSocialActivity.this, permissions, 1
        );
        return false;
    }

    /**
     * Inflates the layout, wires the menu clicks, picks the start URL from the intent extra,
     * configures the WebView and loads the page. When the extra is missing or empty, it shows a
     * dialog that finishes the activity and returns before the WebView is set up.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = WebBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.binding.moreMenu.setOnClickListener(this);
        this.binding.closeLayout.setOnClickListener(this);
        this.binding.dropMenuOverlay.setOnClickListener(this);
        this.binding.dropMenuContainer.setOnClickListener(this);
        this.binding.newBrowserText.setOnClickListener(this);
        this.binding.linkCopyText.setOnClickListener(this);

        // The extra is read only when present; with no intent or no extra, sourceParam stays null,
        // and isEmpty treats that the same as an empty string.
        final Intent iptIntent = this.getIntent();
        if (iptIntent != null && iptIntent.hasExtra("intent.param")) {
            this.sourceParam = this.getIntent().getStringExtra("intent.param");
        }

        if (TextUtils.isEmpty(this.sourceParam)) {
            DialogHelper.createMessageDialog(
                    this.activity,
                    R.string.in_app_browser_invalid_url,
                    this :: finish).show();
            return;
        }

        // Only an exact, case-sensitive match on this literal loads the first URL and logs an
        // analytics event with the user id; any other non-empty value, such as "abc", loads the
        // second URL.
        if (this.sourceParam.equals("naver")) {
            this.linkUrl = "https://cafe.naver.com/f-e/cafes/29275529/menus/4";
            AnalyticsLogger.logEvent("naver_cafe_view", this.settings.getUserId(), null);
        } else {
            this.linkUrl = "https://partner.example/plus";
        }
        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, TAG + " -> onCreate { mLinkUrl: " + this.linkUrl + " }");
        }

        // JavaScript must be on for the page scripts and for the JsBridge object added below to be
        // reachable.
        binding.webContainer.getSettings().setJavaScriptEnabled(true);
        binding.webContainer.getSettings().setUseWideViewPort(true);
        binding.webContainer.getSettings().setLoadWithOverviewMode(true);
        binding.webContainer.getSettings().setSupportZoom(true);
        binding.webContainer.getSettings().setBuiltInZoomControls(true);
        binding.webContainer.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webContainer.getSettings().setDomStorageEnabled(true); // localstorage 사용여부 설정
        binding.webContainer.getSettings().setSupportMultipleWindows(true);
        binding.webContainer.getSettings().setGeolocationEnabled(true);
        binding.webContainer.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        binding.webContainer.getSettings().setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network and ignore any cached copies.
        binding.webContainer.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Keeps pinch zoom from the built-in zoom support but hides the on-screen zoom buttons.
        binding.webContainer.getSettings().setDisplayZoomControls(false);

        // The clients and the bridge are attached before loadUrl, so the first page load already
        // goes through the overrides and can call ZZALApp.close().
        binding.webContainer.setWebChromeClient(new CustomWebChromeClient());
        binding.webContainer.setWebViewClient(new CustomWebViewClient());
        binding.webContainer.addJavascriptInterface(new JsBridge(), "ZZALApp");
        binding.webContainer.loadUrl(this.linkUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Tears down fullscreen video first, detaching its container from the decor view and telling
     * the WebView the custom view is hidden. It then loads about:blank to stop the current page,
     * clears the cache, and destroys the WebView before calling super. The WebView must not be
     * used after destroy.
     */
    @Override
    protected void onDestroy() {
        // Full Screen 모드 중인 경우 정리
        if (customView != null) {
            ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
            customView = null;
            customViewContainer = null;
            customViewCallback.onCustomViewHidden();
        }

        // Loading a blank page first stops scripts and media on the current page before the
        // WebView is destroyed.
        binding.webContainer.loadUrl("about:blank");
        binding.webContainer.clearCache(true);
        binding.webContainer.removeAllViews();
        binding.webContainer.destroy();
        super.onDestroy();
    }

    /**
     * Routes picker results back to the waiting WebView callback, then always passes the result on
     * to super.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {

        switch (reqCode) {
            case REQUEST_CAMERA_FOR_IMAGE : {
                if (resultCode == Activity.RESULT_OK) {
                    if (imageUploadCallback == null) {
                        return;
                    }
                    // For an image result, the page gets the returned data URI, or null when the
                    // picker returned no Intent.
                    Uri uploadValue = (data == null) ? null : data.getData();
                    imageUploadCallback.onReceiveValue(uploadValue);
                    imageUploadCallback = null;
                }
            } break;
            case REQUEST_CAMERA_FOR_FILE : {
                if (resultCode == Activity.RESULT_OK) {
                    if (fileUploadCallback == null) {
                        return;
                    }
                    // A camera capture that wrote to EXTRA_OUTPUT usually returns no data URI, so
                    // cameraOutputUri is put in. For example, a photo saved to sample.png is then
                    // parsed into a one-element Uri array, while a gallery pick keeps its own URI.
                    Intent responseData = (data == null) ? new Intent() : data;
                    if (responseData.getData() == null) {
                        responseData.setData(cameraOutputUri);
                    }
                    // The callback is cleared after use because a WebView file callback may be
                    // answered only once.
                    fileUploadCallback.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(resultCode, responseData));
                    fileUploadCallback = null;
                } else {
                    // On cancel or failure, any pending callback is answered with null, so the
                    // page's file input is released and a later chooser can open.
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                    if (imageUploadCallback != null) {
                        imageUploadCallback.onReceiveValue(null);
                        imageUploadCallback = null;
                    }
                }
            } break;
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    /**
     * Handles only request code 1 from checkOrRequestPermissions and reports the result as a
     * toast; it does not retry the action that asked.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) return;
        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored without a message.
        if (grantResults.length <= 0) return;
        boolean isGranted = true;
        // A single denial fails the whole set. For example, results {GRANTED, DENIED} give
        // isGranted false and the long "state" toast.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        if (!isGranted) {
            Toast.makeText(
                    InBrowserSocialActivity.this,
                    InBrowserSocialActivity.this.getString(R.string.permission_naver_cafe_state_message),
                    Toast.LENGTH_LONG
            ).show();
            return;
        }
        Toast.makeText(
                InBrowserSocialActivity.this,
                InBrowserSocialActivity.this.getString(R.string.permission_granted),
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Back closes the drop-down menu if it is open, otherwise steps back in WebView history, and
     * only leaves the activity when there is no history left.
     */
    @Override
    public void onBackPressed() {
        if (binding.dropMenuContainer.getVisibility() == View.VISIBLE) {
            binding.dropMenuOverlay.setVisibility(View.GONE);
            binding.dropMenuContainer.setVisibility(View.GONE);
        } else {
            if (binding.webContainer.canGoBack()) {
                binding.webContainer.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The menu button and the dim overlay both toggle the drop-down, so tapping outside the menu
     * closes it. The other items each hide the menu after acting.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == binding.moreMenu.getId() ||
                id == binding.dropMenuOverlay.getId()) {
            if (binding.dropMenuContainer.getVisibility() == View.VISIBLE) {
                binding.dropMenuOverlay.setVisibility(View.GONE);
                binding.dropMenuContainer.setVisibility(View.GONE);
            } else {
                binding.dropMenuOverlay.setVisibility(View.VISIBLE);
                binding.dropMenuContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (id == binding.closeLayout.getId()) {
            this.finish();
            return;
        }
        // Opens the current linkUrl with ACTION_VIEW and then finishes this activity. If starting
        // fails, the exception is printed, the activity stays open and only the menu is hidden.
        if (id == binding.newBrowserText.getId()) {
            try {
                Uri uri = Uri.parse(this.linkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.dropMenuOverlay.setVisibility(View.GONE);
            binding.dropMenuContainer.setVisibility(View.GONE);
            return;
        }
        // Copies the current linkUrl to the clipboard and confirms with a toast; failures are
        // printed and the menu still closes.
        if (id == binding.linkCopyText.getId()) {
            try {
                CommonUtils.setCliipboardData(this.activity, this.linkUrl);
                CustomToast.makeText(this.activity,
                        R.string.in_app_browser_link_copy_success,
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.dropMenuOverlay.setVisibility(View.GONE);
            binding.dropMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fullscreen video state, set in onShowCustomView and cleared in onHideCustomView or
     * onDestroy. A non-null customView is the signal that fullscreen is active.
     */
    View customView;
    FullscreenContainer customViewContainer;
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Orientation saved before fullscreen forces landscape, and restored when fullscreen ends.
     */
    int originalOrientation;

    // Full screen을 위한 Container
    static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(Color.parseColor("#000000"));
        }

        /**
         * Consumes every touch the fullscreen child leaves unhandled, so taps never fall through
         * to the browser views underneath.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Leaving this activity uses no transition animation, matching the noTransition used when it
     * starts other activities.
     */
    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * Handles file uploads, progress, titles, geolocation prompts and fullscreen video for the
     * WebView. The upload pickers all return through onActivityResult with
     * REQUEST_CAMERA_FOR_FILE.
     */
    private class CustomWebChromeClient extends WebChromeClient {

        /**
         * Generic picker for non-image, non-video types. CATEGORY_OPENABLE limits results to
         * content that can be opened as a stream, and the MIME type comes straight from the page's
         * first accept type.
         */
        private void openContentChooser(String acceptedTypes) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptedTypes);
            Intent chooserIntent = Intent.createChooser(
                    intent, InBrowserSocialActivity.this.getString(R.string.message_select_method));
            InBrowserSocialActivity.this.startActivityForResult(chooserIntent, REQUEST_CAMERA_FOR_FILE);
        }

        /**
         * Builds a camera intent that writes to a fixed sample.png in app-private storage, so each
         * capture replaces the previous one. When the page asks for capture, the camera opens
         * directly; otherwise a gallery chooser is shown with the camera as an extra option.
         */
        private void openImageChooser(boolean isCaptureEnabled) {
            Intent cameraCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraCaptureImage =
                    new File(InBrowserSocialActivity.this.getFilesDir(), "sample.png");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InBrowserSocialActivity.this.cameraOutputUri = FileProvider
                        .getUriForFile(InBrowserSocialActivity.this, InBrowserSocialActivity.this.getString(R.string.config_file_provider), cameraCaptureImage);
            } else {
                InBrowserSocialActivity.this.cameraOutputUri = Uri.fromFile(cameraCaptureImage);
            }
            cameraCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, InBrowserSocialActivity.this.cameraOutputUri);
            if (isCaptureEnabled) {
                InBrowserSocialActivity.this.startActivityForResult(cameraCaptureIntent, REQUEST_CAMERA_FOR_FILE);
            } else {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                galleryIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Intent chooserIntent = Intent.createChooser(
                        galleryIntent, InBrowserSocialActivity.this.getString(R.string.message_select_method));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { cameraCaptureIntent });
                InBrowserSocialActivity.this.startActivityForResult(chooserIntent, REQUEST_CAMERA_FOR_FILE);
            }
        }

        /**
         * Same scheme for video: it writes to a fixed sample.mp4 and always shows the gallery
         * chooser with video capture as an extra option. The page's capture flag is not read here.
         */
        private void openVideoChooser() {
            Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            File cameraCaptureVideo =
                    new File(InBrowserSocialActivity.this.getFilesDir(), "sample.mp4");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InBrowserSocialActivity.this.cameraOutputUri = FileProvider
                        .getUriForFile(InBrowserSocialActivity.this, InBrowserSocialActivity.this.getString(R.string.config_file_provider), cameraCaptureVideo);
            } else {
                InBrowserSocialActivity.this.cameraOutputUri = Uri.fromFile(cameraCaptureVideo);
            }
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, InBrowserSocialActivity.this.cameraOutputUri);
            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
            galleryIntent.setType(MediaStore.Video.Media.CONTENT_TYPE);
            galleryIntent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            Intent chooserIntent = Intent.createChooser(
                    galleryIntent, InBrowserSocialActivity.this.getString(R.string.message_select_method));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[] { captureIntent });
            InBrowserSocialActivity.this.startActivityForResult(chooserIntent, REQUEST_CAMERA_FOR_FILE);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);

        }

        /**
         * Returning true tells the WebView that a picker was started and the callback will be
         * answered later; returning false means no picker was shown.
         */
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // From API 33, the storage read/write permissions are no longer requested, only
            // network and camera.
            String[] permissions = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{ Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA };
            } else {
                permissions = new String[]{ Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
            }
            if (!InBrowserSocialActivity.this.checkOrRequestPermissions(permissions)) {
                return false;
            }
            // Any earlier pending callback is answered with null before the new one is stored, so
            // the previous request is not left waiting.
            if (InBrowserSocialActivity.this.fileUploadCallback != null) {
                InBrowserSocialActivity.this.fileUploadCallback.onReceiveValue(null);
                InBrowserSocialActivity.this.fileUploadCallback = null;
            }
            InBrowserSocialActivity.this.fileUploadCallback = filePathCallback;
            // If the page sends no accept types, the chooser returns false even though the
            // callback has already been stored.
            boolean isCaptureEnabled = fileChooserParams.isCaptureEnabled();
            if (fileChooserParams.getAcceptTypes() == null ||
                    fileChooserParams.getAcceptTypes().length <= 0) {
                return false;
            }
            String acceptedTypes = "*/*";
            if (!TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])) {
                acceptedTypes = fileChooserParams.getAcceptTypes()[0];
            }
            if (acceptedTypes.toLowerCase().contains("image") || acceptedTypes.equalsIgnoreCase(".jpg")) {
                this.openImageChooser(isCaptureEnabled);
                return true;
            }
            if (acceptedTypes.toLowerCase().contains("video")) {
                this.openVideoChooser();
                return true;
            }
            this.openContentChooser(acceptedTypes);;
            return true;
        }

        /**
         * Forwards page load progress, 0 to 100, to the progress bar; it is skipped once the
         * activity is finishing, and any UI exception is printed and ignored.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (InBrowserSocialActivity.this.isFinishing()) return;
            if (view == null) return;
            try {
                InBrowserSocialActivity.this.binding.progressLoader.setProgress(newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the page title in the header, and the literal "UnTitled" when the title is null or
         * empty.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            InBrowserSocialActivity.this.binding.titleText.setText(TextUtils.isEmpty(title) ? "UnTitled" : title);
        }

        /**
         * Asks the user before sharing location with a page. The dialog cannot be cancelled, so
         * the prompt always ends in one of the two button handlers, each of which answers the
         * WebView callback.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (InBrowserSocialActivity.this.activity.isFinishing()) return;
            try {
                MessageDialog dialog = new MessageDialog(InBrowserSocialActivity.this.activity);
                dialog.setCancelable(false);
                dialog.setMessageRes(R.string.in_app_browser_gps_access_desc);
                dialog.setPositiveButton(
                        R.string.button_text_allow,
                        (_d, _w) -> allowGeolocation(callback, origin, dialog, _d, _w));
                dialog.setNegativeButton(
                        R.string.button_text_deny,
                        (_d, _w) -> denyGeolocation(callback, origin, dialog, _d, _w));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Grants location to this origin only; retain is false, so the WebView will ask again on a
         * later request.
         */
        private static void allowGeolocation(
                GeolocationPermissions.Callback callback,
                String origin,
                MessageDialog dialog,
                DialogInterface _d,
                int _w
        ) {
            callback.invoke(origin, true, false);
            dialog.dismiss();
        }

        private static void denyGeolocation(
                GeolocationPermissions.Callback callback,
                String origin,
                MessageDialog dialog,
                DialogInterface _d,
                int _w
        ) {
            callback.invoke(origin, false, false);
            dialog.dismiss();
        }

        /**
         * Fullscreen video: a second request while one is already shown is refused at once through
         * its own callback. Otherwise the video view is wrapped in a black FullscreenContainer
         * added over the whole decor view, and the state and orientation are saved before the
         * screen is forced to landscape.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            if (InBrowserSocialActivity.this.customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            ViewGroup decorView = (FrameLayout) getWindow().getDecorView();
            InBrowserSocialActivity.this.customViewContainer = new FullscreenContainer(InBrowserSocialActivity.this.activity);
            InBrowserSocialActivity.this.customViewContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT);
            decorView.addView(InBrowserSocialActivity.this.customViewContainer, ViewGroup.LayoutParams.MATCH_PARENT);
            InBrowserSocialActivity.this.customView = view;
            InBrowserSocialActivity.this.customViewCallback = callback;
            InBrowserSocialActivity.this.originalOrientation = InBrowserSocialActivity.this.getRequestedOrientation();
            InBrowserSocialActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Reverses onShowCustomView: it detaches the container, clears the shared fields, notifies
         * the WebView and restores the saved orientation. It does nothing if no fullscreen view is
         * shown.
         */
        @Override
        public void onHideCustomView() {
            if (customView == null) return;
            ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);
            customView = null;
            customViewContainer = null;
            customViewCallback.onCustomViewHidden();
            setRequestedOrientation(originalOrientation);
        }
    }

    /**
     * Decides which navigations leave the WebView, updates the progress bar and the stored link on
     * page loads, and asks the user about SSL errors.
     */
    private class CustomWebViewClient extends WebViewClient {

        /**
         * Always resends form data when a page reload needs it, without asking the user.
         */
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            resend.sendToTarget();
        }

        /**
         * Used on API 24 and later. Links that WebBrowserUtil classifies as override types are
         * handed to other apps or blocked and are never loaded here. Play Store detail links open
         * externally; everything else returns false so the WebView loads it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final String url = request.getUrl().toString();
            final int urlType = WebBrowserUtil.getOverrideUrlType(url);
            if (WebBrowserUtil.checkOverrideUrlType(urlType)) {
                switch (urlType) {
                    default: {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        InBrowserSocialActivity.this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                    } break;

                    // Type 6 only shows a message dialog and starts nothing.
                    case 6: {
                        try {
                            DialogHelper.createMessageDialog(InBrowserSocialActivity.this.activity, R.string.in_app_browser_no_service_tel_link)
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } break;

                    // Type 5 is opened with ACTION_SENDTO on the raw URL.
                    case 5: {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        InBrowserSocialActivity.this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                    } break;

                    case 2: {
                        Intent releaseIntent = null;
                        try {
                            final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component and selector, together with the BROWSABLE
                            // category, means the parsed intent is resolved normally and can only
                            // reach activities that accept browsable links.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (AppConfig.loggable)
                                Log.e(AppConfig.appNameUpper, TAG + " -> shouldOverrideUrlLoading (target api >= 21)  -> intent.package: " + intent.getPackage());
                            releaseIntent =
                                    InBrowserSocialActivity.this.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                            if (releaseIntent != null) {
                                InBrowserSocialActivity.this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                            } else {
                                Intent appLinkIntent = new Intent(Intent.ACTION_VIEW);
                                appLinkIntent.setData(Uri.parse("market://details?id=" + intent.getPackage())); // play store Intent
                                InBrowserSocialActivity.this.startActivityWithTransition(appLinkIntent, AppConfig.TransitionAnimations.noTransition);
                            }
                        } catch (ActivityNotFoundException e) {
                            // If the parsed intent finds no activity but the package's own launch
                            // intent was found, that launch intent is started instead.
                            if (releaseIntent != null) {
                                InBrowserSocialActivity.this.startActivityWithTransition(releaseIntent, AppConfig.TransitionAnimations.noTransition);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } break;
                }
                // After any handled override, the activity finishes when the WebView has not
                // loaded a page yet, which would otherwise leave an empty browser.
                if (InBrowserSocialActivity.this.binding.webContainer.getOriginalUrl() == null) {
                    InBrowserSocialActivity.this.finish();
                }
                return true;
            }
            if (url.startsWith("https://play.google.com/store/apps/details?id=")) {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(url));
                InBrowserSocialActivity.this.startActivity(it);
                return true;
            }
            // Here url is a String, so this calls the older overload's base method, which returns
            // false and lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Older overload, called by WebViews before API 24. It applies the same routing as the
         * request-based version above, type by type.
         */
        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            int urlType = WebBrowserUtil.getOverrideUrlType(url);
            if (WebBrowserUtil.checkOverrideUrlType(urlType)) {
                switch (urlType) {
                    default: {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        InBrowserSocialActivity.this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                    } break;

                    case 6: {
                        try {
                            DialogHelper.createMessageDialog(InBrowserSocialActivity.this.activity, R.string.in_app_browser_no_service_tel_link)
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } break;

                    case 5: {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        InBrowserSocialActivity.this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                    } break;

                    case 2: {
                        Intent releaseIntent = null;
                        try {
                            final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (AppConfig.loggable)
                                Log.e(AppConfig.appNameUpper, TAG + " -> shouldOverrideUrlLoading (target api < 21)  -> intent.package: " + intent.getPackage());
                            releaseIntent =
                                    InBrowserSocialActivity.this.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                            if (releaseIntent != null) {
                                InBrowserSocialActivity.this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                            } else {
                                Intent appLinkIntent = new Intent(Intent.ACTION_VIEW);
                                appLinkIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                                InBrowserSocialActivity.this.startActivityWithTransition(appLinkIntent, AppConfig.TransitionAnimations.noTransition);
                            }
                        } catch (ActivityNotFoundException e) {
                            if (releaseIntent != null) {
                                InBrowserSocialActivity.this.startActivityWithTransition(releaseIntent, AppConfig.TransitionAnimations.noTransition);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } break;
                }
                if (InBrowserSocialActivity.this.binding.webContainer.getOriginalUrl() == null) {
                    InBrowserSocialActivity.this.finish();
                }
                return true;
            }
            if (url.startsWith("https://play.google.com/store/apps/details?id=")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                InBrowserSocialActivity.this.startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        /**
         * Shows the progress bar when a page load begins, unless the activity is finishing.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (InBrowserSocialActivity.this.isFinishing()) return;
            InBrowserSocialActivity.this.binding.progressLoader.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the progress bar, records the finished URL as linkUrl unless it is an override
         * type, and sets the header from the WebView title, falling back to "UnTitled".
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (InBrowserSocialActivity.this.isFinishing()) return;
            InBrowserSocialActivity.this.binding.progressLoader.setVisibility(View.GONE);
            if (!WebBrowserUtil.checkOverrideUrlType(url)) {
                InBrowserSocialActivity.this.linkUrl = url;
            }
            InBrowserSocialActivity.this.binding.titleText.setText(TextUtils.isEmpty(view.getTitle()) ? "UnTitled" : view.getTitle());
        }

        /**
         * On any certificate error, a non-cancellable dialog is shown, and both buttons resolve
         * the handler. When the activity is already finishing, no dialog is shown and the handler
         * is left unanswered.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (InBrowserSocialActivity.this.activity.isFinishing()) return;
            try {
                MessageDialog dialog = new MessageDialog(InBrowserSocialActivity.this.activity);
                dialog.setCancelable(false);
                dialog.setMessageRes(R.string.in_app_browser_ssl_error_msg);
                dialog.setPositiveButton(
                        R.string.button_text_allow,
                        (_d, _w) -> proceedSslError(dialog, handler, _d, _w));
                dialog.setNegativeButton(
                        R.string.button_text_deny,
                        (_d, _w) -> cancelSslErrorAndExit(dialog, handler, _d, _w));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Bound to the allow button. It dismisses the dialog and calls handler.cancel(), so the
         * load with the certificate error is stopped and the activity stays open.
         */
        private static void proceedSslError(MessageDialog dialog, SslErrorHandler handler, DialogInterface _d, int _w) {
            dialog.dismiss();
            handler.cancel();
        }

        /**
         * Bound to the deny button. It cancels the load and then runs the activity's back
         * handling, which may step back in history or close the screen.
         */
        private void cancelSslErrorAndExit(MessageDialog dialog, SslErrorHandler handler, DialogInterface _d, int _w) {
            dialog.dismiss();
            handler.cancel();
            InBrowserSocialActivity.this.onBackPressed();
        }
    }

    /**
     * Exposed to page JavaScript as the global ZZALApp object.
     */
    private class JsBridge {

        /**
         * JavaScript interface methods run on a WebView background thread, so finishing is posted
         * to mainHandler to run on the UI thread.
         */
        @JavascriptInterface
        public void close() {
            InBrowserSocialActivity.this.mainHandler.post(this :: finishSafely);
        }

        /**
         * The isFinishing check makes repeated close() calls from the page harmless, because
         * finish is called at most once.
         */
        private void finishSafely() {
            if (!InBrowserSocialActivity.this.isFinishing()) {
                InBrowserSocialActivity.this.finish();
            }
        }
    }
}
