/*
 * A Throwable that carries an integer code, 200 when none is given.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep

@Keep
class TnkError(
    val code: Int = 200,
    override val message: String = "",
    override val cause: Throwable? = null
) : Throwable()
