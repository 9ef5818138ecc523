package com.tnkfactory.ad.off.data

/**
 * A placement's settings from the server: its title, the "more" link's label, the publisher's data
 * handed back on load, the campaign type URL, the grid's columns (span_cnt), ads per page (row_cnt) and the
 * publisher's point unit (pnt_unit).
 */
class PlacementPubInfo(
    val title: String,
    val more_lbl: String,
    val cust_data: String?,
    val ctype_surl: String?,
    val span_cnt: Int,
    val row_cnt: Int,
    val pnt_unit: String = ""
)
