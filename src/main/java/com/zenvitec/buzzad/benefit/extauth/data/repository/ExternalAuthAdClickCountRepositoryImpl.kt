package com.zenvitec.buzzad.benefit.extauth.data.repository

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource

/** The external-auth ad click count, from its datasource. */
class ExternalAuthAdClickCountRepositoryImpl(private val datasource: ExternalAuthAdClickCountDatasource)
