/*
 * Shows one advertisement banner in a recycler row. The four child views are looked up lazily, on
 * first access. `bind` loads the icon through `ImageLoader`, sets the plain title, shows the
 * subtitle as rendered HTML and paints the whole row with the entity's background colour.
 */
package banner

import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.BannerEntity
import offerwall.ui.ImageLoader

internal class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each `!!` makes a missing view id throw on first access, not when the holder is built.
     */
    private val root by lazy { view.findViewById<View>(R.id.banner_ad_item)!! }
    private val icon by lazy { view.findViewById<AppCompatImageView>(R.id.icon)!! }
    private val title by lazy { view.findViewById<AppCompatTextView>(R.id.title)!! }
    private val subTitle by lazy { view.findViewById<AppCompatTextView>(R.id.sub_title)!! }

    fun bind(bannerEntity: BannerEntity.Ad) {
        ImageLoader.loadImage(bannerEntity.iconImage, icon)
        title.text = bannerEntity.title
        // `Html.fromHtml` turns markup in the subtitle into styled text.
        subTitle.text = Html.fromHtml(bannerEntity.subTitle)
        // `Color.parseColor` throws `IllegalArgumentException` when the colour string cannot be
        // parsed.
        root.setBackgroundColor(Color.parseColor(bannerEntity.backgroundColor))
    }
}
