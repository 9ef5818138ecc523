package com.zenvitec.booster.internal.feature.reward.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity

/** The home's link to the rewards the user has received. */
class MyRewardsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.bst_my_rewards)
            setOnClickListener { context.startActivity(GifticonListActivity.makeStartActivityIntent(context)) }
        }

    /** The row holds no loaded data; a refresh leaves it as it is. */
    fun loadViewState() = Unit

    companion object {
        @JvmStatic
        fun newInstance(): MyRewardsFragment = MyRewardsFragment()
    }
}
