/*
 * Drives the offer detail screen: it loads the ad through the repository, handles the participate
 * action and follows delayed completions. start picks the request source (initialFrom or AD_LIST
 * on the first load, REFRESH after that), registers a local receiver that reloads on
 * "postback_complete", and checks any pending delayed completion. unsubscribe unregisters that
 * receiver, and destroy clears the Rx subscriptions. participate checks the loaded ad, sends the
 * request, records install and delay data, and then routes the landing URL to the in-app browser,
 * a child ad or the view.
 */
package co.vellezo.offerwall.ui.base.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.InstallMode
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.LandingType
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import io.reactivex.disposables.CompositeDisposable
import contract.BannerSource
import contract.OfwDetailPresenter
import util.UrlUtils
import retrofit2.HttpException
import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.DeepLinkRouter
import java.io.IOException
import kotlin.math.max

/**
 * Listens to user actions from the UI, retrieves the data and updates the UI as required.
 */
class DefaultOfwDetailPresenter(
    private val adId: Int,
    private val adRepository: AdRepository,
    private val view: DetailView,
    private val context: Context,
    private val initialFrom: String?
) : OfwDetailPresenter {
    companion object

    /**
     * Holds the last loaded ad whose id matched adId. While it is null, participate only calls
     * getSettings.
     */
    private var ad: Ad? = null
    /**
     * Set by network failures, not by HTTP error responses in loadAd. While it is true, start
     * skips its automatic load, until a later success clears it.
     */
    private var loadFailed = false
    /**
     * Makes only the first start report initialFrom; every later start reports REFRESH.
     */
    private var initialLoadStarted = false
    /**
     * Stored from a participate response and used up by checkDelayCpc on the next start.
     */
    private var delayCpcData: AODelayCpcData? = null
    /**
     * Holds the participate and child-ad subscriptions; loadAd uses a callback and is not tracked
     * here.
     */
    private val disposables = CompositeDisposable()

    private val postbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadAd(BannerSource.REFRESH.from)
        }
    }

    init {
        view.attachPresenter(this)
    }

    /**
     * URLs containing the in-SDK ad scheme open that ad's detail. The element at index 1 of the
     * groups found for /ads/(\w+) is parsed as the ad id. Such a URL whose path has no /ads/
     * segment is dropped, and every other URL goes to view.landing.
     */
    private fun handleUrl(landingUrl: String) {
        if (landingUrl.contains("vellezo://offerwall/ads/")) {
            val path = Uri.parse(landingUrl).path
            if (path != null && Regex("/ads/(\\w+)").containsMatchIn(path)) {
                val adId = DeepLinkRouter.findGroups(path, "/ads/(\\w+)")[1].toInt()
                loadChildAd(adId)
            }
        } else {
            view.landing(landingUrl)
        }
    }

    /**
     * Opens the child ad id that findChildAd emits; on error it falls back to the id taken from
     * the URL.
     */
    private fun loadChildAd(adId: Int) {
        val disposable = InstallMode.findChildAd(adId).subscribe(
            {
                view.openDetail(it.adId)
            },
            { _ ->
                view.openDetail(adId)
            }
        )
        disposables.add(disposable)
    }

    /**
     * The pending data is cleared first, so it is handled only once. Elapsed time is counted in
     * whole seconds: after 45 s with a delay of 60, the interval is 45 < 60, so the ad is only
     * reloaded. At 60 s or more, the click is reported through handleClick and the ad reloads in
     * its callback.
     */
    private fun checkDelayCpc() {
        getDelayCpcData()?.run {
            setDelayCpcData(null)
            val expectedTimeStamp = participateTime
            val delayTime = delayCompletedTime

            val interval = (System.currentTimeMillis() - expectedTimeStamp) / 1000
            if (interval < delayTime) {
                loadAd(BannerSource.REFRESH.from)
                return
            }

            VellezoSdk.handleClick(clickKey) {
                loadAd(BannerSource.REFRESH.from)
            }
        }
    }

    /**
     * The checks run in order: no ad, already completed, time cap exceeded, and, for CPI ads, an
     * app already installed. Each one returns before any request is sent.
     */
    override fun participate() {
        if (null == ad) {
            VellezoSdk.getSettings()
            return
        }

        val ad = this.ad!!
        if (ad.isCompleted) {
            VellezoSdk.getSettings()
            view.showParticipateFailure(DetailView.ErrorType.ALREADY_DONE)
            return
        }

        if (ad.adStatus === Ad.AdStatus.EXCEED_TIME_CAP) {
            view.showParticipateFailure(DetailView.ErrorType.EXCEED_TIME_CAP)
            return
        }

        if (ad.isCostPerInstall) {
            if (VellezoSdk.isPackageInstalled(ad.packageName!!)) {
                VellezoSdk.getSettings()
                view.showParticipateFailure(DetailView.ErrorType.ALREADY_INSTALLED)
                return
            }
        }

        view.setProgressVisible(true)

        val disposable = InstallMode.participate(adId).subscribe(

            { participate ->
                view.setProgressVisible(false)
                // A successful request clears the failure flag, so later starts load automatically
                // again.
                setLoadFailed(false)

                if (ad.isCostPerInstall) {
                    InstallPackages.insertPackageInfo(
                        context,
                        ad.id,
                        ad.packageName,
                        participate.clickKey
                    )
                }

                val completeDelayTime = participate.completeDelayTime
                if (null != completeDelayTime) {
                    // The delay is at least 60 seconds: a value of 30 becomes 60, and 120 stays
                    // 120.
                    val delay = max(60, completeDelayTime.toInt())
                    setDelayCpcData(
                        AODelayCpcData(
                            participate.clickKey,
                            delay
                        )
                    )
                }

                val landingUrl = UrlUtils.resolve(participate.landingUrl)

                // Store links need the store app. Without it the flow stops here, after the delay
                // data has already been stored.
                if (landingUrl.contains("market://")) {
                    if (!VellezoSdk.isPlayStoreInstalled()) {
                        view.showParticipateFailure(DetailView.ErrorType.NOT_FOUND_PLAYSTORE)
                        return@subscribe
                    }
                }

                VellezoSdk.getSettings()

                // IN_APP_BROWSER opens with the ad title, or an empty title if there is none;
                // every other landing type goes through handleUrl.
                when (ad.landingType) {
                    LandingType.IN_APP_BROWSER -> {
                        view.openWebPage(landingUrl, if (ad.title != null) ad.title else "")
                    }

                    else -> handleUrl(landingUrl)
                }
            },
            {
                view.setProgressVisible(false)
                setLoadFailed(true)

                // Only 4xx responses are parsed for an error body; for example, 404 / 100 gives 4.
                // Any other failure shows the retry view.
                if (it is HttpException && (it.code() / 100) == 4) {
                    var vellezoError = VellezoError()
                    val body = it.response()
                    val gson = GsonBuilder().create()
                    try {
                        val json = body?.errorBody()?.string()
                        if (json != null) {
                            val parsedError: VellezoError =
                                gson.fromJson(json, VellezoError::class.java)
                            // Once the body parses, the ad is reloaded before any outcome. Error
                            // code 35 shows only its message, a custom dialog comes next, and
                            // otherwise the parsed error is shown.
                            loadAd(BannerSource.REFRESH.from)
                            if (parsedError.code == 35) {
                                view.showError(parsedError.message)
                                return@subscribe
                            }
                            val customDialog = parsedError.dialog
                            if (customDialog != null) {
                                view.showCustomDialog(customDialog)
                                return@subscribe
                            }
                            vellezoError = parsedError
                        }
                    } catch (ignore: IOException) {
                    } catch (ignore: JsonParseException) {
                    }
                    // A missing body leaves the default VellezoError in place. An IO or JSON parse
                    // failure is caught and skips both this call and getSettings.
                    view.showErrorResponse(vellezoError)
                    VellezoSdk.getSettings()
                } else {
                    VellezoSdk.getSettings()
                    view.showRetryView()
                }
            }
        )
        disposables.add(disposable)
    }

    override fun setDelayCpcData(k: AODelayCpcData?) {
        delayCpcData = k
    }

    override fun getDelayCpcData(): AODelayCpcData? {
        return delayCpcData
    }

    override fun start() {
        if (!loadFailed) {
            val from = if (!initialLoadStarted) {
                initialLoadStarted = true
                initialFrom ?: BannerSource.AD_LIST.from
            } else {
                BannerSource.REFRESH.from
            }

            // With a pending delayed completion the direct load is skipped, and checkDelayCpc
            // below reloads instead.
            if (getDelayCpcData() == null) {
                loadAd(from)
            }
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(postbackReceiver, IntentFilter("postback_complete"))
        // The advertising id is fetched only when the SDK has a ready instance.
        VellezoSdk.getReadyInstance()?.params?.fetchAdvertisingId(context)
        checkDelayCpc()
    }

    override fun unsubscribe() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
    }

    override fun destroy() {
        disposables.clear()
    }

    /**
     * On success the loader is hidden before the isActive check; on failure it is hidden only for
     * an active view. A loaded ad with another id shows the retry view and the SDK title instead,
     * and a null ad changes nothing else.
     */
    override fun loadAd(from: String) {
        view.setLoading(true)
        adRepository.getAd(
            adId,
            from,
            object : AdDataSource.GetAdCallback {
                override fun onAdLoaded(ad: Ad?) {
                    view.setLoading(false)

                    if (!view.isActive) {
                        return
                    }

                    ad?.let {
                        if (it.id == adId) {
                            setLoadFailed(false)
                            view.removeRetryView()
                            this@DefaultOfwDetailPresenter.ad = it
                            view.showAd(it)
                        } else {
                            view.showRetryView()
                            view.showTitle(VellezoSdk.title)
                        }
                    }
                }

                override fun onDataNotAvailable(error: Throwable) {
                    if (!view.isActive) {
                        return
                    }

                    view.setLoading(false)

                    // An HTTP error shows the parsed body, or a default error, and leaves
                    // loadFailed unchanged. Any other error marks the load as failed and shows the
                    // retry view. getSettings runs in both cases.
                    if (error is HttpException) {
                        val body = error.response()
                        val gson = GsonBuilder().create()
                        try {
                            val parsedError: VellezoError? =
                                gson.fromJson(body?.errorBody()?.string(), VellezoError::class.java)
                            view.showErrorResponse(parsedError ?: VellezoError())
                        } catch (ignore: IOException) {
                        } catch (ignore: JsonParseException) {
                        }
                    } else {
                        setLoadFailed(true)
                        view.showRetryView()
                    }

                    VellezoSdk.getSettings()
                }
            }
        )
    }

    private fun setLoadFailed(loadFailed: Boolean) {
        this.loadFailed = loadFailed
    }
}
