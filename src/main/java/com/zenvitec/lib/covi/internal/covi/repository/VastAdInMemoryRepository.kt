package com.zenvitec.lib.covi.internal.covi.repository

import oi.a0_2
import oi.b_2
import rn.e_2

internal object VastAdInMemoryRepository : VastAdRepository {

    private val database = HashMap<String, e_2>()

    override fun load(videoAdKey: String): a0_2<e_2> {
        return a0_2.e {
            // A missing key fails with IllegalStateException naming the key; onSuccess is then
            // skipped.
            val vastAd = database[videoAdKey] ?: run {
                it.a(IllegalStateException("VastAd with videoAdKey($videoAdKey) is not found"))
                return@e
            }
            it.onSuccess(vastAd)
        }
    }

    override fun save(videoAdKey: String, vastAd: e_2): b_2 {
        return b_2.g {
            // Overwrites any ad saved earlier under this key.
            database[videoAdKey] = vastAd
            it.onComplete()
        }
    }

}
