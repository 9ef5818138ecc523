package com.zenvitec.bi

import retrofit2.Retrofit

/**
 * What one BI instance needs: its app id, the upload parameters, the Retrofit of the events server
 * and the network blocker.
 */
class BIConfig(
    val appId: String,
    val paramsBuilder: ParamsBuilder,
    val retrofit: Retrofit,
    val networkBlocker: NetworkBlocker = NetworkBlocker { false },
)
