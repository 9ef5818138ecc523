/*
 * OkHttp interceptor that logs each request's URL and headers, forwards the request down the
 * chain, then logs the response URL, headers and elapsed time.
 */
package com.zalsatix.library.support.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeLapsInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        long t1          = System.nanoTime();

        Log.d(ConveyConfiguration.TAG, String.format("##Interceptor\n" +
                "Sending request %s on %s %n %s", request.url(), chain.connection(), request.headers()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // The nanoTime difference divided by 1e6 gives milliseconds; for example, 12,345,678 ns
        // prints as 12.3 ms.
        Log.d(ConveyConfiguration.TAG, String.format("##Interceptor\n" +
                "Received response for %s in %.1f ms %n %s ",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;

    }
}
