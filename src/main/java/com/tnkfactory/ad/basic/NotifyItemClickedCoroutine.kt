/*
 * Forwards an ad item click, identified by placement id and item id, to the view's placement
 * listener if one is set.
 */
package com.tnkfactory.ad.basic

class NotifyItemClickedCoroutine(
    private val view: AdPlacementView,
    private val placementId: String,
    private val itemId: String
) {
    fun run() {
        view.placementEventListener?.didAdItemClicked(placementId, itemId)
    }
}
