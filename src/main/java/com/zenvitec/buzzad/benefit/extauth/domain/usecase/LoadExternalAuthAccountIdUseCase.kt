package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl

/** Loads the linked point service's account id. */
class LoadExternalAuthAccountIdUseCase(private val repository: ExternalAuthAccountIdRepositoryImpl)
