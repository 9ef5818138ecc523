/*
 * Shows the banners as a long row of full-size, center-cropped images, each loaded through the
 * image loader. Tapping one hands its campaign id, deeplink and destination to the click listener,
 * if one is set.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

/** The banners as an endless row: position p shows banner p modulo the list's size. */
internal class BannerListAdapter(
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {
    interface BannerClickListener {
        fun onClick(campaignId: String, deeplink: String, destination: String)
    }

    var list: List<BannerViewModel.BannerPresentation> = emptyList()
    private var bannerClickListener: BannerClickListener? = null

    fun setBannerClickListener(listener: BannerClickListener) {
        bannerClickListener = listener
    }

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The modulo wraps positions onto the list: with 3 banners, position 7 shows banner 7 % 3
        // = 1. The list is never empty here, because getItemCount returns 0 for an empty list.
        val banner = list[position % list.size]
        imageLoader.load(holder.imageView, banner.imageUrl)
        // The listener is set again on each bind because holders are reused, so a tap reports the
        // banner shown now.
        holder.imageView.setOnClickListener {
            bannerClickListener?.onClick(banner.campaignId, banner.deeplink, banner.destination)
        }
    }

    /**
     * Any non-empty list reports 10,000 items, whatever the banner count.
     */
    override fun getItemCount(): Int = if (list.isEmpty()) 0 else ENDLESS_COUNT

    companion object {
        private const val ENDLESS_COUNT = 10_000
    }
}
