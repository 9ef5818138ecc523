/*
 * Gathers app, device and advertising-id details at construction and exposes them as two string
 * maps: placeholder values for URL substitution and request parameters for tracking. init checks
 * the ids, reads package data through PackageManager and device data from Build, and starts a
 * background thread that fetches the advertising id by reflection. That thread writes googleAdId
 * and adTrackingFlag later through setGoogleAdId, so maps built before it finishes carry an empty
 * ad id and is_lat 0. Null fields become empty strings in both maps.
 */
package vellezo.offerwall

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import co.vellezo.offerwall.lumberjack.AOLumberjack
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.ref.WeakReference
import offerwall.ui.OfwLog
import tracker.AdTracker

/**
 * SDK 초기화시 필요한 파라미터를 담고 있다.
 */
class VellezoParams {

    var appId:String?=null
    var packageName:String?=null
        private set

    private var appLabel:String?=null
    private var installTime:Long = 0
    private var versionCode:Int = 0
    private var versionName:String?=null
    private var installerPackage:String?=null
    var deviceModel:String?=null
        private set
    private var deviceBrand:String?=null
    private var displayVersion:String?=null
    private var osArch:String?=null
    var osVersion:String?=null
        private set
    var googleAdId:String?= ""
        private set
    var limitAdTracking:Boolean = false
    var adTrackingFlag:Int = 0
        private set

    var uid:String?=null //서비스에서 관리되는 고객 uid 값

    // 필요하면 추가
    var birthYear = 1800
    var gender:Gender = Gender.UNKNOWN


    constructor(context: Context?, appId: String?, packageName: String?) {

        // With a null context nothing is read and every field keeps its default.
        if (context != null) {
            init(context, appId, packageName)
        }
    }

    fun init(context: Context,  appId: String?, packageName: String?){

        //sdk initialize 에 필요한 값이므로 여기서 한번 확인한다.
        if(appId.isNullOrBlank() || packageName.isNullOrBlank()){
            OfwLog.e("Invalid parameters")
            return
        }

        try {
            //여기서 앱 아이디와 패키지이름은 trim 해준다.
            this.appId = appId?.trim()
            this.packageName = packageName?.trim()

            //해당 실행 쓰레드 에서 별도의 쓰레드로 Advertising ID를 추출하도록 실행해 놓는다.
            Thread(AdIdFetcher(context)).start()

            //PackageManager 로 앱 정보를 구한다.
            val packageManager: PackageManager? = context.packageManager

            //앱 이름을 구한다.
            try{
                val applicationInfo: ApplicationInfo = packageManager!!.getApplicationInfo(packageName, 0)
                appLabel = packageManager.getApplicationLabel(applicationInfo).toString()
            }catch (e: PackageManager.NameNotFoundException){
                // An unknown package leaves the label null but does not stop the remaining
                // lookups.
                appLabel = null
            }

            //패키지명으로 패키지 정보를 구한다.
            val packageInfo: PackageInfo
            try {
                packageInfo = packageManager!!.getPackageInfo(packageName, 0)
                versionCode = packageInfo.versionCode
                versionName = packageInfo.versionName
                // firstInstallTime is in milliseconds, so dividing by 1000 stores seconds; 5000 ms
                // becomes 5.
                installTime = packageInfo.firstInstallTime / 1000

            } catch (e: PackageManager.NameNotFoundException) {
                // On failure only versionCode is reset, and versionName and installTime keep their
                // earlier values.
                versionCode = 0
            }

            installerPackage = packageManager!!.getInstallerPackageName(packageName)

            deviceModel = android.os.Build.MODEL
            deviceBrand = android.os.Build.MANUFACTURER
            displayVersion = Build.DISPLAY
            osArch = System.getProperty("os.arch")
            osVersion = Build.VERSION.RELEASE

        }catch (e:Exception){
            OfwLog.e("VelleZo params initalization failed")
            e.printStackTrace()
        }

        return
    }


