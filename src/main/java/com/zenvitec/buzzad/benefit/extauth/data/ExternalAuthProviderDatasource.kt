package com.zenvitec.buzzad.benefit.extauth.data

/** Where the external-auth provider is kept. */
interface ExternalAuthProviderDatasource
