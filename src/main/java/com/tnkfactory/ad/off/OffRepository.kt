package com.tnkfactory.ad.off

import android.content.Context
import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.framework.vo.ValueObject

/** The offerwall's data, read from the TNK server. */
class OffRepository {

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
}
