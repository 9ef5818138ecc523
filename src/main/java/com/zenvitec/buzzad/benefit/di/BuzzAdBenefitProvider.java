package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

/** Builds and holds the benefit module's component; registered in Injection as "BuzzAdBenefit". */
public class BuzzAdBenefitProvider {
    public BuzzAdBenefitComponent buzzAdBenefitComponent;

    public BuzzAdBenefitComponent createBuzzAdBenefitComponent(Context context, BuzzBenefitConfig config) {
        buzzAdBenefitComponent = new DaggerBuzzAdBenefitComponent(context, config);
        return buzzAdBenefitComponent;
    }
}
