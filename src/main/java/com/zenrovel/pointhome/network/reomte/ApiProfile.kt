/*
 * Posts the requested resource names as a JSON array under "resources", so ["cash","button"]
 * becomes {"resources":["cash","button"]}. The answer is parsed into ResProfile and handed to the
 * callback.
 */
package com.zenrovel.pointhome.network.reomte

import com.zenrovel.pointhome.core.network.Envelope
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.network.response.ResProfile
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import org.json.JSONArray
import org.json.JSONObject

/** The signed-in user's resources by name (profile, cash, button, ticket, box). */
internal object ApiProfile {
    fun reqProfile(serviceData: PointHomeServiceData, resources: List<String>, callback: IEnvelopeCallback<ResProfile>) =
        Envelope(Envelope.Method.POST, "/pointhome/user/profile", serviceData, JSONObject().put("resources", JSONArray(resources))) { ResProfile() }
            .request(callback)
}
