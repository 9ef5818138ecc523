package com.zenvitec.buzzad.benefit.presentation.feed.header

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Makes the benefit hub's header view and shows the points the feed can still give in it. */
interface FeedHeaderViewAdapter {
    fun onCreateView(context: Context, parent: ViewGroup): View

    fun onBindView(view: View, reward: Int)

    fun onDestroyView()
}
