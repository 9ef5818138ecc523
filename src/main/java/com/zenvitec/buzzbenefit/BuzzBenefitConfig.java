/*
 * Immutable settings built through Builder: the app id, unit configs keyed by class, and an
 * optional initialized listener. Each built config gets its own copy of the builder's map, so
 * later builder calls don't change configs already built, and the copying Builder constructor lets
 * a config be rebuilt with changes.
 */
package com.zenvitec.buzzbenefit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.pop.PopConfigInternal;

import java.util.HashMap;
import java.util.Map;

/**
 * The benefit SDK's settings: the app id the ad server knows the app by, one config for each unit
 * (pop, ...) keyed by its class, and what runs once the SDK has been initialized.
 */
public final class BuzzBenefitConfig {

    public interface OnInitializedListener {
        void onInitialized(@NonNull Context context);
    }

    private final String appId;
    private final Map<Class<?>, Object> unitConfigs;
    @Nullable private final OnInitializedListener onInitializedListener;

    private BuzzBenefitConfig(Builder builder) {
        this.appId = builder.appId;
        this.unitConfigs = new HashMap<>(builder.unitConfigs);
        this.onInitializedListener = builder.onInitializedListener;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    @Nullable
    public <T> T getUnitConfig(@NonNull Class<T> type) {
        // Looks up by exact class: a config stored under PopConfigInternal is found only with
        // PopConfigInternal.class, not with a supertype; a unit never set returns null.
        return type.cast(unitConfigs.get(type));
    }

    public void invokeOnInitialized(@NonNull Context context) {
        // Without a listener this does nothing.
        if (onInitializedListener != null) {
            onInitializedListener.onInitialized(context);
        }
    }

    public static final class Builder {
        private final String appId;
        private final Map<Class<?>, Object> unitConfigs = new HashMap<>();
        @Nullable private OnInitializedListener onInitializedListener;

        public Builder(@NonNull String appId) {
            this.appId = appId;
        }

        /** Starts from a copy of the given config. */
        public Builder(@NonNull BuzzBenefitConfig config) {
            this.appId = config.appId;
            // Entries are copied, so changes to this builder leave the source config's map as it
            // was.
            this.unitConfigs.putAll(config.unitConfigs);
            this.onInitializedListener = config.onInitializedListener;
        }

        public Builder setPopConfig(@NonNull PopConfigInternal popConfig) {
            // A second call replaces the earlier pop config.
            unitConfigs.put(PopConfigInternal.class, popConfig);
            return this;
        }

        public Builder setOnInitializedListener(@Nullable OnInitializedListener listener) {
            this.onInitializedListener = listener;
            return this;
        }

        public BuzzBenefitConfig build() {
            return new BuzzBenefitConfig(this);
        }
    }
}
