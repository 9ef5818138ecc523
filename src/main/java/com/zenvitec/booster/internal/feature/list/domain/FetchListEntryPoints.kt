/*
 * Use case that returns a user's list entry points by passing the user ID unchanged to the
 * injected repository.
 */
package com.zenvitec.booster.internal.feature.list.domain

import javax.inject.Inject
import io.reactivex.Single

internal class FetchListEntryPoints @Inject constructor(
    private val listEntryPointRepository: ListEntryPointRepository,
) {
    operator fun invoke(userId: String): Single<List<ListEntryPoint>> {
        return listEntryPointRepository.fetchListEntryPoints(userId)
    }
}
