package com.zenvitec.buzzscreen.sdk.content.domain.usecase

import com.zenvitec.buzzscreen.sdk.content.domain.ContentV1Repository
import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel

import javax.inject.Inject

import oi.a0_2

import qi.b_2

class FetchContentChannelsUseCase @Inject constructor(
    private val contentV1Repository: ContentV1Repository
) {
    /**
     * The ids string is passed to the repository as given, with no splitting or checks here.
     */
    fun execute(ids: String): a0_2<Collection<ContentChannel>> {
        // Results are observed on the scheduler provided by b_2.c()
        return contentV1Repository.fetchChannels(ids)
                .r(b_2.c())
    }
}
