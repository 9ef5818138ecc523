/*
 * Holds one popup image page and loads the entry's popupImage into it on bind.
 */
package offerwall.popup

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.PopupEntity
import offerwall.ui.ImageLoader

class PopupImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The image view is looked up once per holder, on its first bind, and then reused.
     */
    private val imageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.image)!! }

    fun bind(popupData: PopupEntity.Image) {
        ImageLoader.loadImage(popupData.popupImage, imageView)
    }
}
