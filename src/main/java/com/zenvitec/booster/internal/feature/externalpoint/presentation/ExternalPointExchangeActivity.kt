package com.zenvitec.booster.internal.feature.externalpoint.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.setToolbarContent

/** The point exchange screen that the "externalPointExchange" destination opens. */
class ExternalPointExchangeActivity : DestroyableAppCompatActivity() {
    override val buzzBoosterActivityTag: BuzzBoosterActivityTag get() = BuzzBoosterActivityTag.EXTERNAL_POINT_EXCHANGE
    override val buzzBoosterPage: Page get() = Page.ExternalPointExchange

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarContent(R.string.bst_external_point_exchange_title)
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent = Intent(context, ExternalPointExchangeActivity::class.java)
    }
}
