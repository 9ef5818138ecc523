/*
 * Tells DiffUtil which BrandItemType entries are the same item and whether their shown data
 * changed. Items of different subclasses never match. Footer and Empty entries always match their
 * own kind. Ad-backed items match by ad id. A banner matches on title plus main image, and a
 * toolbox on equal rewards. The content check compares the fields each holder displays, so a
 * change in one of them rebinds the row in place rather than removing and inserting it.
 */
package app.offerwall.viewholder

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BrandItemType

internal object BrandItemDiffCallback : DiffUtil.ItemCallback<BrandItemType>() {
    /**
     * Only these fields are compared; a change in any other Ad field does not trigger a rebind.
     * For example, the same id with a different adStatus returns false, so the row is redrawn.
     */
    private fun isAdContentSame(oldAd: Ad, newAd: Ad): Boolean {
        return oldAd.id == newAd.id &&
            oldAd.adStatus == newAd.adStatus &&
            oldAd.viewUrl == newAd.viewUrl &&
            oldAd.accumulableReward == newAd.accumulableReward &&
            oldAd.priority == newAd.priority &&
            oldAd.viewItemsInfo == newAd.viewItemsInfo &&
            oldAd.isCompleted == newAd.isCompleted &&
            oldAd.showStatus == newAd.showStatus &&
            oldAd.callToActionEnabled == newAd.callToActionEnabled
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. For a banner with the same
     * title and main image but a new description, it returns false and the row is rebound.
     */
    override fun areContentsTheSame(oldItem: BrandItemType, newItem: BrandItemType): Boolean {
        when {
            oldItem is BrandItemType.BrandBanner && newItem is BrandItemType.BrandBanner -> {
                return oldItem.brandBannerEntity.title == newItem.brandBannerEntity.title &&
                    oldItem.brandBannerEntity.mainImage == newItem.brandBannerEntity.mainImage &&
                    oldItem.brandBannerEntity.iconImage == newItem.brandBannerEntity.iconImage &&
                    oldItem.brandBannerEntity.description == newItem.brandBannerEntity.description
            }
            oldItem is BrandItemType.Toolbox && newItem is BrandItemType.Toolbox -> {
                // This is the same test used for identity, so a toolbox pair that reaches this
                // point always has equal contents.
                return oldItem.rewards == newItem.rewards
            }
            oldItem is BrandItemType.FeedType && newItem is BrandItemType.FeedType -> {
                return isAdContentSame(oldItem.ad, newItem.ad)
            }
            oldItem is BrandItemType.ListType && newItem is BrandItemType.ListType -> {
                return isAdContentSame(oldItem.ad, newItem.ad)
            }
            oldItem is BrandItemType.BrandList && newItem is BrandItemType.BrandList -> {
                return isAdContentSame(oldItem.ad, newItem.ad)
            }
            (oldItem is BrandItemType.Footer && newItem is BrandItemType.Footer) ||
                (oldItem is BrandItemType.Empty && newItem is BrandItemType.Empty) -> {
                // Footer and Empty carry no compared data, so two of the same kind never need a
                // rebind.
                return true
            }
            else -> {
                // A pair of mismatched subclasses ends up here, for example a FeedType and a
                // ListType holding the same ad.
                return false
            }
        }
    }

    override fun areItemsTheSame(oldItem: BrandItemType, newItem: BrandItemType): Boolean {
        when {
            oldItem is BrandItemType.BrandBanner && newItem is BrandItemType.BrandBanner -> {
                // Banner identity uses only title and main image. Changing either makes DiffUtil
                // treat the banner as removed and a new one inserted, while icon or description
                // changes update it in place.
                return oldItem.brandBannerEntity.title == newItem.brandBannerEntity.title &&
                    oldItem.brandBannerEntity.mainImage == newItem.brandBannerEntity.mainImage
            }
            oldItem is BrandItemType.Toolbox && newItem is BrandItemType.Toolbox -> {
                // Toolbox identity is equality of rewards, so any rewards change is a removal plus
                // an insertion rather than an in-place change.
                return oldItem.rewards == newItem.rewards
            }
            oldItem is BrandItemType.FeedType && newItem is BrandItemType.FeedType -> {
                // Ad-backed rows are identified by ad id alone; a changed status on the same id is
                // left to areContentsTheSame.
                return oldItem.ad.id == newItem.ad.id
            }
            oldItem is BrandItemType.ListType && newItem is BrandItemType.ListType -> {
                return oldItem.ad.id == newItem.ad.id
            }
            oldItem is BrandItemType.BrandList && newItem is BrandItemType.BrandList -> {
                return oldItem.ad.id == newItem.ad.id
            }
            (oldItem is BrandItemType.Footer && newItem is BrandItemType.Footer) ||
                (oldItem is BrandItemType.Empty && newItem is BrandItemType.Empty) -> {
                // Each Footer or Empty entry is treated as the same item as any other of its kind.
                return true
            }
            else -> {
                // Different subclasses are never the same item, even if they wrap the same ad.
                return false
            }
        }
    }
}
