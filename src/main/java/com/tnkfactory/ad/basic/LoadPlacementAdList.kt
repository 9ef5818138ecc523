/*
 * Fetches a placement's ad list from the service task and fills this view with it. An error result
 * is logged on the main thread, and any other non-success result goes through the unknown-error
 * reporter. On success the response's result code must be 0; otherwise the listener is told the
 * load failed. Valid ads are filtered for this context, sorted and appended. The campaign type
 * table is refreshed when a URL is given, and then the view is notified on the main thread.
 */
package com.tnkfactory.ad.basic

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun AdPlacementView.loadPlacementAdList(placementId: String) {
    // 플레이스먼트 광고 데이터 가져오기
    when(val adListData = TnkCore.getServiceTask().getPlacementAdList(placementId)) {
        is ResultState.Error -> {
            withContext(Dispatchers.Main) {
                logPlacementError(placementId, adListData) as Unit
            }
        }
        is ResultState.Success -> {
            try {
                val data = adListData.value

                // Missing or mistyped keys throw here, and the outer catch then reports the
                // failure to the listener.
                val result = data.get("result") as ValueObject
                val retCd = result.get("ret_cd") as Int
                if (retCd != 0) {
                    Log.d("TNK_AD", ErrorCodes.getErrorMessage(retCd))
                    placementEventListener?.didFailedToLoad(placementId)
                    return
                }

                // 파라미터 설정
                val pubInfoVo = data.get("pub_info") as ValueObject
                pubInfo = AdListParser.parsePlacementPubInfo(pubInfoVo)

                // 광고 목록
                val adList = AdListParser.parseAdListItem(data.get("ad_list") as ValueObject)
                // Items are appended to the existing list, so a second load keeps the earlier
                // entries.
                this.adList.addAll(adList.filter { isCorrectItem(it, context) }.sortedWith(adListOrder(this)))

                // 캠페인 타입 다운로드
                try {
                    // A null pubInfo or URL becomes empty and skips the download. A download
                    // failure is only printed, so loading still completes.
                    val ctypeSurl = pubInfo?.ctype_surl ?: ""
                    if (!TextUtils.isEmpty(ctypeSurl)) {
                        CampaignType.updateCampaignType(context, ctypeSurl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The notification runs in lifecycleScope on Main, after the list and pubInfo are
                // set.
                lifecycleScope.launch(Dispatchers.Main) {
                    notifyDataLoaded(placementId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                placementEventListener?.let {
                    it.didFailedToLoad(placementId)
                }
            }
        }
        else -> {
            withContext(Dispatchers.Main) {
                unknownErrorReporter() as Unit
            }
        }
    }
}
