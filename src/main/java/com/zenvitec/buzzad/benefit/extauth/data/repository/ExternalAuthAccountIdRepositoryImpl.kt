package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource

/** The external-auth account id, from its datasource. */
class ExternalAuthAccountIdRepositoryImpl(private val datasource: ExternalAuthAccountIdDatasource)
