package com.zenvitec.booster.internal.feature.component

import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/** A view that shows one component of a campaign page and reports what the user asks of it. */
interface ComponentView {
    fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ActionListener?,
    )

    fun interface ActionListener {
        fun onAction(action: Action)
    }

    sealed class Action {
        /** Send the component's URL to the server and show the campaign it answers with. */
        data class FetchUrl(val url: String) : Action()
    }
}
