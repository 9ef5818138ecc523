package com.zenvitec.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import kotlin.jvm.functions.Function0;

/**
 * The app's entry to the benefit SDK, called once from the Application. The login request is
 * asked for once the SDK has been set up.
 */
public final class ZenvitecSdk {
    private ZenvitecSdk() {
    }

    public static void initialize(@NonNull Context context, @NonNull BuzzBenefitConfig config, @NonNull Function0<?> loginRequest) {
        BuzzBenefitConfig sdkConfig = new BuzzBenefitConfig.Builder(config)
                .setOnInitializedListener(initializedContext -> loginRequest.invoke())
                .build();
        BuzzBenefitInternal.init(context, sdkConfig, null);
    }
}
