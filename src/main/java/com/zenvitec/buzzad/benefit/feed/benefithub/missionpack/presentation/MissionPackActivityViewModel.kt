/*
 * Backs the mission pack screen: it loads a pack's detail on the IO dispatcher and turns its
 * missions into a flat list of section titles, mission rows and dividers, published as ViewState
 * through LiveData. A private list of MissionOfItem tracks per-row loading and animation flags,
 * and every update rebuilds the whole item list from it together with the pack held in the current
 * Success state. Completing a task goes in two steps: tryCompleteMissionTask marks the row
 * complete and animating, then onCompleteButtonAnimationDone moves it into the completed section
 * and updates progress and reward. The tryComplete calls do nothing until updateMissionPackDetail
 * has produced a Success state, and one-shot messages, errors and navigation go out through
 * SharedFlows.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.AlreadyParticipatedError
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackDetail
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionTaskUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackDetailUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview.MissionPackMissionItem
import com.zenvitec.buzzad.benefit.presentation.feed.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * missionId keys both the detail load and every task completion call; unitId is only held as a
 * public property.
 */
internal class MissionPackActivityViewModel(
    private val getMissionPackDetail: GetMissionPackDetailUseCase,
    private val completeMissionTaskUseCase: CompleteMissionTaskUseCase,
    val unitId: Long,
    val missionId: Long,
    private val completeMissionPackUseCase: CompleteMissionPackUseCase,
    private val getHasVisitedMissionPackUseCase: GetHasVisitedMissionPackUseCase,
    private val setHasVisitedMissionPackUseCase: SetHasVisitedMissionPackUseCase,
    private val luckyBoxService: LuckyBoxService,
) : ViewModel() {
    /**
     * Starts as Loading through the init block, moves to Success or Error after the first load,
     * and from then on only Success values are posted.
     */
    private val mutableViewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * These SharedFlows have no replay, so a message emitted while nothing collects is dropped
     * rather than queued.
     */
    private val missionPackCompleteMessageFlow = MutableSharedFlow<String>()
    val missionPackCompleteMessage: SharedFlow<String> = missionPackCompleteMessageFlow

    private val missionTaskCompleteMessageFlow = MutableSharedFlow<String>()
    val missionTaskCompleteMessage: SharedFlow<String> = missionTaskCompleteMessageFlow

    private val navigateToMissionFlow = MutableSharedFlow<NavigateToMissionState>()
    val navigateToMission: SharedFlow<NavigateToMissionState> = navigateToMissionFlow

    /**
     * Each job is only a timer, so it blocks a repeat call for its delay from the first call, not
     * for the length of the network request launched beside it.
     */
    private var missionTaskJob: Job? = null
    private var missionPackJob: Job? = null

    /**
     * Holds the reward from the last successful task completion and stays 0 if none succeeded;
     * onCompleteButtonAnimationDone copies it into the pack's availableReward.
     */
    private var totalReward: Int = 0

    /**
     * Mirrors the pack's missions with UI-only flags, and is the list every item-list rebuild
     * reads from.
     */
    private var missionOfItems: List<MissionOfItem> = emptyList()

    /**
     * Carries string resource ids, not text, so the collector resolves them.
     */
    private val errorMessageIdFlow = MutableSharedFlow<Int>()
    val errorMessageId: SharedFlow<Int> = errorMessageIdFlow

    init {
        mutableViewState.postValue(ViewState.Loading)
    }

    /**
     * May be called again to refresh, and it is also the recovery path when a completion call
     * fails with AlreadyParticipatedError.
     */
    fun updateMissionPackDetail() {
        viewModelScope.launch {
            try {
                // Only the use case call runs on IO; the later assignments and posts run back on
                // the main dispatcher of viewModelScope.
                val missionPack = withContext(Dispatchers.IO) {
                    getMissionPackDetail(missionId = missionId)
                }
                // Rebuilding from fresh data resets every loading and animating flag to false,
                // dropping any pending animation state.
                missionOfItems = missionPack.missions.map {
                    MissionOfItem(mission = it, isAnimatingToComplete = false, isLoading = false)
                }
                mutableViewState.postValue(
                    ViewState.Success(
                        missionPack = missionPack,
                        itemList = makeMissionItemList(missionOfItems, missionPack),
                        isCompleteButtonLoading = false,
                    ),
                )
            } catch (e: Exception) {
                // Only show the error state if no mission pack has been loaded yet.
                if (viewState.value !is ViewState.Success) {
                    mutableViewState.postValue(ViewState.Error)
                }
            }
        }
    }

    /**
     * The result is ordered as ongoing section, optional lucky box entry, then completed section.
     * For example, with mission 3 at 2 of 2 and not completed, mission 1 at 1 of 3, and mission 2
     * completed, the output is OnGoingTitle, Mission 3, Divider, Mission 1, then ToLuckyBox if
     * present, then CompletedTitle, Mission 2.
     */
    private fun makeMissionItemList(missions: List<MissionOfItem>, missionPack: MissionPackDetail): List<MissionPackMissionItem> {
        val itemList = mutableListOf<MissionPackMissionItem>()

        // Should not show any item of uncompleted missions if there is no uncompleted mission
        if (missions.any { !(it.mission.isCompleted && !it.isAnimatingToComplete) }) {
            // A mission counts as ongoing unless it is completed and not animating, so a
            // just-completed mission stays in this section while its animation runs.
            itemList.add(
                MissionPackMissionItem.OnGoingMissionTitle(
                    title = missionPack.onGoingMissionsTitle,
                    iconUrl = missionPack.onGoingMissionsTitleImageUrl,
                    description = missionPack.onGoingMissionsDescription,
                ),
            )

            // Ongoing missions whose current progress equals total progress come first, sorted by
            // id, ahead of those still in progress.
            missions
                .filter { !(it.mission.isCompleted && !it.isAnimatingToComplete) }
                .filter { it.mission.totalProgress == it.mission.currentProgress }
                .sortedBy { it.mission.id }
                .forEach {
                    itemList.add(
                        MissionPackMissionItem.Mission(
                            mission = it.mission,
                            isLoading = it.isLoading,
                        ),
                    )
                    itemList.add(
                        MissionPackMissionItem.Divider,
                    )
                }

            // Each row is followed by a divider, and because the guard above ensures at least one
            // row was added, the last divider can be removed after this loop.
            missions
                .filter { !(it.mission.isCompleted && !it.isAnimatingToComplete) }
                .filter { it.mission.totalProgress != it.mission.currentProgress }
                .sortedBy { it.mission.id }
                .forEach {
                    itemList.add(
                        MissionPackMissionItem.Mission(
                            mission = it.mission,
                            isLoading = it.isLoading,
                        ),
                    )
                    itemList.add(
                        MissionPackMissionItem.Divider,
                    )
                }

            // drop the trailing divider
            itemList.removeLast()
        }

        // Only appears when the pack has a toLuckyBox entry, and it sits between the two sections.
        missionPack.toLuckyBox?.let {
            itemList.add(
                MissionPackMissionItem.ToLuckyBox(
                    title = it.title,
                    iconUrl = it.iconUrl,
                    ctaText = it.ctaText,
                ),
            )
        }

        // The title is only added when there is a completed, non-animating mission, so an empty
        // completed section shows no header.
        missions
            .filter { it.mission.isCompleted && !it.isAnimatingToComplete }
            .takeIf { it.isNotEmpty() }
            ?.let {
                itemList.add(
                    MissionPackMissionItem.CompletedMissionTitle(
                        title = missionPack.completedMissionsTitle,
                    ),
                )
                missions
                    .filter { it.mission.isCompleted && !it.isAnimatingToComplete }
                    .sortedBy { it.mission.id }
                    .forEach {
                        itemList.add(
                            MissionPackMissionItem.Mission(
                                mission = it.mission,
                                isLoading = it.isLoading,
                            ),
                        )
                        itemList.add(
                            MissionPackMissionItem.Divider,
                        )
                    }
                // drop the trailing divider
                itemList.removeLast()
            }

        return itemList
    }

    /**
     * Ignored before the first successful load and while the 500 ms timer from the last call is
     * still active.
     */
    fun tryCompleteMissionTask(targetMissionId: Int) {
        if (viewState.value !is ViewState.Success) return
        if (missionTaskJob?.isActive == true) return

        missionTaskJob = viewModelScope.launch {
            delay(500L)
        }

        // update viewState with loading item
        missionOfItems = missionOfItems.map {
            if (it.mission.id == targetMissionId) {
                it.copy(
                    isLoading = true,
                )
            } else {
                it
            }
        }
        mutableViewState.postValue(
            ViewState.Success(
                missionPack = (mutableViewState.value as ViewState.Success).missionPack,
                itemList = makeMissionItemList(
                    missionOfItems,
                    (mutableViewState.value as ViewState.Success).missionPack,
                ),
                isCompleteButtonLoading = false,
            ),
        )

        // On success the row becomes completed but animating, so it stays in the ongoing section
        // until onCompleteButtonAnimationDone runs.
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    completeMissionTaskUseCase(missionId = missionId, missionTaskId = targetMissionId)
                }
                missionOfItems = missionOfItems.map {
                    if (it.mission.id == targetMissionId) {
                        it.copy(
                            mission = it.mission.copy(
                                isCompleted = true,
                            ),
                            isAnimatingToComplete = true,
                            isLoading = false,
                        )
                    } else {
                        it
                    }
                }
                // Saved here but only applied to the pack when the animation finishes.
                totalReward = result.totalReward
                // update missionItemList. 완료된 로딩 아이템 -> 애니메이션 진행중 아이템으로 replace
                mutableViewState.postValue(
                    ViewState.Success(
                        missionPack = (mutableViewState.value as ViewState.Success).missionPack,
                        itemList = makeMissionItemList(
                            missionOfItems,
                            (mutableViewState.value as ViewState.Success).missionPack,
                        ),
                        isCompleteButtonLoading = false,
                    ),
                )
                result.message?.let { missionTaskCompleteMessageFlow.emit(it) }
            } catch (e: Exception) {
                // An AlreadyParticipatedError reloads the whole pack from the server instead of
                // showing an error; any other failure clears the row spinner and emits the network
                // error message.
                when (e) {
                    is AlreadyParticipatedError -> updateMissionPackDetail()
                    else -> {
                        // update missionItemList. 로딩 아이템 > 일반 아이템으로 replace
                        missionOfItems = missionOfItems.map {
                            if (it.mission.id == targetMissionId) {
                                it.copy(
                                    isLoading = false,
                                )
                            } else {
                                it
                            }
                        }
                        mutableViewState.postValue(
                            ViewState.Success(
                                missionPack = (mutableViewState.value as ViewState.Success).missionPack,
                                itemList = makeMissionItemList(
                                    missionOfItems,
                                    (mutableViewState.value as ViewState.Success).missionPack,
                                ),
                                isCompleteButtonLoading = false,
                            ),
                        )
                        errorMessageIdFlow.emit(R.string.zenvitec_feed_lucky_box_error_message_network)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the current state is Success. It clears the animating flag so the row
     * moves to the completed section, and sets the pack's missions, reward and progress
     * percentage.
     */
    fun onCompleteButtonAnimationDone(targetMissionId: Int) {
        (viewState.value as? ViewState.Success)?.let { viewState ->
            val missionPack = viewState.missionPack
            // Marks the mission completed in the pack itself as well, since until now only the
            // MissionOfItem copy had isCompleted set.
            val newCompletedMissions = missionPack.missions.map {
                if (it.id == targetMissionId) {
                    it.copy(isCompleted = true)
                } else {
                    it
                }
            }

            missionOfItems = missionOfItems.map {
                if (it.mission.id == targetMissionId) {
                    it.copy(
                        isAnimatingToComplete = false,
                    )
                } else {
                    it
                }
            }

            // Counts from missionOfItems, where the target was already marked completed by
            // tryCompleteMissionTask.
            val currentCompletedMissionCount = missionOfItems.count { it.mission.isCompleted }
            // Integer division rounds down: with 2 of 3 missions completed, 2 * 100 / 3 gives 66.
            val newProgressPercentage = currentCompletedMissionCount * 100 / missionOfItems.size

            mutableViewState.postValue(
                ViewState.Success(
                    missionPack = missionPack.copy(
                        missions = newCompletedMissions,
                        availableReward = totalReward,
                        missionPackProgressPercentage = newProgressPercentage,
                    ),
                    itemList = makeMissionItemList(missionOfItems, missionPack.copy(missions = newCompletedMissions)),
                    isCompleteButtonLoading = false,
                ),
            )
        }
    }

    /**
     * Same guards as task completion, with a 1000 ms timer. The button is put into its loading
     * state before the request starts.
     */
    fun tryCompleteMissionPack(missionPackId: Int) {
        if (viewState.value !is ViewState.Success) return
        if (missionPackJob?.isActive == true) return

        missionPackJob = viewModelScope.launch {
            delay(1000L)
        }

        // update complete button to loading state
        mutableViewState.postValue(
            ViewState.Success(
                missionPack = (mutableViewState.value as ViewState.Success).missionPack,
                itemList = makeMissionItemList(
                    missionOfItems,
                    (mutableViewState.value as ViewState.Success).missionPack,
                ),
                isCompleteButtonLoading = true,
            ),
        )

        viewModelScope.launch {
            try {
                val message = withContext(Dispatchers.IO) {
                    completeMissionPackUseCase(missionPackId = missionPackId)
                }
                // The message is emitted before the pack is marked claimed, so a collector sees it
                // ahead of the claimed state.
                missionPackCompleteMessageFlow.emit(message)

                // update missionPack. claimed 마킹
                val claimedMissionPack =
                    (mutableViewState.value as ViewState.Success).missionPack.copy(
                        isClaimed = true,
                    )
                // Only the missionPack field carries isClaimed; the item list is rebuilt from the
                // pack as it stands in the current state.
                mutableViewState.postValue(
                    ViewState.Success(
                        missionPack = claimedMissionPack,
                        itemList = makeMissionItemList(
                            missionOfItems,
                            (mutableViewState.value as ViewState.Success).missionPack,
                        ),
                        isCompleteButtonLoading = false,
                    ),
                )
            } catch (e: Exception) {
                // Same split as for tasks: an AlreadyParticipatedError triggers a reload, and any
                // other failure restores the button and emits the network error id.
                when (e) {
                    is AlreadyParticipatedError -> updateMissionPackDetail()
                    else -> {
                        // restore complete button from loading state
                        val missionPack = (mutableViewState.value as ViewState.Success).missionPack
                        mutableViewState.postValue(
                            ViewState.Success(
                                missionPack = missionPack,
                                itemList = makeMissionItemList(
                                    missionOfItems,
                                    (mutableViewState.value as ViewState.Success).missionPack,
                                ),
                                isCompleteButtonLoading = false,
                            ),
                        )
                        errorMessageIdFlow.emit(R.string.zenvitec_feed_lucky_box_error_message_network)
                    }
                }
            }
        }
    }

    /**
     * Ignored unless the state is Success. The target id must belong to a mission in the loaded
     * pack, because first throws NoSuchElementException when nothing matches.
     */
    fun navigateToMission(targetMissionId: Int) {
        val viewState = viewState.value as? ViewState.Success ?: return

        viewModelScope.launch {
            navigateToMissionFlow.emit(
                NavigateToMissionState(
                    title = viewState.missionPack.title,
                    revenueTypes = viewState.missionPack.missions.first { it.id == targetMissionId }.revenueTypes,
                ),
            )
        }
    }

    /**
     * Reads the flag before setting it, so the result reflects the state before this call. It runs
     * on the calling thread with no dispatcher switch.
     */
    fun hasVisitedFirstTime(): Boolean {
        val hasVisitedMissionPack = getHasVisitedMissionPackUseCase()
        setHasVisitedMissionPackUseCase()
        return hasVisitedMissionPack.not()
    }

    /**
     * Carries the pack title and the chosen mission's revenue types to whoever collects
     * navigateToMission.
     */
    data class NavigateToMissionState(
        val title: String?,
        val revenueTypes: List<String>,
    )

    /**
     * Loading and Error carry no data; only Success holds the pack, the built rows and the
     * complete-button spinner flag.
     */
    sealed class ViewState {
        object Loading : ViewState()

        data class Success(
            val missionPack: MissionPackDetail,
            val itemList: List<MissionPackMissionItem>,
            val isCompleteButtonLoading: Boolean,
        ) : ViewState()

        object Error : ViewState()
    }

    /**
     * Wraps a mission with two UI flags. isAnimatingToComplete keeps a completed mission in the
     * ongoing section, and isLoading shows its spinner.
     */
    data class MissionOfItem(val mission: MissionPackDetail.Mission, val isAnimatingToComplete: Boolean, val isLoading: Boolean)
}
