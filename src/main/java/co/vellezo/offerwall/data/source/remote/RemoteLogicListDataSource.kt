package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Popups

import oi.r_2

/**
 * Supplies banner and popup lists, each as an r_2.
 */
interface RemoteLogicListDataSource {
  fun getBanners() : r_2<Banners>
  fun getPopups() : r_2<Popups>
}
