package com.zenrovel.pointhome.network.response

import com.zenrovel.pointhome.core.network.EnvelopeSuccess
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.core.utils.toStringValue
import org.json.JSONObject

/** An answer whose body is not read. */
class ResVoid : EnvelopeSuccess() {
    override fun makeBody(body: String) {}
}

/** The app's settings: {"app":{...},"isChanneling":false,"openPage":{"pointhome":"https://..."}} */
class ResSettings : EnvelopeSuccess() {
    var settingData: JSONObject? = null
        private set

    override fun makeBody(body: String) {
        settingData = JSONObject(body)
    }
}

/** A session: {"userID":"..","token":"..","isGuest":false}; the whole body is the page's signinResult. */
class ResPointHomeToken : EnvelopeSuccess() {
    var userID = ""
        private set
    var token = ""
        private set
    var isGuest = false
        private set

    override fun makeBody(body: String) {
        with(JSONObject(body)) {
            userID = toStringValue("userID")
            token = toStringValue("token")
            isGuest = toBooleanValue("isGuest")
        }
    }
}

/** A session for an external user's key: {"token":".."} */
class ResEncrypt : EnvelopeSuccess() {
    var token = ""
        private set

    override fun makeBody(body: String) {
        token = JSONObject(body).toStringValue("token")
    }
}

/** The user's resources by name ({"cash":{..},"button":{..}}), with the session as "signinResult". */
class ResProfile : EnvelopeSuccess() {
    var profileData = JSONObject()
        private set
    var loginRaw = ""
        private set

    override fun makeBody(body: String) {
        profileData = JSONObject(body)
        loginRaw = profileData.optJSONObject("signinResult")?.toString().orEmpty()
    }
}

/** The floating button's coin: {"cash":"1,200","colorRes":"#FF5722","iconRes":"coin"} */
class ResAbleCoin : EnvelopeSuccess() {
    var cash = ""
        private set
    var colorRes = ""
        private set
    var iconRes = ""
        private set

    override fun makeBody(body: String) {
        with(JSONObject(body)) {
            cash = toStringValue("cash")
            colorRes = toStringValue("colorRes")
            iconRes = toStringValue("iconRes")
        }
    }
}
