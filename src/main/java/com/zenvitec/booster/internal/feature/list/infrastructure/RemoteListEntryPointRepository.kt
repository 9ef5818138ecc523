/*
 * Fetches the entries for one app key and user. A null label, name or icon URL becomes an empty
 * string, while campaignId, deeplink and destination stay null when absent.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPointRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

/** The home's campaign entries, from the booster server. */
internal class RemoteListEntryPointRepository(
    private val buzzBoosterApi: BuzzBoosterApi,
    private val appKey: String,
) : ListEntryPointRepository {
    override fun fetchListEntryPoints(userId: String): Single<List<ListEntryPoint>> =
        buzzBoosterApi.fetchListEntryPoints(appKey, userId).map { list ->
            list.map { ListEntryPoint(it.label.orEmpty(), it.name.orEmpty(), it.iconUrl.orEmpty(), it.campaignId, it.deeplink, it.destination) }
        }
}
