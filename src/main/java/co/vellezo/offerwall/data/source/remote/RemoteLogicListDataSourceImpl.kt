package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Popups

import oi.r_2

import api.JoinMode

/**
 * Returns the JoinMode results unchanged, with no caching or mapping.
 */
internal class RemoteLogicListDataSourceImpl : RemoteLogicListDataSource {
  override fun getBanners(): r_2<Banners> {
    return JoinMode.getBanners()
  }

  override fun getPopups(): r_2<Popups> {
    return JoinMode.getPopups()
  }
}
