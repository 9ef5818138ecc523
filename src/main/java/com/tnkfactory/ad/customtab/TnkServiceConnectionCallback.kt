/*
 * Receives the connected CustomTabsClient, or notice of a disconnect, from TnkServiceConnection.
 */
package com.tnkfactory.ad.customtab

import androidx.browser.customtabs.CustomTabsClient

/**
 * TnkServiceConnection callback
 */
interface TnkServiceConnectionCallback {

    fun onServiceConnected(client: CustomTabsClient)

    fun onServiceDisconnected()

}
