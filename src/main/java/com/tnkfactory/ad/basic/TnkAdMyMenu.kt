/*
 * The my menu fragment that TnkAdListModel adds over the list. On view creation it shows the
 * loading indicator and asks MultiCampaignJoinLoader for the joined ads; the loader hands the
 * result to buildMultiJoinItems. updateMultiJoinItems draws mMultiJoinItems. Tapping a row sends a
 * click request and opens the returned landing page. The loader reads appCompatActivity and
 * tnkNavi with non-null assertions.
 */
package com.tnkfactory.ad.basic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.off.TnkOffNavi
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.launch

/** The offerwall's "my menu": the multi-campaign ads the user joined, loaded from the server when shown. */
class TnkAdMyMenu : Fragment() {
    /**
     * Null when the host is not an AppCompatActivity; the loader's callbacks then throw on their
     * non-null assertions.
     */
    val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    var tnkNavi: TnkOffNavi? = null

    val mMultiJoinItems = ArrayList<TnkAdMultiJoinListItem>()

    private var joinList: LinearLayout? = null

    /** A tapped joined ad opens its landing page, as the placement lists do. */
    val onEventItemClick: (MultiCampaignJoinListItem) -> Unit = { ad ->
        lifecycleScope.launch {
            when (val ret = TnkCore.getServiceTask().requestAdClick(ad.app_id)) {
                is ResultState.Success -> {
                    val retCd = (ret.value.get("result") as ValueObject).getInt("ret_cd")
                    val url = ret.value.getString("landing_url")
                    // A nonzero ret_cd toasts its error and opens nothing, even when landing_url
                    // is set.
                    if (retCd != 0) {
                        Toast.makeText(requireContext(), ErrorCodes.getErrorMessage(retCd), Toast.LENGTH_SHORT).show()
                    } else if (url.isNotEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
                is ResultState.Error -> Toast.makeText(requireContext(), ret.e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        joinList = list
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Made before the load starts, since the loader's error path calls tnkNavi with a non-null
        // assertion.
        tnkNavi = TnkOffNavi(requireActivity())
        tnkNavi!!.showLoading(true)
        // Tied to the view's lifecycle, so leaving the menu cancels this coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            MultiCampaignJoinLoader.loadJoinList(this@TnkAdMyMenu, view)
        }
    }

    override fun onDestroyView() {
        // Hides the indicator if the view is destroyed before the load finished.
        tnkNavi?.showLoading(false)
        // Dropped so that a later updateMultiJoinItems call returns without drawing once the view
        // is gone.
        joinList = null
        super.onDestroyView()
    }

    /** Shows the rows of mMultiJoinItems in the list. */
    fun updateMultiJoinItems() {
        val list = joinList ?: return
        list.removeAllViews()
        mMultiJoinItems.forEach { list.addView(it.createView(list)) }
    }
}
