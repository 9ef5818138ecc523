/*
 * Shows a remote offerwall web page in a full-screen WebView and connects it to native dialogs,
 * image pickers and lifecycle events. onCreate picks a permission list by SDK level, and
 * checkPermission either requests it or calls start_service. start_service builds the layout,
 * loads the start URL with a version parameter and shows a loading dialog. WebViewExtend and the
 * chrome client feed page events into onLoadingProgress, which passes progress to an optional
 * page-side onLoadingProgress function and closes the loading dialog when the page finishes. If a
 * load finishes before any progress strictly between 10 and 100 is reported, onPageFinished shows
 * a blocking dialog that closes the activity: it holds either the recorded load error or the page
 * title, which it reads through the android bridge. Static fields hold the user id, user data and
 * title, which the static show method and the getters share with every instance.
 */
package kr.evvaria.offerwall;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ALineOfferWallActivity extends Activity {

    /**
     * Request code of the one-argument openFileChooser. imageChooser also passes 1, so both
     * pickers' results reach the same branch of onActivityResult.
     */
    private static final int INPUT_FILE_REQUEST_CODE    = 1;
    /**
     * Request code of onShowFileChooser; onActivityResult answers it through
     * FileChooserParams.parseResult whatever the result code.
     */
    private static final int FILECHOOSER_LOLLIPOP_REQ_CODE = 2;
    private static final String TYPE_IMAGE = "image/*";

	private static String m_strStartUrl     = "https://wall.example/?type=app";
    private static String m_strVersion      = "1.9";
	private static String m_strTitleBar 	= "충전소";
	/**
	 * Static so that show() can set it before any instance exists; getUid reads it back. The
	 * default stays until show is called.
	 */
	private static String m_strUid 			= "unknown-user";
	private static String m_strUserData 	= "";

    /**
     * Error description and code, which onReceivedError records only while m_bLoadingTimeout is
     * true. A non-zero code makes onPageFinished show this error instead of reading the page
     * title.
     */
    private static String m_szLoadingError 	= "";
    private static int m_nLoadingError		= 0;
    /**
     * Of these two colors, only the active one is applied, as the root layout background in
     * createLayout.
     */
    private static int m_nBackgroundNormalColor = Color.BLACK;
    private static int m_nBackgroundActiveColor = Color.WHITE;

    /**
     * Armed before a load. It is cleared when onProgressChanged sees progress above 10 and below
     * 100, or when onPageFinished runs its check. While it is true, errors are recorded and the
     * next finished page goes through the failure check.
     */
    private static boolean m_bLoadingTimeout = true;

    /**
     * Set as the activity is built, so it refers to this activity; the code casts it back to
     * Activity to call runOnUiThread and finish.
     */
    private Context 		  m_context 	  		 = this;
    private WebView 		  m_webView 	  		 = null;
    /**
     * Each alert or confirm stores its dialog here, replacing the one before, so that onDestroy
     * has one to dismiss.
     */
    private Dialog            m_dialog               = null;
    private LinearLayout	  m_rootView			 = null;

    /**
     * Last URL passed to onPageStarted; onBackPressed uses it to choose between WebView history
     * and leaving. It stays null until the first page starts.
     */
    private String            m_currentURL           = null;

    /**
     * Created in start_service; hideSystemLoading dismisses it and clears it after a finished page
     * or a load error.
     */
    private ProgressDialog 	  m_progressSystemLoading= null;

    /**
     * Single-Uri callback stored by the openFileChooser overloads and answered in
     * onActivityResult, with a result or with null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * "file:" URI string of the temp image the camera was told to write; getResultUri falls back
     * to it when the result Intent carries no data.
     */
    private String mCameraPhotoPath;
    private ValueCallback<Uri[]> filePathCallbackLollipop;

    /**
     * Used below SDK 30. The whole list is requested at once, and every entry must be granted
     * before start_service runs.
     */
    private static String[] PERMISSION_TO_10 = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * For SDK 30 to 32: READ_PHONE_NUMBERS replaces READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE is
     * left out.
     */
    private static String[] PERMISSION_TO_32 = {
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * For SDK 33 and above: READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSION_TO_CURRENT = {
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };

    /**
     * Set in onCreate before checkPermission runs. hasPermission, hasDenied and the request itself
     * all read this list, so it must be set before any of them run.
     */
    private String[] PERMISSION_STORAGE;

    /**
     * The request uses code 100, and onRequestPermissionsResult answers it. Below SDK 23
     * hasPermission always returns true, so start_service runs at once.
     */
    private void checkPermission(){
        if(!hasPermission()){
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(PERMISSION_STORAGE, 100);
            }
        }
        else{
            start_service();
        }
    }

    /**
     * createTempFile adds unique characters between the "JPEG_<date>_<time>_" prefix and the
     * ".jpg" suffix, so two photos in the same second get distinct files. It throws IOException
     * when the Pictures directory can't take the file; imageChooser catches that.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    /**
     * Builds a vertical root layout holding one full-size WebView, sets up the WebView and its two
     * clients, registers the JS bridge and starts the first load. start_service puts m_rootView on
     * screen only after this returns.
     */
    private void createLayout() {

        LinearLayout.LayoutParams lpFull = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // webView_layout 생성
        m_rootView = new LinearLayout(this);
        m_rootView.setOrientation(LinearLayout.VERTICAL);
        m_rootView.setBackgroundColor(m_nBackgroundActiveColor);
        m_rootView.setLayoutParams(lpFull);

        // m_webView
        m_webView = new WebView(this);
        m_webView.setLayoutParams(lpFull);
        m_rootView.addView(m_webView);

		WebSettings webSettings = m_webView.getSettings();
        // JavaScript enable
        webSettings.setJavaScriptEnabled(true);

        // 자바스크립트에서 팝업을 띄우려면 하기 세팅값을 지정해줘야 한다.
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);

        // Cache Mode
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The page is laid out at its declared viewport width and then zoomed out to fit the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 이미지 로딩
        webSettings.setLoadsImagesAutomatically(true);
        // In compatibility mode the WebView may load some plain-HTTP content inside an HTTPS page
        // instead of blocking all of it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 텍스트 확대 비율
        webSettings.setTextZoom(100);

        // scroll
        m_webView.setVerticalScrollBarEnabled(true);
        m_webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        m_webView.setHorizontalScrollBarEnabled(false);


		m_webView.setInitialScale(1);
		// Final reference so the anonymous chrome client can pass the activity itself to
		// ALineCommand.
		final ALineOfferWallActivity f_mainContext = this;
        m_webView.setWebChromeClient(new WebChromeClient(){

            /**
             * Javascript alert() 이벤트 : ALine 명령을 인식한다.
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                // Alert messages that isALineCommand accepts never reach the user; they go to
                // AProcessCommand together with the JsResult.
                if(ALineCommand.isALineCommand(message))
                {
                    ALineCommand command = new ALineCommand(f_mainContext, m_webView, message, result);
                    final AProcessCommand procCommand = new AProcessCommand(m_context, m_webView, command);
                    // When getResult is false, the JsResult is confirmed here so the page's
                    // alert() call returns. Otherwise this method leaves the JsResult unsettled.
                    if(procCommand.getResult()== false)
                    {
                        result.confirm();
                    }
                }
                else
                {
                    // Plain alerts get a dialog that can't be cancelled, and only its OK button
                    // confirms, so the page's alert() stays blocked until the user taps it.
                    AlertDialog.Builder dlg = new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_HOLO_LIGHT);
                    dlg.setTitle("알림")
                            .setMessage(message)
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }).setCancelable(false);
                    m_dialog = dlg.create();
                    dlg.show();
                }
                // Returning true tells the WebView the app handles the alert, so it shows no
                // default dialog of its own.
                return true;
            }

            /**
             * Javascript confirm() 이벤트 : 웹의 confirm 이벤트를 앱의 다이얼로그로 처리.
             */
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                // "Yes" confirms, so the page's confirm() returns true; "No" cancels, so it
                // returns false. The dialog can't be cancelled, so one of the two always settles
                // the result.
                AlertDialog.Builder dlg = new AlertDialog.Builder(view.getContext(), AlertDialog.THEME_HOLO_LIGHT);
                dlg.setTitle("알림")
                        .setMessage(message)
                        .setPositiveButton("예", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false);
                m_dialog = dlg.create();
                dlg.show();

                return true;
            }

            /**
             *  progress 가 변경되는 경우 호출 된다.
             *  여기서 0 ~ 100 까지 퍼센티지가 같이 들어오기 때문에 원하는 형태로 변경 가능.
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress 50 clears the flag, while 10 or 100 leave it armed. Clearing it turns
                // off the failure check in onPageFinished for this load.
                if(newProgress > 10 && newProgress < 100)
                    m_bLoadingTimeout = false;

                // 0 100에 대해서는 onPageStarted, onPageFinished 에서 처리하기 위해 별도 적용한다.
                if(newProgress > 0 && newProgress < 100)
                    onLoadingProgress(newProgress, "");
            }

            // For Lollipop 5.0+ Devices
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still waiting from an earlier chooser is answered with null first,
                // which closes that request before the new callback replaces it.
                Log.d("MainActivity", "5.0+");

                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
                filePathCallbackLollipop = filePath;

                // Offers only images, whatever accept types fileChooserParams carries. Returning
                // true promises the WebView that onActivityResult will answer the callback later.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(contentSelectionIntent, "File Chooser"), FILECHOOSER_LOLLIPOP_REQ_CODE);

                return true;
            }

            // Passes an empty capture value to the three-argument overload, which then opens
            // imageChooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, "");
            }

            // This overload opens the gallery picker alone, without a camera option, under
            // INPUT_FILE_REQUEST_CODE.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(i, INPUT_FILE_REQUEST_CODE);
            }

            // Stores the callback first, so that onActivityResult can answer it once the chooser
            // returns.
            public void openFileChooser(final ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.d(getClass().getName(), "openFileChooser : "+acceptType + "/" + capture);

                mUploadMessage = uploadMsg;
                imageChooser();
            }

            // Shows a gallery picker, with a camera capture as an extra first option when a temp
            // file could be made. Because IMAGE_REQ is 1, the result goes through the
            // INPUT_FILE_REQUEST_CODE branch and reaches mUploadMessage.
            private void imageChooser() {
                final int IMAGE_REQ = 1;

                // 카메라 설정
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (captureIntent.resolveActivity(getPackageManager()) != null) {

                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        captureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        Log.e(getClass().getName(), "Unable to create Image File", ex);
                    }

                    // 카메라로 찍은 사진을 저장할 파일의 위치 파악
                    if (photoFile != null) {
                        // Recorded as a URI string so getResultUri can return it when the camera
                        // sends back no data. EXTRA_OUTPUT makes the camera write the full image
                        // to this file.
                        mCameraPhotoPath = "file:"+ photoFile.getAbsolutePath();
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        // Without a file to write to, the camera option is dropped and the chooser
                        // shows only the gallery.
                        captureIntent = null;
                    }
                }

                // 카메라 설정 및 카메라 찍은 사진을 파일로 설정
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);

                // 파일 선택 설정
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                // An empty array adds no extra options to the chooser, which then lists only the
                // content picker.
                Intent[] intentArray;
                if (captureIntent != null) {
                    intentArray = new Intent[]{captureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // 카메라와 파일선택 두가지를 모두 제공하는 창을 열어준다.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // The chooser uses the content picker as its main intent and the camera intent,
                // when present, as an initial extra choice.
                startActivityForResult(chooserIntent, IMAGE_REQ);
            }
        });


        m_webView.setWebViewClient(new WebViewExtend());

        // Exposes MyJavascriptInterface to page scripts as window.android. The title script in
        // onPageFinished calls getHtml through it.
        m_webView.addJavascriptInterface(new MyJavascriptInterface(), "android");

        m_webView.requestFocus(View.FOCUS_DOWN);

        // Arms the failure check for this first load, before loadUrl can fire any callback.
        m_bLoadingTimeout = true;
        m_webView.loadUrl(ALineOfferWallActivity.m_strStartUrl + "&v="+ALineOfferWallActivity.m_strVersion);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestPermissions, int[] grantResult) {
        // Only code 100 comes from checkPermission. The service starts only if every listed
        // permission is now held; otherwise a dialog explains the refusal and closes the activity.
        if(requestCode == 100){
            if(hasPermission() && !hasDenied())
            {
                start_service();
            }
            else
            {
                alertPermission();
            }
        }
    }

    /**
     * Returns true at the first permission that is not granted and for which
     * shouldShowRequestPermissionRationale is true, which happens after an earlier denial without
     * "don't ask again". Below SDK 23 it returns false.
     */
    public boolean hasDenied(){
        if (Build.VERSION.SDK_INT >= 23) {

            for(int i = 0; i < PERMISSION_STORAGE.length; i++)
            {
                Log.d("ALineOfferWall", "Deny PERMISSION["+i+"] : " + PERMISSION_STORAGE[i] +" " + ((m_context.checkSelfPermission(PERMISSION_STORAGE[i])==PackageManager.PERMISSION_GRANTED)?"Y":"N"));
                if(m_context.checkSelfPermission(PERMISSION_STORAGE[i])!=PackageManager.PERMISSION_GRANTED)
                {
                    if (shouldShowRequestPermissionRationale(PERMISSION_STORAGE[i]))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops at the first permission not granted and returns false. Below SDK 23 the check is
     * skipped and it returns true.
     */
    public boolean hasPermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            for(int i = 0; i < PERMISSION_STORAGE.length; i++)
            {
                Log.d("ALineOfferWall", "Has PERMISSION["+i+"] : " + PERMISSION_STORAGE[i] +" " + ((m_context.checkSelfPermission(PERMISSION_STORAGE[i])==PackageManager.PERMISSION_GRANTED)?"Y":"N"));
                if(m_context.checkSelfPermission(PERMISSION_STORAGE[i])!=PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }

    /**
     * The dialog can't be cancelled, so its one button, which finishes the activity, is the only
     * way out.
     */
    public void alertPermission(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("권한 거부");
        builder.setMessage("충전소 권한을 거부하여 실행할 수 없습니다.\n\n충전소를 종료합니다.")
                .setCancelable(false)
                .setPositiveButton("닫기", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        builder.create().show();
    }

    /**
     * The permission list must be chosen before checkPermission, because the check and the request
     * both read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Below 30 uses PERMISSION_TO_10, 30 to 32 use PERMISSION_TO_32, and 33 and above use
        // PERMISSION_TO_CURRENT.
        if( android.os.Build.VERSION.SDK_INT < 30) {
            PERMISSION_STORAGE = PERMISSION_TO_10;
        }
        else if( android.os.Build.VERSION.SDK_INT <= 32){
            PERMISSION_STORAGE = PERMISSION_TO_32;
        }
        else{
            PERMISSION_STORAGE = PERMISSION_TO_CURRENT;
        }

        // Permission Check
        checkPermission();
        // m_rootView is still null while a permission request is pending, so an empty layout fills
        // the screen until start_service replaces it.
        if(m_rootView == null)
        {
            setContentView(new LinearLayout(this));
        }
    }

    /**
     * Stores uid and userData in static fields before the launch, so the new instance and the
     * static getters read them; each call overwrites the values. FLAG_ACTIVITY_NEW_TASK lets
     * callers start it from a Context that is not an Activity.
     */
    public static void show(Context context, String uid, String userData){
        m_strUid = uid;
        m_strUserData = userData;
        Intent intent = new Intent(context, ALineOfferWallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A page whose URL contains "cpn_main.php" always closes the activity. Other pages step back
     * in WebView history while there is any, and with no URL yet the activity just closes.
     */
    @Override
    public void onBackPressed() {
        Log.d("ALine", "onBackPressed m_currentURL :" + m_currentURL);
        if(m_currentURL != null) {
            if (m_currentURL.contains("cpn_main.php")) {
                super.onBackPressed();
            } else if (m_webView.canGoBack()) {
                m_webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(m_webView != null) {
            // The typeof guard calls the page's own onResume only if the page defines one, so
            // pages without it raise no script error. Before start_service, m_webView is null and
            // nothing is sent.
            m_webView.loadUrl("javascript:(function(){ if(typeof onResume == 'function') onResume(); })();");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(m_webView != null) {
            m_webView.loadUrl("javascript:(function(){ if(typeof onPause == 'function') onPause(); })();");
        }
    }

    /**
     * The loading dialog and the last stored dialog are dismissed, then the WebView is detached
     * from the root and destroyed, all before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        hideSystemLoading(true);
        if(m_dialog != null)
        {
            m_dialog.dismiss();
            m_dialog = null;
        }

        // If m_webView is not null, createLayout has run, so m_rootView is also set.
        if(m_webView != null)
        {
            m_rootView.removeView(m_webView);
            m_webView.removeAllViews();
            m_webView.destroy();
        }

        super.onDestroy();
    }


    /**
     * Locks portrait and calls AUtil.init before the layout is built. setContentView must follow
     * createLayout because m_rootView exists only afterwards.
     */
    private void start_service(){

        // 가로 모드 방지
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AUtil.init(this);

        // 화면 생성
        createLayout();
        setContentView(m_rootView);

        m_progressSystemLoading = AUtil.showProgressDialog(ALineOfferWallActivity.this, "로딩 중 입니다", false, null);
    }

    // ForIbrary Distribute
    public static String getWallVersion() {
        return m_strVersion;
    }

    /**
     * Only the static setter and getter read or write the title in the shown code; the activity
     * itself never displays it.
     */
    public static void setTitleBar(String szTitle){
        m_strTitleBar = szTitle;
    }

    public static String getTitleBar(){
        return m_strTitleBar;
    }

    public static String getUid(){
        return m_strUid;
    }

    public static String getUserData(){
        return m_strUserData;
    }
    // End //

    private void hideSystemLoading(boolean bClear)
    {
        if(m_progressSystemLoading == null)
            return;

        if(m_progressSystemLoading.isShowing())
        {
            m_progressSystemLoading.dismiss();
        }

        if(bClear)
            m_progressSystemLoading = null;
    }

    /**
     * The last value passed to onLoadingProgress, starting at -1. It serves only to skip a
     * repeated 100.
     */
    private int m_curProgress = -1;
    /**
     * The value tells where the call came from: -1 error, 0 page start, 1 to 99 progress, 100
     * finish. Each value is forwarded to the page's onLoadingProgress function if the page defines
     * one.
     */
    private void onLoadingProgress(int progressValue, String strUrl) {
        Log.d("ALine", "onLoadingProgress : " + progressValue + ", URL : " + strUrl);
        if(progressValue == -1) { // onReceivedError
            hideSystemLoading(true);
            m_webView.loadUrl("javascript:(function(){ if(typeof onLoadingProgress == 'function') onLoadingProgress("+progressValue+"); })();");
        }
        else if(progressValue == 0) { // onPageStarted
            m_webView.loadUrl("javascript:(function(){ if(typeof onLoadingProgress == 'function') onLoadingProgress("+progressValue+"); })();");
        }
        else if(progressValue < 100) { // onProgressChanged
            m_webView.loadUrl("javascript:(function(){ if(typeof onLoadingProgress == 'function') onLoadingProgress("+progressValue+"); })();");
        }
        else if(progressValue == 100){ // onPageFinished
            // For the sequence 0, 45, 100, 100, the second 100 is skipped. Any other value in
            // between arms it again.
            if(m_curProgress != progressValue) // 중복처리 방지
            {
                m_webView.loadUrl("javascript:(function(){ if(typeof onLoadingProgress == 'function') onLoadingProgress("+progressValue+"); })();");
                // 200ms 지연 후 로딩 다이얼로그를 닫는다.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSystemLoading(true);
                    }
                }, 200);
            }
        }
        // Recorded for every value, -1 included, so an error between two finishes lets the second
        // 100 through again.
        m_curProgress = progressValue;
    }

    /**
     * Handles navigation, page start and finish, and load errors, and turns them into
     * onLoadingProgress calls.
     */
    private class WebViewExtend extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("ALine", "shouldOverrideUrlLoading  " + url);
            // The URL first goes through getDeepLinkMarketUrl. Anything isWebProtocol rejects goes
            // to goIntentLink and is not loaded; returning true cancels the WebView's own load,
            // and false lets it continue.
            url = AUtil.getDeepLinkMarketUrl(url);
            if(!AUtil.isWebProtocol(url))
            {
                Log.d("ALine", "Move to IntentLink : " + url);
                AUtil.goIntentLink(m_context, url);
                view.stopLoading();
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A null view is ignored, so neither the URL nor progress 0 is recorded.
            if(view != null)
            {
                Log.d("ALine", "onPageStarted URL : " + url);
                m_currentURL = url;
                onLoadingProgress(0, url);
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            Log.d("ALine", "onPageFinished url:" + url);

            // Title을 가져와서, JavaScript의 getHtml 함수를 호출하게 한다.
            if(m_bLoadingTimeout)
            {
                // Cleared first, so the check runs once per armed load even if several pages
                // finish.
                m_bLoadingTimeout = false;
                // With a recorded error the page is replaced by about:blank, and a dialog shows
                // the description and code, for example "ERR_NAME_NOT_RESOLVED (-2)".
                if(m_nLoadingError != 0)
                {
                    m_webView.loadUrl("about:blank");
                    showLoadingTimeout(m_szLoadingError + " (" + m_nLoadingError + ")");
                }
                else {
                    // Sends the first title element's text to getHtml, or an empty string if the
                    // page has none. getHtml then wipes the page and shows the text in the closing
                    // dialog.
                    view.loadUrl("javascript:var el = document.getElementsByTagName('title'); window.android.getHtml(el.length > 0 ? el[0].innerHTML : '');");
                }
            }

            super.onPageFinished(view, url);
            // Sends 100 after super, which forwards it to the page and closes the loading dialog
            // 200 ms later.
            onLoadingProgress(100, url);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            Log.d("ALine", "onScaleChanged newScale: " + newScale);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.d("ALine", "onReceivedError description: " + errorCode + " = " + description);

            // Details are kept only while the failure check is armed, so errors after real
            // progress has shown up aren't reported by onPageFinished.
            if(m_bLoadingTimeout){
                m_nLoadingError = errorCode;
                // Drops the "net::" prefix, so "net::ERR_TIMED_OUT" is shown as "ERR_TIMED_OUT".
                m_szLoadingError = description.replace("net::", "");
            }

            // Progress -1 closes the loading dialog at once and tells the page about the error.
            onLoadingProgress(-1, failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Log.d("ALine", "onLoadResource url: " + url);
        }
    }

    /**
     * A non-empty data string in the Intent wins. Otherwise the camera path is used if one was
     * recorded, and with neither the result is null.
     */
    private Uri getResultUri(Intent data){
        Uri result = null;
        // A camera capture written through EXTRA_OUTPUT typically returns no data string, which
        // leads to the mCameraPhotoPath fallback.
        if(data == null || TextUtils.isEmpty(data.getDataString())) {
            // If there is not data, then we may have taken a photo
            if(mCameraPhotoPath != null) {
                result = Uri.parse(mCameraPhotoPath);
            }
        } else {
            result = Uri.parse(data.getDataString());
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A successful pick under code 1 from either openFileChooser path. With no array callback
        // pending, the single-Uri callback gets its answer and is cleared.
        if (requestCode == INPUT_FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (mFilePathCallback == null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(getResultUri(data));
                    mUploadMessage = null;
                }
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // A one-element array whose element may be null when getResultUri found nothing.
            Uri[] results = {getResultUri(data)};

            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if (requestCode == FILECHOOSER_LOLLIPOP_REQ_CODE) {
            if (filePathCallbackLollipop == null) return;
            filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallbackLollipop = null;
        } else {
            // Covers a cancelled pick under code 1 and other request codes: pending callbacks get
            // null, so the page's file input is released and can be used again.
            if(mFilePathCallback != null){
                // Resetting previous callback object.
                mFilePathCallback.onReceiveValue(null);
            }
            if(mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mFilePathCallback = null;
            mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The WebView calls bridge methods on a background thread, so any view work is posted to the
     * UI thread.
     */
    public class MyJavascriptInterface
    {
        @JavascriptInterface
        public void getHtml(String html) // 페이지의 title을 전달받는다.
        {
            Log.d("ALine", "Loaded Title : " + html);

            //html에 저장된 것이 없는 경우
            if(html.isEmpty())
            {
                // An empty title is replaced with "TIMEOUT", so the dialog always shows some error
                // text.
                html = "TIMEOUT";
            }

            // Final copy so the Runnable can capture the possibly replaced value.
            final String f_html = html;
            ((Activity)m_context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //웹페이지의 내용을 다 지움.
                    m_webView.loadUrl("javascript:document.getElementsByTagName('html')[0].innerHTML = '';");
                    // The page content is cleared first, then the title, or "TIMEOUT", appears as
                    // the error text in the closing dialog.
                    showLoadingTimeout(f_html);
                }
            });
        }
    }

    /**
     * Posts to the UI thread because it is called from UI callbacks and from bridge work;
     * runOnUiThread runs the dialog at once when already on the UI thread.
     */
    private void showLoadingTimeout(final String f_szErrorCode) {
    ((Activity)m_context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(m_context, AlertDialog.THEME_HOLO_LIGHT);

                builder.setTitle("확인");
                // The message adds the given error text between a fixed "can't connect" line and a
                // "try again later" line. The dialog's only button finishes the activity.
                builder.setMessage("서버에 연결할 수 없습니다.\n오류 : " +f_szErrorCode +"\n\n" + "잠시 후 다시 시도해 주십시요.");
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity)m_context).finish();
                    }
                });
                builder.show();
            }
        });
    }
}
