package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.setToolbarContent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** One campaign's page: its title and description from the booster server. */
class CampaignActivity : DestroyableAppCompatActivity() {
    override val buzzBoosterActivityTag: BuzzBoosterActivityTag get() = BuzzBoosterActivityTag.CAMPAIGN
    override val buzzBoosterPage: Page get() = Page.Campaign

    private var disposable: Disposable? = null

    fun getBuzzBoosterCampaignId(): String? = intent.getStringExtra(EXTRA_CAMPAIGN_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val body = setToolbarContent(R.string.bst_campaign_title)
        val campaignId = getBuzzBoosterCampaignId() ?: return
        val userId = BuzzBooster.userComponent?.userId
        if (userId == null) {
            body.setText(R.string.bst_login_needed)
            return
        }
        val booster = BuzzBooster.getInstance()
        disposable = booster.api.fetchCampaign(booster.config.appKey, campaignId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { body.text = listOfNotNull(it.title, it.description).joinToString("\n") },
                { body.setText(R.string.bst_campaign_load_error) },
            )
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CAMPAIGN_ID = "campaignId"

        @JvmStatic
        fun makeStartActivityIntent(context: Context, campaignId: String): Intent =
            Intent(context, CampaignActivity::class.java).putExtra(EXTRA_CAMPAIGN_ID, campaignId)

        @JvmStatic
        fun startActivity(context: Context, campaignId: String) {
            context.startActivity(makeStartActivityIntent(context, campaignId))
        }
    }
}
