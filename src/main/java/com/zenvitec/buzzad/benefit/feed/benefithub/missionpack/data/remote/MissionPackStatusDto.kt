package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

/**
 * Where a mission pack, or one of its tasks, stands: not started, under way, done and waiting to be
 * claimed, or claimed.
 */
enum class MissionPackStatusDto {
    NOT_STARTED,
    IN_PROGRESS,
    CLAIMABLE,
    CLAIMED,
}
