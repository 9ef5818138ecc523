package banner

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BannerEntity
import co.vellezo.offerwall.data.BrandBannerEntity
import co.vellezo.offerwall.data.Tag

/**
 * One tab's list page as its ListPagerPresenter drives it.
 */
interface ListPagerView {
    var presenter: ListPagerState

    /** Shows the sorted ads, the tab's tags, the banners and, on a brand tab, its brand banner. */
    fun showList(ads: List<Ad>?, tags: List<Tag>?, banners: List<BannerEntity>, brandBanner: BrandBannerEntity?)
}
