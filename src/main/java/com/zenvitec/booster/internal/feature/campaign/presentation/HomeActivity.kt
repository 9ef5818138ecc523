/*
 * Home screen that hosts a points fragment, a my-rewards fragment and a campaign list fragment in
 * fixed containers. It also sets up a toolbar, pull-to-refresh and page-visit tracking. onCreate
 * inflates the binding first, because every later step uses it. Each fragment is looked up by its
 * tag before a new one is made, so instances that the FragmentManager restored after recreation
 * are reused. The refresh handler finds the points and rewards fragments by those same tags.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityHomeBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.buzzresource.extensions.WindowInsetsUtil.setupWindowInsets

internal class HomeActivity : DestroyableAppCompatActivity() {

    /**
     * Set in onCreate before any other access. Reading it earlier throws.
     */
    private lateinit var binding: BstActivityHomeBinding

    override val buzzBoosterActivityTag: BuzzBoosterActivityTag
        get() = BuzzBoosterActivityTag.HOME

    override val buzzBoosterPage: Page
        get() = Page.Home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These steps need the binding set above. The tags used here must match the ones the
        // refresh handler looks up.
        addPointFragment()
        addMyRewardsFragment()
        addCampaignListFragment()
        setupToolbar()
        setupRefresh()
        trackPageVisit()

        setupWindowInsets()
    }

    private fun addCampaignListFragment() {
        // Looks up the same tag that replace uses below. A fragment restored after recreation is
        // therefore put back instead of a duplicate being created.
        val fragment = supportFragmentManager.findFragmentByTag("CampaignListFragment")
            ?: ListEntryPointFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.campaignContainerView, fragment, "CampaignListFragment")
            .commit()
    }

    private fun setupToolbar() {
        binding.campaignToolbar.setTitle(R.string.bst_campaign_title)
        binding.campaignToolbar.setIconOnClickListener { finish() }
    }

    private fun addMyRewardsFragment() {
        val fragment = (supportFragmentManager.findFragmentByTag("MyRewardsFragment")
            ?: MyRewardsFragment.newInstance()) as MyRewardsFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.myRewardsContainerView, fragment, "MyRewardsFragment")
            .commit()
    }

    private fun addPointFragment() {
        val fragment = (supportFragmentManager.findFragmentByTag("PointFragment")
            ?: PointFragment.newInstance(true)) as PointFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.pointContainerView, fragment, "PointFragment")
            .commit()
        // The whole points container is clickable. A click opens the redemption history and
        // records a POINT_VIEW_CLICK event.
        binding.pointContainerView.setOnClickListener {
            PointRedemptionHistoryActivity.startActivity(this)
            UserEventTracker.track(UserEventType.POINT_VIEW_CLICK)
        }
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            (supportFragmentManager.findFragmentByTag("PointFragment") as? PointFragment)?.loadViewState()
            (supportFragmentManager.findFragmentByTag("MyRewardsFragment") as? MyRewardsFragment)?.loadViewState()
            // The spinner is cleared right after the reloads start. This code does not wait for
            // them to finish.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun trackPageVisit() {
        // Records a PAGE_VISIT event with page name "home" and starts a page session for
        // Page.Home. This runs on every onCreate, including recreation.
        val metadata = mapOf(UserEventValueKey.PAGE_NAME to "home")
        UserEventTracker.track(UserEventType.PAGE_VISIT, metadata)
        UserEventTracker.trackPageSessionStart(Page.Home)
    }

    companion object {

        /**
         * The intent carries no extras, so HomeActivity needs no arguments to start.
         */
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
