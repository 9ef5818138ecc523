package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

/** Reads the user's context. */
class GetUserContextUsecase
