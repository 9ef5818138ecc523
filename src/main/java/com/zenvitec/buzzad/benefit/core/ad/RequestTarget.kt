package com.zenvitec.buzzad.benefit.core.ad

/** Which ad server endpoint a feed request goes to. */
enum class RequestTarget {
    V3_ADS,
}
