/*
 * Caches VAST ads in a process-wide map keyed by video ad key, and wraps reads and writes in lazy
 * Rx sources that run only when subscribed.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import io.reactivex.Completable
import io.reactivex.Single
import kr.co.dorlaro.coviad.vast.VastAd

internal object VastAdInMemoryRepository : VastAdRepository {

    private val database = HashMap<String, VastAd>()

    override fun load(videoAdKey: String): Single<VastAd> {
        return Single.create {
            val vastAd = database[videoAdKey] ?: run {
                // A key that was never saved ends the Single with an error, and return@create
                // skips the onSuccess below.
                it.onError(IllegalStateException("VastAd with videoAdKey($videoAdKey) is not found"))
                return@create
            }
            it.onSuccess(vastAd)
        }
    }

    override fun save(videoAdKey: String, vastAd: VastAd): Completable {
        return Completable.create {
            // The write happens again on each subscription, not when save is called.
            database[videoAdKey] = vastAd
            it.onComplete()
        }
    }

}
