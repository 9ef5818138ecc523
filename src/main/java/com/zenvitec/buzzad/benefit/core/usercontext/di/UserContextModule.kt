package com.zenvitec.buzzad.benefit.core.usercontext.di

import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase

/** Makes the use cases of the user's context (the user and their point info) that the SDK's modules hand on. */
class UserContextModule {
    val getUserContextUsecase = GetUserContextUsecase()
    val clearUserContextUsecase = ClearUserContextUsecase()
    val setPointInfoUsecase = SetPointInfoUsecase()
}
