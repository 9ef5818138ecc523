/*
 * Shows how each public NasWall call is made, one call per method, with fixed literal arguments.
 * The callbacks are empty or hold only a comment, so none of these methods uses the results they
 * get back.
 */
package kr.veltefen.naswallkit.sample

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import kr.veltefen.naswallkit.NasWall
import kr.veltefen.naswallkit.define.NasWallAdInfo
import kr.veltefen.naswallkit.define.NasWallAdListType

object Sample {
    fun initializeNasServer(context: Context, isPreview: Boolean) {
        NasWall.initializeNasServer(
            context,
            "32자리 앱 Key",
            "회원 ID",
            false,
            isPreview
        ) { error ->
            // OK or Fail
        }
    }

    /**
     * Has the same argument shape as initializeNasServer, but passes a different third string to
     * initializeDeveloperServer.
     */
    fun initializeDeveloperServer(context: Context, isPreview: Boolean) {
        NasWall.initializeDeveloperServer(
            context,
            "32자리 앱 Key",
            "회원 데이터",
            false,
            isPreview
        ) { error ->
            // OK or Fail
        }
    }

    /**
     * Passes true, which turns on the forced failure of preview data.
     */
    fun debugPreviewDataForceFail() {
        NasWall.debugPreviewDataForceFail(true)
    }

    /**
     * Both values are shown here; run in this order, true is the last one passed.
     */
    fun setIsDarkTheme() {
        NasWall.setIsDarkTheme(false)

        NasWall.setIsDarkTheme(true)
    }

    /**
     * Takes two lambdas, the first inside the parentheses and the second as the trailing lambda;
     * both are empty here.
     */
    fun openPopupOfferWall(activity: Activity) {
        NasWall.openPopupOfferWall(activity, {
        }) {
        }
    }

    fun openCs(activity: Activity) {
        NasWall.openCs(activity, {
        }) {
        }
    }

    /**
     * Places the offer wall inside the given parent ViewGroup rather than opening it separately.
     */
    fun embedOfferWall(activity: Activity, parent: ViewGroup) {
        NasWall.embedOfferWall(activity, parent) {
        }
    }

    fun adList() {
        NasWall.adList(NasWallAdListType.BASIC) { adList, error ->
            // OK or Fail
        }
    }

    fun adDescription(adInfo: NasWallAdInfo) {
        // The callback gets its own ad info as adInfo2, separate from the adInfo that was passed
        // in.
        NasWall.adDescription(adInfo) { adInfo2, error ->
            // OK or Fail
        }
    }

    fun joinAd(activity: Activity, adInfo: NasWallAdInfo) {
        NasWall.joinAd(activity, adInfo) {
        }
    }

    fun totalPoint() {
        NasWall.totalPoint { totalPoint, error ->
            // OK or Fail
        }
    }

    fun userPoint() {
        NasWall.userPoint { userPoint, error ->
            // OK or Fail
        }
    }

    fun itemList() {
        NasWall.itemList { itemList, error ->
            // OK or Fail
        }
    }

    fun purchaseItem(itemId: Int) {
        // Passes 1 as the second argument next to itemId, and the callback receives a result and
        // an error.
        NasWall.purchaseItem(itemId, 1) { result, error ->
            // OK or Fail
        }
    }
}
