/*
 * Decides, on each screen-off broadcast, whether the locker should be shown, and passes screen-on
 * and screen-off events to BuzzLocker.instance. handleIntent first checks two blockers. One is a
 * ringing or active call, read from the telephony call state when CompatibilityUtils allows it and
 * from the audio mode otherwise. The other is any running process whose name contains an entry of
 * vvmApps. A screen-off also calls showLocker(false) only when neither blocker holds; a screen-on
 * only notifies, and other actions are ignored.
 */
package com.zenvitec.locker

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telephony.TelephonyManager

import com.zenvitec.buzzcore.utils.CompatibilityUtils
import com.zenvitec.lib.BuzzLog

class ScreenIntentHandler {
    /**
     * Returns true while a call is ringing or off-hook. When the call state cannot be read, a
     * call, communication, call-screening or ringtone audio mode counts instead; every other state
     * or mode gives false.
     */
    private fun isInCallOrAudioActive(context: Context): Boolean {
        if (CompatibilityUtils.canCheckCallState(context)) {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            when (manager.callState) {
                TelephonyManager.CALL_STATE_IDLE -> return false
                TelephonyManager.CALL_STATE_RINGING,
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    return true
                }
            }
        } else {
            // Without call state access, fall back to the audio mode to detect an ongoing call
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            when (audio.mode) {
                AudioManager.MODE_CALL_SCREENING,
                AudioManager.MODE_IN_CALL,
                AudioManager.MODE_IN_COMMUNICATION,
                AudioManager.MODE_RINGTONE -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks every running process against every vvmApps entry by substring, so a process name
     * with a suffix such as "com.samsung.vvm:sync" still matches. A null process list counts as no
     * voicemail app running.
     */
    private fun isVoiceMailAppRunning(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.runningAppProcesses?.let { runningApps ->
            for (runningAppProcessInfo in runningApps) {
                for (vmApp in vvmApps) {
                    if (runningAppProcessInfo.processName.contains(vmApp)) {
                        BuzzLog.d(TAG, "VoiceMailh is Running: $vmApp")
                        return true
                    }
                }
            }
        }
        return false
    }

    fun handleIntent(context: Context, intent: Intent?) {
        if (null == intent) {
            return
        }
        // Computed once per intent, before the action is tested; only the screen-off branch reads
        // it.
        val shouldShowLocker = !isInCallOrAudioActive(context) && !isVoiceMailAppRunning(context)
        if (Intent.ACTION_SCREEN_OFF == intent.action) {
            BuzzLog.d(TAG, "onReceive ACTION_SCREEN_OFF")
            // onScreenOff is called first, even when a call or a voicemail app keeps the locker
            // from being shown.
            BuzzLocker.instance.onScreenOff()
            if (shouldShowLocker) {
                BuzzLocker.instance.showLocker(false)
            }
        } else if (Intent.ACTION_SCREEN_ON == intent.action) {
            BuzzLog.d(TAG, "onReceive ACTION_SCREEN_ON")
            BuzzLocker.instance.onScreenOn()
        }
    }

    companion object {
        val TAG: String = ScreenIntentHandler::class.java.name
        /**
         * Process-name fragments tested by isVoiceMailAppRunning; while a process whose name
         * contains one of them runs, screen-off does not show the locker.
         */
        val vvmApps = arrayOf<String>(
            "be.basecompany.vvm.base",
            "be.basecompany.vvm.jim",
            "com.asus.vvm",
            "com.att.mobile.android.vvm",
            "com.comcast.modesto.vvm.client",
            "com.cspire.vvm",
            "com.cubeio.vvm.telmore",
            "com.cubeio.vvm.yousee",
            "com.eastlink.vvm",
            "com.fido.vvm",
            "com.freedompop.vvm",
            "com.htc.vvm",
            "com.lge.vvm",
            "com.metropcs.service.vvm",
            "com.metropcs.vvm",
            "com.mizmowireless.vvm",
            "com.motorola.vvm",
            "com.motorola.vzw.vvm",
            "com.moviuscorp.bluegrasscellularvvm",
            "com.moviuscorp.cellcomvvm.com",
            "com.moviuscorp.cricketvvm",
            "com.moviuscorp.nextechvvm",
            "com.moviuscorp.nextechwirelessvvm",
            "com.moviuscorp.siwirelessvvm",
            "com.northwestcell.vvm",
            "com.orange.vvm",
            "com.rogers.vvm",
            "com.samsung.vvm",
            "com.silentcom.a1vvm",
            "com.silentcom.moviusvvm",
            "com.silentcom.vvm",
            "com.tmobile.vvm.application",
            "com.ureach.android.cimvvm.gta",
            "com.ureach.android.cimvvm.nteract",
            "com.vna.service.vvm",
            "com.vvmedia.app.nyv",
            "com.vzw.vvm.androidclient",
            "com.youmail.android.vvm"
        )
    }
}
