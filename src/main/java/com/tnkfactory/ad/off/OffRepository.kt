package com.tnkfactory.ad.off

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.framework.vo.ValueObject

/** The offerwall's data, read from the TNK server. */
class OffRepository {

    /** The offerwall's ads, as last loaded. */
    val adList = ArrayList<AdListVo>()

    /** The news ads, as last loaded. */
    val newsList = ArrayList<AdListVo>()

    /** Turns true each time the lists were loaded anew. */
    val dataChanged = MutableLiveData<Boolean>()

    /** Loads the news ads from the server into newsList, handing them on. */
    fun loadNewsAdData(): TnkRequest<ArrayList<AdListVo>> = TnkRequest {
        when (val ret = TnkCore.getServiceTask().getNewsAdList()) {
            is ResultState.Success -> {
                val news = ArrayList(AdListParser.parseAdListItem(ret.value.get("ad_list") as ValueObject))
                synchronized(newsList) {
                    newsList.clear()
                    newsList.addAll(news)
                }
                dataChanged.postValue(true)
                ResultState.Success(news)
            }
            is ResultState.Error -> ResultState.Error(ret.e)
        }
    }

    /** The CPS keywords users search most, in the server's order. */
    fun getFavoriteKeywordList(context: Context): TnkRequest<ArrayList<CpsFavoriteKeywardVo>> = TnkRequest {
        when (val ret = TnkCore.getServiceTask().getFavoriteKeywordList()) {
            is ResultState.Success -> ResultState.Success((ret.value.get("kwd_list") as ValueObject).items.mapTo(ArrayList()) {
                val vo = it as ValueObject
                CpsFavoriteKeywardVo(vo.getInt("id"), vo.getString("keyword"), vo.getInt("rank"))
            })
            is ResultState.Error -> ResultState.Error(ret.e)
        }
    }

    /** The multi-campaign ads the user joined, in the server's order. */
    fun getMultiCampaignJoinListItem(): TnkRequest<ArrayList<MultiCampaignJoinListItem>> = TnkRequest {
        when (val ret = TnkCore.getServiceTask().getMultiCampaignJoinList()) {
            is ResultState.Success -> ResultState.Success((ret.value.get("ad_list") as ValueObject).items.mapTo(ArrayList()) {
                val vo = it as ValueObject
                MultiCampaignJoinListItem(vo.getLong("app_id"), vo.getString("app_nm"), vo.getLong("pnt_amt"),
                    vo.getString("pnt_unit"), vo.getInt("ad_type"), vo.getString("pkg_nm"))
            })
            is ResultState.Error -> ResultState.Error(ret.e)
        }
    }
}
