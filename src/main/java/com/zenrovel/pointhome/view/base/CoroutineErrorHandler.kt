/*
 * Catches uncaught coroutine exceptions and hands a lambda that builds CoroutineErrorLog text to
 * LogTracer.e, so the text is only built when that lambda runs.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.utils.LogTracer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It is keyed by CoroutineExceptionHandler, so adding it to a context makes uncaught failures
 * there come to handleException.
 */
class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) = LogTracer.e { CoroutineErrorLog(exception)() }
}
