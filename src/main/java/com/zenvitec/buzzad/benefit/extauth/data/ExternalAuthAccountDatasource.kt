package com.zenvitec.buzzad.benefit.extauth.data

/** Where the external-auth account is kept. */
interface ExternalAuthAccountDatasource
