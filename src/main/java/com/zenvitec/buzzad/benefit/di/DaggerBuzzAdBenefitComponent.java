/*
 * Builds each object of the benefit SDK's component once, in its constructor, and hands out those
 * same instances through getters, a nested base component and two inject methods. The constructor
 * makes one Retrofit first, because the session, remote config, external profile and base reward
 * clients are all built from it. The remote config then feeds the privacy policy repository, and
 * the core feeds the families policy check. The nested base component reads the outer fields, so
 * both components share one core, config, remote config, privacy policy manager and use case of
 * each kind.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.BuzzBenefitInternal_MembersInjector;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.auth.RemoteBuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.externalprofile.data.repository.ExternalProfileRepositoryImpl;
import com.zenvitec.buzzad.benefit.externalprofile.data.source.remote.ExternalProfileDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.privacy.domain.repository.PrivacyPolicyRepository;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigImpl;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;
import com.zenvitec.buzzbenefit.PrivacyPolicyManager;
import com.zenvitec.lib.endpoint.ServerDomain;
import com.zenvitec.lib.endpoint.ServerUrlSettings;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * BuzzAdBenefitComponent written the way Dagger would generate it (no annotation processing runs
 * here): each binding is made once, in dependency order.
 */
final class DaggerBuzzAdBenefitComponent implements BuzzAdBenefitComponent {
    private final Context context;
    /**
     * Every network client below is built from this one instance, so all of their requests pass
     * through the base-url interceptor set up in the constructor.
     */
    private final Retrofit retrofit;
    private final BuzzAdBenefitCore core;
    private final BuzzAdBenefitBaseConfig baseConfig;
    private final BuzzAdBenefitRemoteConfig remoteConfig;
    private final PrivacyPolicyManager privacyPolicyManager;
    private final IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase;
    private final GetExternalProfileUseCase getExternalProfileUseCase;
    private final BaseRewardUseCase baseRewardUseCase;
    /**
     * Its methods read the outer component's fields each time they are called, so they return the
     * very instances the outer component holds.
     */
    private final BuzzAdBenefitBaseComponent baseComponent = new BuzzAdBenefitBaseComponent() {
        @Override
        public void inject(BuzzAdBenefitBase buzzAdBenefitBase) {
            injectBuzzAdBenefitBase(buzzAdBenefitBase);
        }

        @Override
        public GetExternalProfileUseCase getExternalProfileUseCase() {
            return getExternalProfileUseCase;
        }

        @Override
        public PrivacyPolicyManager privacyPolicyManager() {
            return privacyPolicyManager;
        }

        @Override
        public BaseRewardUseCase baseRewardUseCase() {
            return baseRewardUseCase;
        }
    };

    /**
     * Order matters here: each binding is built after the ones it takes. The method reference on
     * remoteConfig below would throw if remoteConfig were still null when it is evaluated.
     */
    DaggerBuzzAdBenefitComponent(Context context, BuzzBenefitConfig config) {
        this.context = context;
        // The base server as it stands when the component is built. Retrofit resolves every
        // endpoint against it, and the interceptor uses its length to cut that base back off each
        // request.
        HttpUrl initialBase = HttpUrl.get(ServerUrlSettings.get(ServerDomain.BASE).getUrl() + "/");
        this.retrofit = new Retrofit.Builder()
                .baseUrl(initialBase)
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // ServerUrlSettings may point BASE elsewhere after this component was built;
                    // each request goes to the server it names at the time of the request.
                    HttpUrl currentBase = HttpUrl.get(ServerUrlSettings.get(ServerDomain.BASE).getUrl() + "/");
                    // The first initialBase.length() characters of the request URL are the old
                    // base, so only the endpoint path and query remain. For example, if BASE named
                    // server A at build time and names server B now, A plus "path?q" becomes B
                    // plus "path?q".
                    String url = chain.request().url().toString();
                    HttpUrl target = HttpUrl.get(currentBase + url.substring(initialBase.toString().length()));
                    // Only the URL changes; newBuilder keeps the original request's method,
                    // headers and body.
                    return chain.proceed(chain.request().newBuilder().url(target).build());
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The feed unit id comes from the caller's config through the module's provider. The same
        // app id goes to remote config and core below.
        this.baseConfig = new BuzzAdBenefitBaseConfig(config.getAppId(),
                new FeedConfig.Builder(BuzzAdBenefitModule_ProvideFeedUnitIdFactory.provideFeedUnitId(config)).build());
        this.remoteConfig = new BuzzAdBenefitRemoteConfigImpl(context, config.getAppId(), retrofit);
        this.core = new BuzzAdBenefitCore(context, config.getAppId(),
                new AuthManager(new RemoteBuzzAdSessionRepository(retrofit, config.getAppId())));
        // remoteConfig is bound here as a function, so it has to be set above; the repository is
        // given the method, not a list of configs.
        this.privacyPolicyManager = new PrivacyPolicyManager(new PrivacyPolicyGrantUseCase(
                new PrivacyPolicyRepository(context, remoteConfig::getRemoteConfigs)));
        // Takes core, so it has to come after core is built.
        this.isRestrictedByFamiliesPolicyUseCase = new IsRestrictedByFamiliesPolicyUseCase(core, false);
        // Both this client and the base reward client below come from the shared Retrofit, so
        // their requests also follow the current BASE server.
        this.getExternalProfileUseCase = new GetExternalProfileUseCase(new ExternalProfileRepositoryImpl(new ExternalProfileDataSourceRetrofit(
                BuzzAdBenefitBaseModule_ProvideExternalProfileHttpClientFactory.provideExternalProfileHttpClient(retrofit))));
        this.baseRewardUseCase = new BaseRewardUseCase(
                BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory.provideBaseRewardHttpClient(retrofit));
    }

    /**
     * The instance's three fields hold nothing from this component until this method runs.
     */
    private void injectBuzzAdBenefitBase(BuzzAdBenefitBase instance) {
        instance.core = core;
        instance.config = baseConfig;
        instance.buzzAdBenefitRemoteConfig = remoteConfig;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public BuzzAdBenefitBaseComponent getBuzzAdBenefitBaseComponent() {
        return baseComponent;
    }

    @Override
    public IsRestrictedByFamiliesPolicyUseCase getIsRestrictedByFamiliesPolicyUseCase() {
        return isRestrictedByFamiliesPolicyUseCase;
    }

    @Override
    public void inject(BuzzBenefitInternal buzzBenefitInternal) {
        BuzzBenefitInternal_MembersInjector.injectPrivacyPolicyManager(buzzBenefitInternal, privacyPolicyManager);
        // A new remote config service is made on each call, while the privacy policy manager is
        // the one instance the component shares.
        BuzzBenefitInternal_MembersInjector.injectRemoteConfigService(buzzBenefitInternal, new BuzzAdBenefitRemoteConfigService());
    }
}
