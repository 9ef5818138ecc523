/*
 * Builds a Retrofit instance whose OkHttp client runs the caller's header interceptor, then a
 * shared default interceptor. getRetrofit is the entry point, and each call creates a new client
 * with no state kept between calls.
 */
package com.zenvitec.bi.internal

import interceptors.DefaultInterceptors
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 지정한 헤더를 모든 요청에 추가하는 Retrofit을 구성.
 */
internal object RetrofitHelper {

    private fun createHeaderInterceptor(headerMap: Map<String, String>) = Interceptor { chain ->
        applyHeaders(headerMap, chain)
    }

    fun getRetrofit(url: String, headerMap: Map<String, String>): Retrofit {
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

        // Added first, so the default interceptor sees requests that already carry these headers.
        okHttpClientBuilder.addInterceptor(createHeaderInterceptor(headerMap))
        okHttpClientBuilder.addInterceptor(getDefaultInterceptor())

        val okHttpClient = okHttpClientBuilder.build()

        return Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    private fun applyHeaders(headerMap: Map<String, String>, chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for (entry in headerMap.entries) {
            // addHeader appends rather than replaces, so a header already on the request gains a
            // second value.
            builder.addHeader(entry.key, entry.value)
        }
        return chain.proceed(builder.build())
    }

    private fun getDefaultInterceptor(): Interceptor = DefaultInterceptors.interceptor
}
