/*
 * Builds the three fixed tutorial pages as RecyclerView items. Each item's position doubles as its
 * view type, so onCreateViewHolder picks and fills the right layout once, at inflation.
 * onBindViewHolder then has nothing to do, because the pages carry no per-item data. Items are
 * diffed by data-class equality.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.tutorial

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedTutorialItem1stBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedTutorialItem2ndBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedTutorialItem3rdBinding
import com.bumptech.glide.Glide

internal class TutorialAdapter : ListAdapter<TutorialItem, RecyclerView.ViewHolder>(TutorialItemDiffUtil) {

    /**
     * A holder built for one view type is reused only for that type, so each page keeps the layout
     * made for its position; for example, position 1 gives view type 1, which gives the second
     * layout.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Both checks use TutorialItem's generated equals, so two items match only when their position
     * values are equal.
     */
    object TutorialItemDiffUtil : DiffUtil.ItemCallback<TutorialItem>() {
        override fun areItemsTheSame(oldItem: TutorialItem, newItem: TutorialItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TutorialItem, newItem: TutorialItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: ConstraintLayout =
            when (viewType) {
                // The first page loads its image, then builds a title from the first line, a
                // newline, the primary segment in brand colour, and the rest of the second line.
                0 -> {
                    val firstBinding = ZenvitecFeedTutorialItem1stBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    Glide.with(firstBinding.image).load(R.drawable.zenvitec_feed_mission_pack_onboarding_1).into(firstBinding.image)
                    firstBinding.title1st.text =
                        SpannableStringBuilder()
                            .append(firstBinding.root.context.getString(R.string.zenvitec_feed_mission_pack_tutorial_1_1st_line) + "\n")
                            .append(
                                firstBinding.root.context.getString(R.string.zenvitec_feed_mission_pack_tutorial_1_2nd_line_primary),
                                ForegroundColorSpan(
                                    ContextCompat.getColor(firstBinding.root.context, R.color.zenvitec_benefit_hub_brand_primary),
                                ),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                            )
                            .append(firstBinding.root.context.getString(R.string.zenvitec_feed_mission_pack_tutorial_1_2nd_line))
                    firstBinding.root
                }
                1 -> {
                    val secondBinding = ZenvitecFeedTutorialItem2ndBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    Glide.with(secondBinding.image).load(R.drawable.zenvitec_feed_mission_pack_onboarding_2).into(secondBinding.image)
                    secondBinding.root
                }
                2 -> {
                    val thirdBinding = ZenvitecFeedTutorialItem3rdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    Glide.with(thirdBinding.image).load(R.drawable.zenvitec_feed_mission_pack_onboarding_3).into(thirdBinding.image)
                    thirdBinding.root
                }
                else -> {
                    val firstBinding = ZenvitecFeedTutorialItem1stBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    firstBinding.root
                }
            }
        // The holder only wraps the root view, because nothing is bound after creation.
        return object : RecyclerView.ViewHolder(root) {}
    }

    /**
     * Left empty because every page's content is set in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    companion object
}
