/*
 * Shows one brand banner: looks up its four views on first use, and fills them from the banner
 * entity when bind is called. Rounding the icon corners in init makes the icon view load as the
 * holder is built. The other three views load on the first bind.
 */
package app.offerwall.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.BrandItemType
import offerwall.ui.ImageLoader
import offerwall.ui.ViewClipUtils

class BrandBannerViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Each view lookup runs on first access through the delegates below. requireViewById throws if
     * the inflated layout lacks the id.
     */
    private val mainImageLazy = lazy {
        itemView.requireViewById<AppCompatImageView>(R.id.brand_main_image)
    }
    private val iconImageLazy = lazy {
        itemView.requireViewById<AppCompatImageView>(R.id.brand_icon_image)
    }
    private val titleLazy = lazy {
        itemView.requireViewById<AppCompatTextView>(R.id.brand_title)
    }
    private val descriptionLazy = lazy {
        itemView.requireViewById<AppCompatTextView>(R.id.brand_description)
    }

    private val mainImageView by mainImageLazy
    private val iconImageView by iconImageLazy
    private val titleView by titleLazy
    private val descriptionView by descriptionLazy

    init {
        // Reading iconImageView here forces its lazy lookup during construction, so the layout
        // must contain brand_icon_image even before any bind.
        ViewClipUtils.setRoundedCorners(iconImageView, 8)
    }

    fun bind(brandBanner: BrandItemType.BrandBanner) {
        val brandBannerEntity = brandBanner.brandBannerEntity
        if (brandBannerEntity.mainImage.isBlank()) {
            mainImageView.visibility = View.GONE
        } else {
            // Holders are reused for other banners, so visibility is set again here. Otherwise a
            // view hidden by an earlier banner with a blank image would stay GONE.
            mainImageView.visibility = View.VISIBLE
            ImageLoader.loadImage(brandBannerEntity.mainImage, mainImageView)
        }
        // The icon is loaded without a blank check, unlike the main image.
        ImageLoader.loadImage(brandBannerEntity.iconImage, iconImageView)
        titleView.text = brandBannerEntity.title
        descriptionView.text = brandBannerEntity.description
    }
}
