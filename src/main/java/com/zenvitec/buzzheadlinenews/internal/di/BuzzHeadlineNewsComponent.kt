package com.zenvitec.buzzheadlinenews.internal.di

import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsView

/** Hands the headline view its view model. */
interface BuzzHeadlineNewsComponent {
    fun inject(buzzHeadlineNewsView: BuzzHeadlineNewsView)
}
