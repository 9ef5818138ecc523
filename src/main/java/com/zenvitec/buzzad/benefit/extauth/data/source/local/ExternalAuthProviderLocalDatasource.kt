package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource

/** Keeps the external-auth provider in the SDK's data store. */
class ExternalAuthProviderLocalDatasource(private val store: DataStore) : ExternalAuthProviderDatasource
