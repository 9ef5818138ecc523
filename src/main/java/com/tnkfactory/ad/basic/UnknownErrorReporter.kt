/*
 * Tells the listener loading failed, passing a fixed text as the placement id, then logs it.
 */
package com.tnkfactory.ad.basic

import android.util.Log

suspend fun AdPlacementView.unknownErrorReporter() {
    placementEventListener?.didFailedToLoad("unknown error")
    Log.d("ResultState.Error", "unknown error")
}
