/*
 * Loads a placement's ads and draws them with the view and row classes that placementAdConfig maps
 * to the placement id. Each row's tap reports a click to the server and opens the landing page.
 * showAdList reads adList and pubInfo, so it is called after loading, as the host does on
 * didAdDataLoaded. Coroutines run in the activity's lifecycle scope.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.TnkPlacementAdConfig
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.launch

/**
 * A placement's ads: loads them from the TNK server, then draws them with the layout that
 * placementAdConfig names for the placement. A tapped ad is reported to the server, which joins the
 * user to it, and its landing page is opened.
 */
class AdPlacementView(private val activity: Activity) : FrameLayout(activity), LifecycleOwner {
    /**
     * The activity must be a LifecycleOwner such as a FragmentActivity, or this cast throws;
     * lifecycleScope below comes from it.
     */
    override val lifecycle: Lifecycle
        get() = (activity as LifecycleOwner).lifecycle

    var placementEventListener: PlacementEventListener? = null
    var pubInfo: PlacementPubInfo? = null
    val adList = ArrayList<AdListVo>()
    var placementAdConfig = TnkPlacementAdConfig()

    /** Loads on the main thread; the server call itself runs on the IO dispatcher. */
    fun loadAdList(placementId: String) {
        lifecycleScope.launch { loadPlacementAdList(placementId) }
    }

    fun showAdList(placementId: String) {
        // A placement with no layout entry leaves the view as it is.
        val config = placementAdConfig.placementLayout[placementId] ?: return
        // The view class needs a public constructor taking an Activity, or reflection throws.
        val layout = config.viewClass.java.getConstructor(Activity::class.java).newInstance(activity)
        layout.pubInfo = pubInfo
        layout.placementEventListener = placementEventListener
        // Without publisher info the grid has one column and a page row count of 0.
        layout.spanCount = pubInfo?.span_cnt ?: 1
        layout.pageRowCount = pubInfo?.row_cnt ?: 0
        removeAllViews()
        layout.initView(this)
        // Each ad, in adList's order, gets a new row from the item class's no-argument
        // constructor, and every row's tap goes to onItemClick with this placement's id.
        layout.update(adList.map { ad ->
            config.itemClass.java.getDeclaredConstructor().newInstance().also {
                it.adItem = ad
                it.onItemClick = { clicked -> onItemClick(placementId, clicked) }
            }
        })
    }

    private fun onItemClick(placementId: String, ad: AdListVo) {
        // Runs before the server request below is started, so it does not wait for that request's
        // result.
        NotifyItemClickedCoroutine(this, placementId, ad.appId.toString()).run()
        lifecycleScope.launch {
            when (val ret = TnkCore.getServiceTask().requestAdClick(ad.appId)) {
                is ResultState.Success -> {
                    val retCd = (ret.value.get("result") as ValueObject).getInt("ret_cd")
                    // A nonzero ret_cd is an error code; its message is toasted and no page opens.
                    if (retCd != 0) {
                        Toast.makeText(activity, ErrorCodes.getErrorMessage(retCd), Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                    // With ret_cd 0 and an empty landing_url nothing is opened.
                    val url = ret.value.getString("landing_url")
                    if (url.isNotEmpty()) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
                is ResultState.Error -> Toast.makeText(activity, ret.e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

fun AdPlacementView.logPlacementError(placementId: String, error: ResultState.Error<*>) =
    LogPlacementErrorCoroutine(this, placementId, error).run()

fun AdPlacementView.notifyDataLoaded(placementId: String) = NotifyDataLoadedCoroutine(this, placementId).run()

/** A placement's ads, most points first. */
fun adListOrder(view: AdPlacementView): Comparator<AdListVo> = compareByDescending { it.pointAmount }
