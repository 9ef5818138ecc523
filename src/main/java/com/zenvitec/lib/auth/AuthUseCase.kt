package com.zenvitec.lib.auth

import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal
import io.reactivex.Single
import javax.inject.Inject

/** Logs a user in: asks the ad server (through the session repository made for the account's app) for a session and keeps its token for later calls. */
class AuthUseCase @Inject constructor(private val sessionRepository: BuzzAdSessionRepository) {
    @Volatile
    private var token: String? = null

    fun logIn(account: Account): Single<String> =
        Single.fromCallable {
            val sessionKey = sessionRepository.requestSession(UserProfileInternal(account.userId)).sessionKey
            if (sessionKey.isNullOrEmpty()) throw IllegalStateException("no session for ${account.userId}")
            token = sessionKey
            sessionKey
        }

    fun sessionToken(): String? = token
}
