package kr.mibemex.offerwall_sdk.api;

import kr.mibemex.offerwall_sdk.e.ApiRequest;

public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    /** Told on the main thread how a request ended: success when the server's code is "S". */
    public interface ApiResultListener {
        void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response);

        void onIveApiFail(ApiRequest apiRequest, ApiResponse response);
    }
}
