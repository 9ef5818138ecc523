package com.zenvitec.buzzad.benefit.nativead.domain

import io.reactivex.Single

/**
 * Each getter wraps a single remote-config value in a Single.
 */
interface RemoteConfigRepository {
    /** Native→Hub 간격(초). */
    fun getNativeToHubIntervalSec(): Single<Long>

    /** Native→Hub 라우트 경로. */
    fun getNativeToHubRoutePath(): Single<String>

    /** 자동 새로고침 활성화 여부. */
    fun isAutoRefreshEnabled(): Single<Boolean>

    /** Native→Hub 활성화 여부. */
    fun isNativeToHubEnabled(): Single<Boolean>
}
