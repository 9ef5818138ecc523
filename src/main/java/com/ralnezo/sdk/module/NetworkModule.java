/*
 * Builds the Retrofit GadService that all network calls go through. The service uses the LiveData
 * call adapter, Gson parsing and an OkHttp client. That client stamps every request with package,
 * version code, SDK version, emulator flag and device identifier headers. serverUrl overrides the
 * base address from string resources, and debug chooses the development address over the live one.
 */
package com.ralnezo.sdk.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.LiveDataCallAdapterFactory;
import com.ralnezo.sdk.service.GadService;
import com.ralnezo.sdk.util.AndroidUtils;

import java.util.concurrent.TimeUnit;

import emulator.EmulatorDetector;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    private static final String TAG = "NetworkModule";
    /** The ad server's address when set (a test's server on this machine); else the one the resources name. */
    public static String serverUrl;
    private final String mAndroidId;
    private final String mIsEmulator;
    private final String mPackageName;
    private final String mVersionCode;
    private final String mWidevineId;
    private GadService mService;

    /**
     * Without a debug flag the module targets the live address.
     */
    public NetworkModule(Context context) {
        this(context, false);
    }

    public NetworkModule(Context context, boolean debug) {
        // Retrofit is built before the header fields are assigned. This works because the
        // interceptor reads those fields only when a request runs, which happens after
        // construction.
        initializeRetrofit(context, debug);

        // The emulator flag is sent as the text "true" or "false".
        mIsEmulator = Boolean.toString(EmulatorDetector.isEmulator(context));
        mPackageName = context.getPackageName();
        // The version code is sent as its decimal text.
        mVersionCode = "" + AndroidUtils.getVersionCode(context);
        @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        mAndroidId = androidId;
        mWidevineId = AndroidUtils.getDrmDeviceId();
    }

    private OkHttpClient createOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // adds the SDK identification headers to every request
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request.newBuilder()
                    .addHeader("gad-package", mPackageName)
                    .addHeader("gad-code", mVersionCode)
                    .addHeader("gad-version", "0.7.0")
                    .addHeader("gad-emulator", mIsEmulator)
                    .addHeader("gad-aid", mAndroidId)
                    .addHeader("gad-widevine", mWidevineId)
                    .build());
            return response;
        });
        // Connect and read each fail after 10 seconds, and the resulting IOException reaches the
        // adapter's onFailure.
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        return builder.build();
    }

    private void initializeRetrofit(Context context, boolean debug) {
        // serverUrl is read only here, so it must be set before the module is constructed. Setting
        // it later has no effect on an existing service.
        mService = (debug
                ? new Retrofit.Builder()
                .baseUrl(serverUrl != null ? serverUrl : context.getString(R.string.gad_sdk_gad_url_dev))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOkHttpClient(context))
                .build()
                : new Retrofit.Builder()
                .baseUrl(serverUrl != null ? serverUrl : context.getString(R.string.gad_sdk_gad_url_live))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(createOkHttpClient(context))
                .build()
        ).create(GadService.class);
    }

    /**
     * The same service instance is returned on every call.
     */
    public GadService getService() {
        return mService;
    }
}
