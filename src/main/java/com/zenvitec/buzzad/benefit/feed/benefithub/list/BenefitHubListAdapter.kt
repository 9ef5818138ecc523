package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedBenefitHubListItemAdBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedBenefitHubListItemMessageBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * The hub's feed: an ad row shows its title, description and a button with its points that opens
 * the ad's page; the other rows show a message (loading, the end of the list, an error).
 */
class BenefitHubListAdapter(
    private val theme: BuzzAdFeedTheme,
    private val feedConfig: FeedConfig,
    private val viewModel: BenefitHubFragmentViewModel,
) : ListAdapter<FeedListItem, RecyclerView.ViewHolder>(FeedListItemDiffUtil) {
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (FeedListItem.isNativeAdHolderViewType(viewType)) {
            AdViewHolder(ZenvitecFeedBenefitHubListItemAdBinding.inflate(inflater, parent, false))
        } else {
            MessageViewHolder(ZenvitecFeedBenefitHubListItemMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> holder.bind(getItem(position) as FeedListItem.NativeAdHolder)
            is MessageViewHolder -> holder.bind(getItem(position))
        }
    }

    private inner class AdViewHolder(private val binding: ZenvitecFeedBenefitHubListItemAdBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FeedListItem.NativeAdHolder) {
            val nativeAd = item.nativeAd
            val ad = nativeAd.ad
            binding.adTitle.text = ad.title
            binding.adDescription.text = ad.description
            binding.adCtaButton.text = itemView.context.getString(R.string.zenvitec_feed_benefit_hub_ad_cta, ad.reward, ad.callToAction)
            binding.adCtaButton.setBackgroundColor(theme.gradientStartColor)
            binding.adCtaButton.isEnabled = !nativeAd.isParticipated
            val open = View.OnClickListener {
                nativeAd.onClicked()
                viewModel.setUserInteractedWithAd()
                viewModel.getLauncher().launch(itemView.context, Uri.parse(ad.clickUrl))
                binding.adCtaButton.isEnabled = false
            }
            binding.root.setOnClickListener(open)
            binding.adCtaButton.setOnClickListener(open)
        }
    }

    private class MessageViewHolder(private val binding: ZenvitecFeedBenefitHubListItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FeedListItem) {
            binding.messageText.text = when (item) {
                is FeedListItem.SkeletonView -> itemView.context.getString(R.string.zenvitec_feed_benefit_hub_list_loading)
                is FeedListItem.Footer -> itemView.context.getString(R.string.zenvitec_feed_benefit_hub_list_end)
                is FeedListItem.ErrorView -> itemView.context.getString(R.string.zenvitec_feed_benefit_hub_server_error_title)
                else -> ""
            }
        }
    }
}
