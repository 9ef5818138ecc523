/*
 * Exposes the benefit module's shared context, Retrofit instance, base component and families
 * policy check, and injects BuzzBenefitInternal. BuzzAdBenefitProvider hands this component to
 * every feed and native component it builds.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzBenefitInternal;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import retrofit2.Retrofit;

/** The benefit module's component, built once by BuzzAdBenefitProvider. */
public interface BuzzAdBenefitComponent {
    Context getContext();

    Retrofit getRetrofit();

    BuzzAdBenefitBaseComponent getBuzzAdBenefitBaseComponent();

    IsRestrictedByFamiliesPolicyUseCase getIsRestrictedByFamiliesPolicyUseCase();

    void inject(BuzzBenefitInternal buzzBenefitInternal);
}
