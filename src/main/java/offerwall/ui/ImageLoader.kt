package offerwall.ui

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the offerwall's remote images into their views; a blank URL leaves the view as it is.
 */
object ImageLoader {
    /** position, the ad's place in its list where a caller passes it, does not change the image. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(url: String?, imageView: ImageView, position: Int? = null) {
        if (url.isNullOrBlank()) return
        Glide.with(imageView).load(url).into(imageView)
    }
}
