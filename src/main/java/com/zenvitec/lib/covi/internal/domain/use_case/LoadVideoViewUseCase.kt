/*
 * Forwards view-load requests to the injected VideoViewService and returns its Single as is; the
 * use case's Context and View type arguments fix which VideoViewService it can receive.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import javax.inject.Inject
import io.reactivex.Single

internal class LoadVideoViewUseCase<Context, View> @Inject constructor(
    private val viewService: VideoViewService<Context, View>,
) {
    fun execute(loadVideoViewParams: LoadVideoViewParams<Context>): Single<Pair<VideoController, View>> {
        return viewService.loadView(loadVideoViewParams)
    }
}
