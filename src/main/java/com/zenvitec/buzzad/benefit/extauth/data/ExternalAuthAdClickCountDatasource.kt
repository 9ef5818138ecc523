package com.zenvitec.buzzad.benefit.extauth.data

/** Where the external-auth ad click count is kept. */
interface ExternalAuthAdClickCountDatasource
