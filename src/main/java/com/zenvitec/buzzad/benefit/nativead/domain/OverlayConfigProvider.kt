package com.zenvitec.buzzad.benefit.nativead.domain

/**
 * 오버레이 설정 제공자.
 */
interface OverlayConfigProvider {
    /**
     * Suspending, so callers must run inside a coroutine or a suspend function.
     */
    suspend fun getOverlayConfig(): OverlayConfig
}
