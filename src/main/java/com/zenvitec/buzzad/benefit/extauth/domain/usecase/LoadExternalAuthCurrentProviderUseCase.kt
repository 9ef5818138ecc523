package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl

/** Loads the point service the account is linked to now. */
class LoadExternalAuthCurrentProviderUseCase(private val repository: ExternalAuthProviderRepositoryImpl)
