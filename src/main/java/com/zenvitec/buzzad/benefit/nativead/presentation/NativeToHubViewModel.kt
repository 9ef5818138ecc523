/*
 * Decides whether a native ad may be sent on to the hub, and gives the remote route path for it.
 * isNativeToHubReady checks three gates in turn: the remote on/off flag, the ad's revenue type,
 * and a cooldown measured from a trigger time kept in the repository. Passing the cooldown saves
 * the current time, so each true result starts a new interval.
 */
package com.zenvitec.buzzad.benefit.nativead.presentation

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeToHubRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class NativeToHubViewModel {
    @Inject internal lateinit var dataStore: DataStore

    companion object {
        private val logTag = NativeToHubViewModel::class.simpleName.toString()
        private val disabledRevenueTypes = listOf("cpi")
    }

    private val repository: NativeToHubRepositoryImpl by lazy { NativeToHubRepositoryImpl() }
    private val remoteConfig: RemoteConfigRepository = NativeRemoteConfig()

    private suspend fun isNativeToHubEnabled(): Boolean {
        return remoteConfig.isNativeToHubEnabled().await()
    }

    internal suspend fun getNativeToHubRoutePath(): String {
        return remoteConfig.getNativeToHubRoutePath().await()
    }

    /**
     * Returns at the first gate that fails, so the trigger time is read or written only after the
     * flag and the revenue type both pass.
     */
    internal suspend fun isNativeToHubReady(nativeAd: NativeAd): Boolean {
        if (!isNativeToHubEnabled()) {
            return false
        }

        if (!isAllowedRevenueType(nativeAd)) {
            return false
        }

        return isClosedIntervalPassed()
    }

    /**
     * The match ignores case, so "CPI" is blocked as well; an ad whose revenue type is null is
     * allowed.
     */
    private fun isAllowedRevenueType(nativeAd: NativeAd): Boolean {
        val revenueType = nativeAd.revenueType
        disabledRevenueTypes.forEach {
            if (revenueType != null && revenueType.equals(it, ignoreCase = true)) {
                BuzzLog.d(logTag, "[NTH] Disabled NTH Ads revenue Type : $revenueType")
                return false
            }
        }
        return true
    }

    /**
     * Returns true and saves the given time in three cases: no time was saved yet (zero), the
     * saved time is later than now, or the interval has fully run out.
     */
    private suspend fun isClosedIntervalPassed(currentTimestamp: Long = System.currentTimeMillis()): Boolean {
        val lastTriggeredTime: Long = repository.loadLastTriggeredTimeMillis()

        return if (lastTriggeredTime == 0L) {
            saveLastTriggeredTime(currentTimestamp)
            true
        } else {
            if(lastTriggeredTime > currentTimestamp){
                saveLastTriggeredTime(currentTimestamp)
                return true
            }
            // The config gives seconds. For example, with an interval of 60, last 1,000,000 and
            // now 1,030,000, 30,000 ms remain, so the result is false and nothing is saved.
            val intervalMillis = loadIntervalSec() * 1000
            val remainingTime = intervalMillis - (currentTimestamp - lastTriggeredTime)

            if (remainingTime > 0) {
                BuzzLog.d(logTag, "[NTH] Closed interval NOT passed\n>>> 다시 보이기 까지 남은 시간: ${remainingTime / 1000} / ${intervalMillis / 1000} 초 <<<")
                false
            } else {
                saveLastTriggeredTime(currentTimestamp)
                true
            }
        }
    }

    private fun saveLastTriggeredTime(timeMillis: Long) =
        repository.saveLastTriggeredTimeMillis(timeMillis)

    private suspend fun loadIntervalSec(): Long {
        return remoteConfig.getNativeToHubIntervalSec().await()
    }
}
