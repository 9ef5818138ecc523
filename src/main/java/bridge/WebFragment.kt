package bridge

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import vellezo.offerwall.DeepLinkRouter
import vellezo.offerwall.OfwSdk
import vellezo.offerwall.VellezoSdk

import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.MessageDialog
import co.vellezo.offerwall.ui.RetryErrorView

import base.BaseFragment

import offerwall.ui.ToolbarUtils

/**
 * WebView를 전체 화면으로 사용하는 범용 Fragment.
 *
 * 이 Fragment를 상속받거나 인스턴스화하여 간단한 WebView 화면을 구현할 수 있습니다.
 * JavaScript <-> 네이티브 간 통신은 `JsBridge` 를 통해 이루어집니다.
 *
 * 기능
 * - URL 로딩 UI 처리(진행바) 및 로딩 상태에 따른 콜백
 * - 외부 URL/딥링크 처리
 * - Retry 공통 UI 연동
 */
open class WebFragment : BaseFragment()
{

    protected lateinit var web: WebView
    private lateinit var root: FrameLayout
    private var retryView: RetryErrorView? = null
    private var canRetry = true
    private val client by lazy {
        CallbackWebViewClient(
            onPageStartedCallback = { url -> showLoading(url) },
            shouldOverrideCallback = { url -> handleExternalUrl(url)},
            onPageFinishedCallback = { url -> onPageLoaded(url)},
            onReceivedErrorCallback = { onPageError()}
        )
    }

    private val chrome by lazy { FileChromeClient(requireActivity()) { message, positiveListener, cancelable ->
        showDialogInternal(message = message, positiveListener = positiveListener, cancelable = cancelable)
    } }

    private val bridge get() = run {
        JsBridge(
            activity = requireActivity(),
            webView = web,
            titleHandler = { title -> setActionBarTitle(title)},
            alertHandler = { message, positiveListener, cancelable, cancelListener ->
                showDialogInternal(message = message, positiveListener = positiveListener, cancelable = cancelable, cancelListener = cancelListener)
                null
            },
            confirmHandler = { message, positiveText, positiveListener, negativeText, negativeListener, cancelListener ->
                showDialogInternal(message = message, positiveText = positiveText, positiveListener = positiveListener, negativeText = negativeText, negativeListener = negativeListener, cancelListener = cancelListener)
                null
            }
        )
    }


    /**
     * Fragment의 기본 레이아웃을 inflate하여 반환합니다.
     *
     * @return 생성된 View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.vellezo_fragment_web, container, false)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        web.destroy()
    }

    /**
     * View 생성이 완료된 후 WebView 설정 및 초기 URL 로딩을 수행합니다.
     *
     * @param view Fragment의 루트 뷰
     * @param savedInstanceState 저장된 상태
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    )
    {
        super.onViewCreated(view, savedInstanceState)
        web = view.findViewById<WebView>(R.id.web)!!
        root = view.findViewById<FrameLayout>(R.id.contentFrame)!!

        setToolbarTitle(arguments?.getString("title") ?: "")
        setupWebView()
        configureSettings()
        setupCookies()
        loadInitialUrl()
    }

    /**
     * 전달된 "url" 인자를 사용해 WebView를 로드합니다.
     * 인자가 없으면 액티비티를 종료합니다.
     */
    private fun loadInitialUrl()
    {
        val url = arguments?.getString("url")
        if (url == null)
        {
            requireActivity().finish()
            return
        }

        loadUrl(url)
    }

    /**
     * 지정한 URL을 WebView에 로드합니다.
     *
     * @param url 로드할 주소
     */
    private fun loadUrl(url: String)
    {
        web.loadUrl(url)
    }

    /**
     * 페이지 로드 완료 처리
     */
    private fun onPageLoaded(url: String?)
    {
        setProgressVisible(false)
        if (canRetry) retryView?.let { hideRetryView() }
    }

    /**
     * 페이지 로드 시작 처리
     */
    private fun showLoading(url: String?)
    {
        setProgressVisible(true)
        canRetry = true
    }

    /**
     * 페이지 에러 처리
     */
    private fun onPageError()
    {
        setProgressVisible(false)
        canRetry = false
        showRetryView()
    }

