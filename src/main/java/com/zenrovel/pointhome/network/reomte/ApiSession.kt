/*
 * Builds the session requests to the point-home server, each a POST whose JSON body carries some
 * of the user key, the page's content and a hash key. Sign-in and sign-up go through post, which
 * fixes the answer type to ResPointHomeToken. Withdrawal and registration answer with ResVoid, and
 * the encrypt call answers with ResEncrypt. For sign-in and sign-up, the user key is read at call
 * time from the account stored under the service's appID.
 */
package com.zenrovel.pointhome.network.reomte

import com.zenrovel.pointhome.core.network.Envelope
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.network.response.ResEncrypt
import com.zenrovel.pointhome.network.response.ResPointHomeToken
import com.zenrovel.pointhome.network.response.ResVoid
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import org.json.JSONObject

/**
 * The user's session: the SDK's sign-in with the stored user key, the page's sign-in, sign-up and
 * withdrawal with the page's content, and an external user's key.
 */
internal object ApiSession {
    /**
     * The three token-returning calls share this helper. It returns the Envelope unsent, so each
     * caller adds request(callback) itself.
     */
    private fun post(path: String, serviceData: PointHomeServiceData, body: JSONObject) =
        Envelope(Envelope.Method.POST, path, serviceData, body) { ResPointHomeToken() }

    fun reqSDKSignIn(serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResPointHomeToken>) =
        post("/pointhome/session/signin", serviceData, JSONObject().put("userKey", PrefRepository.Account(serviceData.appID).userKey))
            .request(callback)

    /**
     * Uses the same path and stored user key as the SDK sign-in, and adds the page's userID as
     * "content".
     */
    fun reqWebSignIn(userID: String, serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResPointHomeToken>) =
        post("/pointhome/session/signin", serviceData, JSONObject().put("userKey", PrefRepository.Account(serviceData.appID).userKey).put("content", userID))
            .request(callback)

    fun reqWebSignUp(userID: String, serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResPointHomeToken>) =
        post("/pointhome/session/signup", serviceData, JSONObject().put("userKey", PrefRepository.Account(serviceData.appID).userKey).put("content", userID))
            .request(callback)

    fun reqWebDraw(userID: String, serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResVoid>) =
        Envelope(Envelope.Method.POST, "/pointhome/session/withdraw", serviceData, JSONObject().put("content", userID)) { ResVoid() }
            .request(callback)

    /**
     * Unlike the sign-ins, this call takes its key from the caller, not from the stored account.
     */
    fun reqRegistration(key: String, serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResVoid>) =
        Envelope(Envelope.Method.POST, "/pointhome/session/register", serviceData, JSONObject().put("userKey", key)) { ResVoid() }
            .request(callback)

    fun reqEncrypt(userKey: String, hashKey: String, serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResEncrypt>) =
        Envelope(Envelope.Method.POST, "/pointhome/session/encrypt", serviceData, JSONObject().put("userKey", userKey).put("hashKey", hashKey)) { ResEncrypt() }
            .request(callback)
}
