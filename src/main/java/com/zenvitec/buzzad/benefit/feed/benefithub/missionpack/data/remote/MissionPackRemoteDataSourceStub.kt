/*
 * Implements MissionPackRemoteDataSource with locally built DTOs and no network access. The
 * completion and detail calls first suspend for three seconds, while the hub entry returns at
 * once. A sequence counter ties the calls together: it is seeded randomly and raised on each task
 * completion. The reward in getMissionPackDetail is whatever value the latest completeMissionTask
 * left.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay

internal class MissionPackRemoteDataSourceStub @Inject constructor() : MissionPackRemoteDataSource {
    /**
     * Starts in 1..99, because the upper bound of nextInt is exclusive, and only ever grows
     * afterwards.
     */
    private var sequence: Int = Random.nextInt(1, 100)

    override suspend fun completeMissionPack(missionPackId: Int): MissionPackCompleteDto {
        // Suspends the calling coroutine for 3000 ms without blocking its thread.
        delay(3000)
        // The total reward is a constant string, whatever missionPackId is passed.
        return MissionPackCompleteDto(
            totalReward = "9999P",
        )
    }

    /**
     * missionId and missionTaskId are ignored, and each call changes the shared sequence.
     */
    override suspend fun completeMissionTask(
        missionId: Long,
        missionTaskId: Int,
    ): MissionTaskCompleteDto {
        delay(3000)
        // Adds 1..999 per call, so successive rewards always rise. For example, a sequence of 42
        // plus a draw of 500 gives 542, returned as message "542P" and reward 542.
        sequence += Random.nextInt(1, 1000)
        return MissionTaskCompleteDto(
            message = "${sequence}P",
            reward = sequence,
        )
    }

    override suspend fun getMissionPackDetail(missionId: Long): MissionPackDetailDto {
        delay(3000)

        // Builds the same structure for any missionId and reports missionId 1, with only
        // missionInfo.reward varying, because it takes the current sequence. The six tasks come in
        // id order 1, 2, 3, 6, 4, 5 and cover NOT_STARTED, IN_PROGRESS and CLAIMED. Four of them
        // share missionTaskOrder 2, so consumers see repeated order values that do not follow the
        // ids.
        return MissionPackDetailDto(
            missionId = 1,
            missionInfo =
                MissionPackDetailDto.MissionInfoDto(
                    description = "이번 주 보너스 포인트 챌린지인데요 어디까지 길이까지 되나 보려고 합니다.",
                    reward = sequence,
                    rewardCtaText = "reward cta text",
                    status = MissionPackStatusDto.NOT_STARTED,
                ),
            missionTask =
                MissionPackDetailDto.MissionTaskDto(
                    title = "도전 중 미션",
                    type = "",
                    status = "참여 완료",
                    description =
                        "미션에 참여할수록 특별 상금이 커져요.\n완료한 미션의 최대 10%까지 상금을 드려요.",
                    tasks =
                        listOf(
                            MissionPackDetailDto.MissionDto(
                                missionTaskId = 1,
                                title = "mission 1 타이틀 인데요, 어느정도 길이까지 되는지 보려고 하는데 이 정도로 적당할까요?",
                                missionTaskOrder = 0,
                                missionTaskCount = 2,
                                provider = listOf("cpa", "cpm"),
                                status = MissionPackStatusDto.NOT_STARTED,
                                ctaText = "참여하기",
                            ),
                            MissionPackDetailDto.MissionDto(
                                missionTaskId = 2,
                                title = "mission 2",
                                missionTaskOrder = 1,
                                missionTaskCount = 2,
                                provider = listOf("type1", "type2"),
                                status = MissionPackStatusDto.NOT_STARTED,
                                ctaText = "참여하기",
                            ),
                            MissionPackDetailDto.MissionDto(
                                missionTaskId = 3,
                                title = "mission 3 타이틀 인데요, 어느정도 길이까지 되는지 보려고 하는데 이 정도로 적당할까요?",
                                missionTaskOrder = 2,
                                missionTaskCount = 2,
                                provider = listOf("type1", "type2"),
                                status = MissionPackStatusDto.IN_PROGRESS,
                                ctaText = "참여하기",
                            ),
                            MissionPackDetailDto.MissionDto(
                                missionTaskId = 6,
                                title = "mission 6",
                                missionTaskOrder = 2,
                                missionTaskCount = 2,
                                provider = listOf("type1", "type2"),
                                status = MissionPackStatusDto.IN_PROGRESS,
                                ctaText = "참여하기",
                            ),
                            MissionPackDetailDto.MissionDto(
                                missionTaskId = 4,
                                title = "mission 4",
                                missionTaskOrder = 2,
                                missionTaskCount = 2,
                                provider = listOf("type1", "type2"),
                                status = MissionPackStatusDto.CLAIMED,
                                ctaText = "완료하기",
                            ),
                            MissionPackDetailDto.MissionDto(
                                missionTaskId = 5,
                                title = "mission 5",
                                missionTaskOrder = 2,
                                missionTaskCount = 2,
                                provider = listOf("type1", "type2"),
                                status = MissionPackStatusDto.CLAIMED,
                                ctaText = "완료하기",
                            ),
                        ),
                ),
            missionSteps = listOf("유", "의", "사 ", "항"),
            luckyBox =
                MissionPackDetailDto.LuckyBoxDto(
                    text = "선물 상자가 도착 했어요! 근데 어디까지 길이까지 되는건지 궁금해서 보려구요.",
                    ctaText = "확인하기",
                    iconUrl = "icon url",
                ),
            banner = MissionPackDetailDto.BannerDto(
                unitId = "50",
                placementId = "placement id",
            ),
        )
    }

    /**
     * Returns at once with no delay and ignores unitId. Status NOT_STARTED makes both toModel
     * flags false, and iconUrl is empty.
     */
    override suspend fun getMissionPackHubEntry(unitId: Long): MissionPackFromFeedDto =
        MissionPackFromFeedDto(
            missionId = 1L,
            unitId = 1L,
            title = "특별 상금",
            redeemableMissions = 4,
            iconUrl = "",
            startTime = "2024-09-01T00:00:00Z",
            status = MissionPackStatusDto.NOT_STARTED,
        )

    override suspend fun getMissionPackId(unitId: String): Long = TODO("Not yet implemented")
}
