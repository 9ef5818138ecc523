package com.tnkfactory.ad.customtab

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Service to keep the application process pinned in memory while it is bound, which can produce
 * a smoother user experience when opening Custom Tabs. This is a bound service as opposed to a
 * foreground service, so the system is still able to kill the process if there are more pressing
 * needs.
 */
class TnkKeepAliveService: Service() {

    companion object {
        // __ binder
        @SuppressLint("StaticFieldLeak")
        val binder = Binder()
    }

    // __ override
    override fun onBind(intent: Intent?): IBinder {
        // Every binding gets the same shared binder; the process stays pinned only while some
        // client holds a binding.
        return binder
    }
}
