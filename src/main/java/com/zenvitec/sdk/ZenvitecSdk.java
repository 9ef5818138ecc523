package com.zenvitec.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import kotlin.jvm.functions.Function0;

/**
 * The app's entry to the benefit SDK. initialize runs once, from the Application; the login
 * request is asked for once the SDK has been set up.
 */
public final class ZenvitecSdk {
    @Nullable private static volatile BuzzBenefitConfig config;

    private ZenvitecSdk() {
    }

    public static void initialize(@NonNull Context context, @NonNull BuzzBenefitConfig config, @NonNull Function0<?> loginRequest) {
        synchronized (ZenvitecSdk.class) {
            if (ZenvitecSdk.config != null) {
                return;
            }
            ZenvitecSdk.config = new BuzzBenefitConfig.Builder(config)
                    .setOnInitializedListener(initializedContext -> loginRequest.invoke())
                    .build();
        }
        ZenvitecSdk.config.invokeOnInitialized(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
