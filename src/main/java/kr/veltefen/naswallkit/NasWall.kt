/*
 * Exposes a static facade, callable from Java through @JvmStatic, that forwards each call to
 * NasWallController or writes a flag into NasWallConfig. The object holds no state of its own. Two
 * initializers start the controller with an app key and a user value. The data calls return either
 * a result or a NasWallError through a callback. The screen calls open views on a given Activity.
 */
package kr.veltefen.naswallkit

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import java.security.NoSuchAlgorithmException
import kr.veltefen.naswallkit.define.NasWallAdInfo
import kr.veltefen.naswallkit.define.NasWallAdListType
import kr.veltefen.naswallkit.define.NasWallError
import kr.veltefen.naswallkit.obfuscated.NasWallConfig
import kr.veltefen.naswallkit.obfuscated.NasWallController

object NasWall {
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun initializeNasServer(
        context: Context,
        appKey: String,
        userId: String,
        isMainThread: Boolean,
        isInternalTestEnv: Boolean,
        handler: ((NasWallError?) -> Unit)? = null
    ) {
        NasWallController.start(
            context,
            appKey,
            userId,
            userId,
            isMainThread,
            isInternalTestEnv,
            handler
        )
    }

    /**
     * Differs from initializeNasServer only in passing null as the fourth argument to start. The
     * handler is optional and defaults to null.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class, NoSuchAlgorithmException::class)
    fun initializeDeveloperServer(
        context: Context,
        appKey: String,
        userData: String,
        isMainThread: Boolean,
        isInternalTestEnv: Boolean,
        handler: ((NasWallError?) -> Unit)? = null
    ) {
        NasWallController.start(
            context,
            appKey,
            userData,
            null,
            isMainThread,
            isInternalTestEnv,
            handler
        )
    }

    /**
     * Stores the flag in NasWallConfig.isInitialized. NasWallActivity reads that field to choose a
     * black rather than a white status bar when the view model has no theme color.
     */
    @JvmStatic
    fun setIsDarkTheme(isDarkTheme: Boolean) {
        NasWallConfig.isInitialized = isDarkTheme
    }

    /**
     * Stores the flag in NasWallConfig.isWebViewReady.
     */
    @JvmStatic
    fun debugPreviewDataForceFail(forceFail: Boolean) {
        NasWallConfig.isWebViewReady = forceFail
    }

    @JvmStatic
    fun totalPoint(handler: (Any?, NasWallError?) -> Unit) {
        // Delegates to NasWallController.fetchInfo with the same handler.
        NasWallController.fetchInfo(handler)
    }

    @JvmStatic
    fun userPoint(handler: (Any?, NasWallError?) -> Unit) {
        // Delegates to NasWallController.fetchHistory with the same handler.
        NasWallController.fetchHistory(handler)
    }

    @JvmStatic
    fun itemList(handler: (Any?, NasWallError?) -> Unit) {
        // Delegates to NasWallController.fetchItems with the same handler.
        NasWallController.fetchItems(handler)
    }

    /**
     * Forwards itemId and itemPrice unchanged to NasWallController.fetchAdsPage.
     */
    @JvmStatic
    fun purchaseItem(
        itemId: Int,
        itemPrice: Int,
        handler: (Any?, NasWallError?) -> Unit
    ) {
        NasWallController.fetchAdsPage(itemId, itemPrice, handler)
    }

    /**
     * Places the wall view inside the caller's parent layout instead of opening a separate screen.
     */
    @JvmStatic
    fun embedOfferWall(
        activity: Activity,
        parent: ViewGroup,
        handler: (NasWallError?) -> Unit
    ) {
        NasWallController.attachAdView(activity, parent, handler)
    }

    /**
     * onDismiss is optional and is passed through unchanged.
     */
    @JvmStatic
    fun openPopupOfferWall(
        activity: Activity,
        handler: (NasWallError?) -> Unit,
        onDismiss: (() -> Unit)? = null
    ) {
        NasWallController.openOfferWall(activity, handler, onDismiss)
    }

    @JvmStatic
    fun openCs(
        activity: Activity,
        handler: (NasWallError?) -> Unit,
        onDismiss: (() -> Unit)? = null
    ) {
        NasWallController.openSupportCenter(activity, handler, onDismiss)
    }

    @JvmStatic
    fun joinAd(activity: Activity, adInfo: NasWallAdInfo, handler: (NasWallError?) -> Unit) {
        NasWallController.openAdDetail(activity, adInfo, handler)
    }

    /**
     * The listType selects which list the controller fetches. The result reaches the handler as
     * Any?.
     */
    @JvmStatic
    fun adList(listType: NasWallAdListType, handler: (Any?, NasWallError?) -> Unit) {
        NasWallController.fetchAdList(listType, handler)
    }

    @JvmStatic
    fun adDescription(adInfo: NasWallAdInfo, handler: (Any?, NasWallError?) -> Unit) {
        NasWallController.getAdDetail(adInfo, handler)
    }
}
