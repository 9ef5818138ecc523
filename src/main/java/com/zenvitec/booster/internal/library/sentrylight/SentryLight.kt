/*
 * Reports crashes and caught throwables to a Sentry-style store endpoint, keeping one process-wide
 * instance in the companion. The constructor parses the DSN into a config, has Dagger inject the
 * SentryAPI, and installs itself as the default uncaught exception handler while remembering the
 * handler that was installed before. Both captureEvent and uncaught crashes go through sendEvent.
 * sendEvent builds an event from the throwable plus the shared tags and user id, drops it unless a
 * frame comes from booster code outside this library, and otherwise sends it on the io scheduler.
 * Every path ends in the onComplete callback, and for crashes that callback hands the crash on to
 * the earlier handler.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent
import com.zenvitec.booster.internal.library.sentrylight.di.SentryScope
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import com.zenvitec.booster.internal.library.sentrylight.dto.mapper.SentryConfigMapper
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.JsonObject
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

@SentryScope
class SentryLight private constructor(
    private val scheduler: Scheduler,
    dsn: String,
    private val isAppDebug: Boolean
) : Thread.UncaughtExceptionHandler {
    companion object {
        @Volatile internal var instance: SentryLight? = null

        @JvmStatic
        fun init(dsn: String, isDebug: Boolean): SentryLight {
            synchronized(this) {
                // A second init replaces the instance, and the new one captures the current
                // default handler, which is then the previous instance, so the old one stays in
                // the handler chain.
                instance = SentryLight(
                    scheduler = Schedulers.io(),
                    dsn = dsn,
                    isAppDebug = isDebug
                )
            }
            return instance!!
        }

        @JvmStatic
        fun captureEvent(
            throwable: Throwable,
            level: SentryEventLevel,
            onComplete: () -> Unit = EmptyCallback
        ) {
            // When init has not run or destroy has cleared the instance, nothing is sent and
            // onComplete is not called.
            instance?.sendEvent(throwable, level, onComplete)
        }

        @JvmStatic
        fun destroy() {
            // Restores whatever handler was installed before init, or clears it when there is no instance
            Thread.setDefaultUncaughtExceptionHandler(instance?.defaultHandler)
            instance?.disposables?.dispose()
            instance = null
        }
    }

    /**
     * This initializer runs before the init block's setDefaultUncaughtExceptionHandler call, so it
     * holds the handler installed before this instance.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Collects every send subscription so destroy can cancel the ones still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Passed to each new SentryEvent, so tags added later with addTag go to all events built after
     * that.
     */
    private val tags: JsonObject = JsonObject()
    private var userId: String? = null

    init {
        val config = SentryConfigMapper().of(dsn)
        DaggerSentryLightComponent.builder()
            .setSentryConfig(config)
            .build().inject(this)
        // Installed only after injection, so a crash from here on finds sentryAPI set.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    @Inject internal lateinit var sentryAPI: SentryAPI

    fun addTag(key: String, value: String) {
        tags.addProperty(key, value)
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The earlier handler runs only after the send succeeds, fails or is skipped.
        sendEvent(throwable, SentryEventLevel.FATAL) { forwardToDefaultHandler(thread, throwable) }
    }

    private fun sendEvent(
        throwable: Throwable,
        level: SentryEventLevel,
        onComplete: () -> Unit
    ) {
        // The callback still runs when the API was never injected, so an uncaught crash is still
        // forwarded to the earlier handler.
        if (!::sentryAPI.isInitialized) {
            onComplete()
            return
        }

        val event = SentryEvent(
                isTest = isAppDebug,
                message = throwable.message,
                userId = userId,
                level = level, tags = tags,
                throwable = throwable
        )
        // Filtered events skip the network but still complete.
        if (!hasBoosterFrame(event)) {
            onComplete()
            return
        }
        val onSuccess = StoreSuccessCallback(onComplete)
        val onFailure = StoreFailureCallback(throwable, onComplete)
        // There is no observeOn, so the success and failure callbacks run on the io scheduler's
        // thread as well.
        val disposable = sentryAPI.sendEvent(event)
            .subscribeOn(scheduler)
            .subscribe({
                onSuccess.onStoreSucceeded(it)
            }, {
                onFailure.onStoreFailed(it)
            })
        disposables.add(disposable)
    }

    private fun forwardToDefaultHandler(thread: Thread, throwable: Throwable) {
        defaultHandler?.uncaughtException(thread, throwable)
    }

    // Only events with a booster frame outside this reporting library are sent
    private fun hasBoosterFrame(sentryEvent: SentryEvent): Boolean {
        // With a substring match, module "com.zenvitec.booster.ui" counts and
        // "com.zenvitec.booster.internal.library.sentrylight" does not.
        return sentryEvent.exception.values.any {
            it.stacktrace.frames.any {
                it.module.contains("com.zenvitec.booster")
                        && !it.module.contains("sentrylight")
            }
        }
    }
}
