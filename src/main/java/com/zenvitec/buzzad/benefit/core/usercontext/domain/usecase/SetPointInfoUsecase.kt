package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

/** Sets the point info of the user's context. */
class SetPointInfoUsecase
