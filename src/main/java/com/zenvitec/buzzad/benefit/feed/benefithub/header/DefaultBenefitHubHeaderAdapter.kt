/*
 * Supplies the hub's header to the feed through FeedHeaderViewAdapter. onCreateView inflates the
 * layout, and onBindView fills it with the given reward and wires its button to the view model.
 * The binding is not stored; each bind looks it up again from the view it is handed.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import java.text.NumberFormat

/** The hub's own header: the points the feed can still give, and a button to the inquiry page. */
class DefaultBenefitHubHeaderAdapter(
    private val context: Context,
    private val viewModel: BenefitHubFragmentViewModel,
) : FeedHeaderViewAdapter {
    override fun onCreateView(context: Context, parent: ViewGroup): View =
        ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding.inflate(LayoutInflater.from(context), parent, false).root

    override fun onBindView(view: View, reward: Int) {
        val binding = ZenvitecFeedFragmentBenefitHubDefaultHeaderBinding.bind(view)
        // NumberFormat.getInstance() groups digits by the default locale, so a reward of 12345
        // appears as 12,345 in an English locale before being put into the string resource.
        binding.totalPointsTextView.text =
            context.getString(R.string.zenvitec_feed_benefit_hub_header_total_points, NumberFormat.getInstance().format(reward))
        binding.inquiryButton.setOnClickListener { viewModel.onInquiryButtonClicked() }
    }

    /**
     * Nothing is released here, because the adapter keeps no binding or subscription of its own.
     */
    override fun onDestroyView() {
    }
}
