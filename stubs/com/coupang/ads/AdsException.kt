// Stand-in for the Coupang ads SDK (an ad service, not on Maven Central): the error it hands its listeners.
package com.coupang.ads

class AdsException(cause: Throwable?, message: String?) : Exception(message, cause)
