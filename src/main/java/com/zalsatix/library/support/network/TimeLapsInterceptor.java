package com.zalsatix.library.support.network;

import android.util.Log;

import java.io.IOException;

import wn.b0_2;
import wn.d0_2;
import wn.w_2;

public class TimeLapsInterceptor implements w_2 {

    @Override
    public d0_2 intercept(w_2.a_2 chain) throws IOException {
        b0_2 request = chain.request();

        // t1 and t2 bracket the chain call, so the time covers everything downstream. For example,
        // 12,345,678 ns divided by 1e6 is logged as "12.3 ms".
        long t1          = System.nanoTime();

        Log.d(ConveyConfiguration.TAG, String.format("##Interceptor\n" +
                "Sending request %s on %s %n %s", request.l(), chain.connection(), request.f()));

        d0_2 response = chain.a(request);

        long t2 = System.nanoTime();
        Log.d(ConveyConfiguration.TAG, String.format("##Interceptor\n" +
                "Received response for %s in %.1f ms %n %s ",
                response.b0().l(), (t2 - t1) / 1e6d, response.G()));

        return response;

    }
}
