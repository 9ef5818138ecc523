/*
 * Builds startServiceSetup log text that lists baseHost, widgetId and actionId in that order,
 * joining two string pieces into one line.
 */
package com.zenrovel.pointhome.view.base

internal class StartServiceSetupLog(
    private val baseHost: String,
    private val widgetId: String,
    private val actionId: String
) : () -> String {
    override fun invoke() =
        "[BasePointHomePresenter] startServiceSetup called with " +
            "baseHost=$baseHost, widgetID=$widgetId, actionID=$actionId"
}
