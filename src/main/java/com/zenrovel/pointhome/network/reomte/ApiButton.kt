package com.zenrovel.pointhome.network.reomte

import com.zenrovel.pointhome.core.network.Envelope
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.network.response.ResAbleCoin
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData

/** The floating button's coin, for a signed-in user or (basic) one whose channeling agreement is pending. */
internal object ApiButton {
    fun getCash(serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResAbleCoin>) =
        Envelope(Envelope.Method.GET, "/pointhome/button/cash", serviceData) { ResAbleCoin() }.request(callback)

    fun getCashBasic(serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResAbleCoin>) =
        Envelope(Envelope.Method.GET, "/pointhome/button/cash/basic", serviceData) { ResAbleCoin() }.request(callback)
}
