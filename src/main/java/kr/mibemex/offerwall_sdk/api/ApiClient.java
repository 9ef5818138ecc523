/*
 * Wraps the SDK's request client: execute starts a new thread for each call, runs the blocking
 * request there, wraps the result in ApiResponse and posts the listener call to the main looper.
 */
package kr.mibemex.offerwall_sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kr.mibemex.offerwall_sdk.e.ApiRequest;

/** Sends a request on a worker thread through the SDK's request client and answers on the main thread. */
public class ApiClient {
    private final kr.mibemex.offerwall_sdk.e.ApiClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(Context context) {
        client = new kr.mibemex.offerwall_sdk.e.ApiClient(context);
    }

    public void execute(final ApiRequest request, final ApiCallbacks.ApiResultListener listener) {
        new Thread(() -> {
            final ApiResponse response = new ApiResponse(client.execute(request));
            mainHandler.post(() -> {
                // Calling equals on the constant makes a null code count as failure instead of
                // throwing.
                if ("S".equals(response.code)) {
                    listener.onIveApiSuccess(request, response);
                } else {
                    listener.onIveApiFail(request, response);
                }
            });
        }).start();
    }
}
