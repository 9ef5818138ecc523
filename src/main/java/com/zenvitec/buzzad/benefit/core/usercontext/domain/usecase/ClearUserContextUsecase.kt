package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

/** Clears the user's context. */
class ClearUserContextUsecase
