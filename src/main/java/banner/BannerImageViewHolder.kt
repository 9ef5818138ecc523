/*
 * Binds an image banner by loading its picture into the single image view through `ImageLoader`
 * and filling the view's background with the entity's colour.
 */
package banner

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.BannerEntity
import offerwall.ui.ImageLoader

internal class BannerImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imageView by lazy { view.findViewById<AppCompatImageView>(R.id.image)!! }

    fun bind(bannerEntity: BannerEntity.Image) {
        ImageLoader.loadImage(bannerEntity.bannerImage, imageView)
        // `Color.parseColor` throws on an unparseable colour string.
        imageView.setBackgroundColor(Color.parseColor(bannerEntity.backgroundColor))
    }
}
