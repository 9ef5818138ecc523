/*
 * Builds the OkHttpClient lazily on first request and hands the same instance out afterward.
 */
package com.zalsatix.library.support.network.module;

import com.zalsatix.library.support.network.ConveyConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that Glide loads images through (AppConfigGlide), with Convey's timeouts.
 */
public final class GlideOkHttpClient {
    private static OkHttpClient client;

    private GlideOkHttpClient() {
    }

    /**
     * synchronized keeps two first calls on different threads from building two clients; the
     * ConveyConfiguration timeouts are read only then, so later changes don't reach this client.
     */
    public static synchronized OkHttpClient getGlideOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(ConveyConfiguration.ConnectionTimeOutSecond, TimeUnit.SECONDS)
                    .writeTimeout(ConveyConfiguration.WriteTimeOutSecond, TimeUnit.SECONDS)
                    .readTimeout(ConveyConfiguration.ReadTimeOutSecond, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
