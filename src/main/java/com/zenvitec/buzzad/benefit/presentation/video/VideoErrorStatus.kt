package com.zenvitec.buzzad.benefit.presentation.video

/** Why a video ad did not play: its ad carries no video, or the video failed to load or play. */
enum class VideoErrorStatus {
    NO_VIDEO,
    LOAD_FAILED,
    PLAYBACK_FAILED,
}
