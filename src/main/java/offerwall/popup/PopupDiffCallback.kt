/*
 * Tells DiffUtil when two popup entries are the same item: Image and Ad entries match by id, other
 * pairs need full equality, and contents are compared with equality.
 */
package offerwall.popup

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.offerwall.data.PopupEntity

class PopupDiffCallback : DiffUtil.ItemCallback<PopupEntity>() {

    override fun areItemsTheSame(oldItem: PopupEntity, newItem: PopupEntity): Boolean {
        if (oldItem is PopupEntity.Image && newItem is PopupEntity.Image) {
            return oldItem.id == newItem.id
        }

        if (oldItem is PopupEntity.Ad && newItem is PopupEntity.Ad) {
            return oldItem.id == newItem.id
        }

        // Mixed kinds, such as an Image and an Ad, fall through to equality here.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PopupEntity, newItem: PopupEntity): Boolean {
        return oldItem == newItem
    }
}
