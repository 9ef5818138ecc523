package offerwall.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.PopupEntity

/**
 * The pages of the popup sheet, one picture each; an ad's popup shows the ad's detail image.
 */
class PopupAdapter(
    private val onItemClick: (PopupEntity, Int) -> Unit
) : ListAdapter<PopupEntity, PopupImageViewHolder>(PopupDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupImageViewHolder =
        PopupImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.vellezo_ofw_popup_image_item, parent, false)
        )

    override fun onBindViewHolder(holder: PopupImageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            when (item) {
                is PopupEntity.Image -> item
                is PopupEntity.Ad -> PopupEntity.Image(item.id, item.landingUrl, item.ad.viewItemsInfo?.image ?: "", item.priority)
            }
        )
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at >= 0) onItemClick(getItem(at), getRealPosition(at))
        }
    }

    /** The page the pager opens on. */
    fun getStartPosition(): Int = 0

    /** The popup's index in the list for a pager position. */
    fun getRealPosition(position: Int): Int = if (currentList.isEmpty()) 0 else position % currentList.size
}
