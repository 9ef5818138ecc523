/*
 * Lazily builds a log line for an interstitial ad failure, embedding the JSON object's string
 * form.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0
import org.json.JSONObject

internal class InterstitialAdFailedLog(
    private val json: JSONObject
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] InterstitialADController onAdFailed: $json"
    }
}
