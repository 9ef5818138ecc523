package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzbenefit.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;

/** The base module's component: fills BuzzAdBenefitBase and hands out its use cases. */
public interface BuzzAdBenefitBaseComponent {
    void inject(BuzzAdBenefitBase buzzAdBenefitBase);

    GetExternalProfileUseCase getExternalProfileUseCase();

    PrivacyPolicyManager privacyPolicyManager();

    BaseRewardUseCase baseRewardUseCase();
}
