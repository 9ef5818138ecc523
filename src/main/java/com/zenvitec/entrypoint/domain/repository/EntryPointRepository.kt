/*
 * Declares a suspending source that yields the entry point group wrapped in a Result.
 */
package com.zenvitec.entrypoint.domain.repository

import com.zenvitec.entrypoint.domain.model.EntryPointGroup

internal interface EntryPointRepository {
    suspend fun getEntryPoints(): Result<EntryPointGroup>
}
