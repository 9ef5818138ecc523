package com.zalsatix.library.support.network;

import android.content.Context;

import okhttp3.MediaType;

/**
 * Process-wide settings that Convey reads each time a request is built, so changes apply to later
 * requests. URL must be set before the first request.
 */
public final class ConveyConfiguration {
    public static final  String    TAG      = "Network@Convey";

    //서버 URL
    public static String   URL;

    //pointHome 서버 URL
    public static String POINTHOME_URL;

    /**
     * Default media type for POST and PUT bodies.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    // 커넥션을 맺기까지의 타임아웃.
    public static int ConnectionTimeOutSecond = 30;     // Default 30 Seconds

    // 쓰기/읽기 타임아웃.
    public static int WriteTimeOutSecond      = 30;     // Default 30 Seconds
    public static int ReadTimeOutSecond       = 30;     // Default 30 Seconds

    //전체 Convey 응답 로그 On/Off 옵션 (기본값 = Off)
    // (ex. POINTHOME_URL + mRequestUrl 과 함께 method, body)
    public static boolean AllowResponseLog;

    //Http Request/Response 의 전체 로그 On/Off 옵션
    public static boolean AllowHttpLog;

    //Time쪼개기 Interceptor Log On/Off 옵션 (기본값 = Off)
    public static boolean AllowTimeLapsLog;

    public static Context context;
}
