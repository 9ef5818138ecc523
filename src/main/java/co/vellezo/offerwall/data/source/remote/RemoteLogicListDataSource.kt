package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.data.Banners
import co.vellezo.offerwall.data.Popups

import io.reactivex.Observable

/**
 * Supplies banner and popup lists, each as an Observable.
 */
interface RemoteLogicListDataSource {
  fun getBanners() : Observable<Banners>
  fun getPopups() : Observable<Popups>
}
