/*
 * Shows a scrolling list of ads for one unit, restricted to the revenue types passed in the
 * launching intent, with a loading view, an error view with a retry button, and an optional
 * toolbar title. onCreate checks the intent extras first and closes the screen if they are
 * unusable. It then inflates the layout, gets the view model through a factory built from those
 * extras, and observes its view state. The observer switches between full-screen loading, a
 * spinner inside the retry button, the error view and the list, and it hands loaded items to the
 * adapter.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedActivityMissionHubBinding
import com.zenvitec.lib.BuzzLog

internal class MissionHubActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_MISSION_HUB_UNIT_ID = "extra_mission_hub_unit_id"
        const val EXTRA_MISSION_HUB_REVENUE_TYPES = "extra_mission_hub_revenue_types"
        const val EXTRA_MISSION_HUB_TITLE = "extra_mission_hub_title"
    }

    private lateinit var viewModel: MissionHubActivityViewModel
    private lateinit var binding: ZenvitecFeedActivityMissionHubBinding
    private lateinit var adapter: MissionHubAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra reads as 0, so 0 counts as "not provided". Finishing and returning here
        // comes before setContentView, so the lateinit fields stay unset and nothing observes the
        // view model.
        val unitId = intent.getLongExtra(EXTRA_MISSION_HUB_UNIT_ID, 0L)

        if (unitId == 0L) {
            BuzzLog.w("MissionHubActivity", "Mission hub unit id is not provided.")
            finish()
            return
        }

        // A missing array and an empty array both end the screen, because the request needs at
        // least one revenue type.
        val revenueTypes = intent.getStringArrayExtra(EXTRA_MISSION_HUB_REVENUE_TYPES)?.toList()
        if (revenueTypes.isNullOrEmpty()) {
            BuzzLog.w("MissionHubActivity", "Revenue types are not provided.")
            finish()
            return
        }

        // Optional: when null, the toolbar keeps whatever text the layout gives it.
        val title = intent.getStringExtra(EXTRA_MISSION_HUB_TITLE)

        binding = ZenvitecFeedActivityMissionHubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider returns the existing view model after a configuration change, so the
        // factory's arguments only matter on first creation, and that is when the first fetch
        // starts.
        viewModel = ViewModelProvider(
            this,
            MissionHubActivityViewModelFactory(revenueTypes, unitId),
        )[MissionHubActivityViewModel::class.java]
        // LiveData delivers values only once this activity is started, so the lateinit adapter
        // assigned below is set before the first Loaded state reaches submitList.
        viewModel.viewState.observe(this) {
            when (it) {
                is MissionHubActivityViewModel.ViewState.Loading -> {
                    // A Loading state while the error view is visible comes from the retry button.
                    // It shows a spinner in the button and disables it instead of covering the
                    // screen.
                    if (binding.benefitHubErrorView.root.visibility == View.VISIBLE) {
                        // Retrying
                        binding.benefitHubErrorView.buttonLoadingView.visibility = View.VISIBLE
                        binding.benefitHubErrorView.buttonTextView.visibility = View.INVISIBLE
                        binding.benefitHubErrorView.button.isEnabled = false
                    } else {
                        binding.loadingView.visibility = View.VISIBLE
                    }
                }
                is MissionHubActivityViewModel.ViewState.Loaded -> {
                    // Both the error view and the loading view are hidden, so a successful retry
                    // returns to the plain list.
                    binding.benefitHubErrorView.root.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    adapter.submitList(it.list)
                }
                is MissionHubActivityViewModel.ViewState.Error -> {
                    // The theme is looked up by the unit id as a string and supplies the string
                    // resource ids for the error title and description.
                    val theme = FeedThemeManager.get(unitId.toString())
                    binding.benefitHubErrorView.root.visibility = View.VISIBLE
                    binding.benefitHubErrorView.buttonLoadingView.visibility = View.GONE
                    binding.benefitHubErrorView.buttonTextView.visibility = View.VISIBLE
                    binding.benefitHubErrorView.button.isEnabled = true
                    binding.loadingView.visibility = View.GONE
                    binding.benefitHubErrorView.image.visibility = View.GONE
                    binding.benefitHubErrorView.title.text =
                        getString(theme.serverErrorTitle)
                    binding.benefitHubErrorView.description.text =
                        getString(theme.serverErrorDescription)
                    binding.benefitHubErrorView.buttonTextView.text =
                        getString(R.string.zenvitec_feed_benefit_hub_network_error_button)
                    // tryFetch first emits Loading while the error view is still visible, which
                    // sends the observer into the retry branch above.
                    binding.benefitHubErrorView.button.setOnClickListener {
                        viewModel.tryFetch()
                        binding.benefitHubErrorView.button.isClickable = false
                    }
                }
            }
        }
        // The launcher comes from a default FeedConfig for the same unit id string that the view
        // model uses.
        adapter =
            MissionHubAdapter(launcher = FeedConfig.Builder(unitId.toString()).build().launcher)
        binding.missionsRecyclerView.adapter = adapter
        binding.missionsRecyclerView.layoutManager = LinearLayoutManager(this)

        title?.let {
            binding.toolbarTitle.text = it
            // Selecting the view is what lets a TextView set to marquee ellipsizing scroll long
            // text.
            binding.toolbarTitle.isSelected = true
        }

        binding.toolbarBackButton.setOnClickListener { finish() }
    }
}
