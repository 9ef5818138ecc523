package com.zenvitec.lib.covi.internal.covi.repository

import oi.a0_2
import oi.b_2
import rn.e_2

/**
 * CoviVideoAdService saves under videoAdKey; CoviVideoViewService loads the ad back by the same
 * key.
 */
internal interface VastAdRepository {

    fun load(videoAdKey: String): a0_2<e_2>

    fun save(videoAdKey: String, vastAd: e_2): b_2

}
