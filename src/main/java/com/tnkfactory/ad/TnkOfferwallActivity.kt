/*
 * Builds the offerwall screen from the user name and COPPA flag that TnkOfferwall put in its
 * intent. Those go into TnkCore first. Then one AdPlacementView per configured placement is
 * stacked in a scrolling column. Each view loads its placement, draws its list once the
 * data-loaded callback arrives, and toasts a failure.
 */
package com.tnkfactory.ad

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.tnkfactory.ad.basic.AdPlacementView
import com.tnkfactory.ad.rwd.TnkCore

/**
 * The TNK offerwall screen (action com.tnkfactory.ad.OFFERWALL, started by TnkOfferwall): the ads of
 * each placement that TnkPlacementAdConfig lists, for the user (and COPPA flag) it was started with.
 */
class TnkOfferwallActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the placement views below start loading; a missing coppa extra counts as
        // false.
        TnkCore.userName = intent.getStringExtra("userName")
        TnkCore.coppa = intent.getBooleanExtra("coppa", false)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        // Only the keys of a fresh config are used here; each AdPlacementView looks up its layout
        // in its own placementAdConfig field.
        for (placementId in TnkPlacementAdConfig().placementLayout.keys) {
            val view = AdPlacementView(this)
            view.placementEventListener = object : PlacementEventListener {
                override fun didAdDataLoaded(placementId: String, custData: String) = view.showAdList(placementId)

                override fun didFailedToLoad(placementId: String) =
                    Toast.makeText(this@TnkOfferwallActivity, R.string.com_tnk_off_load_failed, Toast.LENGTH_SHORT).show()

                override fun didAdItemClicked(placementId: String, itemId: String) {}

                override fun didMoreLinkClicked() {}
            }
            list.addView(view)
            view.loadAdList(placementId)
        }
    }
}
