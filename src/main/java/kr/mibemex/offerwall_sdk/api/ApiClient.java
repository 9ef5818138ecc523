package kr.mibemex.offerwall_sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** Sends a request on a worker thread through the SDK's request client and answers on the main thread. */
public class ApiClient {
    private final kr.mibemex.offerwall_sdk.e.ApiClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(Context context) {
        client = new kr.mibemex.offerwall_sdk.e.ApiClient(context);
    }

    public void execute(final ApiRequest request, final ApiCallbacks.ApiResultListener listener) {
        final kr.mibemex.offerwall_sdk.e.ApiRequest.ApiRequestBuilder builder =
                new kr.mibemex.offerwall_sdk.e.ApiRequest.ApiRequestBuilder(request.path,
                        kr.mibemex.offerwall_sdk.e.ApiRequest.HttpMethod.valueOf(request.method.name()));
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            builder.addParam(entry.getKey(), entry.getValue());
        }
        new Thread(() -> {
            final ApiResponse response = new ApiResponse(client.execute(builder.build()));
            mainHandler.post(() -> {
                if ("S".equals(response.code)) {
                    listener.onIveApiSuccess(request, response);
                } else {
                    listener.onIveApiFail(request, response);
                }
            });
        }).start();
    }
}
