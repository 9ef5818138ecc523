package com.zenvitec.buzzheadlinenews

/**
 * One headline: its title and the page it opens.
 */
data class HeadlineNews(
    val title: String,
    val newsUrl: String,
)
