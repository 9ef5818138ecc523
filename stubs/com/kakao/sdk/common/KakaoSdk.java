// Stand-in for the Kakao SDK's entry point: keeps the app key it was started with.
package com.kakao.sdk.common;

import android.content.Context;

public final class KakaoSdk {
    private static String appKey;
    private static String customScheme;

    private KakaoSdk() {
    }

    public static void init(Context context, String appKey, String customScheme, Boolean loggingEnabled) {
        KakaoSdk.appKey = appKey;
        KakaoSdk.customScheme = customScheme;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getCustomScheme() {
        return customScheme;
    }
}
