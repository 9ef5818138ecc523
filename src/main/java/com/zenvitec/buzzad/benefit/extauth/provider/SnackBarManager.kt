package com.zenvitec.buzzad.benefit.extauth.provider

import android.content.Context
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase

/** The snack bar of a linked point service: each provider names itself and its point history page. */
abstract class SnackBarManager(
    protected val context: Context,
    protected val loadExternalAuthCurrentProviderUseCase: LoadExternalAuthCurrentProviderUseCase,
    protected val loadExternalAuthAccountIdUseCase: LoadExternalAuthAccountIdUseCase,
) {
    abstract fun getProviderName(): String

    abstract fun getPointHistoryUrl(): String
}
