/*
 * Keeps one lazily created shared instance that builds Retrofit proxies for AdSyncApiService from
 * two pieces of shared state: a base URL and an optional OkHttpClient. getApiService reads both
 * each time it runs and falls back to CSyncApi.API_HOST if no URL was set. setHeader builds a
 * client that puts the given header map on each request, and adds body logging when
 * LogUtil.isDebug() is true. Call the setters before getApiService, because a proxy keeps the URL
 * and client it was built with.
 */
package com.brabelor.http;

import com.brabelor.http.api.AdSyncApiService;
import com.brabelor.lib.LogUtil;

import java.io.IOException;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpManager {

    /**
     * Created on the first getInstance call and then returned to every caller.
     */
    private static HttpManager sHttpManager = null;
    /**
     * Stays null until a setServerUrl call or the first getApiService call fills it.
     */
    private String mBaseUrl;
    /**
     * While null, Retrofit uses its own default client, so no headers or logging are added.
     */
    private OkHttpClient mClient;

    public static HttpManager getInstance() {
        if (sHttpManager == null) {
            sHttpManager = new HttpManager();
        }
        return sHttpManager;
    }

    private HttpManager() {

    }

    /**
     * Builds a new Retrofit and proxy on each call, so a later URL or client change reaches only
     * services obtained after it.
     */
    public AdSyncApiService getApiService() {
        if(mBaseUrl == null) {
            mBaseUrl = CSyncApi.API_HOST;
        }
        Retrofit retrofit;
        if(mClient == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } else {
            retrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(mClient)
                    .build();
        }
        return retrofit.create(AdSyncApiService.class);
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public String getServerUrl() {
        return mBaseUrl;
    }

    public void setClient(OkHttpClient client) {
        mClient = client;
    }

    /**
     * The map is captured by reference and read on every request, so later changes to it show up
     * in later calls.
     */
    public void setHeader(final Map<String, String> params) {
        // Once any client exists, whether from an earlier call or from setClient, this call
        // changes nothing.
        if(mClient != null) {
            return;
        }
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // Logs full request and response bodies, but is attached only in the debug branch.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        if(LogUtil.isDebug()) {
            // The header interceptor is added first, so the logging interceptor sees the request
            // with its headers already replaced.
            mClient = httpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // headers() replaces all of the original headers with the map, while the
                    // method and body are kept.
                    Request request = original.newBuilder()
                            .headers(Headers.of(params))
                            .method(original.method(), original.body())
                            .build();
                    Response response = chain.proceed(request);
                    return response;
                }
            }).addInterceptor(logging).build();
        } else {
            mClient = httpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request request = original.newBuilder()
                            .headers(Headers.of(params))
                            .method(original.method(), original.body())
                            .build();
                    Response response = chain.proceed(request);
                    return response;
                }
            }).build();
        }
    }

    public void setServerUrl(boolean dev) {
        mBaseUrl = (dev) ? CSyncApi.API_HOST_DEV : CSyncApi.API_HOST;
    }

    /**
     * Retrofit checks the string only inside getApiService, and rejects it there if it is not a
     * valid URL or its path lacks a trailing slash.
     */
    public void setServerUrl(String url) {
        mBaseUrl = url;
    }
}
