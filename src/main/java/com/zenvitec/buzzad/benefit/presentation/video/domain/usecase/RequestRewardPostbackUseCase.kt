package com.zenvitec.buzzad.benefit.presentation.video.domain.usecase

import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoPostbackRequest
import oi.b_2
import oi.c_2
import retrofit2.Response

/**
 * 서버에 postback을 전송하고 결과를 반환합니다.
 */
class RequestRewardPostbackUseCase(private val videoEventDispatcher: VideoEventDispatcher) {
    fun requestRewardPostback(
        postbackUrl: String,
        sessionId: String,
    ): b_2 {
        // An empty or null postback url returns before any request reaches the dispatcher.
        if (TextUtils.isEmpty(postbackUrl)) {
            return b_2.k(IllegalStateException("Postback url is empty"))
        }
        return b_2.g { emitter ->
            sendPostbackRequest(postbackUrl, sessionId, emitter)
        }
    }

    private fun sendPostbackRequest(
        postbackUrl: String,
        sessionId: String,
        emitter: c_2,
    ) {
        val request =
            VideoPostbackRequest(
                postbackUrl,
                buildSessionParams(sessionId),
            )
        videoEventDispatcher.sendPostback(
            request,
            object : VideoPostbackRequest.Listener {
                override fun onFailure(error: RewardError) {
                    emitter.a(error)
                }

                // Any success callback completes the result, and the response body is not read.
                override fun onSuccess(response: Response<Void?>) {
                    emitter.onComplete()
                }
            },
        )
    }

    /**
     * The session id is the only param, sent under "session_id".
     */
    private fun buildSessionParams(sessionId: String): Map<String, String> =
        hashMapOf(
            "session_id" to sessionId,
        )
}
