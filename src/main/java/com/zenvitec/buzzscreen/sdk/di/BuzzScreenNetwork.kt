package com.zenvitec.buzzscreen.sdk.di

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's HTTP clients against its content server, made by hand where the SDK's component
 * (BuzzScreenComponent) would inject them. BuzzScreen.init sets the server's URL from the
 * manifest's com.zenvitec.buzzscreen.SERVER_URL.
 */
object BuzzScreenNetwork {
    @JvmField
    var serverUrl: String = "http://127.0.0.1:18081/"
    private var retrofit: Retrofit? = null

    @JvmField
    val paramsBuilder = ParamsBuilder()

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        val current = retrofit
        val built = if (current != null && current.baseUrl().toString() == serverUrl) current else
            Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        retrofit = built
        return built.create(service)
    }
}
