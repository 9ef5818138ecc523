/*
 * Builds a user-specific click URL for an SDK video ad and produces its reward info as an a0_2,
 * checking the reward info cached for the campaign and asking the video event dispatcher for it
 * remotely. execute reads the campaign id, raw click url, extra JSON and payload from the ad and
 * its creative. clickAndFetchRewardInfo then rejects an empty url, adds user and package
 * parameters, and chains the cache lookup with the remote fetch. A cached entry passes only if
 * isValid. A remote result must be a VideoSdkCoviRewardInfo that isValid, and it is saved under
 * the campaign key. Failures on the local and remote sides go to separate loggers.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.usecase

import android.content.Context
import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRequest
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoType
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.InvalidCachedVideoRewardInfoException
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.InvalidRemoteVideoRewardInfoException
import com.zenvitec.buzzad.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog
import oi.a0_2
import oi.b0_2
import org.json.JSONObject

class RequestClickAndFetchVideoSdkRewardInfoUseCase(
    private val appContext: Context,
    private val videoEventDispatcher: VideoEventDispatcher,
    private val authManager: AuthManager,
    private val videoRewardInfoLocalRepository: VideoRewardInfoLocalRepository<VideoSdkCoviRewardInfo>,
) {
    /**
     * The click URL, including the user profile lookup, is built right away when execute is
     * called, not inside the returned a0_2 chain.
     */
    fun execute(nativeAd: NativeAd, creativeVideoSdk: CreativeVideoSdkCovi): a0_2<VideoSdkCoviRewardInfo> =
        clickAndFetchRewardInfo(
            campaignIdOf(nativeAd),
            clickUrlOf(creativeVideoSdk),
            serializeExtra(nativeAd),
            payloadOf(nativeAd),
        )

    private fun clickAndFetchRewardInfo(
        campaignId: Long,
        rawClickUrl: String,
        extraJsonString: String,
        payload: String,
    ): a0_2<VideoSdkCoviRewardInfo> {
        // TextUtils.isEmpty is true for "", so an empty creative click url yields an a0_2 built
        // from IllegalStateException. In that case no URL is built and the cache is never read.
        if (TextUtils.isEmpty(rawClickUrl)) {
            return a0_2.j(IllegalStateException("Raw click url is empty"))
        }
        // Built once and shared by the cache path and the remote path, so both use the same user
        // and device parameters.
        val clickUrl = buildClickUrl(rawClickUrl, extraJsonString, payload)
        // 로컬에 저장된 보상 정보를 먼저 사용하고, 실패하면 원격에서 가져옵니다.
        return loadCachedRewardInfo(clickUrl, campaignId)
            .s {
                // The remote request reuses the same clickUrl and campaignId, so a fetched result
                // is stored under the key the cache lookup used.
                fetchRewardInfo(clickUrl, campaignId)
            }
    }

    private fun campaignIdOf(nativeAd: NativeAd): Long = nativeAd.id

    private fun clickUrlOf(creativeVideoSdk: CreativeVideoSdkCovi): String = creativeVideoSdk.clickUrl

    private fun serializeExtra(nativeAd: NativeAd): String {
        // A null extra becomes an empty map, so the serialized string is "{}" rather than a
        // failure.
        val extra = nativeAd.ad.extra ?: emptyMap()
        return JSONObject(extra).toString()
    }

    /**
     * A null payload becomes "", so the builder always receives a non-null string.
     */
    private fun payloadOf(nativeAd: NativeAd): String = nativeAd.ad.payload ?: ""

    private fun buildClickUrl(
        rawClickUrl: String,
        extraJsonString: String,
        payload: String,
    ): String {
        // Reads the current profile on every call. The user id goes to unitDeviceToken and the
        // device id goes to deviceId.
        val userProfile = authManager.getUserProfile()
        val userId = userProfile.userId
        val userDeviceId = userProfile.userDeviceId
        return ClickUrlBuilder(rawClickUrl)
            .campaignExtra(extraJsonString)
            .campaignPayload(payload)
            .packageName(appContext.packageName)
            .unitDeviceToken(userId)
            .deviceId(userDeviceId)
            .build()
    }

    /**
     * The entry is keyed by campaignId.toInt(), so ids outside the Int range wrap; for example,
     * 4294967297 becomes key 1. The loaded entry goes through CachedRewardInfoValidator.validate,
     * and failures go to LocalRewardInfoErrorLogger.
     */
    private fun loadCachedRewardInfo(
        clickUrl: String,
        campaignId: Long,
    ): a0_2<VideoSdkCoviRewardInfo> =
        videoRewardInfoLocalRepository
            .load(campaignId.toInt())
            .i(CachedRewardInfoValidator::validate)
            .h(LocalRewardInfoErrorLogger::logError)

    /**
     * Wraps the click URL in a VideoRequest and asks the dispatcher for reward info.
     * RemoteRewardInfoValidator narrows and checks the result, which is then saved under the same
     * Int key that loadCachedRewardInfo reads. Failures are sent to RemoteRewardInfoErrorLogger.
     */
    private fun fetchRewardInfo(
        clickUrl: String,
        campaignId: Long,
    ): a0_2<VideoSdkCoviRewardInfo> =
        a0_2
            .e<VideoRequest> { emitter -> emitVideoRequest(clickUrl, emitter) }
            .m(::fetchRemoteRewardInfo)
            .q(RemoteRewardInfoValidator::toValidRemoteInfo)
            // 원격에서 받은 보상 정보를 로컬에 저장한 뒤 반환합니다.
            .m { videoRewardInfo ->
                videoRewardInfoLocalRepository
                    .save(campaignId.toInt(), videoRewardInfo)
                    .e(a0_2.p<VideoSdkCoviRewardInfo>(videoRewardInfo))
            }
            .h(RemoteRewardInfoErrorLogger::logRemoteError)

    private fun emitVideoRequest(
        clickUrl: String,
        emitter: b0_2<VideoRequest>,
    ) {
        // Always tagged VideoType.SDK_COVI, which matches the VideoSdkCoviRewardInfo cast applied
        // to the response later.
        val videoRequest = VideoRequest(clickUrl, VideoType.SDK_COVI)
        emitter.onSuccess(videoRequest)
    }

    private fun fetchRemoteRewardInfo(videoRequest: VideoRequest): a0_2<VideoRewardInfo> =
        a0_2.e { emitter ->
            fetchVideoFromRemote(videoRequest, emitter)
        }

    private fun fetchVideoFromRemote(
        videoRequest: VideoRequest,
        emitter: b0_2<VideoRewardInfo>,
    ) {
        // Bridges the listener callbacks into the emitter: onFailure hands the VideoClickError to
        // emitter.a, and onSuccess forwards the reward info unchanged.
        videoEventDispatcher.fetchVideo(
            videoRequest,
            object : VideoRequest.Listener {
                override fun onFailure(videoClickError: VideoClickError) {
                    emitter.a(videoClickError)
                }

                override fun onSuccess(videoRewardInfo: VideoRewardInfo) {
                    emitter.onSuccess(videoRewardInfo)
                }
            },
        )
    }

    private object CachedRewardInfoValidator {
        fun validate(videoRewardInfo: VideoSdkCoviRewardInfo) {
            // If isValid is false, the lambda itself throws InvalidCachedVideoRewardInfoException,
            // so that exception leaves validate instead of the IllegalArgumentException that
            // require would build. The debug log runs only for valid entries.
            require(videoRewardInfo.isValid) {
                throw InvalidCachedVideoRewardInfoException(videoRewardInfo)
            }
            BuzzLog.d(
                "RequestClickOfVideoUseCase",
                "The cached VideoRewardInfo is used",
            )
        }
    }

    private object LocalRewardInfoErrorLogger {
        fun logError(throwable: Throwable) {
            // A missing cache entry is an expected miss and is logged at debug level. Any other
            // throwable is logged as an error together with the throwable.
            if (throwable is CachedVideoRewardInfoNotExistException) {
                BuzzLog.d(
                    "RequestClickOfVideoUseCase",
                    "VideoRewardInfo is not found in local.",
                )
            } else {
                BuzzLog.e(
                    "RequestClickOfVideoUseCase",
                    "An error occurred while fetching VideoRewardInfo from local.",
                    throwable,
                )
            }
        }
    }

    private object RemoteRewardInfoValidator {
        fun toValidRemoteInfo(videoRewardInfo: VideoRewardInfo): VideoSdkCoviRewardInfo {
            // A result of any other VideoRewardInfo subtype becomes null here, so it fails the
            // same way an invalid entry does.
            val validRewardInfo = videoRewardInfo as? VideoSdkCoviRewardInfo
            // takeIf turns an invalid entry into null. The lambda then throws
            // InvalidRemoteVideoRewardInfoException, carrying the original object, in place of
            // requireNotNull's IllegalArgumentException.
            return requireNotNull(validRewardInfo?.takeIf(VideoSdkCoviRewardInfo::isValid)) {
                throw InvalidRemoteVideoRewardInfoException(videoRewardInfo)
            }
        }
    }

    private object RemoteRewardInfoErrorLogger {
        fun logRemoteError(throwable: Throwable) {
            BuzzLog.e(
                "RequestClickOfVideoUseCase",
                "An error occurred while fetching VideoRewardInfo from remote.",
                throwable,
            )
        }
    }

    companion object
}
