/*
 * Builds a GetExternalProfileUseCase from a BuzzAdBenefitBaseComponent. get() pulls the component
 * from the stored provider and hands it to the static method, which asks
 * BuzzAdBenefitModule.INSTANCE for the use case and rejects a null result.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory implements Factory<GetExternalProfileUseCase> {
    /**
     * Queried once per get() call; this factory keeps no component or use case of its own.
     */
    private final Provider<BuzzAdBenefitBaseComponent> componentProvider;

    public BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory(Provider<BuzzAdBenefitBaseComponent> componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public GetExternalProfileUseCase get() {
        return providesGetExternalProfileUseCase(componentProvider.get());
    }

    public static BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory create(Provider<BuzzAdBenefitBaseComponent> componentProvider) {
        return new BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory(componentProvider);
    }

    /**
     * Usable without a factory instance when a component is already at hand. Throws
     * NullPointerException if the module yields null.
     */
    public static GetExternalProfileUseCase providesGetExternalProfileUseCase(BuzzAdBenefitBaseComponent component) {
        return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providesGetExternalProfileUseCase(component));
    }
}
