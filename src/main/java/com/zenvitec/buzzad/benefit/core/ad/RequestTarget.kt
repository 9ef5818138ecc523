package com.zenvitec.buzzad.benefit.core.ad

/** Which ad server endpoint a feed request goes to. */
enum class RequestTarget {
    V3_ADS,
    ;

    companion object {
        /** The ad server has one ads endpoint: every request target url goes to it. */
        fun map(requestTargetUrl: String?): RequestTarget = V3_ADS
    }
}
