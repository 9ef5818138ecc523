/*
 * Receives screen broadcasts and hands each one to the single ScreenIntentHandler owned by this
 * receiver. A broadcast with a null context or intent, or an empty action, is dropped. The rest
 * are handled later on the main dispatcher, not inside onReceive.
 */
package com.zenvitec.locker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zenvitec.buzzcore.utils.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenReceiver : BroadcastReceiver() {
    private val intentHandler: ScreenIntentHandler
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || !StringUtils.isNotEmpty(intent.action)) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // A new Intent carrying only the action is passed, so extras of the broadcast do not
            // reach the handler.
            intentHandler.handleIntent(context, Intent(intent.action))
        }
    }

    init {
        intentHandler = ScreenIntentHandler()
    }

    companion object {
        val TAG: String = ScreenReceiver::class.java.name
    }
}
