package com.zenvitec.buzzad.benefit.core.ad.reward

/** A reward request that the server refused or that never reached it. */
class RewardError(message: String, cause: Throwable? = null) : Exception(message, cause)
