package com.zenvitec.buzzad.benefit.extauth.data

/** Where the external-auth account id is kept. */
interface ExternalAuthAccountIdDatasource
