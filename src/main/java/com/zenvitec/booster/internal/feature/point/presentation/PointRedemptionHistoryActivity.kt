/*
 * Screen that stacks the point card fragment above the redemption history fragment, under a
 * toolbar whose icon closes it, and reloads both on pull-to-refresh. onCreate inflates the
 * binding, applies window insets, adds the fragments and wires refresh, then records the page
 * session start. Each fragment is looked up by tag before a new one is created, so instances
 * restored after recreation are reused. The refresh handler finds them through the same tags.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.buzzresource.extensions.WindowInsetsUtil.setupWindowInsets

class PointRedemptionHistoryActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityPointRedemptionHistoryBinding

    override val buzzBoosterActivityTag: BuzzBoosterActivityTag
        get() = BuzzBoosterActivityTag.POINT_REDEMPTION_HISTORY

    override val buzzBoosterPage: Page
        get() = Page.PointRedemptionHistory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityPointRedemptionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowInsets()

        setupViews()

        // Runs after the views and fragment transactions are set up.
        UserEventTracker.trackPageSessionStart(Page.PointRedemptionHistory)
    }

    private fun setupViews() {
        setupToolbar()
        addPointFragment()
        addHistoryFragment()
        setupRefresh()
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            reloadAll(this)
        }
    }

    // Reloads both fragments and ends the pull-to-refresh indicator.
    private fun reloadAll(activity: PointRedemptionHistoryActivity) {
        (activity.supportFragmentManager.findFragmentByTag(POINT_TAG) as? PointFragment)?.loadViewState()
        (activity.supportFragmentManager.findFragmentByTag(POINT_REDEMPTION_HISTORY_TAG) as? PointRedemptionHistoryFragment)?.loadViewState()
        // Switched off as soon as both calls return, without waiting for any state they later
        // publish; a fragment missing under its tag or of another type is skipped by the as?
        // casts.
        activity.binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(R.string.bst_point_redemption_history_title)
            setIconOnClickListener { finish() }
        }
    }

    private fun addPointFragment() {
        // On first launch the lookup finds nothing, so a card is created with false and its
        // go-to-history icon is left unshown; after recreation the restored fragment is reused and
        // replaced into the same container.
        val pointFragment = (supportFragmentManager.findFragmentByTag(POINT_TAG) ?: PointFragment.newInstance(
            false
        )) as PointFragment
        // commit schedules the transaction rather than running it at once, so the tag lookups in
        // reloadAll see the fragment only after it executes.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointContainerView, pointFragment, POINT_TAG)
            .commit()
    }

    private fun addHistoryFragment() {
        val pointRedemptionHistoryFragment = (supportFragmentManager.findFragmentByTag(POINT_REDEMPTION_HISTORY_TAG)
            ?: PointRedemptionHistoryFragment()) as PointRedemptionHistoryFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointHistoryContainerView, pointRedemptionHistoryFragment, POINT_REDEMPTION_HISTORY_TAG)
            .commit()
    }

    companion object {
        /**
         * Shared by the add methods and reloadAll, so renaming one side breaks the refresh lookup.
         */
        private const val POINT_TAG = "PointFragment"
        private const val POINT_REDEMPTION_HISTORY_TAG = "PointRedemptionHistoryFragment"

        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, PointRedemptionHistoryActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(
                makeStartActivityIntent(context),
            )
        }
    }
}
