/*
 * Contract between the offerwall pager screen and its ListPagerPresenter. The implementer only has
 * to hold the presenter in the presenter property. The default getValue returns that presenter,
 * which fulfils PagerView's getter.
 */
package app.offerwall.listpager

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.PopupEntity
import co.vellezo.offerwall.data.Tab
import listpager.ListPagerPresenter
import listpager.PagerView

/**
 * The offerwall's tab pager screen, driven by its ListPagerPresenter.
 */
interface OfwListPagerView : PagerView {
    var presenter: ListPagerPresenter

    override fun getValue(): ListPagerPresenter = presenter

    fun setLoading(loading: Boolean)

    fun showBanners(banners: List<Ad>?)

    fun showPopups(popups: List<PopupEntity>)

    fun showTabs(tabs: List<Tab>?, tabSlug: String)

    fun setPopupShown(shown: Boolean)

    fun showPrepareView(numSessions: Int)

    fun addErrorView()

    fun removeErrorView()

    fun showDnsError()
}
