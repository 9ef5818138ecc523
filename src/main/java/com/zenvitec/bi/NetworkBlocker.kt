package com.zenvitec.bi

/**
 * Tells the BI repository whether uploads must wait; stored events stay until it allows them.
 */
fun interface NetworkBlocker {
    fun isBlocked(): Boolean
}
