package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource

/** Keeps the external-auth session in the SDK's data store. */
class ExternalAuthSessionLocalDatasource(private val store: DataStore) : ExternalAuthSessionDatasource