    /**
     * Being inner lets the runnable write the fetched values into this object. The context is held
     * through a WeakReference, so the thread does not keep it alive.
     */
    inner class AdIdFetcher(context: Context) : Runnable {

        private lateinit var googleAdId: String
        private var limitAdTracking = false
        private val contextRef: WeakReference<Context> = WeakReference(context)

        override fun run() {
            try {

                //리플렉션으로 값 추출
                val AdvertisingIdClientClass = AdvertisingIdClient::class.java
                // The AdvertisingIdClient calls go through reflection. Any exception they raise is
                // caught and only logged, which leaves googleAdId unchanged.
                val getAdvertisingIdInfoMethod = AdvertisingIdClientClass.getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)

                val classes: Array<Class<*>> = arrayOf(Context::class.java)

                // static 메서드라 첫 번째 인자(수신 객체)는 사용되지 않는다.
                val adInfo = getAdvertisingIdInfoMethod.invoke(classes, contextRef.get())
                val getIdMethod = AdvertisingIdClient.Info::class.java.getDeclaredMethod("getId")
                googleAdId = getIdMethod.invoke(adInfo) as String
                val isLimitAdTrackingEnabledMethod = AdvertisingIdClient.Info::class.java.getDeclaredMethod("isLimitAdTrackingEnabled")
                limitAdTracking = isLimitAdTrackingEnabledMethod.invoke(adInfo) as Boolean

                OfwLog.d("VelleZo", "@@@@ google_ad_id=${googleAdId}, is_lat=${limitAdTracking}")

                setGoogleAdId(googleAdId, limitAdTracking)
            }catch (e:Exception){
                OfwLog.e(e.message)
                OfwLog.d("VelleZo", "@@@@ google_ad_id not found. e=${e}")
            } finally {
                this@VellezoParams.limitAdTracking = true
            }
        }


    }

    /**
     * Starts another fetch on a new thread, and each run overwrites the ad id only when it
     * succeeds.
     */
    fun fetchAdvertisingId(context: Context) {
        Thread(AdIdFetcher(context)).start()
    }

    fun setGoogleAdId(ad: String, lat: Boolean) {
        googleAdId = ad
        // Limited tracking maps to flag 1, otherwise 0; the flag feeds {IS_LAT} and is_lat.
        adTrackingFlag = if (lat) 1 else 0
    }


    /**
     * URL 치환에 사용할 placeholder 값들을 만든다.
     */
    fun buildPlaceholders(): HashMap<String, String> {

        // Keys are the braced tokens to replace in a URL. Each value is a string, and missing
        // fields become empty strings.
        val placeHolders = HashMap<String, String>()
        placeHolders["{OS_VER}"] = osVersion ?: ""
        placeHolders["{SDK_VER}"] = OfwSdk.version
        placeHolders["{PACKAGE_NAME}"] = packageName ?: ""
        placeHolders["{APP_VER}"] = versionName ?: ""
        placeHolders["{UID}"] = uid ?: ""
        placeHolders["{APP_ID}"] = appId ?: ""
        placeHolders["{DEVICE_MODEL}"] = deviceModel ?:""
        placeHolders["{DEVICE_BRAND}"] = deviceBrand ?:""
        placeHolders["{GOOGLE_AD_ID}"] = googleAdId ?: ""
        placeHolders["{ADVERTISING_ID}"] = googleAdId.let { it } ?: ""
        placeHolders["{IS_LAT}"] = adTrackingFlag.toString()
        placeHolders["{KEY}"] = "KEY"

        val instance = VellezoSdk.getReadyInstance()
        if  (instance != null) {
            val tracker: AdTracker? = instance.getAdTracker()
        }

        return placeHolders
    }


    fun buildTrackingParams(): HashMap<String, String> {

        // An absent logger instance or tracking id yields an empty tracking_id.
        val trackingid:String = AOLumberjack.getInstance()?.trackingId ?: ""

        val params = HashMap<String, String>()
        params["os_ver"] = osVersion ?: ""
        params["package_name"] = packageName ?: ""
        params["app_ver"] = versionName ?: ""
        params["sdk_ver"] = OfwSdk.version

        params["uid"] = uid ?: ""
        params["app_id"] = appId ?: ""
        // The app id also fills pub_app_key and pub_app_token.
        params["pub_app_key"] = appId ?: ""
        params["pub_app_token"] = appId ?: ""
        params["device_model"] = deviceModel ?: ""
        params["device_brand"] = deviceBrand ?: ""
        params["google_ad_id"] = googleAdId ?: ""
        params["is_lat"] = adTrackingFlag.toString()

        val instance = VellezoSdk
        params["enable_testing"] = if(instance.isDebugEnabled) "1" else "0"

        params["tracking_id"] = trackingid

        params["key"] = "KEY"


        val readyInstance = VellezoSdk.getReadyInstance()
        if  (readyInstance != null) {
            val tracker: AdTracker? = readyInstance.getAdTracker()
        }


        // extra_data is added only for the Development server or when debugging is on. It reads
        // gender and birth year from VellezoSdk.params rather than from this object.
        if (instance.serverType == VellezoEnvironment.Development || instance.isDebugEnabled) {
            params["extra_data"] = "Gender : ${instance.params.gender}, BirthYear : ${instance.params.birthYear}"
        }

        return params

    }



}
