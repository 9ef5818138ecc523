package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource

/** The external-auth account authorization state, from its datasource. */
class ExternalAuthAccountAuthorizationStateRepositoryImpl(private val datasource: ExternalAuthAccountAuthorizationStateDatasource)
