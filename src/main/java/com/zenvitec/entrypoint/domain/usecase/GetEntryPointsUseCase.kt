/*
 * Exposes the repository fetch as a callable use case: invoking it delegates straight to
 * getEntryPoints and returns that Result unchanged.
 */
package com.zenvitec.entrypoint.domain.usecase

import com.zenvitec.entrypoint.domain.repository.EntryPointRepository

import javax.inject.Inject

internal class GetEntryPointsUseCase @Inject constructor(private val repository: EntryPointRepository) {
    suspend operator fun invoke() = repository.getEntryPoints()
}
