/*
 * Tells the view's placement listener that ad data loaded, passing pubInfo's cust_data, or an
 * empty string when either is null.
 */
package com.tnkfactory.ad.basic

class NotifyDataLoadedCoroutine(
    private val view: AdPlacementView,
    private val placementId: String
) {
    fun run() {
        view.placementEventListener?.didAdDataLoaded(
            placementId,
            view.pubInfo?.cust_data.orEmpty()
        )
    }
}
