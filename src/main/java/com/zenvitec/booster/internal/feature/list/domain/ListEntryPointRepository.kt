/*
 * Contract that supplies a user's list entry points as one asynchronous Single result.
 */
package com.zenvitec.booster.internal.feature.list.domain

import io.reactivex.Single

interface ListEntryPointRepository {
    fun fetchListEntryPoints(userId: String): Single<List<ListEntryPoint>>
}
