package com.zenvitec.buzzad.benefit.extauth.data

/** Where the external-auth account authorization state is kept. */
interface ExternalAuthAccountAuthorizationStateDatasource
