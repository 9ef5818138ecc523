/*
 * Reports a placement load failure to the view's listener, if one is set, then logs the error's
 * code and message under the tag ResultState.Error.
 */
package com.tnkfactory.ad.basic

import android.util.Log

import com.tnkfactory.ad.rwd.data.ResultState

class LogPlacementErrorCoroutine(
    private val view: AdPlacementView,
    private val placementId: String,
    private val error: ResultState.Error<*>
) {
    fun run() {
        view.placementEventListener?.didFailedToLoad(placementId)

        Log.d("ResultState.Error", "${error.e.code} : ${error.e.message}")
    }
}
