package com.zenvitec.lib.config

import com.zenvitec.config.RemoteConfigs
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * One unit's view of the remote settings the ad server hands out: update() fetches them again once
 * the kept copy is outdated, and the getters read one key with the caller's default.
 */
class RemoteConfig(private val remoteConfigs: RemoteConfigs) {
    fun update(): Completable = rxCompletable { remoteConfigs.fetchConfigsIfOutdated(false) }

    fun getString(key: String, defaultValue: String): String = remoteConfigs.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = remoteConfigs.getBoolean(key, defaultValue)
}
