/*
 * Creates MissionHubActivityViewModel with the revenue types and unit id given to the factory.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class MissionHubActivityViewModelFactory(private val revenueTypes: List<String>, private val unitId: Long): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that MissionHubActivityViewModel cannot be assigned to throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(
                MissionHubActivityViewModel::class.java
            )
        ) {
            @Suppress("UNCHECKED_CAST")
            MissionHubActivityViewModel(
                revenueTypes,
                unitId,
            ) as T
        } else {
            throw IllegalArgumentException()
        }
    }
}
