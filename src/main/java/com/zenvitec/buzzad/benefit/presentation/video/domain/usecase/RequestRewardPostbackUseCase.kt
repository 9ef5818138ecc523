/*
 * Turns a reward postback to the server into an RxJava Completable. requestRewardPostback fails at
 * once if the url is empty. Otherwise, on subscription, sendPostbackRequest sends a
 * VideoPostbackRequest carrying the session id through the dispatcher, and the listener result is
 * mapped to onComplete or onError.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.usecase

import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoPostbackRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import retrofit2.Response

/**
 * 서버에 postback을 전송하고 결과를 반환합니다.
 */
class RequestRewardPostbackUseCase(private val videoEventDispatcher: VideoEventDispatcher) {
    fun requestRewardPostback(
        postbackUrl: String,
        sessionId: String,
    ): Completable {
        // An empty url returns an already-failed Completable, and the dispatcher is never
        // contacted.
        if (TextUtils.isEmpty(postbackUrl)) {
            return Completable.error(IllegalStateException("Postback url is empty"))
        }
        // The lambda runs once per subscription, so subscribing twice sends two postbacks.
        return Completable.create { emitter ->
            sendPostbackRequest(postbackUrl, sessionId, emitter)
        }
    }

    private fun sendPostbackRequest(
        postbackUrl: String,
        sessionId: String,
        emitter: CompletableEmitter,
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
                    emitter.onError(error)
                }

                // Neither the response status nor its body is inspected; any onSuccess callback
                // completes the Completable.
                override fun onSuccess(response: Response<Void?>) {
                    emitter.onComplete()
                }
            },
        )
    }

    /**
     * Holds a single entry; for example, sessionId "abc" gives {session_id=abc}.
     */
    private fun buildSessionParams(sessionId: String): Map<String, String> =
        hashMapOf(
            "session_id" to sessionId,
        )
}
