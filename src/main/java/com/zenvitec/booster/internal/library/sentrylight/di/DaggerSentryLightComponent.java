/*
 * Wires a small dependency graph that ends in a SentryAPI and hands it to SentryLight. The builder
 * takes a SentryConfig, build() creates the component, and initialize() creates one provider per
 * dependency. Each provider is fed the providers it needs. Config and Gson go into Retrofit;
 * config also goes into the header interceptor, which feeds the OkHttpClient, which feeds
 * Retrofit, which feeds SentryAPI. Every provider except the config is wrapped in DoubleCheck, so
 * each object is built on its first get() and then reused for the life of this component.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight_MembersInjector;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerSentryLightComponent {
  public static SentryLightComponent.Builder builder() {
    return new SentryLightComponentBuilder();
  }

  private static final class SentryLightComponentImpl implements SentryLightComponent {
    private final SentryLightComponentImpl self = this;

    private Provider sentryConfigProvider;

    private Provider gsonProvider;

    private Provider headerInterceptorProvider;

    private Provider okHttpClientProvider;

    private Provider retrofitProvider;

    private Provider sentryAPIProvider;

    private SentryLightComponentImpl(SentryConfig sentryConfigParam) {
      initialize(sentryConfigParam);
    }

    private void initialize(final SentryConfig sentryConfigParam) {
      // Assignment order matters: a provider field must be set before it is passed to a factory,
      // or that factory would capture null. Gson and config come first because they depend on
      // nothing here.
      this.gsonProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesGsonFactory.create());
      // The config is already a single object, so InstanceFactory just returns it and needs no
      // DoubleCheck.
      this.sentryConfigProvider = InstanceFactory.create(sentryConfigParam);
      this.headerInterceptorProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory.create(sentryConfigProvider));
      this.okHttpClientProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory.create(headerInterceptorProvider));
      this.retrofitProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesRetrofitFactory.create(gsonProvider, okHttpClientProvider, sentryConfigProvider));
      this.sentryAPIProvider = DoubleCheck.provider(SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory.create(retrofitProvider));
    }

    @Override
    public void inject(SentryLight sentryLight) {
      injectSentryLight(sentryLight);
    }

    private SentryLight injectSentryLight(SentryLight instance) {
      // This get() is what first builds the whole chain; later inject calls on the same component
      // receive the same SentryAPI.
      SentryLight_MembersInjector.injectSentryAPI(instance, (SentryAPI) sentryAPIProvider.get());
      return instance;
    }
  }

  private static final class SentryLightComponentBuilder implements SentryLightComponent.Builder {
    private SentryConfig sentryConfig;

    @Override
    public SentryLightComponent build() {
      // build() throws if setSentryConfig was never called.
      Preconditions.checkBuilderRequirement(sentryConfig, SentryConfig.class);
      return new SentryLightComponentImpl(sentryConfig);
    }

    @Override
    public SentryLightComponentBuilder setSentryConfig(SentryConfig config) {
      // A null config is rejected here, when it is set, rather than later in build().
      this.sentryConfig = (SentryConfig) Preconditions.checkNotNull(config);
      return this;
    }
  }
}
