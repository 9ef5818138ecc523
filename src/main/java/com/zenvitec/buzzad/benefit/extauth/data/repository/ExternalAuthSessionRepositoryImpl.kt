package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource

/** The external-auth session, from its datasource. */
class ExternalAuthSessionRepositoryImpl(private val datasource: ExternalAuthSessionDatasource)
