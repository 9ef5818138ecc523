package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContent
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.buzzad.benefit.core.network.ApiException
import io.reactivex.Single
import retrofit2.HttpException

/** Asks the ad server for an entry's next priority content, after the last cursor and click; an HTTP error comes as an [ApiException]. */
class RequestPriorityContentUseCase(private val api: PriorityContentApi) {
    fun requestPriorityContent(
        entryId: Int,
        contentId: String?,
        cursor: String?,
        lastClickEvent: PriorityContentClickEvent?,
    ): Single<PriorityContent> =
        api.fetch(entryId, contentId, cursor, lastClickEvent?.payload)
            .onErrorResumeNext { error: Throwable ->
                Single.error(if (error is HttpException) ApiException.from(error) else error)
            }
}
