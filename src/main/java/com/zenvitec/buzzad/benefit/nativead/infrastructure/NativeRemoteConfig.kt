/*
 * Exposes values from the RemoteConfigs of the BuzzAdBenefitBase instance through RxJava Singles.
 * Each getter builds a Single whose subscribe step hands its emitter to a private helper. The
 * helper launches a coroutine on Dispatchers.IO, reads one value inside it and passes that value
 * to onSuccess. The value is therefore delivered from an IO thread rather than from the
 * subscribing thread.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.config.RemoteConfigs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.Single
import io.reactivex.SingleEmitter

class NativeRemoteConfig : RemoteConfigRepository {
    /**
     * This is looked up on every call instead of being cached, so each emission reads from
     * whatever instance getInstance returns at that moment.
     */
    private fun getRemoteConfigs(): RemoteConfigs {
        return BuzzAdBenefitBase.getInstance().remoteConfigs
    }

    override fun getNativeToHubIntervalSec(): Single<Long> {
        // Single.create defers the work until subscription, so every subscriber starts its own
        // coroutine and gets a fresh read.
        return Single.create { emitter -> emitIntervalSec(emitter) }
    }

    override fun getNativeToHubRoutePath(): Single<String> {
        return Single.create { emitter -> emitRoutePath(emitter) }
    }

    override fun isAutoRefreshEnabled(): Single<Boolean> {
        return Single.create { emitter -> emitAutoRefreshEnabled(emitter) }
    }

    override fun isNativeToHubEnabled(): Single<Boolean> {
        return Single.create { emitter -> emitNativeToHubEnabled(emitter) }
    }

    private fun emitIntervalSec(emitter: SingleEmitter<Long>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().getNativeToHubIntervalSec())
        }
    }

    private fun emitRoutePath(emitter: SingleEmitter<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().getNativeToHubRoutePath())
        }
    }

    private fun emitAutoRefreshEnabled(emitter: SingleEmitter<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().isAutoRefreshEnabled())
        }
    }

    private fun emitNativeToHubEnabled(emitter: SingleEmitter<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().isNativeToHubEnabled())
        }
    }
}
