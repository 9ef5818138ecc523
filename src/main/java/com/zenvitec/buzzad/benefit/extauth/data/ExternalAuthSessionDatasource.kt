package com.zenvitec.buzzad.benefit.extauth.data

/** Where the external-auth session is kept. */
interface ExternalAuthSessionDatasource
