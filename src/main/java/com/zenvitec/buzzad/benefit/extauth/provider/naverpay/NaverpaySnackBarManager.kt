/*
 * Specializes SnackBarManager for one external auth provider: it adds no state, hands its context
 * and both use cases unchanged to the base constructor, and overrides only two provider-specific
 * strings.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.naverpay

import android.content.Context

import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase
import com.zenvitec.buzzad.benefit.extauth.provider.BuzzAdBenefitExternalAuthProvider
import com.zenvitec.buzzad.benefit.extauth.provider.SnackBarManager

public class NaverpaySnackBarManager(
    context: Context,
    loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase,
) : SnackBarManager(
    context,
    loadExternalAuthCurrentProviderUseCase,
    loadExternalAuthAccountIdUseCase,
) {

    override fun getProviderName(): String {
        // Taken from the NAVERPAY enum entry rather than a literal, so it always matches that
        // entry's providerName.
        return BuzzAdBenefitExternalAuthProvider.NAVERPAY.providerName
    }

    override fun getPointHistoryUrl(): String {
        // A fixed literal with nothing from the account or context appended.
        return "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
    }
}