    /**
     * 외부/명시적 링크 처리를 담당합니다.
     *
     * 1) url 값이 비어 있으면 처리하지 않음
     * 2) HTTP(S) 링크는 내부에서 로딩
     * 3) 그 외 스킴은 DeepLinkRouter로 위임
     *
     * @param url 패이지 url
     * @return true면 이 핸들러가 처리함(로딩 중지), 나머지는 WebView가..
     */
    private fun handleExternalUrl(url: String): Boolean
    {
        if (url.isEmpty()) return false

        if (isHttpUrl(url))
        {
            loadUrl(url)
            return true
        }

        val uri = Uri.parse(url)

        val intent = DeepLinkRouter.buildViewIntent(uri)
        val success = DeepLinkRouter.startIntent(requireContext(), intent)
        return success
    }
    private fun isHttpUrl(url: String): Boolean
    {
        return Regex("^(https?)://.*").matches(url)
    }

    /**
     * 쿠키 설정
     */
    private fun setupCookies()
    {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(web, true)
        }
    }

    /**
     * JavaScript에서 요청받은 대로 액션바 타이틀을 갱신합니다.
     */
    private fun setActionBarTitle(title: String?)
    {
        val activity = requireActivity()
        val anchor: TextView? = when (activity)
        {
            is AppCompatActivity -> activity.supportActionBar
                ?.customView
                ?.findViewById<TextView>(R.id.lbl_title)
            else -> null
        }
        anchor?.text = title
        if (anchor == null) setToolbarTitle(title.orEmpty())
    }

    /**
     * 프래그먼트의 타이틀바를 표시합니다.
     * @param title 타이틀바에 표시할 문자열
     */
    open fun setToolbarTitle(title: String)
    {
        ToolbarUtils.setupFragmentToolbar(this, R.id.toolbar, title, onNavigationClick = null)
    }

    /**
     * WebView 기본 설정을 구성합니다.
     * - 브리지 등록
     * - 스크롤바 숨김
     * - WebViewClient, WebChromeClient 연결
     */
    private fun setupWebView()
    {
        web.run {
            addJavascriptInterface(bridge, "SharedWeb")
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webViewClient = client
            webChromeClient = chrome
        }
    }

    /**
     * WebSettings를 구성합니다.
     * - 디버깅 활성화(디버그 모드일 때)
     * - JS 및 스토리지, 파일/콘텐츠 접근 등 허용 옵션, 혼합 콘텐츠 중 스크립트 차단
     * - 뷰포트 개요 모드
     * - 캐시 전략 등
     */
    private fun configureSettings()
    {
        WebView.setWebContentsDebuggingEnabled(OfwSdk.isDebugEnabled)

        web.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportMultipleWindows(true)
        }
    }

    private fun showRetryView()
    {
        hideRetryView()

        @Suppress("UNCHECKED_CAST")
        runCatching {
            val context = requireContext()
            retryView = VellezoSdk
                .networkErrorViewClass
                .getDeclaredConstructor(Context::class.java)
                .newInstance(context) as RetryErrorView
        }

        retryView?.let { rv ->
            rv.setOnRetryListener(object : RetryErrorView.OnRetryListener {
                override fun onRetry() {
                    loadInitialUrl()
                }
            })
            root.addView(rv)
        }
    }

    private fun hideRetryView()
    {
        retryView?.hide()
        retryView = null
    }

    /**
     * 다이얼로그를 표시합니다. positive/negative 버튼과 취소 동작을 제어할 수 있습니다.
     *
     * @param message 본문 메시지
     * @param positiveText positive 버튼 텍스트(기본 "확인")
     * @param positiveListener positive 버튼 클릭 리스너
     * @param negativeText negative 버튼 텍스트
     * @param negativeListener negative 버튼 클릭 리스너
     * @param cancelable 취소 허용 여부
     * @param cancelListener 다이얼로그 취소 리스너
     */
    open fun showDialogInternal(
        message: String,
        positiveText: String = "확인",
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true,
        cancelListener: DialogInterface.OnCancelListener? = null
    )
    {
        try
        {
            MessageDialog.Builder(requireContext())
                .setMessage(message)
                .setSubmitButton(positiveText, positiveListener)
                .setCancelButton(negativeText, negativeListener)
                .setOnCancelListener(cancelListener)
                .setCancelable(cancelable)
                .create()
                .show()
        } catch (_: Exception)
        {
            // 표시 중 발생한 예외는 무시
        }
    }

    companion object
}
