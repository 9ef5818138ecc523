/*
 * Adapter that makes a banner carousel loop without end. With two or more items it reports
 * `Int.MAX_VALUE` rows and maps each virtual position back onto the real list by modulo. Each view
 * type picks its holder, and `onBindViewHolder` casts the entity to match. Clicks report the real
 * index. `submitList` replaces the whole list and refreshes everything.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.BannerEntity
import offerwall.ui.setItemViewOnClickListener

internal class BannerAdapter(
    private val onItemClick: ((item: BannerEntity, index: Int) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // Stable ids need `getItemId`, which returns the entity id, so every virtual copy of a
        // banner shares that banner's id.
        setHasStableIds(true)
    }

    private val items = arrayListOf<BannerEntity>()

    /**
     * For example, position 7 with 3 items gives 1. With zero or one item it always gives 0.
     */
    private fun toRealPosition(position: Int): Int {
        return if (items.size > 1) position % items.size else 0
    }

    private fun getItem(position: Int): BannerEntity {
        return items[toRealPosition(position)]
    }

    private fun bindClick(holder: RecyclerView.ViewHolder) {
        holder.setItemViewOnClickListener { position ->
            val item = getItem(position = position)
            // The callback gets the real list index, not the huge virtual adapter position.
            onItemClick?.invoke(item, toRealPosition(position))
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BannerEntity.Image -> BannerViewType.IMAGE.ordinal
            is BannerEntity.Ad -> BannerViewType.AD.ordinal
        }
    }

    /**
     * Three items give 3000, which callers can use as a start point far from both ends. One or no
     * item gives 0.
     */
    fun getVirtualItemCount(): Int {
        return if (items.size > 1) items.size * 1000 else 0
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 rows and a single banner gives 1, so looping only starts with two
        // or more.
        return if (items.size > 1) Int.MAX_VALUE else items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Unknown view types throw, because `getItemViewType` only ever returns the two known
        // ordinals.
        return when (viewType) {
            BannerViewType.IMAGE.ordinal -> BannerImageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vellezo_ofw_banner_image_item,
                    parent,
                    false
                )
            ).apply {
                bindClick(this)
            }
            BannerViewType.AD.ordinal -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.vellezo_ofw_banner_ad_item,
                    parent,
                    false
                )
            ).apply {
                bindClick(this)
            }
            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerImageViewHolder -> holder.bind(getItem(position) as BannerEntity.Image)
            is AdViewHolder -> holder.bind(getItem(position) as BannerEntity.Ad)
            else -> {}
        }
    }

    fun submitList(newItems: List<BannerEntity>) {
        // `List` equality compares elements in order, so an equal list skips the clear and the
        // full refresh.
        if (items == newItems) return

        items.clear()
        items.addAll(newItems)

        // A full refresh is used because every virtual position depends on the list size.
        notifyDataSetChanged()
    }
}
