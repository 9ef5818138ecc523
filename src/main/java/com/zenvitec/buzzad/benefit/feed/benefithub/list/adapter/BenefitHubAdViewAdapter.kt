package com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

/** Makes the view of one native ad in the benefit hub's lists and binds ads to it. */
abstract class BenefitHubAdViewAdapter {
    lateinit var nativeAdView: NativeAdView
        protected set

    abstract fun onCreateView(context: Context, parent: ViewGroup): View

    abstract fun onBindView(nativeAd: NativeAd)

    abstract fun onDestroyView()
}
