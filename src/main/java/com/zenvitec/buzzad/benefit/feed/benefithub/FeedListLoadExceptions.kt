package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError

/** The hub's feed list could not be loaded because the network failed; the load can be retried. */
class NetworkErrorException(cause: Throwable? = null) : Exception(cause)

/** The ad server answered the hub's feed list request with an error about its campaigns. */
class CampaignErrorException(val adError: AdError?) : Exception(adError)
