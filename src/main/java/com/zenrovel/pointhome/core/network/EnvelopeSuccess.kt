/*
 * Base for typed success results: setProperty records the response code and raw text, then hands
 * the text to the subclass's makeBody to build its own fields.
 */
package com.zenrovel.pointhome.core.network

abstract class EnvelopeSuccess {
    internal var responseCode: Int = 0
    internal lateinit var responseValue: String

    val rawValue : String
        get() = """
                |responseCode:$responseCode
                |responseValue:$responseValue 
                """.trimMargin()

    protected abstract fun makeBody(body: String)

    /**
     * The fields are assigned before makeBody runs, so a subclass can already read responseCode
     * and responseValue while parsing the body.
     */
    fun setProperty(responseCode: Int, responseValue: String) {
        this.responseCode = responseCode
        this.responseValue = responseValue
        this.makeBody(responseValue)
    }
}
