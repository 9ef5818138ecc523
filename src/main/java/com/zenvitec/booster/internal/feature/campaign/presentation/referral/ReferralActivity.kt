package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.setToolbarContent

/** The friend-invitation screen that a banner or entry with the "referral" destination opens. */
class ReferralActivity : DestroyableAppCompatActivity() {
    override val buzzBoosterActivityTag: BuzzBoosterActivityTag get() = BuzzBoosterActivityTag.REFERRAL
    override val buzzBoosterPage: Page get() = Page.Referral

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarContent(R.string.bst_referral_title)
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent = Intent(context, ReferralActivity::class.java)
    }
}
