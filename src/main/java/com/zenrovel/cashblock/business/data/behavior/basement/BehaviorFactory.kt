package com.zenrovel.cashblock.business.data.behavior.basement

/**
 * A cashblock server response: the body is mapped into the response's fields.
 */
abstract class BehaviorFactory {
    var responseValue: String = ""
        private set

    abstract fun mapper(responseValue: String)

    fun setProperty(responseValue: String) {
        this.responseValue = responseValue
        mapper(responseValue)
    }
}
