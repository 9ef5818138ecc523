/*
 * Builds the JSON body of one crash event for the store request, which Gson writes from the fields
 * below: a random id, the time in seconds, the platform, the environment, an optional user and the
 * throwable's cause chain. The constructor parameters isTest, userId and throwable are not fields.
 * They are read only by the initializers, so they never show up in the JSON themselves.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * One crash event in the store's JSON shape: the throwable becomes one exception value for it and
 * each of its causes (outermost last), each with its stack frames, innermost call last.
 */
internal class SentryEvent(
    isTest: Boolean,
    val message: String?,
    userId: String?,
    val level: SentryEventLevel,
    val tags: JsonObject,
    throwable: Throwable,
) {
    /**
     * A random UUID with its dashes removed, leaving 32 hex digits.
     */
    @SerializedName("event_id")
    val eventId: String = UUID.randomUUID().toString().replace("-", "")
    /**
     * Whole milliseconds become seconds with a fraction; for example, 1234 ms gives 1.234.
     */
    val timestamp: Double = System.currentTimeMillis() / 1000.0
    val platform: String = "java"
    val environment: String = if (isTest) "test" else "production"
    /**
     * A null userId leaves user null, so the event carries no user.
     */
    val user: SentryUser? = userId?.let { SentryUser(it) }
    /**
     * Starts at the throwable and follows each cause. The chain stops at a null cause or at a
     * throwable that is its own cause, and it is capped at MAX_CAUSES. For A caused by B caused by
     * C, the list is [C, B, A].
     */
    val exception: SentryExceptions = SentryExceptions(
        generateSequence(throwable) { it.cause.takeIf { cause -> cause !== it } }
            .take(MAX_CAUSES)
            .map { SentryException.of(it) }
            .toList()
            .asReversed(),
    )

    companion object {
        // The cap also ends a loop of two or more throwables, such as A→B→A, which the self-cause
        // check alone would not stop.
        private const val MAX_CAUSES = 10
    }
}

/**
 * These wrapper classes give the nested JSON shapes {"id":…}, {"values":[…]} and {"frames":[…]}.
 */
internal class SentryUser(val id: String)

internal class SentryExceptions(val values: List<SentryException>)

internal class SentryException(
    val type: String,
    val value: String?,
    val module: String?,
    val stacktrace: SentryStackTrace,
) {
    companion object {
        /**
         * module is null when the class has no package. The stack trace is reversed, so the frame
         * at index 0 (the innermost call) ends up last.
         */
        fun of(throwable: Throwable) = SentryException(
            type = throwable.javaClass.simpleName,
            value = throwable.message,
            module = throwable.javaClass.`package`?.name,
            stacktrace = SentryStackTrace(
                throwable.stackTrace.reversed().map {
                    // fileName may be null, and lineNumber is negative when the line is unknown or
                    // the method is native.
                    SentryStackFrame(
                        module = it.className,
                        function = it.methodName,
                        filename = it.fileName,
                        lineno = it.lineNumber,
                    )
                },
            ),
        )
    }
}

internal class SentryStackTrace(val frames: List<SentryStackFrame>)

internal class SentryStackFrame(
    val module: String,
    val function: String,
    val filename: String?,
    val lineno: Int,
)
