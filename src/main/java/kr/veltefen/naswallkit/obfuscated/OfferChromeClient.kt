package kr.veltefen.naswallkit.obfuscated

import android.webkit.WebChromeClient

/**
 * The chrome client of an OfferWebView; page chrome events keep the platform's default handling.
 */
class OfferChromeClient(val handler: ChromeEventHandler) : WebChromeClient()

class ChromeEventHandler(val webView: OfferWebView)
