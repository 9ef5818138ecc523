/*
 * Maps a list of BrandItemType items to view holders and keeps them current through ListAdapter
 * diffing with BrandItemDiffCallback. Each item's viewType.type picks a layout and holder class in
 * onCreateViewHolder. onBindViewHolder then casts the item at that position according to the
 * holder class it receives, so every item must be the subclass that matches its view type, or the
 * cast throws. Ad click handlers are attached once when a holder is created, and they look up the
 * current item by position when tapped. Toolbox and footer holders get their callbacks passed in
 * directly, so any of the nullable callbacks can be left out.
 */
package app.offerwall.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.BrandItemType
import kotlinx.coroutines.CoroutineScope
import adlist.ListAdViewHolder
import offerwall.ui.setItemViewOnClickListener

class BrandItemAdapter(
    private val lifecycleScope: CoroutineScope?,
    private val onAdClick: ((Ad) -> Unit)?,
    private val onToolboxClick: ((Ad.SortType) -> Unit)?,
    private val onFooterClick: (() -> Unit)?,
) : ListAdapter<BrandItemType, RecyclerView.ViewHolder>(BrandItemDiffCallback) {

    /**
     * Exposes the protected ListAdapter.getItem to callers outside the adapter, for example to
     * inspect the item at a position.
     */
    fun getItemAt(position: Int): BrandItemType {
        return getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        // This integer must match one of the branches in onCreateViewHolder; any value not listed
        // there gets the empty layout.
        return getItem(position).viewType.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class rather than by view type. A holder created for a given
        // type is therefore assumed to receive only items of the matching subclass.
        when (holder) {
            is BrandBannerViewHolder -> {
                val bannerItem = getItem(position) as BrandItemType.BrandBanner
                holder.bind(bannerItem)
            }
            is ToolboxViewHolder -> {
                val ads = getItem(position) as BrandItemType.Toolbox
                holder.bind(ads)
            }
            is FeedViewHolder -> {
                val feedItem = getItem(position) as BrandItemType.FeedType
                holder.bind(feedItem.ad)
            }
            is ListAdViewHolder -> {
                val listItem = getItem(position) as BrandItemType.ListType
                holder.bind(listItem.ad)
            }
            is BrandListViewHolder -> {
                val gridItem = getItem(position) as BrandItemType.BrandList
                holder.bind(gridItem.ad)
            }
            is FooterViewHolder -> {
                // The footer takes no item data; its click handler was supplied when the holder
                // was created.
                holder.bind()
            }
            is EmptyViewHolder -> {
                // Nothing to bind
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            BrandItemType.ViewType.BrandBanner.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_list_brand_banner_item,
                    parent,
                    false
                )
                return BrandBannerViewHolder(viewItem)
            }
            BrandItemType.ViewType.Toolbox.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_view_list_header,
                    parent,
                    false
                )
                return ToolboxViewHolder(viewItem, onToolboxClick)
            }
            BrandItemType.ViewType.FeedType.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.renew_ofw_list_item,
                    parent,
                    false
                )
                val holder = FeedViewHolder(viewItem, lifecycleScope)
                // The listener's Int argument is used as an adapter position, and the item is read
                // at tap time rather than captured here. One holder is rebound to many items, so a
                // captured item would go stale. A null onAdClick makes the tap a no-op.
                holder.setItemViewOnClickListener {
                    val feedItem = getItem(it) as BrandItemType.FeedType
                    onAdClick?.invoke(feedItem.ad)
                }
                return holder
            }
            BrandItemType.ViewType.ListType.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_list_item,
                    parent,
                    false
                )
                val holder = ListAdViewHolder(viewItem, lifecycleScope)
                // Same position-at-tap lookup as the feed branch, but casting to ListType to match
                // this holder's view type.
                holder.setItemViewOnClickListener {
                    val listItem = getItem(it) as BrandItemType.ListType
                    onAdClick?.invoke(listItem.ad)
                }
                return holder
            }
            BrandItemType.ViewType.BrandList.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_list_brand_list_item,
                    parent,
                    false
                )
                val holder = BrandListViewHolder(viewItem, lifecycleScope)
                // Same lookup again, casting to BrandList to match this holder's view type.
                holder.setItemViewOnClickListener {
                    val gridItem = getItem(it) as BrandItemType.BrandList
                    onAdClick?.invoke(gridItem.ad)
                }
                return holder
            }
            BrandItemType.ViewType.Footer.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_list_brand_footer,
                    parent,
                    false
                )
                return FooterViewHolder(viewItem, onFooterClick)
            }
            // The Empty type and unknown types share this layout, so both end up as an
            // EmptyViewHolder with nothing bound.
            BrandItemType.ViewType.Empty.type -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_list_item_empty,
                    parent,
                    false
                )
                return EmptyViewHolder(viewItem)
            }
            else -> {
                val viewItem = layoutInflater.inflate(
                    R.layout.vellezo_ofw_list_item_empty,
                    parent,
                    false
                )
                return EmptyViewHolder(viewItem)
            }
        }
    }
}
