package com.zenvitec.buzzheadlinenews.internal.data

import android.net.Uri
import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsResponse

/**
 * Turns a served headline into one the view shows; its link carries the app, ad and author ids so
 * that the news page knows where the reader came from. A headline without title or link fails.
 */
internal class HeadlineMapper(
    private val appId: String,
    private val buzzAdId: String,
    private val buzzAuthorKey: String,
) {
    fun map(response: HeadlineNewsResponse): HeadlineNews {
        val title = requireNotNull(response.title) { "headline without title" }
        val url = requireNotNull(response.url) { "headline without url" }
        val newsUrl = Uri.parse(url).buildUpon()
            .appendQueryParameter("app_id", appId)
            .appendQueryParameter("buzz_ad_id", buzzAdId)
            .appendQueryParameter("buzz_author_key", buzzAuthorKey)
            .build()
            .toString()
        return HeadlineNews(title = title, newsUrl = newsUrl)
    }
}
