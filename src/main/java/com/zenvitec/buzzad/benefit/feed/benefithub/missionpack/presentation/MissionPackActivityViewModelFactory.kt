/*
 * Factory for MissionPackActivityViewModel, built by javax.inject with six injected dependencies
 * that are passed straight into the view model. unitId and missionId are not injected: they are
 * public mutable fields, read only when create runs. They must therefore be assigned before
 * ViewModelProvider asks for the view model, or it receives 0 for both.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionTaskUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackDetailUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedMissionPackUseCase
import javax.inject.Inject

internal class MissionPackActivityViewModelFactory @Inject constructor(
    private val getMissionPackDetailUseCase: GetMissionPackDetailUseCase,
    private val completeMissionTaskUseCase: CompleteMissionTaskUseCase,
    private val completeMissionPackUseCase: CompleteMissionPackUseCase,
    private val getHasVisitedMissionPackUseCase: GetHasVisitedMissionPackUseCase,
    private val setHasVisitedMissionPackUseCase: SetHasVisitedMissionPackUseCase,
    private val luckyBoxService: LuckyBoxService,
) : ViewModelProvider.Factory {

    /**
     * Both default to 0 and are copied into the view model at creation. Changing them later has no
     * effect on a view model that already exists.
     */
    var unitId: Long = 0L
    var missionId: Long = 0L

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(
                MissionPackActivityViewModel::class.java,
            )
        ) {
            // The arguments are positional, with the two ids between the task use case and the
            // pack use case. This order must match the view model's constructor.
            @Suppress("UNCHECKED_CAST")
            MissionPackActivityViewModel(
                getMissionPackDetailUseCase,
                completeMissionTaskUseCase,
                unitId,
                missionId,
                completeMissionPackUseCase,
                getHasVisitedMissionPackUseCase,
                setHasVisitedMissionPackUseCase,
                luckyBoxService,
            ) as T
        } else {
            // Any requested class that MissionPackActivityViewModel cannot be assigned to throws
            // IllegalArgumentException.
            throw IllegalArgumentException()
        }
    }
}
