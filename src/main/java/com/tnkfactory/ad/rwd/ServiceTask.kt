package com.tnkfactory.ad.rwd

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The calls to the TNK server, for the user in TnkCore. */
class ServiceTask {

    /** The placement's settings (pub_info) and its ads (ad_list). */
    suspend fun getPlacementAdList(placementId: String): ResultState<ValueObject> =
        call("GET", "placement/ad_list", "placement_id" to placementId)

    /** Reports a tap on an ad, which joins the user to it; the answer holds the ad's landing URL. */
    suspend fun requestAdClick(appId: Long): ResultState<ValueObject> =
        call("POST", "ad/click", "app_id" to appId.toString())

    /**
     * Asks the server to pay the user for reading a news ad (cnts_type: the content's type); a nonzero ret_cd is an
     * error.
     */
    suspend fun reqeustPayForClick(appId: Long, itemId: Long, cntsType: String): ResultState<ValueObject> =
        checked(call("POST", "ad/pay_for_click", "app_id" to appId.toString(), "item_id" to itemId.toString(),
            "cnts_type" to cntsType))

    /** Sends a CPS (shopping) search keyword, which the server counts towards its favorite keywords. */
    suspend fun cpsSearch(keyword: String): ResultState<ValueObject> = checked(call("POST", "cps/search", "keyword" to keyword))

    /** The CPS keywords searched most (kwd_list: id, keyword, rank). */
    suspend fun getFavoriteKeywordList(): ResultState<ValueObject> = checked(call("GET", "cps/favorite_keywords"))

    /** The news ads (ad_list). */
    suspend fun getNewsAdList(): ResultState<ValueObject> = checked(call("GET", "off/news_list"))

    /** The multi-campaign ads the user joined (ad_list). */
    suspend fun getMultiCampaignJoinList(): ResultState<ValueObject> = checked(call("GET", "off/multi_join_list"))

    private fun checked(ret: ResultState<ValueObject>): ResultState<ValueObject> = when (ret) {
        is ResultState.Success -> {
            val retCd = (ret.value.get("result") as ValueObject).getInt("ret_cd")
            if (retCd == 0) ret else ResultState.Error(TnkError(retCd, ErrorCodes.getErrorMessage(retCd)))
        }
        is ResultState.Error -> ret
    }

    private suspend fun call(method: String, path: String, vararg params: Pair<String, String>): ResultState<ValueObject> =
        withContext(Dispatchers.IO) {
            try {
                val query = listOf(*params, "user_name" to (TnkCore.userName ?: ""), "coppa" to (if (TnkCore.coppa) "Y" else "N"))
                    .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
                val url = if (method == "GET") "${TnkCore.serverUrl}$path?$query" else TnkCore.serverUrl + path
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = method
                if (method == "POST") {
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    conn.outputStream.use { it.write(query.toByteArray()) }
                }
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    return@withContext ResultState.Error(TnkError(conn.responseCode, conn.responseMessage ?: ""))
                }
                ResultState.Success(ValueObject.parse(conn.inputStream.bufferedReader().use { it.readText() }))
            } catch (e: Exception) {
                ResultState.Error(TnkError(ErrorCodes.NETWORK, e.message ?: ErrorCodes.getErrorMessage(ErrorCodes.NETWORK), e))
            }
        }
}
