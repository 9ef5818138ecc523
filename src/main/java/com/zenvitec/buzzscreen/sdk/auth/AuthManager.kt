/*
 * Logs in through AuthUseCase with an Account built from the app and user ids. The call runs on
 * the io scheduler and results are delivered on the main thread. Any failure is rewrapped into an
 * Exception whose message carries the original one.
 */
package com.zenvitec.buzzscreen.sdk.auth

import com.zenvitec.lib.auth.Account
import com.zenvitec.lib.auth.AuthUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class AuthManager @Inject constructor(
    private val authUseCase: AuthUseCase
) {
    fun requestSession(appId: String, userId: String): Single<String> {
        val account = Account(appId, userId)
        return authUseCase.logIn(account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { e: Throwable ->
                Single.error(Exception("AuthManger requestSession onErrorResumeNext > ${e.message}"))
            }
    }

    /**
     * Returns the token the use case currently holds, or null. RouletteManager uses it to skip
     * logging in.
     */
    fun getAuthTokenOrNull(): String? {
        return authUseCase.sessionToken()
    }
}
