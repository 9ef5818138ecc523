/*
 * Builds two requests to the point-home server from the service's data and sends each with the
 * caller's callback. One is a GET of the app settings, parsed into ResSettings. The other is a
 * POST of the daily-active report, whose answer body is not read.
 */
package com.zenrovel.pointhome.network.reomte

import com.zenrovel.pointhome.core.network.Envelope
import com.zenrovel.pointhome.core.network.IEnvelopeCallback
import com.zenrovel.pointhome.network.response.ResSettings
import com.zenrovel.pointhome.network.response.ResVoid
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData

/** The app's settings and its daily-active report. */
internal object ApiAdmin {
    fun getSettings(serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResSettings>) =
        Envelope(Envelope.Method.GET, "/pointhome/app/settings", serviceData) { ResSettings() }.request(callback)

    fun postDAU(serviceData: PointHomeServiceData, callback: IEnvelopeCallback<ResVoid>) =
        Envelope(Envelope.Method.POST, "/pointhome/app/dau", serviceData) { ResVoid() }.request(callback)
}
