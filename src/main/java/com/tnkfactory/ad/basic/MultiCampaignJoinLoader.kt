/*
 * Loads the user's joined multi-campaign list through TnkCore.offRepository and hands the result
 * to a TnkAdMyMenu. On success the list is built into the given view on the main thread. On error
 * the menu's loading indicator is turned off and an error dialog shows the message. Both callbacks
 * are registered on the task before execute is called.
 */
package com.tnkfactory.ad.basic

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.TnkCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * 참여한 멀티 캠페인 목록을 불러오기 위한 함수를 담은 파일
 */
object MultiCampaignJoinLoader {

    suspend fun loadJoinList(menu: TnkAdMyMenu, view: View) {
        try {
            val task = TnkCore.offRepository.getMultiCampaignJoinListItem().setOnSuccess {
                onJoinListLoaded(menu, view, it)
            }.setOnError {
                onJoinListFailed(menu, it)
            }

            task.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 불러온 참여 목록을 메인 스레드에서 화면에 반영한다.
     */
    private fun onJoinListLoaded(menu: TnkAdMyMenu, view: View, ad: ArrayList<MultiCampaignJoinListItem>) {
        menu.appCompatActivity!!.lifecycleScope.launch(Dispatchers.Main) {
            menu.buildMultiJoinItems(ad, view)
        }
    }

    private fun onJoinListFailed(menu: TnkAdMyMenu, e: TnkError) {
        // The loading indicator is hidden on the calling thread before the switch to Main, and the
        // dialog's confirm button runs an empty callback.
        menu.tnkNavi!!.showLoading(false)
        menu.appCompatActivity!!.lifecycleScope.launch(Dispatchers.Main) {
            val navi = menu.tnkNavi!!
            navi.showDialog(menu.requireContext(), e.message, MenuErrorDialogLambda.onDialogConfirmed)
        }
    }
}
