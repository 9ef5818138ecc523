package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.setToolbarContent

/** The user's received rewards, which the "gifticon" destination and the home's rewards row open. */
class GifticonListActivity : DestroyableAppCompatActivity() {
    override val buzzBoosterActivityTag: BuzzBoosterActivityTag get() = BuzzBoosterActivityTag.GIFTICON_LIST
    override val buzzBoosterPage: Page get() = Page.GifticonList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarContent(R.string.bst_my_rewards)
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent = Intent(context, GifticonListActivity::class.java)
    }
}
