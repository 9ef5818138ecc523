/*
 * Passes banner and popup requests straight to JoinMode and returns its Observables unchanged,
 * with no caching or transformation.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Popups

import io.reactivex.Observable

import api.JoinMode

internal class RemoteLogicListDataSourceImpl : RemoteLogicListDataSource {
  override fun getBanners(): Observable<Banners> {
    return JoinMode.getBanners()
  }

  override fun getPopups(): Observable<Popups> {
    return JoinMode.getPopups()
  }
}
