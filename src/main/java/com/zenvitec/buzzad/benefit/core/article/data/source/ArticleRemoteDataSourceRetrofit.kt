package com.zenvitec.buzzad.benefit.core.article.data.source

import android.content.Context
import retrofit2.Retrofit

/** Articles from the ad server, through Retrofit, for the app id given. */
class ArticleRemoteDataSourceRetrofit(
    private val context: Context,
    private val appId: String,
    private val retrofit: Retrofit,
) : ArticleDataSource
