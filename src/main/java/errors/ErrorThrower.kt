/*
 * Throws IllegalStateException with a message; the Nothing return type lets a call stand wherever
 * any type is expected.
 */
package errors

import java.util.concurrent.ConcurrentHashMap

/**
 * Usage:
 * ```kt
 * fun imNotImplemented() = ErrorThrower.fail("Not implemented")
 * ```
 **/
internal object ErrorThrower {
    fun fail(message: String = "should not be called"): Nothing = throw IllegalStateException(message)

    private val cache = ConcurrentHashMap<Any, Any>()
}
