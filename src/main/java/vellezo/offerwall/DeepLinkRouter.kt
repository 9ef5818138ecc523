/*
 * Turns a link Uri into an Intent and starts it. Links with the vellezo scheme map by host and
 * path to the offerwall detail or list screen, or to an in-app browser; other schemes go through
 * buildViewIntent, which picks an action by scheme and can overwrite query values. startIntent
 * then launches the result. When no activity handles an intent that names a package, startIntent
 * opens that package's Play Store page through openPlayStore. The companion holds no fields, so
 * calls share no state.
 */
package vellezo.offerwall

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.web.VellezoOfwWebActivity
import java.net.URISyntaxException
import java.util.regex.Pattern
import offerwall.ui.OfwLog
import util.Base64Util

/**
 * Router 기능을 제공하는 Helper 클래스 이다.
 */
abstract class DeepLinkRouter {

    companion object {

        /**
         * 해당 앱을 구글마켓에서 여는 기능
         */
        fun openPlayStore(context: Context, packageName: String): Boolean {
            // Any failure to start the market intent, including no app handling market links, is
            // logged and reported as false rather than thrown.
            return try {
                context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                )
                true
            } catch (exception: Exception) {
                OfwLog.e("goPlayStoreMarket Exception : ${exception.message}")
                false
            }
        }

        /**
         * 첫 번째 매칭의 그룹들을 리턴한다. 매칭되지 않는 그룹은 제외한다.
         */
        fun findGroups(input: String, regex: String): List<String> {

            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(input)

            val results = mutableListOf<String>()

            if (matcher.find())
                // Index 0 is the whole match, so the list starts with it. Optional groups that
                // took no part are dropped, which shifts later groups down: "a1" with
                // "(a)(b)?(\\d)" gives [a1, a, 1].
                for (i in 0..matcher.groupCount()) {
                    val group = matcher.group(i)
                    if (group != null)
                        results += group
                }

            return results
        }

        /**
         * uri를 parsing 하여 intent 생성하는 로직
         */
        @JvmStatic
        fun createIntent(context: Context, uri:Uri):Intent? {
            return buildIntent(context, uri, null)
        }

        fun buildIntent(context: Context, uri:Uri, label: String?, params:Map<String, String>? = null):Intent? {

            var intent: Intent? = null

            OfwLog.d("uri=%s", uri)

            if ("vellezo".equals(uri.scheme, ignoreCase = true)) {

                if ("offerwall".equals(uri.host, ignoreCase = true)) {

                    // The detail branch is tried first because the list pattern also matches a
                    // path like /ads/42.
                    if ("/ads/(\\w+)".toRegex().containsMatchIn(uri.path!!)) {
                        //상세페이지로....
                        //pathsegment 사용하지 않고 지정 엘고리즘사용.
                        val adId = findGroups(uri.path!!, "/ads/(\\w+)")[1].toInt()

                        intent = Intent(context,  OfwDetailActivity ::class.java)
                        intent.putExtra("AD_ID", adId)
                    }
                    else if ("/ads?(\\w+)".toRegex().containsMatchIn(uri.path!!)) {
                        //리스트 페이지....

                        intent = Intent(context,  OfwListActivity ::class.java)

                        // Missing tab or tag query values fall back to "all". CLEAR_TOP below
                        // removes activities above an existing list screen instead of stacking
                        // another.
                        intent.putExtra("EXTRA_TAB_SLUG", uri.getQueryParameter("tab_slug") ?: "all")
                        intent.putExtra("EXTRA_TAG_SLUG", uri.getQueryParameter("tag_slug") ?: "all")
                        intent.putExtra("IS_SPLASH_SHOWN", true)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    }
                }
                else if ("inappbrowser".equals(uri.host, ignoreCase = true)) {

                    // The url query value arrives Base64-encoded and is decoded before it is
                    // compared with the server's logic URL.
                    val url = Base64Util.base64Decode(uri.getQueryParameter("url") ?: "")
                    val title = uri.getQueryParameter("title")
                    val sdk = VellezoSdk

                    // URLs on the SDK's logic server open the list activity with url and title
                    // extras; other URLs open the web activity, with an empty title when none is
                    // given.
                    if (url.contains(sdk.serverUrls.logicUrl)){
                        sdk.getAdTracker()
                        intent = Intent(context, OfwListActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("title", title)
                    } else {
                        intent = VellezoOfwWebActivity.getIntent(context, url, title?:"")
                    }
                }

            } else {
                // A malformed intent-scheme link gives no intent, as an unknown link does.
                intent = try {
                    buildViewIntent(uri, params)
                } catch (exception: URISyntaxException) {
                    OfwLog.e("buildIntent URISyntaxException : ${exception.message}")
                    null
                }
            }

            // Stays null for a vellezo link with another host or with a path neither pattern
            // matches, so callers must handle null.
            return intent
        }

        fun buildViewIntent(uri: Uri, params: Map<String, String>? = null): Intent {
            return when(uri.scheme) {
                "tel"       -> Intent(Intent.ACTION_DIAL        , uri)
                "mailto"    -> Intent(Intent.ACTION_SENDTO      , uri)
                "market"    -> Intent(Intent.ACTION_VIEW        , uri)
                "intent"    -> Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
                else        ->
                    Intent(Intent.ACTION_VIEW, uri.buildUpon().apply {
                        // With params set, the query is rebuilt in the uri's name order. Names
                        // found in params take the new value, others keep their first value, and
                        // names only in params are ignored: a=1&b=2 with {b=9, c=3} becomes
                        // a=1&b=9.
                        if(params != null) {
                            clearQuery()
                            uri.queryParameterNames.forEach {
                                if(params.containsKey(it)) {
                                    appendQueryParameter(it, params[it])
                                } else {
                                    appendQueryParameter(it, uri.getQueryParameter(it))
                                }
                            }
                        }
                    }.build())
            }
        }

        /**
         * 최종 목적지로 intent 를 실행하는 로직
         */
        fun startIntent(context: Context, intent: Intent?, fallbackToMarket: Boolean = true): Boolean {

            if (intent != null) {
                try {
                    context.startActivity(intent)
                    return true
                } catch (exception: URISyntaxException) {
                    //행위를 규정할만한 action 과 data 부족의 경우
                    OfwLog.e("runProcess URISyntaxException : ${exception.message}")
                } catch (exception: ActivityNotFoundException) {
                    //구글플레이스토어로 리다이렉트 처리
                    if (fallbackToMarket) {
                        // Only an intent with an explicit package falls back, and the result is
                        // then whether the Play Store opened.
                        val packageName: String? = intent.`package`
                        if (packageName != null) {
                            return openPlayStore(context, packageName)
                        }
                    }
                }
            }
            return false
        }


    }
}
