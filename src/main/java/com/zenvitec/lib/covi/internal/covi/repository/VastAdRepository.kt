/*
 * Declares lazy Rx load and save of VAST ads keyed by video ad key.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import io.reactivex.Completable
import io.reactivex.Single
import kr.co.dorlaro.coviad.vast.VastAd

internal interface VastAdRepository {

    fun load(videoAdKey: String): Single<VastAd>

    fun save(videoAdKey: String, vastAd: VastAd): Completable

}
