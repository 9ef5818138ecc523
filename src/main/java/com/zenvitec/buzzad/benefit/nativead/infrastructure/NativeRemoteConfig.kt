package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.config.RemoteConfigs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oi.a0_2
import oi.b0_2

class NativeRemoteConfig : RemoteConfigRepository {
    /**
     * Resolved on every read, so the current BuzzAdBenefitBase instance is always used.
     */
    private fun getRemoteConfigs(): RemoteConfigs {
        return BuzzAdBenefitBase.getInstance().remoteConfigs
    }

    override fun getNativeToHubIntervalSec(): a0_2<Long> {
        return a0_2.e { emitter -> emitIntervalSec(emitter) }
    }

    override fun getNativeToHubRoutePath(): a0_2<String> {
        return a0_2.e { emitter -> emitRoutePath(emitter) }
    }

    override fun isAutoRefreshEnabled(): a0_2<Boolean> {
        return a0_2.e { emitter -> emitAutoRefreshEnabled(emitter) }
    }

    override fun isNativeToHubEnabled(): a0_2<Boolean> {
        return a0_2.e { emitter -> emitNativeToHubEnabled(emitter) }
    }

    private fun emitIntervalSec(emitter: b0_2<Long>) {
        // Each call starts a new CoroutineScope on Dispatchers.IO. The emitter receives the value
        // on an IO thread, not on the subscriber's thread.
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().getNativeToHubIntervalSec())
        }
    }

    private fun emitRoutePath(emitter: b0_2<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().getNativeToHubRoutePath())
        }
    }

    private fun emitAutoRefreshEnabled(emitter: b0_2<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().isAutoRefreshEnabled())
        }
    }

    private fun emitNativeToHubEnabled(emitter: b0_2<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            emitter.onSuccess(getRemoteConfigs().isNativeToHubEnabled())
        }
    }
}
