/*
 * Sends an install postback when a tracked app package is installed. onReceive accepts only
 * ACTION_PACKAGE_ADDED and hands the work to a background thread. The companion's
 * onPackageInstalled can also be called directly with a package name; it looks up a stored click
 * key for that package and posts it. On success the stored entry is deleted and a local
 * "postback_complete" broadcast is sent. A 4xx HTTP error also deletes the entry and logs the
 * server's message, while other failures leave it stored.
 */
package co.vellezo.offerwall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.local.InstallPackages
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import offerwall.ui.OfwLog
import network.AdTarget
import retrofit2.HttpException
import vellezo.offerwall.VellezoSdk
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InstallReceiver : BroadcastReceiver() {
    /**
     * Each receiver instance has its own single-thread executor, so the postbacks it triggers run
     * one at a time, off the main thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == Intent.ACTION_PACKAGE_ADDED) {
            executor.execute { processPackageAdded(context, intent) }
        }
    }

    private fun processPackageAdded(context: Context?, intent: Intent) {
        // For a URI such as package:com.example.app the scheme-specific part is the bare package
        // name; it is null when the intent carries no data.
        val packageName = intent.data?.schemeSpecificPart
        onPackageInstalled(context, packageName)
    }

    companion object {
        fun onPackageInstalled(context: Context?, packageName: String?) {
            VellezoSdk.getSettings()
            OfwLog.log("@#@# check install packageName=%s", packageName)
            if (context != null && packageName != null) {
                // The click key is used as the postback id; a null key means the package was never
                // tracked, so nothing is sent.
                val clickKey = InstallPackages.getClickKey(context, packageName)
                if (clickKey != null) {
                    OfwLog.log("@#@# complete packageName=%s", packageName)
                    subscribeInstallResult(context, clickKey, packageName)
                }
            }
        }

        private fun subscribeInstallResult(context: Context, postbackId: String, packageName: String) {
            AdTarget.postback(postbackId)
                .subscribe(
                    {
                        InstallPackages.deletePackageInfo(context, packageName)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("postback_complete"))
                    },
                    {
                        if (it is HttpException) {
                            val response = it.response()
                            // Integer division groups status codes: 404 / 100 == 4, so only
                            // 400–499 delete the entry, and 5xx or non-HTTP errors keep it.
                            if (it.code() / 100 == 4) {
                                val gson = GsonBuilder().create()
                                try {
                                    InstallPackages.deletePackageInfo(context, packageName)
                                    // The entry is deleted before parsing, so an unreadable or
                                    // non-JSON error body is swallowed without undoing the
                                    // deletion.
                                    val vellezoError = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java)
                                    if (vellezoError != null) OfwLog.logError(vellezoError.message)
                                } catch (ignored: IOException) {
                                } catch (ignored: JsonParseException) { }
                            }
                        }
                    },
                    { }
                )
        }
    }
}
