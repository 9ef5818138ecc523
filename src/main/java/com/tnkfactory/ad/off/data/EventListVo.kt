package com.tnkfactory.ad.off.data

/**
 * One event of the TNK event list: the app it belongs to, its icon, and how many of its evt_cnt events the user
 * has joined (join_cnt).
 */
class EventListVo(
    val app_id: Long,
    val app_nm: String,
    val icon_url: String,
    val evt_cnt: Int,
    val join_cnt: Int
)
