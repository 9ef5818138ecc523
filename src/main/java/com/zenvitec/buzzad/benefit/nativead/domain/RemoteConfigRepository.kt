package com.zenvitec.buzzad.benefit.nativead.domain

import oi.a0_2

/**
 * Each getter wraps a single remote-config value in a0_2.
 */
interface RemoteConfigRepository {
    /** Native→Hub 간격(초). */
    fun getNativeToHubIntervalSec(): a0_2<Long>

    /** Native→Hub 라우트 경로. */
    fun getNativeToHubRoutePath(): a0_2<String>

    /** 자동 새로고침 활성화 여부. */
    fun isAutoRefreshEnabled(): a0_2<Boolean>

    /** Native→Hub 활성화 여부. */
    fun isNativeToHubEnabled(): a0_2<Boolean>
}
