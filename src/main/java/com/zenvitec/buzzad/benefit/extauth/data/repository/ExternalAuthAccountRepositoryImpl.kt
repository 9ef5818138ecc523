package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountDatasource

/** The external-auth account, from its datasource. */
class ExternalAuthAccountRepositoryImpl(private val datasource: ExternalAuthAccountDatasource)
