package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;

/** The base module's component: fills BuzzAdBenefitBase. */
public interface BuzzAdBenefitBaseComponent {
    void inject(BuzzAdBenefitBase buzzAdBenefitBase);
}
