/*
 * Binds the banner that leads to the lucky box. Its text, description and icon come from the item.
 * A tap on either the call-to-action text or the surrounding benefit hub banner opens the same
 * screen through one view intent.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import android.content.Intent
import android.net.Uri

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivityViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemToLuckyBoxBinding

internal class ToLuckyBoxViewHolder(
    private val binding: ZenvitecFeedMissionPackItemToLuckyBoxBinding,
    private val viewModel: MissionPackActivityViewModel,
): MissionPackViewHolder(binding.root) {
    override fun bind(item: MissionPackMissionItem, position: Int) {
        if (item !is MissionPackMissionItem.ToLuckyBox) {
            return
        }

        binding.toLuckyBoxBannerText.text = item.ctaText
        binding.toLuckyBoxBannerIcon.setUrl(item.iconUrl, R.raw.zenvitec_feed_lucky_box_gift_box)
        binding.toLuckyBoxBannerDescription.text = item.title
        binding.toLuckyBoxBannerDescription.isSelected = true
        // Listeners are set again on every bind and replace the ones left from the previous item,
        // because RecyclerView reuses this holder.
        binding.toLuckyBoxBannerText.setOnClickListener {
            openLuckyBox()
        }
        binding.toBenefitHubBanner.setOnClickListener {
            openLuckyBox()
        }
    }

    private fun openLuckyBox() {
        // The URI uses this app's own package name as its host and adds a fixed
        // benefithub/lucky_box path.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("buzzvilsdk://${binding.root.context.packageName}/benefithub/lucky_box")
        )
        binding.root.context.startActivity(intent)
    }
}
