package com.zenvitec.lib.covi.internal.domain.model

/** The ad request was refused for its parameters. */
class VideoAdInvalidParameterException(message: String) : Exception(message)

/** No video ad was available for the request. */
class VideoAdNoFillException(message: String) : Exception(message)

/** The ad failed to load for any other reason. */
class VideoAdUnknownException(message: String) : Exception(message)
