/*
 * Passes Custom Tabs service connect and disconnect events to a TnkServiceConnectionCallback that
 * it holds only weakly.
 */
package com.tnkfactory.ad.customtab

import android.content.ComponentName

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

import java.lang.ref.WeakReference

/**
 * 서비스 커넥션 콜백
 */
class TnkServiceConnection(
    connectionCallback: TnkServiceConnectionCallback
) : CustomTabsServiceConnection(){

    /**
     * The reference is weak so this connection doesn't keep the callback alive. Once the callback
     * is collected, events are silently dropped.
     */
    private val callbackRef = WeakReference(connectionCallback)

    // __ override
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        callbackRef.get()?.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callbackRef.get()?.onServiceDisconnected()
    }

}
