/*
 * Turns the server's parsed JSON ValueObjects into placement settings and ad rows; a missing key
 * comes through as "" or 0 by way of ValueObject's getters.
 */
package com.tnkfactory.ad.repository.rpc.parser

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.framework.vo.ValueObject

/** Reads the TNK server's placement answers. */
object AdListParser {

    /**
     * span_cnt is raised to at least 1, so a missing or 0 column count gives a one-column grid.
     */
    fun parsePlacementPubInfo(vo: ValueObject): PlacementPubInfo = PlacementPubInfo(
        vo.getString("title"),
        vo.getString("more_lbl"),
        vo.get("cust_data") as String?,
        vo.get("ctype_surl") as String?,
        vo.getInt("span_cnt").coerceAtLeast(1),
        vo.getInt("row_cnt"),
        vo.getString("pnt_unit")
    )

    /**
     * Each array item is cast to ValueObject and mapped field by field, with img_url becoming
     * iconUrl and actn_desc becoming actionText.
     */
    fun parseAdListItem(list: ValueObject): List<AdListVo> = list.items.map {
        val ad = it as ValueObject
        AdListVo(
            ad.getLong("app_id"),
            ad.getString("app_nm"),
            ad.getString("img_url"),
            ad.getLong("pnt_amt"),
            ad.getString("pnt_unit"),
            ad.getInt("ad_type"),
            ad.getString("pkg_nm"),
            ad.getString("actn_desc")
        )
    }
}
