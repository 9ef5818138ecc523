/*
 * Static setters that write injected dependencies straight into a BuzzBenefitInternal. Because the
 * class sits in the same package, it can reach the package-private fields.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzbenefit.PrivacyPolicyManager;

/** Sets BuzzBenefitInternal's injected fields, which are package-private. */
public final class BuzzBenefitInternal_MembersInjector {
    /**
     * Only static methods, so it is never instantiated.
     */
    private BuzzBenefitInternal_MembersInjector() {
    }

    public static void injectPrivacyPolicyManager(BuzzBenefitInternal instance, PrivacyPolicyManager privacyPolicyManager) {
        instance.privacyPolicyManager = privacyPolicyManager;
    }

    public static void injectRemoteConfigService(BuzzBenefitInternal instance, BuzzAdBenefitRemoteConfigService remoteConfigService) {
        instance.remoteConfigService = remoteConfigService;
    }
}
