/*
 * Shows a campaign's action button and status message. The button uses the brand primary color
 * when the action is enabled and muted colors when it is not. The ComponentView entry point checks
 * the component type, applies the layout params and delegates to the public renderView. It passes
 * a callback that sends a FetchUrl action for the campaign's URL. A tap disables further clicks,
 * runs the callback, then records the click as a user event.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignActionBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

internal class CampaignActionView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attributeSet, defStyleAttr),
        ComponentView {
        private val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private val binding = BstCampaignActionBinding.inflate(layoutInflater, this, true)

        override fun renderView(
            component: CampaignComponent,
            layoutParams: ViewGroup.LayoutParams?,
            brandColorTheme: BrandColorTheme,
            actionListener: ComponentView.ActionListener?,
        ) {
            // Any component type other than CampaignAction throws a plain Exception.
            if (component !is CampaignAction) throw Exception("CampaignActionView needs CampaignAction")

            this.layoutParams = layoutParams
            renderView(
                campaignAction = component,
                primaryColor = brandColorTheme.getPrimaryColor(context),
                clickUserEventType = UserEventType.CAMPAIGN_PARTICIPATE_BUTTON_CLICK,
                action = {
                    actionListener?.onAction(
                        ComponentView.Action.FetchUrl(component.actionUrl),
                    )
                },
            )
        }

        private fun onActionButtonClick(
            action: () -> Unit,
            clickUserEventType: UserEventType,
            view: View,
        ) {
            // Cleared before running the action, so repeat taps are ignored until the next
            // renderView sets clickability again.
            binding.actionButton.isClickable = false
            action()
            // The event is tracked even when no actionListener was supplied and the action does
            // nothing.
            UserEventTracker.track(clickUserEventType)
        }

        fun renderView(
            campaignAction: CampaignAction,
            primaryColor: Int,
            clickUserEventType: UserEventType,
            action: () -> Unit,
        ) {
            // Drops any listener from an earlier render, so a disabled button is left with none.
            binding.actionButton.setOnClickListener(null)
            if (campaignAction.enable) {
                val buttonTextColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
                binding.actionButton.setTextColor(buttonTextColor)
                ViewUtil.changeBackgroundTint(binding.actionButton, primaryColor)
                binding.actionButton.setOnClickListener {
                    onActionButtonClick(action, clickUserEventType, it)
                }
            } else {
                val buttonBackgroundColor = ContextCompat.getColor(context, R.color.bst_background_moderate)
                val buttonTextColor = ContextCompat.getColor(context, R.color.bst_text_supportive)
                ViewUtil.changeBackgroundTint(binding.actionButton, buttonBackgroundColor)
                binding.actionButton.setTextColor(buttonTextColor)
            }
            // Set after setOnClickListener, because that call makes the view clickable. This line
            // forces false for a disabled action and re-enables a button that an earlier tap
            // turned off.
            binding.actionButton.isClickable = campaignAction.enable
            binding.actionButton.text = campaignAction.text
            binding.actionStatusTextView.text = campaignAction.statusMessage
        }
    }
