package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource

/** Keeps the external-auth account id in the SDK's data store. */
class ExternalAuthAccountIdLocalDatasource(private val store: DataStore) : ExternalAuthAccountIdDatasource
