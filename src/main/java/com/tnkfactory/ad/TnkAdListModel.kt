package com.tnkfactory.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.basic.TnkAdMyMenu
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem

/**
 * The reward list's model that its header shows: the title, the points earned, the publisher's point unit, the
 * filter, and the multi-campaign ads the user joined (and whether to show them).
 */
class TnkAdListModel(
    val activity: FragmentActivity,
    val pubInfo: PlacementPubInfo,
    val rwdFilter: TnkRwdFilter
) {
    var headerTitle: String = pubInfo.title

    var earnPoint: Long = 0

    val multiJoinItems = MutableLiveData<ArrayList<MultiCampaignJoinListItem>>()

    val showJoinListItem = MutableLiveData<Boolean>()

    /** The header's "my" button: the my menu, with the ads the user joined, over the list. */
    fun onClickMy(tab: Int) {
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TnkAdMyMenu())
            .addToBackStack(null)
            .commit()
    }

    /** The header's close button closes the list's screen. */
    fun onClickClose() {
        activity.finish()
    }
}
