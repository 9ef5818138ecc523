/*
 * Forwards analytics events, each an event-name string such as those in Event plus a string map
 * keyed by names such as those in Param, to one replaceable listener. logEvent hands each call
 * unchanged to whatever listener setEventListener last installed. Before that, a do-nothing
 * default receives them, so earlier events are dropped.
 */
package com.tnkfactory.ad

import androidx.annotation.Keep
import java.util.HashMap

@Keep
object TnkAdAnalytics {

    object Event {
        const val ACTIVITY_FINISH = "activity_finish"

        const val SELECT_CATEGORY : String = "tnk_ev_category"
        const val SELECT_FILTER : String = "tnk_ev_filter"

        const val CLICK_AD : String = "tnk_ev_ad_click"
        const val CLICK_MENU : String = "tnk_ev_menu"
        const val CLICK_RECOMMEND_AD : String = "tnk_ev_recommend_ad"
        const val CLICK_TODAY_AD : String = "tnk_ev_today_ad"

        const val CLICK_EVENT : String = "tnk_ev_event_click"
        const val CLICK_RECOMMEND_EVENT : String = "tnk_ev_recommend_evnet"

        const val CLICK_BANNER : String = "tnk_ev_banner_click"

        const val CLICK_RECOMMEND_POPUP_AD : String = "tnk_ev_recommend_popup_item"

        const val SEARCH_CPS : String = "tnk_ev_search_cps"

        const val AD_DETAIL_CLOSE : String = "ad_detail_close"
        const val JOIN_AD : String = "tnk_ev_ad_join"

    }

    object Param {
        const val ITEM_DATA = "item_data"
        const val ITEM_LOCATION = "item_location"
        const val ITEM_NAME = "item_name"
        const val ITEM_ID = "item_id"
    }

    interface TnkAdEVentListener {
        fun onEvent(event : String, params : HashMap<String, String>)
    }

    /**
     * The default body is empty, so logEvent never needs a null check and events logged before
     * registration vanish.
     */
    var tnkAdEVentListener : TnkAdEVentListener =  object : TnkAdEVentListener {
        override fun onEvent(event: String, params: HashMap<String, String>) {

        }
    }

     /**
      * The same map instance reaches the listener, so changes the listener makes are visible to
      * the caller.
      */
     fun logEvent(event: String, params: HashMap<String, String>) {
        tnkAdEVentListener.onEvent(event, params)
    }

    /**
     * Replaces rather than adds: only the most recent listener receives events.
     */
    fun setEventListener(eventListener : TnkAdEVentListener) {
        tnkAdEVentListener = eventListener
    }

}
