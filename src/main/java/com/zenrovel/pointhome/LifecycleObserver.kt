/*
 * Adapts AndroidX lifecycle events to plain callbacks: when registered on a lifecycle, each of the
 * six concrete events runs the lambda passed for it. Every lambda defaults to doing nothing, so a
 * caller supplies only the ones it needs.
 */
package com.zenrovel.pointhome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.zenrovel.pointhome.core.utils.LogTracer

internal class LifecycleObserver(
    private val onCreate: () -> Unit = {},
    private val onStart: () -> Unit = {},
    private val onResumed: () -> Unit = {},
    private val onPaused: () -> Unit = {},
    private val onStop: () -> Unit = {},
    private val onDestroyed: () -> Unit = {},
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResumed()
            Lifecycle.Event.ON_PAUSE -> onPaused()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroyed()
            else -> LogTracer.d { "LifecycleObserver : Any" }
        }
    }
}
