/*
 * Shows a vertical stack of horizontally scrolling rows, one per item in the view model's list,
 * inside the root view of the fragment layout. onCreateView reads the feed config and feed list
 * that getInstance put in the arguments and builds the view model from them. onViewCreated then
 * collects the view model's item list while the fragment is STARTED and hands each list to
 * renderFeeds. renderFeeds inflates rows that do not exist yet or rebinds existing ones. Each
 * row's scroll listener asks the view model for more items once its last item is fully visible,
 * and feedBindings and _binding live only from onCreateView to onDestroyView.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.buzzad.benefit.feed.benefithub.list.HorizontalListItemDecoration
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedLuckyBoxHorizontalFeedItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LuckyBoxHorizontalFeedFragment : Fragment() {
    private var _binding: ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!
    /**
     * Index i holds the row for item i. Rows are appended and cleared when the view is destroyed.
     */
    private val feedBindings = mutableListOf<ZenvitecFeedLuckyBoxHorizontalFeedItemBinding>()

    /**
     * Assigned in onCreateView; the row adapters and scroll listeners read it, so rows must not be
     * built before then.
     */
    lateinit var viewModel: LuckyBoxHorizontalFeedFragmentViewModel

    /**
     * Needs a row already at position in feedBindings, so addFeedRow must run first for new
     * indices; the adapter cast relies on addFeedRow having set a
     * LuckyBoxHorizontalFeedListAdapter.
     */
    private fun bindItemList(
        position: Int,
        item: LuckyBoxHorizontalFeedFragmentViewModel.Item
    ) {
        // An empty item list hides both the title and the row instead of showing an empty strip.
        if (item.itemList.isEmpty()) {
            feedBindings[position].titleTextView.visibility = View.GONE
            feedBindings[position].horizontalRecyclerView.visibility = View.GONE
        } else {
            feedBindings[position].titleTextView.visibility = View.VISIBLE
            feedBindings[position].horizontalRecyclerView.visibility = View.VISIBLE
        }
        val adapter =
            feedBindings[position].horizontalRecyclerView.adapter as LuckyBoxHorizontalFeedListAdapter
        adapter.submitList(item.itemList.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding.inflate(inflater, container, false)
        // Assumes the fragment was built through getInstance, which always stores this config.
        val luckyBoxFeedConfig = arguments
            ?.getSerializable(EXTRA_LUCKY_BOX_FEED_CONFIG) as FeedConfig
        // A missing list falls back to empty, which yields no rows.
        val horizontalFeeds: List<HorizontalFeed> = arguments
            ?.getParcelableArrayList(EXTRA_HORIZONTAL_FEEDS) ?: emptyList()
        val factory = LuckyBoxHorizontalFeedFragmentViewModelFactory(
            requireActivity().application,
            Dispatchers.Main,
            Dispatchers.IO,
            Dispatchers.Default,
            luckyBoxFeedConfig,
            horizontalFeeds
        )
        // ViewModelProvider returns the existing view model for this fragment if one exists, so
        // the factory's arguments only matter on first creation.
        viewModel = ViewModelProvider(this, factory)[LuckyBoxHorizontalFeedFragmentViewModel::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the rows lets renderFeeds add every row again from index 0 when the view is
        // recreated.
        this.feedBindings.clear()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.luckyBoxHorizontalFeedItemList.collect {
                    withContext(Dispatchers.Main) {
                        renderFeeds(it)
                    }
                }
            }
        }
        // Called after the collector is launched.
        viewModel.onViewCreated()
    }

    // Adds rows for newly arrived feeds; otherwise rebinds the existing rows.
    fun renderFeeds(horizontalFeedItemList: List<LuckyBoxHorizontalFeedFragmentViewModel.Item>) {
        // Example: two rows exist and four items arrive, so rows 2 and 3 are inflated and bound,
        // while rows 0 and 1 are left as they were in this pass.
        if (feedBindings.size < horizontalFeedItemList.size) {
            for (i in feedBindings.size until horizontalFeedItemList.size) {
                addFeedRow(i, horizontalFeedItemList[i])
                bindItemList(i, horizontalFeedItemList[i])
            }
        } else {
            // When no new rows are needed, every index in the list is rebound; rows beyond a
            // shorter list are left unchanged.
            horizontalFeedItemList.forEachIndexed { index, item ->
                bindItemList(index, item)
            }
        }
    }

    private fun addFeedRow(position: Int, item: LuckyBoxHorizontalFeedFragmentViewModel.Item) {
        val itemBinding: ZenvitecFeedLuckyBoxHorizontalFeedItemBinding =
            ZenvitecFeedLuckyBoxHorizontalFeedItemBinding.inflate(layoutInflater, binding.root, false)
        itemBinding.titleTextView.text = item.title

        itemBinding.horizontalRecyclerView.apply {
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(HorizontalListItemDecoration(16))
            // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set,
            // so it is cleared first.
            onFlingListener = null
            LinearSnapHelper().attachToRecyclerView(this)
            // Loads more items once the last item of the row is fully visible.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // position is fixed when the row is created and indexes the view model's
                        // current list. Example: 10 items with index 9 fully visible gives 10 - 1
                        // == 9, so loading proceeds.
                        val listSize = viewModel.luckyBoxHorizontalFeedItemList.value.getOrNull(position)?.itemList?.size ?: 0
                        if (listSize - 1 != lastVisibleItemPosition) {
                            return
                        }
                        // Skips a new request while this row is already loading.
                        if (viewModel.luckyBoxHorizontalFeedItemList.value.getOrNull(position)?.isLoading == true) {
                            return
                        }

                        // The loading view stays visible until tryAutoLoading returns.
                        lifecycleScope.launch {
                            feedBindings[position].loadingView.visibility = View.VISIBLE
                            viewModel.tryAutoLoading(position)
                            feedBindings[position].loadingView.visibility = View.GONE
                        }
                    }
                }
            })
            adapter =
                LuckyBoxHorizontalFeedListAdapter(
                    viewModel,
                    item.title
                )
        }
        this.feedBindings.add(itemBinding)
        this.binding.root.addView(itemBinding.root)
    }

    companion object {
        const val EXTRA_LUCKY_BOX_FEED_CONFIG = "com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.EXTRA_LUCKY_BOX_FEED_CONFIG"
        const val EXTRA_HORIZONTAL_FEEDS = "com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.EXTRA_HORIZONTAL_FEEDS"

        fun getInstance(
            luckyBoxFeedConfig: FeedConfig,
            horizontalFeeds: List<HorizontalFeed>
        ): LuckyBoxHorizontalFeedFragment =
            LuckyBoxHorizontalFeedFragment().apply {
                arguments = Bundle().apply {
                    // The config goes in as Serializable and the feeds as a parcelable ArrayList,
                    // matching how onCreateView reads them back.
                    putSerializable(EXTRA_LUCKY_BOX_FEED_CONFIG, luckyBoxFeedConfig)
                    putParcelableArrayList(EXTRA_HORIZONTAL_FEEDS, ArrayList(horizontalFeeds))
                }
            }
    }
}
