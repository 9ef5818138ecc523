/*
 * Fetches messages for one app key and user and copies each DTO field by field into an
 * InAppMessage. A failed request ends the Single with its error.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

/** Fetches the user's in-app messages from the booster server. */
internal class FetchInAppMessages(
    private val buzzBoosterApi: BuzzBoosterApi,
    private val appKey: String,
) {
    operator fun invoke(userId: String): Single<List<InAppMessage>> =
        buzzBoosterApi.fetchInAppMessages(appKey, userId).map { messages ->
            messages.map { InAppMessage(it.id, it.imageUrl, it.title, it.pageId) }
        }
}
