package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource

/** Keeps the external-auth ad click count in the SDK's data store. */
class ExternalAuthAdClickCountLocalDatasource(private val store: DataStore) : ExternalAuthAdClickCountDatasource
