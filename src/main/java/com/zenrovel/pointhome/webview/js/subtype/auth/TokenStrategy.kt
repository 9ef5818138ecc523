/*
 * Dispatches the page's token message by its subType. "get" reads this app's stored access token
 * and answers the page's callback. "expire" posts Event.Expire on the bus without answering the
 * page. Any other value is only logged.
 */
package com.zenrovel.pointhome.webview.js.subtype.auth

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

/**
 * The page's session token: "get" answers the stored token; "expire" asks the view to sign in
 * again and reload the page.
 */
internal class TokenStrategy(
    private val callback: (JSONObject) -> Unit,
    private val serviceData: PointHomeServiceData,
    private val realBus: IEventBusBehavior<Event>,
) : SubTypeStrategy {
    private val TAG = "[TokenStrategy]"

    override suspend fun execute(jsonObject: JSONObject) {
        when (val subType = jsonObject.toStringValue("subType")) {
            "get" -> {
                // The token is read at call time, so the next "get" returns whatever token is
                // stored then.
                val token = PrefRepository.Account(serviceData.appID).accessToken
                // The result is JSON text wrapped in single quotes: a stored token abc gives
                // '{"token":"abc"}'.
                callback(JSONObject().putResultAndCallback("'{\"token\":\"$token\"}'", jsonObject.toStringValue("callback")))
            }
            "expire" -> realBus.invokeEvent(Event.Expire)
            else -> LogTracer.e { "$TAG Undefined SubType $subType" }
        }
    }
}
