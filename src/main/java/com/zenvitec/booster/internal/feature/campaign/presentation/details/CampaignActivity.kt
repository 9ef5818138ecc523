/*
 * Shows one campaign page for the signed-in user: it fetches the campaign by type or by id,
 * renders its calendar and button components, and records each successful load as the user having
 * entered the page. Pressing the button posts participation to the button's URL. The answer's
 * campaign is then rendered in place without another fetch, and its message is shown as a toast.
 * All Rx work runs on the io scheduler, lands on the main thread and is held in disposables until
 * onDestroy.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.setToolbarContent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** One campaign's page from the booster server: its title and components; its button enters the user. */
class CampaignActivity : DestroyableAppCompatActivity() {
    override val buzzBoosterActivityTag: BuzzBoosterActivityTag get() = BuzzBoosterActivityTag.CAMPAIGN
    override val buzzBoosterPage: Page get() = Page.Campaign

    private val disposables = CompositeDisposable()
    private lateinit var titleView: TextView
    private lateinit var componentsView: LinearLayout
    /**
     * Stays null until a load succeeds when the page was opened by type; after that it holds the
     * loaded campaign's id.
     */
    private var campaignId: String? = null

    fun getBuzzBoosterCampaignId(): String? = campaignId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaignId = intent.getStringExtra(EXTRA_CAMPAIGN_ID)
        titleView = setToolbarContent(getString(R.string.bst_campaign_title))
        componentsView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        (titleView.parent as ViewGroup).addView(componentsView)
        val component = BuzzBooster.userComponent
        // Without a signed-in user there is no repository, so only the login message shows and
        // nothing is fetched.
        if (component == null) {
            titleView.setText(R.string.bst_login_needed)
            return
        }
        val fetchCampaign = FetchCampaign(component.campaignRepository)
        // valueOf throws on a name that isn't a CampaignType; startActivity stores the enum's
        // name, so that value reads back.
        val type = intent.getStringExtra(EXTRA_CAMPAIGN_TYPE)?.let { CampaignType.valueOf(it) }
        // A type extra takes precedence over an id. The two FetchCampaign calls take the user id
        // first when given a type and last when given an id.
        val campaign = if (type != null) {
            fetchCampaign(component.userId, type)
        } else {
            // A missing id is passed on as an empty string.
            fetchCampaign(campaignId.orEmpty(), component.userId)
        }
        load(component, campaign)
    }

    private fun load(component: UserComponent, campaign: Single<Campaign>, message: String? = null) {
        disposables.add(
            campaign
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    campaignId = it.id
                    // Every successful load, including one after participation, stores
                    // isUserEntered = true, stamped with the current time by CampaignPageState's
                    // default.
                    UpdateCampaignPageState(component.campaignRepository)(CampaignPageState(it.id, isUserEntered = true))
                    render(component, it)
                    // Only reloads after participation pass a message, so a plain open shows no
                    // toast.
                    message?.let { text -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
                }, {
                    // On failure the title shows the error text, and any components from an
                    // earlier render stay on screen.
                    titleView.setText(R.string.bst_campaign_load_error)
                }),
        )
    }

    private fun render(component: UserComponent, campaign: Campaign) {
        titleView.text = campaign.page.title
        // Clears earlier components so that a reload replaces them rather than adding to them.
        componentsView.removeAllViews()
        val theme = campaign.page.brandColorTheme
        campaign.page.components.forEach { campaignComponent ->
            when (campaignComponent) {
                is Calendar -> componentsView.addView(
                    CalendarSequenceView(this).apply {
                        // Colours come from the campaign's theme, or from the booster's defaults
                        // when the theme's value is missing or can't be parsed.
                        renderView(campaignComponent, theme.getPrimaryColor(context), theme.getSecondPrimaryColor(context))
                    },
                )
                is CampaignAction -> componentsView.addView(
                    CampaignActionView(this).apply {
                        renderView(
                            campaignComponent,
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                            theme,
                        ) { action -> onAction(component, campaign, action) }
                    },
                )
            }
        }
    }

    private fun onAction(component: UserComponent, campaign: Campaign, action: ComponentView.Action) {
        when (action) {
            is ComponentView.Action.FetchUrl -> {
                // Posts participation to the URL carried by the button's action.
                val details = component.campaignActionService.participate(action.url, component.userId)
                disposables.add(
                    details.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ load(component, Single.just(it.campaign), it.message) }, {
                            Toast.makeText(this, R.string.bst_campaign_load_error, Toast.LENGTH_SHORT).show()
                            // Redraws the campaign as it was before the press, after a toast for
                            // the failure.
                            render(component, campaign)
                        }),
                )
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super so that no callback reaches the views of a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CAMPAIGN_ID = "campaignId"
        private const val EXTRA_CAMPAIGN_TYPE = "campaignType"

        /**
         * Builds an intent that opens a campaign by id; the type extra is left unset, so onCreate
         * fetches by id.
         */
        @JvmStatic
        fun makeStartActivityIntent(context: Context, campaignId: String): Intent =
            Intent(context, CampaignActivity::class.java).putExtra(EXTRA_CAMPAIGN_ID, campaignId)

        @JvmStatic
        fun startActivity(context: Context, campaignId: String) {
            context.startActivity(makeStartActivityIntent(context, campaignId))
        }

        @JvmStatic
        fun startActivity(context: Context, campaignType: CampaignType) {
            // Stores the enum's name, which onCreate turns back into a CampaignType with valueOf.
            context.startActivity(Intent(context, CampaignActivity::class.java).putExtra(EXTRA_CAMPAIGN_TYPE, campaignType.name))
        }
    }
}
