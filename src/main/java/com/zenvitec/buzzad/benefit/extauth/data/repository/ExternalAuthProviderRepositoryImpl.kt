package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource

/** The external-auth provider, from its first datasource, then its second. */
class ExternalAuthProviderRepositoryImpl(
    private val datasource: ExternalAuthProviderDatasource,
    private val secondDatasource: ExternalAuthProviderDatasource,
)
