package com.brabelor.http;

/** The AdSync ad server's addresses (HttpManager.setServerUrl(String) points the SDK at another). */
public final class CSyncApi {
    public static final String API_HOST = "https://api.adsync.invalid/";
    public static final String API_HOST_DEV = "https://dev-api.adsync.invalid/";

    private CSyncApi() {
    }
}
