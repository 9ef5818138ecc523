/*
 * Builds the page fragment by reflection from VellezoSdk.webFragmentClass, which needs a
 * no-argument constructor and a Fragment subtype. It hands the fragment the url and title extras
 * that getIntent put on the intent.
 */
package co.vellezo.offerwall.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import vellezo.offerwall.VellezoSdk

/**
 * The offerwall's in-app browser: the SDK's web page (VellezoSdk.webFragmentClass) showing one page under the
 * given title.
 */
class VellezoOfwWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the page with its
        // arguments, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val page = VellezoSdk.webFragmentClass.getDeclaredConstructor().newInstance() as Fragment
            page.arguments = bundleOf(EXTRA_URL to intent.getStringExtra(EXTRA_URL), EXTRA_TITLE to intent.getStringExtra(EXTRA_TITLE))
            supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commit()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun getIntent(context: Context, url: String, title: String): Intent =
            Intent(context, VellezoOfwWebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }
}
