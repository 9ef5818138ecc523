/*
 * Hosts BenefitHubFragment in a one-container activity, built from two intent extras. onCreate
 * needs a FeedConfig but treats the EntryPoint as optional, using the typed getters on API 33 and
 * later and the untyped ones below that. A missing config logs an error and finishes the activity
 * before any fragment is added. A missing entry point falls back to the UNKNOWN type.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

import java.io.Serializable

public class BenefitHubActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zenvitec_feed_activity_benefit_hub)

        val feedConfig =
            intent.getSerializableExtraCompat(
                "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG",
                FeedConfig::class.java
            )
                ?: run {
                    BuzzLog.e(
                        "BenefitHubActivity",
                        "FeedConfig is null. BenefitHubActivity is finished."
                    )
                    finish()
                    // Leaves onCreate so that no fragment is built without a config;
                    // setContentView has already run by this point.
                    return
                }

        val entryPoint =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT",
                    EntryPoint::class.java
                )
            } else {
                intent.getParcelableExtra<EntryPoint>(
                    "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_ENTRY_POINT"
                )
            } ?: EntryPoint(EntryPoint.Type.UNKNOWN)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away that fragment's state.
        if (savedInstanceState == null) {
            val instance = BenefitHubFragment.getInstance(feedConfig, entryPoint)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragmentContainer, instance)
                commit()
            }
        }
    }

    private fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? {
        // API 33 added a type-checked overload and deprecated the untyped one, hence the version
        // branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.getSerializableExtra(key, clazz)
        else this.getSerializableExtra(key) as T?
    }

    public companion object
}
