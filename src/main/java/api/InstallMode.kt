package api

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.ChildAd
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.ShareLinkResult
import co.vellezo.offerwall.data.Tags
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import vellezo.offerwall.VellezoSdk

/**
 * Single-ad calls of the offerwall server (ad, participation, share link, tags, impressions), on
 * the current environment's logic host; reset() drops the client after a server change. The answers
 * that screens show arrive on the main thread, as their callers take them.
 */
object InstallMode {
    @Volatile private var service: OfwApiService? = null

    private val api: OfwApiService
        get() = service ?: OfwApiService.create(VellezoSdk.serverUrls.logicUrl).also { service = it }

    @JvmStatic
    fun reset() {
        service = null
    }

    fun getAd(adId: Int, from: String): Observable<Ad> = api.getAd(adId, from).observeOn(AndroidSchedulers.mainThread())

    fun findChildAd(adId: Int): Observable<ChildAd> = api.findChildAd(adId).observeOn(AndroidSchedulers.mainThread())

    fun generateShareLink(adId: Int, target: String): Observable<ShareLinkResult> = api.generateShareLink(adId, target).observeOn(AndroidSchedulers.mainThread())

    fun participate(adId: Int): Observable<Participate> = api.participate(adId).observeOn(AndroidSchedulers.mainThread())

    fun sendImpressions(items: List<Any>): Observable<Response<Void>> = api.sendImpressions(items)

    fun agreeUid(): Observable<Response<Void>> = api.agreeUid()

    fun getTagList(): Observable<Tags> = api.getTagList().observeOn(AndroidSchedulers.mainThread())

    /** The list impressions (ad, tab, tag) gathered while the list was open. */
    fun sendPostbacks(items: List<JSONObject>): Observable<Response<Void>> =
        api.sendPostbacks(JSONArray(items).toString().toRequestBody("application/json".toMediaType()))
}
