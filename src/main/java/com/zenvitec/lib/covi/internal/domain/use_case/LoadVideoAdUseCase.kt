/*
 * Passes load requests straight to the injected VideoAdService and returns its Single unchanged,
 * so timing, threading and errors all come from the service.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import javax.inject.Inject
import io.reactivex.Single

internal class LoadVideoAdUseCase @Inject constructor(
    private val adService: VideoAdService,
) {
    fun execute(loadVideoAdParams: LoadVideoAdParams): Single<VideoAd> = adService.loadAd(loadVideoAdParams)
}
