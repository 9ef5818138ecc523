/*
 * Keeps the last saved banner list in memory. isNull tells a cache that was never saved or was
 * cleared from one saved empty, while getBanners returns an empty list in both cases.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.data.Banners

/**
 * The banners kept between loads; null until the first save or after clear.
 */
interface LocalBannerDataSource {
    fun isNull(): Boolean

    fun saveBanners(banners: Banners)

    fun getBanners(): List<Banner>

    fun clear()
}

class LocalBannerDataSourceImpl : LocalBannerDataSource {
    /**
     * Volatile, so a save on one thread is seen by reads on another; null means not loaded.
     */
    @Volatile private var banners: List<Banner>? = null

    override fun isNull(): Boolean = banners == null

    override fun saveBanners(banners: Banners) {
        this.banners = banners.banners
    }

    override fun getBanners(): List<Banner> = banners ?: emptyList()

    override fun clear() {
        banners = null
    }
}
