package com.tnkfactory.ad

/** What an AdPlacementView tells its host. */
interface PlacementEventListener {
    fun didAdDataLoaded(placementId: String, custData: String)

    fun didFailedToLoad(placementId: String)

    fun didAdItemClicked(placementId: String, itemId: String)

    fun didMoreLinkClicked()
}
